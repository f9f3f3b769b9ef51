/*
 * Shows solar products as cells, each with a picture, a title and a price. Tapping a picture sends
 * a "solarpos" event with the tapped position to the TaskEventInteface given to the constructor,
 * and that receiver decides what happens next. The list is kept by reference, and getItemCount
 * reads its size.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.SolarPrdListData;

import java.util.ArrayList;

public class SolarPrdGridList extends RecyclerView.Adapter<SolarPrdGridList.MyViewHolder> {

    ArrayList<SolarPrdListData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public SolarPrdGridList(ArrayList<SolarPrdListData> horizontalList, Context contx, TaskEventInteface _taskEvntIntf) {
        this.horizontalList = horizontalList;
        this.context = contx;
        this.taskEventInteface = _taskEvntIntf;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.solarprd_list_child, parent, false);
        // Each cell has a fixed width of 400 pixels and is as tall as its content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(400, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // getPrdPic supplies a drawable resource id, which setImageResource loads.
        holder.imageView.setImageResource(horizontalList.get(position).getPrdPic());
        holder.txtview.setText(horizontalList.get(position).getPrdTitle());
        holder.price.setText(horizontalList.get(position).getPrdPrice());

        // Only the picture reacts to taps, not the title or the price. The listener is replaced on
        // each bind, so it always reports the position this holder now shows.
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

        ImageView imageView; TextView txtview, price;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.solarprd_item_icn);
            txtview = (TextView) view.findViewById(R.id.solarprd_item_title);
            price = (TextView) view.findViewById(R.id.solarprd_item_price);
        }
    }


}
