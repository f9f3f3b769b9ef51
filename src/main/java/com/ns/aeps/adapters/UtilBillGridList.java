/*
 * Shows utility-bill categories as fixed-width tiles in a RecyclerView, each with an icon and a
 * title taken from UtilBillListData. A tap on a tile is reported through TaskEventInteface as the
 * event "utilbill_event" together with the tile's position.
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
import com.ns.aeps.models.UtilBillListData;

import java.util.ArrayList;

public class UtilBillGridList extends RecyclerView.Adapter<UtilBillGridList.MyViewHolder> {

    /**
     * The constructor swaps this empty list for the caller's list, storing the reference, not a
     * copy.
     */
    ArrayList<UtilBillListData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public UtilBillGridList(ArrayList<UtilBillListData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtview;
        ImageView imageView;
        RelativeLayout utilbill_item_layout;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.utilbill_item_icn);
            txtview = (TextView) view.findViewById(R.id.utilbill_item_title);
            utilbill_item_layout = (RelativeLayout)view.findViewById(R.id.utilbill_item_layout);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.utilbill_list_child, parent, false);
        // Each tile is 400 pixels wide whatever the screen size, since LayoutParams widths are in
        // pixels; the height follows the content.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(400, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getImg_id must hold a drawable resource id, because setImageResource resolves it from
        // the app's resources.
        holder.imageView.setImageResource(horizontalList.get(position).getImg_id());
        holder.txtview.setText(horizontalList.get(position).getTitle());

        // The listener is set again on each bind so that a reused holder reports this row's
        // position, not the position it was first bound to.
        holder.utilbill_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskEventInteface.getEvent("utilbill_event",position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }
}
