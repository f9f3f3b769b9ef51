/*
 * Shows the responses logged against a complaint, one card per response. Each card shows who added
 * it, the status, a username, the description, the date and the estimated turnaround. Status
 * colors follow the same five exact strings as the complaint list, but there is no wrapper to show
 * or hide. No event interface is passed in and no listener is set, so rows are display-only.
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
import com.smart.pay.models.ComplaintResponseData;

import java.util.ArrayList;

public class ComplaintReplyRecycle extends RecyclerView.Adapter<ComplaintReplyRecycle.MyViewHolder> {
    /**
     * Replaced by the caller's list in the constructor. The caller notifies the adapter after
     * adding responses to that list.
     */
    ArrayList<ComplaintResponseData> dataList = new ArrayList<>();
    Context context;


    /**
     * Only a context is needed besides the data, for looking up the status colors.
     */
    public ComplaintReplyRecycle(ArrayList<ComplaintResponseData> horizontalList, Context context) {
        this.dataList = horizontalList;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates without attaching to the parent, then forces full width and wrap-content
        // height.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.complaint_reply_list_item, parent, false);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Values are joined to labels by concatenation, so a null value shows as the text "null".
        holder.compreplylist_item_userby.setText("Userby : "+dataList.get(position).getUserby());
        // Matching is exact and case-sensitive. "Open" and "Reopen" are red, "In Process" and
        // "Assign To" are yellow, and "Closed" uses the accent color. Each branch prefixes the raw
        // status with "Status : ". A null status throws at the first equals.
        if (dataList.get(position).getStatus().equals("Open")) {
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }else if (dataList.get(position).getStatus().equals("In Process")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }
        else if (dataList.get(position).getStatus().equals("Assign To")) {
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }
        else if (dataList.get(position).getStatus().equals("Closed")) {
            // "Closed" is the only status shown in the accent color, the same mapping the
            // complaint list uses.
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }
        else if (dataList.get(position).getStatus().equals("Reopen")) {
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }

        holder.compreplylist_item_username.setText("App Name : "+dataList.get(position).getUsername());
        holder.compreplylist_item_comptype_descr.setText("Descr : "+dataList.get(position).getResponsedescr());
        holder.compreplylist_item_date.setText("Date : "+dataList.get(position).getResponseDate());



        // The literal string "null" counts as no estimate, and the estimate text is then cleared.
        // A Java null throws here.
        if (!dataList.get(position).getEstimateTat().equals("null")) {
            holder.compreplylist_item_estimatedate.setText("Estimate TAT : " + dataList.get(position).getEstimateTat());
        } else {
            holder.compreplylist_item_estimatedate.setText("");
        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds the six text views and the indicator once per holder, so binding only sets text and
     * colors.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView compreplylist_item_userby, compreplylist_item_status, compreplylist_item_username, compreplylist_item_comptype_descr, compreplylist_item_date, compreplylist_item_estimatedate;
        ImageView compreplylist_item_status_indicator;

        public MyViewHolder(View view) {
            super(view);

            compreplylist_item_userby=(TextView)view.findViewById(R.id.compreplylist_item_userby);
            compreplylist_item_status=(TextView)view.findViewById(R.id.compreplylist_item_status);
            compreplylist_item_username=(TextView)view.findViewById(R.id.compreplylist_item_username);
            compreplylist_item_comptype_descr=(TextView)view.findViewById(R.id.compreplylist_item_comptype_descr);
            compreplylist_item_date=(TextView)view.findViewById(R.id.compreplylist_item_date);
            compreplylist_item_estimatedate=(TextView)view.findViewById(R.id.compreplylist_item_estimatedate);
            // The indicator gets the same color as the status text, so the color of the card's
            // marker matches its status.
            compreplylist_item_status_indicator = (ImageView)view.findViewById(R.id.compreplylist_item_status_indicator);


        }
    }
}
