/*
 * Shows utility bill options as tiles, each with an icon and title from one UtilBillListData. A
 * tap on a tile is reported to the TaskEventInteface as the utilbill_event key plus the tile's
 * position. The list is held by reference, so the receiver can use that position to look up the
 * same entry.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.UtilBillListData;

import java.util.ArrayList;

public class UtilBillGridList extends RecyclerView.Adapter<UtilBillGridList.MyViewHolder> {
    ArrayList<UtilBillListData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    /**
     * Keeps the caller's list and callback; the callback must be non-null before a tile is tapped.
     */
    public UtilBillGridList(ArrayList<UtilBillListData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.utilbill_list_child, parent, false);
        // The width of 400 is in raw pixels, as layout params take pixel sizes, so on a screen at
        // density 2 a tile spans 200 dp. The height wraps the content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(400, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // getImg_id must return a drawable resource id, since setImageResource loads it directly.
        holder.imageView.setImageResource(horizontalList.get(position).getImg_id());
        holder.txtview.setText(horizontalList.get(position).getTitle());
        // The whole tile layout is the click target. The listener is replaced on each bind, so a
        // recycled tile reports the position it was last bound to.
        holder.utilbill_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("utilbill_event", position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtview;
        RelativeLayout utilbill_item_layout;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.utilbill_item_icn);
            txtview = view.findViewById(R.id.utilbill_item_title);
            utilbill_item_layout = view.findViewById(R.id.utilbill_item_layout);
        }
    }
}
