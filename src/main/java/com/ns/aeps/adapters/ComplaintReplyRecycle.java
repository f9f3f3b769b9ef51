/*
 * Shows the reply history of a complaint in a RecyclerView, one card per response in the caller's
 * list. Binding labels the responder, status, username, description, date and estimated TAT. It
 * colours the status label and indicator strip by the status text. Unlike the complaint list, it
 * takes no TaskEventInteface and sets no click listener, so its rows are display-only.
 */
package com.ns.aeps.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.aeps.R;
import com.ns.aeps.models.ComplaintResponseData;

import java.util.ArrayList;

public class ComplaintReplyRecycle extends RecyclerView.Adapter<ComplaintReplyRecycle.MyViewHolder>{
    /**
     * The constructor replaces this with the caller's list, held by reference.
     */
    ArrayList<ComplaintResponseData> dataList = new ArrayList<>();
    Context context;

    public ComplaintReplyRecycle(ArrayList<ComplaintResponseData> horizontalList, Context context){
        this.dataList = horizontalList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.complaint_reply_list_item, parent, false);

        // Sets match-parent width and wrap-content height over the inflated params.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.compreplylist_item_userby.setText("Userby : "+dataList.get(position).getUserby());

        // Uses the same case-sensitive mapping as the complaint list: "Open" and "Reopen" are red,
        // "In Process" and "Assign To" yellow, and "Closed" colorAccent. Any other text, e.g.
        // "Resolved", sets neither the label nor the colours, so a recycled holder keeps the
        // previous row's status. A null status throws NullPointerException.
        if(dataList.get(position).getStatus().equals("Open")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor( context.getResources().getColor(R.color.red ));
            holder.compreplylist_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.red));
        }else if(dataList.get(position).getStatus().equals("In Process")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor( context.getResources().getColor(R.color.yellow));
            holder.compreplylist_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.yellow));
        }else if(dataList.get(position).getStatus().equals("Assign To")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor( context.getResources().getColor(R.color.yellow));
            holder.compreplylist_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.yellow));
        }else if(dataList.get(position).getStatus().equals("Closed")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor( context.getResources().getColor(R.color.colorAccent));
            holder.compreplylist_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.colorAccent));
        }
        else if(dataList.get(position).getStatus().equals("Reopen")){
            holder.compreplylist_item_status.setText("Status : "+dataList.get(position).getStatus());
            holder.compreplylist_item_status.setTextColor( context.getResources().getColor(R.color.red));
            holder.compreplylist_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.red));
        }


        // The username goes under the "App Name : " label, and the response description goes under
        // "Descr : ".
        holder.compreplylist_item_username.setText("App Name : "+dataList.get(position).getUsername());
        holder.compreplylist_item_comptype_descr.setText("Descr : "+dataList.get(position).getResponsedescr());
        // As with the other labels, a null date would print as "null".
        holder.compreplylist_item_date.setText("Date : "+dataList.get(position).getResponseDate());
         // Clears the field for the literal text "null". The check compares strings and does not test for a
         // null reference.
         if(!dataList.get(position).getEstimateTat().equals( "null" ))holder.compreplylist_item_estimatedate.setText( "Estimate TAT : "+dataList.get(position).getEstimateTat() );
         else holder.compreplylist_item_estimatedate.setText( "" );



    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on each call.
        return dataList.size();
    }

    /**
     * Caches the row's six text views and its status indicator once per inflated card.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView compreplylist_item_status_indicator;
        TextView compreplylist_item_userby, compreplylist_item_status,compreplylist_item_username,compreplylist_item_comptype_descr ,compreplylist_item_date, compreplylist_item_estimatedate;

        public MyViewHolder(View view){
            super(view);

            compreplylist_item_userby =   (TextView) view.findViewById(R.id.compreplylist_item_userby);
            compreplylist_item_status =  (TextView) view.findViewById(R.id.compreplylist_item_status);
            compreplylist_item_username =   (TextView) view.findViewById(R.id.compreplylist_item_username);
            compreplylist_item_comptype_descr =   (TextView) view.findViewById(R.id.compreplylist_item_comptype_descr);
            compreplylist_item_date =   (TextView) view.findViewById(R.id.compreplylist_item_date);
            compreplylist_item_estimatedate =   (TextView) view.findViewById(R.id.compreplylist_item_estimatedate);


            compreplylist_item_status_indicator =    (ImageView) view.findViewById(R.id.compreplylist_item_status_indicator);

        }

    }
}
