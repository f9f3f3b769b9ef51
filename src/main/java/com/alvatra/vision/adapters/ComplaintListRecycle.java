/*
 * Lists complaints, each row showing id, colour-coded status, app name, type and description,
 * customer, complaint date and estimated turnaround. onBindViewHolder maps the status text to a
 * colour and decides whether the row's wrapper section is shown. A tap on the row's main layout
 * sends "replyList" and the row index through TaskEventInteface, so the caller can open the
 * replies for that entry. The list given to the constructor is read directly on each bind and is
 * not copied.
 */
package com.alvatra.vision.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.CompaintListData;

import java.util.ArrayList;

public class ComplaintListRecycle  extends RecyclerView.Adapter<ComplaintListRecycle.MyViewHolder> {

    /**
     * Replaced by the constructor argument, so the caller's list is the one read for counts and
     * binding.
     */
    ArrayList<CompaintListData> dataList = new ArrayList<CompaintListData>();
    Context context;
    TaskEventInteface taskEventInteface;

    public ComplaintListRecycle(ArrayList<CompaintListData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        taskEventInteface = _taskEventInteface;
    }

    /**
     * Caches the row views. complistwrapper_layout is the section whose visibility follows the
     * status, and complaintlist_mainlay is the tap target.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView complist_item_id, complist_item_status,
                complist_item_appname,complist_item_comptype_descr,
                complist_item_comp_descr,complist_item_cus_name,complist_item_compdate,
                complist_item_estimatedate;

        ImageView complist_item_status_indicator;

        LinearLayout complistwrapper_layout,complaintlist_mainlay;

        public MyViewHolder(View view) {
            super(view);
            complist_item_status_indicator = (ImageView)view.findViewById(R.id.complist_item_status_indicator);
            complist_item_id = (TextView) view.findViewById(R.id.complist_item_id);
            complist_item_status = (TextView) view.findViewById(R.id.complist_item_status);
            complist_item_appname = (TextView) view.findViewById(R.id.complist_item_appname);
            complist_item_comptype_descr = (TextView) view.findViewById(R.id.complist_item_comptype_descr);
            complist_item_comp_descr = (TextView) view.findViewById(R.id.complist_item_comp_descr);
            complist_item_cus_name = (TextView) view.findViewById(R.id.complist_item_cus_name);
            complist_item_compdate = (TextView) view.findViewById(R.id.complist_item_compdate);
            complist_item_estimatedate = (TextView) view.findViewById(R.id.complist_item_estimatedate);
            complistwrapper_layout = (LinearLayout)view.findViewById(R.id.complistwrapper_layout);
            complaintlist_mainlay = (LinearLayout)view.findViewById(R.id.complaintlist_mainlay);



        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.compaint_list_item, parent, false);


        // Swaps the inflated row's params for full-width, content-height ones.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.complist_item_id.setText("Complaint Id : "+dataList.get(position).getIncidentid());

        // Matching is exact on five values. "Open" is red with the wrapper hidden. "In Process"
        // and "Assign To" are yellow, "Closed" uses the accent colour and "Reopen" is red, and
        // these four show the wrapper. Each branch sets visibility because holders are reused: a
        // row first bound as Open would otherwise keep its wrapper hidden when rebound to a Closed
        // entry. getStatusdesc() must not be null.
        if(dataList.get(position).getStatusdesc().equals("Open")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.complistwrapper_layout.setVisibility(View.GONE);

        }else if(dataList.get(position).getStatusdesc().equals("In Process")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        }else if(dataList.get(position).getStatusdesc().equals("Assign To")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        }else if(dataList.get(position).getStatusdesc().equals("Closed")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        }else if(dataList.get(position).getStatusdesc().equals("Reopen")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.complist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
            holder.complistwrapper_layout.setVisibility(View.VISIBLE);
        }

        // Each of these fields is a fixed label plus the raw value, so a null value appears as
        // "null" rather than blank.
        holder.complist_item_appname.setText("App Name : "+dataList.get(position).getAppname());

        holder.complist_item_comptype_descr.setText("Type Descr : "+dataList.get(position).getIncidenttypedesc());

        holder.complist_item_comp_descr.setText("Descr : "+dataList.get(position).getIncidentdesc());

        holder.complist_item_cus_name.setText("Customer Name : "+dataList.get(position).getIncidentcustname());

        // The date is shown as received, with no parsing or formatting.
        holder.complist_item_compdate.setText("Complaint Date : "+dataList.get(position).getIncidentdate());

        // An absent estimate arrives as the literal string "null", which clears the text.
        // getEstimatedtat() itself must not be null.
        if(!dataList.get(position).getEstimatedtat().equals("null")) {
            holder.complist_item_estimatedate.setText("Estimate TAT : " + dataList.get(position).getEstimatedtat());
        } else {
            holder.complist_item_estimatedate.setText("");
        }
        // The row's main layout carries the tap, and the position captured at bind time is what
        // the caller gets as its list index.
        holder.complaintlist_mainlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("replyList",position);
            }
        });

    }

    /**
     * The row count is read from the held list on each call, so it follows the caller's changes
     * once the adapter is notified.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
