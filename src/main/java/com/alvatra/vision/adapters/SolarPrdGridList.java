/*
 * Shows solar products as fixed-width cells in a RecyclerView, each with an image, a title and a
 * price taken from a SolarPrdListData item. Tapping a product's image, not the whole cell, reports
 * "solarpos" with that position to the TaskEventInteface given to the constructor. The caller then
 * looks the product up in its own list.
 */
package com.alvatra.vision.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.SolarPrdListData;

import java.util.ArrayList;

public class SolarPrdGridList extends RecyclerView.Adapter<SolarPrdGridList.MyViewHolder> {
    ArrayList<SolarPrdListData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public SolarPrdGridList(ArrayList<SolarPrdListData> horizontalList, Context context,TaskEventInteface taskEventInteface) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.solarprd_list_child, parent, false);
        // Each cell is 400 pixels wide with content height, since layout param sizes are in
        // pixels.
        view.setLayoutParams(new RelativeLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getPrdPic supplies a drawable resource id, which is what setImageResource takes.
        holder.imageView.setImageResource(horizontalList.get(position).getPrdPic());
        holder.txtview.setText(horizontalList.get(position).getPrdTitle());
        holder.price.setText(horizontalList.get(position).getPrdPrice());

        // The listener captures the bound position, and it is set only on the image, so taps on
        // the title or price do nothing.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position indexes the list passed to the constructor, so the receiver has to
                // read the same list to find the product.
                taskEventInteface.getEvent("solarpos",position);
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtview;
        TextView price;
        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.solarprd_item_icn);
            txtview = (TextView) view.findViewById(R.id.solarprd_item_title);
            price = (TextView) view.findViewById(R.id.solarprd_item_price);
        }
    }


    @Override
    public int getItemCount() {
        return horizontalList.size();
    }
}
