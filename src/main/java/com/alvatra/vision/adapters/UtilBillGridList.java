/*
 * Shows utility-bill service tiles as RecyclerView items, each with an icon and a title from a
 * UtilBillListData entry. onCreateViewHolder inflates utilbill_list_child at a fixed width.
 * onBindViewHolder sets the image and title and attaches a tap handler. A tap anywhere on the
 * tile's layout calls taskEventInteface.getEvent with "utilbill_event" and the item's position, so
 * the host picks the service from the list it passed in.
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
import com.alvatra.vision.models.UtilBillListData;

import java.util.ArrayList;

public class UtilBillGridList extends RecyclerView.Adapter<UtilBillGridList.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list object, and both binding and item count
     * read from it.
     */
    ArrayList<UtilBillListData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtview;
        ImageView imageView;
        RelativeLayout utilbill_item_layout;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.utilbill_item_icn);
            txtview = (TextView) view.findViewById(R.id.utilbill_item_title);
            utilbill_item_layout = (RelativeLayout) view.findViewById(R.id.utilbill_item_layout);
        }
    }


    public UtilBillGridList(ArrayList<UtilBillListData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.horizontalList = horizontalList;
        this.context = context;
        taskEventInteface=_taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.utilbill_list_child, parent, false);
        // The item width is fixed at 400 pixels, since LayoutParams sizes are in pixels. The
        // height wraps the icon and title.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(400, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // getImg_id must return a drawable resource id, because setImageResource loads the image
        // by that id.
        holder.imageView.setImageResource(horizontalList.get(position).getImg_id());
        holder.txtview.setText(horizontalList.get(position).getTitle());
        // The whole tile layout takes the tap, and the position captured at bind time is what the
        // host receives.
        holder.utilbill_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("utilbill_event",position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }
}
