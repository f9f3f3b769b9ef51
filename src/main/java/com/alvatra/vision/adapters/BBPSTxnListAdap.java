/*
 * Shows BBPS transactions, one row per BBPSTxnData, each with a colour-coded status and a button
 * that reports the row back to the caller. The constructor keeps the caller's list itself, so
 * later changes to it appear only after the caller notifies the adapter. onCreateViewHolder
 * inflates a row and caches its views in MyViewHolder, and onBindViewHolder fills them from the
 * list entry at that position. A button tap leaves this class through TaskEventInteface with the
 * tag "add" and the row index.
 */
package com.alvatra.vision.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.BBPSTxnData;

import java.util.ArrayList;

public class BBPSTxnListAdap extends RecyclerView.Adapter<BBPSTxnListAdap.MyViewHolder> {

    /**
     * The empty list is replaced in the constructor, so the list that is read is always the
     * caller's.
     */
    ArrayList<BBPSTxnData> dataList = new ArrayList<BBPSTxnData>();
    Context context;
    private TaskEventInteface taskEventInteface;

    public BBPSTxnListAdap(ArrayList<BBPSTxnData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    /**
     * Finds each row view once when the row is created, so binding does not repeat findViewById on
     * every scroll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView bbpstxn_item_status_indicator;
        Button bbpstxn_compbtn;
        TextView bbpstxn_item_refid,bbpstxn_item_status, bbpstxn_item_billeridtag,
                bbpstxn_item_agentid,bbpstxn_item_date,bbpstxn_item_amount;

        public MyViewHolder(View view) {
            super(view);

            bbpstxn_item_status_indicator = (ImageView)view.findViewById(R.id.bbpstxn_item_status_indicator);
            bbpstxn_compbtn = (Button)view.findViewById(R.id.bbpstxn_compbtn);
            bbpstxn_item_refid = (TextView)view.findViewById(R.id.bbpstxn_item_refid);
            bbpstxn_item_status = (TextView)view.findViewById(R.id.bbpstxn_item_status);
            bbpstxn_item_billeridtag = (TextView)view.findViewById(R.id.bbpstxn_item_billeridtag);
            bbpstxn_item_agentid = (TextView)view.findViewById(R.id.bbpstxn_item_agentid);
            bbpstxn_item_date = (TextView)view.findViewById(R.id.bbpstxn_item_date);
            bbpstxn_item_amount = (TextView)view.findViewById(R.id.bbpstxn_item_amount);



        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_txnenqlist_item, parent, false);

        // Replaces the layout params set by inflate with full-width, content-height ones.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.bbpstxn_item_refid.setText("Txn Ref Id : " + dataList.get(position).getTxnReferenceId());

        // Status matching is exact and case-sensitive: "SUCCESS" uses the accent colour and
        // "REVERSAL" uses yellow. Anything else, such as "success" or "FAILED", falls to red with
        // the raw value shown, for example "Status : FAILED". getTxnStatus() must not be null.
        if(dataList.get(position).getTxnStatus().equals("SUCCESS")){
            holder.bbpstxn_item_status.setText("Status : Success");
            holder.bbpstxn_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.bbpstxn_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));

        }else if(dataList.get(position).getTxnStatus().equals("REVERSAL")) {
            holder.bbpstxn_item_status.setText("Status : Reversal");
            holder.bbpstxn_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.bbpstxn_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));

        }else {
            holder.bbpstxn_item_status.setText("Status : " + dataList.get(position).getTxnStatus());
            holder.bbpstxn_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.bbpstxn_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));

        }

        // Each value follows a fixed label, and string concatenation writes a null value as the
        // text "null".
        holder.bbpstxn_item_billeridtag.setText("Biller ID : " + dataList.get(position).getBillerId());
        holder.bbpstxn_item_agentid.setText("Agent ID : " + dataList.get(position).getAgentId());
        holder.bbpstxn_item_date.setText("Date : " + dataList.get(position).getTxnDate());
        // An empty amount leaves the field blank. Otherwise a space and the rupee sign U+20B9
        // follow the value, so "150" shows as "150 ₹". getAmount() must not be null.
        holder.bbpstxn_item_amount.setText(dataList.get(position).getAmount().equals("") ? "" : dataList.get(position).getAmount()+" "+"\u20B9");


        // The listener is replaced on each bind and captures the position at that moment, which
        // the caller receives as an index into its own list.
        holder.bbpstxn_compbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("add",position);
            }
        });

    }

    /**
     * The row count tracks the held list's current size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }



}
