/*
 * Displays solar products as fixed-width tiles in a RecyclerView, each with an image, a title and
 * a price. onBindViewHolder fills the tile from the model and attaches a click listener to the
 * image only. A tap passes the tile's position to the TaskEventInteface listener under the key
 * "solarpos", so the caller looks up the product in its own list.
 */
package com.nordalio.xpresso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.SolarPrdListData;

import java.util.ArrayList;

public class SolarPrdGridList extends RecyclerView.Adapter<SolarPrdGridList.MyViewHolder> {

    ArrayList<SolarPrdListData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public SolarPrdGridList(ArrayList<SolarPrdListData> horizontalList, Context context, TaskEventInteface taskEventInteface) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.solarprd_list_child, parent, false);

        // Tiles are 400 pixels wide, so they keep equal widths regardless of title or price
        // length.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(400, RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // setImageResource takes a resource id, so getPrdPic supplies a drawable from the app's
        // bundled resources.
        holder.imageView.setImageResource(horizontalList.get(position).getPrdPic());
        holder.txtview.setText(horizontalList.get(position).getPrdTitle());
        holder.price.setText(horizontalList.get(position).getPrdPrice());

        // Only the image is clickable; taps on the title or price do nothing. The captured
        // position is the one from this bind and is refreshed whenever the row is rebound.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("solarpos", position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtview;
        TextView price;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.solarprd_item_icn);
            txtview = (TextView) view.findViewById(R.id.solarprd_item_title);
            price = (TextView) view.findViewById(R.id.solarprd_item_price);
        }

    }

}
