/*
 * Feeds a RecyclerView with one row per BBPSTxnData record, shows its reference, status, biller,
 * agent, date and amount, and passes button taps to a callback. The holder finds the row's views
 * once. onBindViewHolder fills them from the record at the given position and colors the status by
 * its value. getItemCount reports the list size. The constructor keeps the caller's list by
 * reference and does not copy it, so the row count and contents follow whatever the caller puts in
 * that list.
 */
package com.nordalio.xpresso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.BBPSTxnData;

import java.util.ArrayList;

public class BBPSTxnListAdap extends RecyclerView.Adapter<BBPSTxnListAdap.MyViewHolder>{
    Context context;
    /**
     * Replaced by the constructor's argument; the adapter uses the caller's list instance.
     */
    ArrayList<BBPSTxnData> dataList=new ArrayList<>();
    private TaskEventInteface taskEventInteface;
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView bbpstxn_item_refid,bbpstxn_item_status,bbpstxn_item_billeridtag,bbpstxn_item_agentid,bbpstxn_item_date,bbpstxn_item_amount;
        Button bbpstxn_compbtn;
        ImageView bbpstxn_item_status_indicator;
        public MyViewHolder(View view) {
            super(view);
            bbpstxn_item_status_indicator=(ImageView)view.findViewById(R.id.bbpstxn_item_status_indicator);
            bbpstxn_compbtn=(Button)view.findViewById(R.id.bbpstxn_compbtn);
            bbpstxn_item_refid=(TextView)view.findViewById(R.id.bbpstxn_item_refid);
            bbpstxn_item_status=(TextView)view.findViewById(R.id.bbpstxn_item_status);
            bbpstxn_item_billeridtag=(TextView)view.findViewById(R.id.bbpstxn_item_billeridtag);
            bbpstxn_item_agentid=(TextView)view.findViewById(R.id.bbpstxn_item_agentid);
            bbpstxn_item_date=(TextView)view.findViewById(R.id.bbpstxn_item_date);
            bbpstxn_item_amount=(TextView)view.findViewById(R.id.bbpstxn_item_amount);

        }
    }
    public BBPSTxnListAdap(ArrayList<BBPSTxnData> horizontalList, Context context, TaskEventInteface taskEventInteface) {
        dataList=horizontalList;
        this.context=context;
        this.taskEventInteface=taskEventInteface;
    }
    @Override
    public BBPSTxnListAdap.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.content_txnenqlist_item,parent,false);
        // Replaces the params that inflate took from the parent with full-width, content-height
        // RelativeLayout params, whatever type the parent is.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BBPSTxnListAdap.MyViewHolder holder, final int position) {
        holder.bbpstxn_item_refid.setText("Txn Ref Id : "+dataList.get(position).getTxnReferenceId());
        // Status matching is exact and case-sensitive. "SUCCESS" gets the accent color and
        // "REVERSAL" gets yellow. Any other value, e.g. "FAILURE", is shown as "Status : FAILURE"
        // in red. A null status throws here. Every branch sets the text, text color and indicator,
        // so a recycled holder never keeps an old status.
        if (dataList.get(position).getTxnStatus().equals("SUCCESS")) {
            holder.bbpstxn_item_status.setText("Status : Success");
            holder.bbpstxn_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.bbpstxn_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }else if (dataList.get(position).getTxnStatus().equals("REVERSAL")) {
            holder.bbpstxn_item_status.setText("Status : Reversal");
            holder.bbpstxn_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.bbpstxn_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }
        else {
            holder.bbpstxn_item_status.setText("Status : " + dataList.get(position).getTxnStatus());
            holder.bbpstxn_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.bbpstxn_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));

        }
        holder.bbpstxn_item_billeridtag.setText("Biller ID : "+dataList.get(position).getBillerId());
        holder.bbpstxn_item_agentid.setText("Agent ID : "+dataList.get(position).getAgentId());
        holder.bbpstxn_item_date.setText("Date : "+dataList.get(position).getTxnDate());
        // An empty amount shows nothing; any other value gets the rupee sign appended, so "250"
        // becomes "250 ₹". A null amount throws on equals.
        holder.bbpstxn_item_amount.setText(dataList.get(position).getAmount().equals("") ? "" : dataList.get(position).getAmount()+" ₹" );
        // Reports the key "add" with the position from this bind. The caller's TaskEventInteface
        // decides what that key does. Each bind replaces the listener, so a recycled holder
        // reports its current position.
        holder.bbpstxn_compbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("add",position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
