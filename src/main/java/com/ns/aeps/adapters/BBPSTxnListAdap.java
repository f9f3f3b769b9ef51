/*
 * Shows bill-payment transaction records in a RecyclerView, one card per item in the list given to
 * the constructor. onCreateViewHolder inflates a row, and MyViewHolder caches its views.
 * onBindViewHolder fills those views from the item at that position and colours the status.
 * Tapping a row's button reports the event name "add" and the row position to the
 * TaskEventInteface, which decides what happens next.
 */
package com.ns.aeps.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.BBPSTxnData;

import java.util.ArrayList;

public class BBPSTxnListAdap extends RecyclerView.Adapter<BBPSTxnListAdap.MyViewHolder>{
    /**
     * The constructor replaces this empty list with the caller's list, held by reference, so edits
     * the caller makes appear after a notify call.
     */
    ArrayList<BBPSTxnData> dataList = new ArrayList<>();
    Context context;
    private TaskEventInteface taskEventInteface;


    public BBPSTxnListAdap(ArrayList<BBPSTxnData> horizontalList, Context context, TaskEventInteface taskEventInteface){
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_txnenqlist_item, parent, false);

        // Replaces the inflated layout params with match-parent width and wrap-content height.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

      // Each field is prefixed with its label; a null value would print as "null".
      holder.bbpstxn_item_refid.setText("Txn Ref Id : "+dataList.get(position).getTxnReferenceId());

        // Matching is exact and case-sensitive. "SUCCESS" shows "Status : Success" in colorAccent,
        // and "REVERSAL" shows "Status : Reversal" in yellow. Anything else, such as "FAILED" or
        // "success", is shown as it is, in red. A null status throws NullPointerException here.
        if(dataList.get(position).getTxnStatus().equals("SUCCESS")){
            holder.bbpstxn_item_status.setText("Status : "+"Success");
            holder.bbpstxn_item_status.setTextColor( context.getResources().getColor(R.color.colorAccent));
            holder.bbpstxn_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.colorAccent));
        }else if(dataList.get(position).getTxnStatus().equals("REVERSAL")){
            holder.bbpstxn_item_status.setText("Status : "+"Reversal");
            holder.bbpstxn_item_status.setTextColor( context.getResources().getColor(R.color.yellow));
            holder.bbpstxn_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.yellow));
        }else{
            holder.bbpstxn_item_status.setText("Status : "+dataList.get(position).getTxnStatus());
            holder.bbpstxn_item_status.setTextColor(context.getResources().getColor(R.color.red ));
            holder.bbpstxn_item_status_indicator.setBackgroundColor( context.getResources().getColor( R.color.red));
        }

        holder.bbpstxn_item_billeridtag.setText("Biller ID : "+dataList.get(position).getBillerId());
        holder.bbpstxn_item_agentid.setText("Agent ID : "+dataList.get(position).getAgentId());
        holder.bbpstxn_item_date.setText("Date : "+dataList.get(position).getTxnDate());
        // An empty amount leaves the field blank; "250" becomes "250 ₹".
        holder.bbpstxn_item_amount.setText( dataList.get(position).getAmount().equals("")?"":dataList.get(position).getAmount()+" ₹" );

        // A new listener is set on every bind, so a recycled holder reports the position of the
        // row it now shows, captured at bind time.
        holder.bbpstxn_compbtn.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                taskEventInteface.getEvent( "add", position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up each row view once, so binds don't repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView bbpstxn_item_status_indicator;
        Button bbpstxn_compbtn;
        TextView bbpstxn_item_refid, bbpstxn_item_status, bbpstxn_item_billeridtag, bbpstxn_item_agentid, bbpstxn_item_date, bbpstxn_item_amount;

        public MyViewHolder(View view){
            super(view);

            bbpstxn_item_status_indicator =    (ImageView) view.findViewById(R.id.bbpstxn_item_status_indicator);
            bbpstxn_compbtn =   (Button) view.findViewById( R.id.bbpstxn_compbtn );
            bbpstxn_item_refid =  (TextView) view.findViewById(R.id.bbpstxn_item_refid);
            bbpstxn_item_status =   (TextView) view.findViewById(R.id.bbpstxn_item_status);
            bbpstxn_item_billeridtag =   (TextView) view.findViewById(R.id.bbpstxn_item_billeridtag);
            bbpstxn_item_agentid =   (TextView) view.findViewById(R.id.bbpstxn_item_agentid);
            bbpstxn_item_date =   (TextView) view.findViewById(R.id.bbpstxn_item_date);
            bbpstxn_item_amount =   (TextView) view.findViewById(R.id.bbpstxn_item_amount);

        }

    }
}
