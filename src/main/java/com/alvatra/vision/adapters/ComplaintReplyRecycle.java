/*
 * Lists the replies recorded against a complaint, showing who replied, the status at that point, a
 * user name, the response text, its date and an estimated turnaround. It reports no clicks, so it
 * takes only the caller's list and a Context used to look up colours. onCreateViewHolder inflates
 * a row and caches its views, and onBindViewHolder fills them from the list entry at that
 * position. Because the list is held by reference, the caller must notify the adapter after
 * changing it.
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
import com.alvatra.vision.models.ComplaintResponseData;

import java.util.ArrayList;

public class ComplaintReplyRecycle extends RecyclerView.Adapter<ComplaintReplyRecycle.MyViewHolder> {

    /**
     * The empty list is replaced by the constructor's argument, so an update takes effect only
     * through the caller's list.
     */
    ArrayList<ComplaintResponseData> dataList = new ArrayList<ComplaintResponseData>();
    Context context;

    public ComplaintReplyRecycle(ArrayList<ComplaintResponseData> horizontalList, Context context) {
        this.dataList = horizontalList;
        this.context = context;
    }

    /**
     * Finds each row view once at creation so binding avoids repeated lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView compreplylist_item_userby,  compreplylist_item_status,
                compreplylist_item_username,compreplylist_item_comptype_descr,
                compreplylist_item_date,compreplylist_item_estimatedate;

        ImageView compreplylist_item_status_indicator;

        public MyViewHolder(View view) {
            super(view);
            compreplylist_item_userby = (TextView) view.findViewById(R.id.compreplylist_item_userby);
            compreplylist_item_status = (TextView) view.findViewById(R.id.compreplylist_item_status);
            compreplylist_item_username = (TextView) view.findViewById(R.id.compreplylist_item_username);
            compreplylist_item_comptype_descr = (TextView) view.findViewById(R.id.compreplylist_item_comptype_descr);
            compreplylist_item_date = (TextView) view.findViewById(R.id.compreplylist_item_date);
            compreplylist_item_estimatedate = (TextView) view.findViewById(R.id.compreplylist_item_estimatedate);
            compreplylist_item_status_indicator = (ImageView)view.findViewById(R.id.compreplylist_item_status_indicator);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.complaint_reply_list_item, parent, false);
        // Overrides the inflated params so each reply row is full width and sized to its content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.compreplylist_item_userby.setText("Userby : "+dataList.get(position).getUserby());

        // Uses the same exact-match colours as the complaint list: "Open" and "Reopen" are red,
        // "In Process" and "Assign To" are yellow, and "Closed" uses the accent colour. No section
        // is shown or hidden here. getStatus() must not be null, and matching is case-sensitive,
        // so "open" matches no branch.
        if(dataList.get(position).getStatus().equals("Open")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }else if(dataList.get(position).getStatus().equals("In Process")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }else if(dataList.get(position).getStatus().equals("Assign To")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }else if(dataList.get(position).getStatus().equals("Closed")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }else if(dataList.get(position).getStatus().equals("Reopen")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.compreplylist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }

        // The user name is shown under the label "App Name : ", so a user name "agent1" reads "App
        // Name : agent1".
        holder.compreplylist_item_username.setText("App Name : "+dataList.get(position).getUsername());

        // The response text goes into the view named for the complaint type, labelled "Descr : ".
        holder.compreplylist_item_comptype_descr.setText("Descr : "+dataList.get(position).getResponsedescr());

        // The response date is shown as given, with a null value appearing as "null" through
        // concatenation.
        holder.compreplylist_item_date.setText("Date : "+dataList.get(position).getResponseDate());

        // A missing estimate arrives as the literal string "null", which clears the text.
        // getEstimateTat() must not be null.
        if(!dataList.get(position).getEstimateTat().equals("null")) {
            holder.compreplylist_item_estimatedate.setText("Estimate TAT : " + dataList.get(position).getEstimateTat());
        } else {
            holder.compreplylist_item_estimatedate.setText("");
        }


    }

    /**
     * The count follows the held list's size, so an empty reply list shows no rows.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
