/*
 * Lists complaints in a RecyclerView and lets the user pick one to see its replies.
 * onBindViewHolder labels each field from the item at that position and maps the status text to a
 * colour for the label and the indicator strip. It also shows or hides the wrapper layout. Tapping
 * anywhere on the card sends "replyList" and the row position to the TaskEventInteface, which acts
 * on it.
 */
package com.ns.aeps.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.CompaintListData;

import java.util.ArrayList;

public class ComplaintListRecycle extends RecyclerView.Adapter<ComplaintListRecycle.MyViewHolder>{
    /**
     * The constructor replaces this with the caller's list, held by reference, so changes show
     * after a notify call.
     */
    ArrayList<CompaintListData> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public ComplaintListRecycle(ArrayList<CompaintListData> horizontalList, Context context,TaskEventInteface _taskEventInteface){
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.compaint_list_item, parent, false);

        // Forces full width and content height over the inflated params.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.complist_item_id.setText("Complaint Id : "+dataList.get(position).getIncidentid());

        // Matches are exact and case-sensitive. "Open" and "Reopen" are red, "In Process" and
        // "Assign To" are yellow, and "Closed" is colorAccent; only "Open" hides the wrapper
        // layout. A status that matches none, such as "open", sets nothing, so the status text,
        // colours and wrapper visibility stay as this recycled holder last had them. A null status
        // throws NullPointerException.
        if(dataList.get(position).getStatusdesc().equals("Open")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor( context.getResources().getColor(R.color.red ));
            holder.complist_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.red));
            // Visibility is set in every matched branch because holders are reused: a card that
            // showed a Closed row must hide the wrapper again when it shows an Open one.
            holder.complistwrapper_layout.setVisibility( View.GONE );
        }else if(dataList.get(position).getStatusdesc().equals("In Process")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor( context.getResources().getColor(R.color.yellow));
            holder.complist_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.yellow));
            holder.complistwrapper_layout.setVisibility( View.VISIBLE );
        }else if(dataList.get(position).getStatusdesc().equals("Assign To")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor( context.getResources().getColor(R.color.yellow));
            holder.complist_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.yellow));
            holder.complistwrapper_layout.setVisibility( View.VISIBLE );
        }else if(dataList.get(position).getStatusdesc().equals("Closed")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor( context.getResources().getColor(R.color.colorAccent));
            holder.complist_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.colorAccent));
            holder.complistwrapper_layout.setVisibility( View.VISIBLE );
        }
        else if(dataList.get(position).getStatusdesc().equals("Reopen")){
            holder.complist_item_status.setText("Status : "+dataList.get(position).getStatusdesc());
            holder.complist_item_status.setTextColor( context.getResources().getColor(R.color.red));
            holder.complist_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.red));
            holder.complistwrapper_layout.setVisibility( View.VISIBLE );
        }
        // These labels are set for every row whatever the status; a null value prints as "null".
        holder.complist_item_appname.setText("App Name : "+dataList.get(position).getAppname());
        holder.complist_item_comptype_descr.setText("Type Descr : "+dataList.get(position).getIncidenttypedesc());
        holder.complist_item_comp_descr.setText("Descr : "+dataList.get(position).getIncidentdesc());
        holder.complist_item_cus_name.setText("Customer Name : "+dataList.get(position).getIncidentcustname());
        holder.complist_item_compdate.setText("Complaint Date : "+dataList.get(position).getIncidentdate());
        // The comparison is with the four-letter text "null", not a null reference. Only a row
        // whose TAT is that exact text clears the field.
        if(!dataList.get(position).getEstimatedtat().equals( "null" ))holder.complist_item_estimatedate.setText( "Estimate TAT : "+dataList.get(position).getEstimatedtat() );
        else holder.complist_item_estimatedate.setText( "" );

        // The listener is on the card's main layout, so a tap anywhere on it counts; the position
        // is the one captured at this bind.
        holder.complaintlist_mainlay.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                taskEventInteface.getEvent( "replyList", position );

            }
        } );



    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size on each call, so it reflects edits once the adapter is
        // notified.
        return dataList.size();
    }

    /**
     * Finds each of the row's eleven views once. complaintlist_mainlay takes the tap, and
     * complistwrapper_layout is the part hidden for open complaints.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView complist_item_status_indicator;
        LinearLayout complistwrapper_layout, complaintlist_mainlay;
        TextView complist_item_id,complist_item_status, complist_item_appname,complist_item_comptype_descr ,complist_item_comp_descr, complist_item_cus_name , complist_item_compdate, complist_item_estimatedate;

        public MyViewHolder(View view){
            super(view);

            complist_item_status_indicator =    (ImageView) view.findViewById(R.id.complist_item_status_indicator);
            complist_item_id =  (TextView) view.findViewById(R.id.complist_item_id);
            complist_item_status =  (TextView) view.findViewById(R.id.complist_item_status);
            complist_item_appname =   (TextView) view.findViewById(R.id.complist_item_appname);
            complist_item_comptype_descr =   (TextView) view.findViewById(R.id.complist_item_comptype_descr);
            complist_item_comp_descr =   (TextView) view.findViewById(R.id.complist_item_comp_descr);
            complist_item_cus_name =   (TextView) view.findViewById(R.id.complist_item_cus_name);
            complist_item_compdate =  (TextView) view.findViewById(R.id.complist_item_compdate);
            complist_item_estimatedate =  (TextView) view.findViewById(R.id.complist_item_estimatedate);
            complistwrapper_layout = (LinearLayout)view.findViewById(R.id.complistwrapper_layout);
            complaintlist_mainlay = (LinearLayout )view.findViewById(R.id.complaintlist_mainlay);


        }

    }
}
