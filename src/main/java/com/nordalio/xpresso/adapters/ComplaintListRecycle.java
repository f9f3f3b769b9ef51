/*
 * Feeds a RecyclerView with one row per CompaintListData complaint record and reports a tap on a
 * row to a TaskEventInteface callback. The holder looks up the row's views once. onBindViewHolder
 * fills them from the record at the position, uses the status text to pick the status color and
 * whether the wrapper layout shows, and wires the row click. getItemCount returns the size of the
 * caller's list, which the adapter holds by reference. Labels are built by concatenation, so a
 * null field prints as "null", except for the status and TAT, where equals is called and a null
 * throws.
 */
package com.nordalio.xpresso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.CompaintListData;

import java.util.ArrayList;

public class ComplaintListRecycle extends RecyclerView.Adapter<ComplaintListRecycle.MyViewHolder>{
    Context context;
    /**
     * Replaced by the constructor's argument; the adapter reads the caller's list directly.
     */
    ArrayList<CompaintListData> dataList=new ArrayList<>();
    TaskEventInteface taskEventInteface;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout complistwrapper_layout,complaintlist_mainlay;
        TextView complist_item_id,complist_item_status,complist_item_appname,complist_item_comptype_descr,complist_item_comp_descr,complist_item_cus_name,complist_item_compdate,complist_item_estimatedate;
        ImageView complist_item_status_indicator;
        public MyViewHolder(View view) {
            super(view);
            complist_item_status_indicator=(ImageView)view.findViewById(R.id.complist_item_status_indicator);
            complist_item_id=(TextView)view.findViewById(R.id.complist_item_id);
            complist_item_status=(TextView)view.findViewById(R.id.complist_item_status);
            complist_item_appname=(TextView)view.findViewById(R.id.complist_item_appname);
            complist_item_comptype_descr=(TextView)view.findViewById(R.id.complist_item_comptype_descr);
            complist_item_comp_descr=(TextView)view.findViewById(R.id.complist_item_comp_descr);
            complist_item_cus_name=(TextView)view.findViewById(R.id.complist_item_cus_name);
            complist_item_compdate=(TextView)view.findViewById(R.id.complist_item_compdate);
            complist_item_estimatedate=(TextView)view.findViewById(R.id.complist_item_estimatedate);
            complistwrapper_layout=(LinearLayout)view.findViewById(R.id.complistwrapper_layout);
            complaintlist_mainlay=(LinearLayout)view.findViewById(R.id.complaintlist_mainlay);
        }
    }
    public ComplaintListRecycle(ArrayList<CompaintListData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        dataList=horizontalList;
        this.context=context;
        taskEventInteface = _taskEventInteface;
    }
    @Override
    public ComplaintListRecycle.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.compaint_list_item,parent,false);
        // Overrides the params inflate took from the parent with full-width, content-height ones.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ComplaintListRecycle.MyViewHolder holder, final int position) {
        holder.complist_item_id.setText("Complaint Id : "+dataList.get(position).getIncidentid());
        // Status text is matched exactly and case-sensitively against five values. "Open" is red
        // and hides the wrapper layout. "In Process" and "Assign To" are yellow, "Closed" uses the
        // accent color and "Reopen" is red, and these four show the wrapper. Any other value, e.g.
        // "open", matches no branch, so the status text, colors and wrapper visibility stay as the
        // holder last had them, or the layout defaults on a fresh holder.
        if (dataList.get(position).getStatusdesc().equals("Open")) {
            holder.complist_item_status.setText("Status : " + dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
            // Only "Open" hides the wrapper, so each other matched branch sets it visible again in
            // case this holder last showed an open complaint.
            holder.complistwrapper_layout.setVisibility(View.GONE);
        } else if (dataList.get(position).getStatusdesc().equals("In Process")) {
            holder.complist_item_status.setText("Status : " + dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).getStatusdesc().equals("Assign To")) {
            holder.complist_item_status.setText("Status : " + dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).getStatusdesc().equals("Closed")) {
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).getStatusdesc().equals("Reopen")) {
            holder.complist_item_status.setText("Status : " + dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        }
        holder.complist_item_appname.setText("App Name : "+dataList.get(position).getAppname());
        holder.complist_item_comptype_descr.setText("Type Descr : "+dataList.get(position).getIncidenttypedesc());
        holder.complist_item_comp_descr.setText("Descr : "+dataList.get(position).getIncidentdesc());
        holder.complist_item_cus_name.setText("Customer Name : "+dataList.get(position).getIncidentcustname());
        holder.complist_item_compdate.setText("Complaint Date : "+dataList.get(position).getIncidentdate());
        // The check is against the four-letter text "null", so a TAT sent as that string is not
        // shown. A real null reference throws. When skipped, this bind clears the view's
        // text.
        if (!dataList.get(position).getEstimatedtat().equals("null")){
            holder.complist_item_estimatedate.setText("Estimate TAT : "+dataList.get(position).getEstimatedtat());
        } else {
            holder.complist_item_estimatedate.setText("");
        }
        // A tap anywhere on the main layout reports "replyList" with the position from this bind.
        // The listener is replaced on each bind, so recycled rows report their current position.
        holder.complaintlist_mainlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("replyList",position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the caller's list at call time, so the count follows that list's current size.
        return dataList.size();
    }
}
