/*
 * Feeds a RecyclerView with one read-only row per ComplaintResponseData record: who responded,
 * status, username, description, date and estimated TAT. Unlike the complaint list adapter, it
 * takes no callback and sets no click listeners. The holder looks up the row's views once,
 * onBindViewHolder fills them and colors the status, and getItemCount returns the size of the list
 * passed in. That list is held by reference.
 */
package com.nordalio.xpresso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.models.ComplaintResponseData;

import java.util.ArrayList;

public class ComplaintReplyRecycle extends RecyclerView.Adapter<ComplaintReplyRecycle.MyViewHolder>{
    Context context;
    /**
     * Replaced by the constructor's argument; the adapter uses the caller's list instance.
     */
    ArrayList<ComplaintResponseData> dataList=new ArrayList<>();


    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView compreplylist_item_userby,compreplylist_item_status,compreplylist_item_username,compreplylist_item_comptype_descr,compreplylist_item_date,compreplylist_item_estimatedate;
        ImageView compreplylist_item_status_indicator;
        public MyViewHolder(View view) {
            super(view);
            compreplylist_item_userby=(TextView)view.findViewById(R.id.compreplylist_item_userby);
            compreplylist_item_status=(TextView)view.findViewById(R.id.compreplylist_item_status);
            compreplylist_item_username=(TextView)view.findViewById(R.id.compreplylist_item_username);
            compreplylist_item_comptype_descr=(TextView)view.findViewById(R.id.compreplylist_item_comptype_descr);
            compreplylist_item_date=(TextView)view.findViewById(R.id.compreplylist_item_date);
            compreplylist_item_estimatedate=(TextView)view.findViewById(R.id.compreplylist_item_estimatedate);
            compreplylist_item_status_indicator=(ImageView)view.findViewById(R.id.compreplylist_item_status_indicator);

        }
    }
    public ComplaintReplyRecycle(ArrayList<ComplaintResponseData> horizontalList, Context context) {
        dataList=horizontalList;
        this.context=context;
    }
    @Override
    public ComplaintReplyRecycle.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.complaint_reply_list_item,parent,false);
        // Overrides inflate's params with full-width, content-height ones for every row.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ComplaintReplyRecycle.MyViewHolder holder, final int position) {
        // Concatenation turns a null field into the text "null" here and does not throw.
        holder.compreplylist_item_userby.setText("Userby : "+dataList.get(position).getUserby());
        // Same status mapping as the complaint list: an exact, case-sensitive match where "Open"
        // and "Reopen" are red, "In Process" and "Assign To" are yellow, and "Closed" uses the
        // accent color. No wrapper is toggled in this adapter. An unmatched value leaves the
        // holder's previous status text and colors in place, and a null status throws.
        if (dataList.get(position).getStatus().equals("Open")) {
            holder.compreplylist_item_status.setText("Status : " + dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else if (dataList.get(position).getStatus().equals("In Process")) {
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        } else if (dataList.get(position).getStatus().equals("Assign To")) {
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        } else if (dataList.get(position).getStatus().equals("Closed")) {
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else if (dataList.get(position).getStatus().equals("Reopen")) {
            holder.compreplylist_item_status.setText("Status : " + dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
        // The username is shown under the label "App Name : ".
        holder.compreplylist_item_username.setText("App Name : "+dataList.get(position).getUsername());
        holder.compreplylist_item_comptype_descr.setText("Descr : "+dataList.get(position).getResponsedescr());
        // A null response date prints as "null" through concatenation.
        holder.compreplylist_item_date.setText("Date : "+dataList.get(position).getResponseDate());
        // Skips a TAT that arrives as the text "null"; a null reference throws. When skipped, this
        // bind clears the view's text.
        if (!dataList.get(position).getEstimateTat().equals("null")){
            holder.compreplylist_item_estimatedate.setText("Estimate TAT : "+dataList.get(position).getEstimateTat());
        } else {
            holder.compreplylist_item_estimatedate.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
