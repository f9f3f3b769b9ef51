/*
 * Shows solar products as fixed-width cells of image, title and price. Binding sets the image from
 * a drawable resource id held in each record. It also wires a click on the image alone, which
 * sends the "solarpos" event with the item's position to the TaskEventInteface passed in. Title
 * and price are plain text with no click handling.
 */
package com.ns.aeps.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.SolarPrdListData;

import java.util.ArrayList;

public class SolarPrdGridList extends RecyclerView.Adapter<SolarPrdGridList.MyViewHolder> {
    ArrayList<SolarPrdListData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;
    public SolarPrdGridList(ArrayList<SolarPrdListData> horizontalList, Context context, TaskEventInteface taskEventInteface){
        this.horizontalList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.solarprd_list_child, parent, false);

        // Each cell is 400 pixels wide regardless of screen size, since LayoutParams sizes are in
        // pixels, with content height.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position)
    {

        // setImageResource takes an int resource id, so each record's picture must be a drawable
        // id, not a URL or bitmap.
        holder.imageView.setImageResource(horizontalList.get(position).getPrdPic());
        holder.txtview.setText(horizontalList.get(position).getPrdTitle());
        holder.price.setText(horizontalList.get(position).getPrdPrice());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position bound to this holder, so the listener must look the product
                // up by that index in the same list.
                taskEventInteface.getEvent("solarpos", position);
            }
        });
    }


    @Override
    public int getItemCount()
    {
        return horizontalList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;
        TextView txtview;
        TextView price;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView)view.findViewById(R.id.solarprd_item_icn);
            txtview = (TextView)view.findViewById(R.id.solarprd_item_title);
            price = (TextView)view.findViewById(R.id.solarprd_item_price);
        }
    }

}
