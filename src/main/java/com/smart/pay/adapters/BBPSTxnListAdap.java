/*
 * Shows a list of bill-payment transaction records in a RecyclerView, one card per record. Each
 * card shows the reference id, status, biller, agent, date and amount. The status picks the text
 * color and the indicator color. Each card's button reports its row index to the supplied
 * TaskEventInteface under the event name "add", and the caller handles the action.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.BBPSTxnData;

import java.util.ArrayList;

public class BBPSTxnListAdap extends RecyclerView.Adapter<BBPSTxnListAdap.MyViewHolder> {

    /**
     * Replaced by the constructor with the caller's own list, so later changes the caller makes to
     * that list show here once the adapter is notified.
     */
    ArrayList<BBPSTxnData> dataList = new ArrayList<>();
    Context context;
    private TaskEventInteface taskEventInteface;


    public BBPSTxnListAdap(ArrayList<BBPSTxnData> horizontalList, Context context, TaskEventInteface taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent, with attachToRoot false, so the row is not added to the
        // parent. The layout params are then set to full width and wrap-content height.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_txnenqlist_item, parent, false);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.bbpstxn_item_refid.setText("Txn Ref Id : "+dataList.get(position).getTxnReferenceId());
        // Status is matched exactly and is case-sensitive. "SUCCESS" is shown in the accent color
        // and "REVERSAL" in yellow. Any other value, for example "PENDING", is shown as received
        // in red. A null status throws at equals.
        if (dataList.get(position).getTxnStatus().equals("SUCCESS")) {
            holder.bbpstxn_item_status.setText("Status : Success");
            holder.bbpstxn_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.bbpstxn_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }else if (dataList.get(position).getTxnStatus().equals("REVERSAL")){
            holder.bbpstxn_item_status.setText("Status : Reversal");
            holder.bbpstxn_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.bbpstxn_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }else {
            // Shows the raw status here, unlike the two fixed labels above, so unexpected values
            // still appear.
            holder.bbpstxn_item_status.setText("Status : "+dataList.get(position).getTxnStatus());
            holder.bbpstxn_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.bbpstxn_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
        holder.bbpstxn_item_billeridtag.setText("Biller ID : "+dataList.get(position).getBillerId());
        holder.bbpstxn_item_agentid.setText("Agent ID : "+dataList.get(position).getAgentId());
        holder.bbpstxn_item_date.setText("Date : "+dataList.get(position).getTxnDate());
        // An empty amount clears the field instead of showing the rupee sign alone. Otherwise a
        // value such as "250" shows as "250 ₹".
        if(dataList.get(position).getAmount().equals("")) {
            holder.bbpstxn_item_amount.setText("");
        }
        else
        {
            holder.bbpstxn_item_amount.setText(dataList.get(position).getAmount()+" \u20B9");
        }
         // The listener captures the position from bind time. A recycled holder gets a fresh
         // listener on each bind, so the reported index is the one the row had when it was last
         // bound.
         holder.bbpstxn_compbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskEventInteface.getEvent("add",position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds each row's views once, when the holder is created, so binding only sets text, colors
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView bbpstxn_item_status_indicator;
        Button bbpstxn_compbtn ;
        TextView bbpstxn_item_refid,bbpstxn_item_status,bbpstxn_item_billeridtag,bbpstxn_item_agentid,bbpstxn_item_date,bbpstxn_item_amount;

        public MyViewHolder(View view) {
            super(view);
            bbpstxn_item_status_indicator=(ImageView)view.findViewById(R.id.bbpstxn_item_status_indicator);

            bbpstxn_compbtn= (Button)view.findViewById(R.id.bbpstxn_compbtn);
            bbpstxn_item_refid=(TextView)view.findViewById(R.id.bbpstxn_item_refid);
            bbpstxn_item_status=(TextView)view.findViewById(R.id.bbpstxn_item_status);
            bbpstxn_item_billeridtag=(TextView)view.findViewById(R.id.bbpstxn_item_billeridtag);
            bbpstxn_item_agentid=(TextView)view.findViewById(R.id.bbpstxn_item_agentid);
            bbpstxn_item_date=(TextView)view.findViewById(R.id.bbpstxn_item_date);
            bbpstxn_item_amount=(TextView)view.findViewById(R.id.bbpstxn_item_amount);

        }
    }

}
