/*
 * Lists support complaints with their id, status, app name, type, description, customer, complaint
 * date and estimated turnaround. The status string picks the text and indicator colors and decides
 * whether the wrapper layout is shown. Tapping a row's main layout sends "replyList" with that
 * row's index to the supplied TaskEventInteface. The rest of the reaction is left to the caller.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.CompaintListData;

import java.util.ArrayList;

public class ComplaintListRecycle extends RecyclerView.Adapter<ComplaintListRecycle.MyViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so the caller notifies the adapter after
     * changing it.
     */
    ArrayList<CompaintListData> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;



    public ComplaintListRecycle(ArrayList<CompaintListData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates without attaching to the parent, then sets the row to full width and
        // wrap-content height.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.compaint_list_item, parent, false);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        holder.complist_item_id.setText("Complaint Id : "+dataList.get(position).getIncidentid());
        // Five exact, case-sensitive status strings are handled. "Open" and "Reopen" are red, "In
        // Process" and "Assign To" are yellow, and "Closed" uses the accent color. Every branch
        // shows the raw status after "Status : ". A null status throws at the first equals.
        if (dataList.get(position).getStatusdesc().equals("Open")) {
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
            // GONE removes the wrapper from layout entirely, so an Open card is shorter. The other
            // branches set VISIBLE again because holders are reused, and a holder that last showed
            // an Open row would otherwise stay collapsed.
            holder.complistwrapper_layout.setVisibility(View.GONE);

        }else if (dataList.get(position).getStatusdesc().equals("In Process")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            // "In Process" and "Assign To" share the same yellow look and differ only in the
            // status text shown.
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        }
        else if (dataList.get(position).getStatusdesc().equals("Assign To")) {
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        }
        else if (dataList.get(position).getStatusdesc().equals("Closed")) {
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        }
        else if (dataList.get(position).getStatusdesc().equals("Reopen")) {
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        }

        // These fields are joined to labels by concatenation, so a null value shows as the text
        // "null" and does not throw.
        holder.complist_item_appname.setText("App Name : "+dataList.get(position).getAppname());
        holder.complist_item_comptype_descr.setText("Type Descr : "+dataList.get(position).getIncidenttypedesc());
        holder.complist_item_comp_descr.setText("Descr : "+dataList.get(position).getIncidentdesc());
        holder.complist_item_cus_name.setText("Customer Name : "+dataList.get(position).getIncidentcustname());
        holder.complist_item_compdate.setText("Complaint Date : "+dataList.get(position).getIncidentdate());

        // The literal string "null" counts as no estimate, and the estimate text is then cleared.
        // A Java null throws here.
        if (!dataList.get(position).getEstimatedtat().equals("null")) {
            holder.complist_item_estimatedate.setText("Estimate TAT : " + dataList.get(position).getEstimatedtat());
        } else {
            holder.complist_item_estimatedate.setText("");
        }


        // The whole main layout is the click target, not a button. The index it sends is the
        // position from the row's last bind.
        holder.complaintlist_mainlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event name "replyList" is what the caller checks to tell this click apart
                // from other events sent to the same interface.
                taskEventInteface.getEvent("replyList",position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the row's views when the holder is created, so binding only sets text, colors and
     * visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView complist_item_status_indicator;
        TextView complist_item_id,complist_item_status,complist_item_appname,complist_item_comptype_descr,
                complist_item_comp_descr,complist_item_cus_name,complist_item_compdate,complist_item_estimatedate;
/**
 * The block shown for every handled status except "Open", which collapses it.
 */
LinearLayout complistwrapper_layout;
/**
 * The row's outer layout, which takes the tap that reports the row index.
 */
LinearLayout complaintlist_mainlay;

        public MyViewHolder(View view) {
            super(view);
            complist_item_status_indicator=(ImageView)view.findViewById(R.id.complist_item_status_indicator);
            complist_item_id= (TextView)view.findViewById(R.id.complist_item_id);
            complist_item_status= (TextView)view.findViewById(R.id.complist_item_status);
            complist_item_appname= (TextView)view.findViewById(R.id.complist_item_appname);
            complist_item_comptype_descr= (TextView)view.findViewById(R.id.complist_item_comptype_descr);
            complist_item_comp_descr= (TextView)view.findViewById(R.id.complist_item_comp_descr);
            complist_item_cus_name= (TextView)view.findViewById(R.id.complist_item_cus_name);
            complist_item_compdate= (TextView)view.findViewById(R.id.complist_item_compdate);
            complist_item_estimatedate= (TextView)view.findViewById(R.id.complist_item_estimatedate);
            complistwrapper_layout= (LinearLayout)view.findViewById(R.id.complistwrapper_layout);
            complaintlist_mainlay= (LinearLayout)view.findViewById(R.id.complaintlist_mainlay);

        }
    }

}
