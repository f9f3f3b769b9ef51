/*
 * Shows money-transfer receipts as a list of cards, one for each DmtTxnRecipetList entry, and each
 * card has a details section that can be opened and closed. onCreateViewHolder inflates the card
 * layout, and MyViewHolder looks up its views once. onBindViewHolder then fills those views from
 * the entry at the given position and colours the status by its name. The CSP name line is read
 * from the shared AppGlobal.userData, not from the entry, so every row shows the same user. The
 * constructor's list is kept by reference, and getItemCount reads its current size.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.DmtTxnRecipetList;
import com.smart.pay.models.UserData;

import java.util.ArrayList;

public class DmtTxnRecipetListAdap extends RecyclerView.Adapter<DmtTxnRecipetListAdap.MyViewHolder> {

    /**
     * The empty list set here is replaced by the constructor's argument, so rows come from the
     * caller's own list; changes the caller makes to it appear only after a notify call on this
     * adapter.
     */
    ArrayList<DmtTxnRecipetList> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public DmtTxnRecipetListAdap(ArrayList<DmtTxnRecipetList> horizontalList, Context context,
                                 TaskEventInteface taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dmttxnreciept_listitem, parent, false);
        // Replaces the inflated layout params so that each card spans the full list width and is
        // only as tall as its content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.dmttxnlist_item_transid.setText("Trans Id : " + dataList.get(position).getTransactionid());
        // The match is exact and case-sensitive. "Success" gets the accent colour and "Pending"
        // gets yellow. Any other name, for example "Failed", is shown as it is, in red. The status
        // text and the indicator image always get the same colour.
        if(dataList.get(position).getStatusname().equals("Success")) {
            holder.dmttxnlist_item_status.setText("Status : Success");
            holder.dmttxnlist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.dmttxnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else if(dataList.get(position).getStatusname().equals("Pending")) {
            holder.dmttxnlist_item_status.setText("Status : Pending");
            holder.dmttxnlist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.dmttxnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        } else {
            holder.dmttxnlist_item_status.setText("Status : "+dataList.get(position).getStatusname());
            holder.dmttxnlist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.dmttxnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
        // Comes from the global user data, not from the row, so the line is the same on every
        // card.
        holder.dmttxnlist_item_user_namewithcode.setText("CSP Name : " + AppGlobal.userData.UserName
            + " [ " + AppGlobal.userData.UserCode + " ]");
        holder.dmttxnlist_item_sertype_name.setText("Txn Mode : " + dataList.get(position).getSertype());
        holder.dmttxnlist_item_ac_no.setText("A/C No : " + dataList.get(position).getInfo5());
        holder.dmttxnlist_item_date.setText("Date : " + dataList.get(position).getTxndate());
        // An empty amount leaves the view blank. Any other value gets the rupee sign added, so
        // "150" shows as "150 ₹".
        holder.dmttxnlist_item_amount.setText(dataList.get(position).getTxnamount()
                .equals("") ? "" : dataList.get(position).getTxnamount() + " ₹");
        holder.dmttxnlist_item_info2.setText("Info2 : " + dataList.get(position).getInfo2());
        holder.dmttxnlist_item_info1.setText("Sender Name : " + dataList.get(position).getInfo1());
        holder.dmttxnlist_item_fee.setText("Txn fee : "+dataList.get(position).getTxnfee());

        // Each bind resets the row to collapsed, because a recycled holder may still carry tag 1
        // and a visible wrapper from the row it showed before.
        holder.dmtviewmore_btn.setTag(0);
        holder.dmtwrapper_layout.setVisibility(View.GONE);
        // A new listener is set on every bind, which replaces the one from the holder's previous
        // row, so the toggle only ever acts on this holder's wrapper.
        holder.dmtviewmore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tag 0 means the details are collapsed, 1 means expanded
                if(v.getTag() == Integer.valueOf(0)) {
                    holder.dmtwrapper_layout.setVisibility(View.VISIBLE);
                    v.setTag(1);
                } else {
                    holder.dmtwrapper_layout.setVisibility(View.GONE);
                    v.setTag(0);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps the card's views so that findViewById runs once per inflated card, not on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dmttxnlist_item_user_namewithcode, dmttxnlist_item_transid,
                 dmttxnlist_item_status, dmttxnlist_item_sertype_name,
                 dmttxnlist_item_ac_no, dmttxnlist_item_date,
                dmttxnlist_item_amount, dmttxnlist_item_info2, dmttxnlist_item_info1,
                dmttxnlist_item_fee;
        ImageView dmttxnlist_item_status_indicator;
        LinearLayout dmtwrapper_layout;
        Button dmtviewmore_btn;

        public MyViewHolder(View view) {
            super(view);
            dmttxnlist_item_status_indicator = (ImageView) view.findViewById(R.id.dmttxnlist_item_status_indicator);
            dmttxnlist_item_user_namewithcode = (TextView) view.findViewById(R.id.dmttxnlist_item_user_namewithcode);
            dmttxnlist_item_transid = (TextView) view.findViewById(R.id.dmttxnlist_item_transid);
            dmttxnlist_item_status = (TextView) view.findViewById(R.id.dmttxnlist_item_status);
            dmttxnlist_item_sertype_name = (TextView) view.findViewById(R.id.dmttxnlist_item_sertype_name);
            dmttxnlist_item_ac_no = (TextView) view.findViewById(R.id.dmttxnlist_item_ac_no);
            dmttxnlist_item_date = (TextView) view.findViewById(R.id.dmttxnlist_item_date);
            dmttxnlist_item_amount = (TextView) view.findViewById(R.id.dmttxnlist_item_amount);
            dmttxnlist_item_info2 = (TextView) view.findViewById(R.id.dmttxnlist_item_info2);
            dmttxnlist_item_info1 = (TextView) view.findViewById(R.id.dmttxnlist_item_info1);
            dmttxnlist_item_fee = (TextView) view.findViewById(R.id.dmttxnlist_item_fee);
            dmtwrapper_layout = (LinearLayout) view.findViewById(R.id.dmtwrapper_layout);
            dmtviewmore_btn = (Button) view.findViewById(R.id.dmtviewmore_btn);
            // The details start collapsed. Bind sets the tag again, so a holder reused for another
            // row starts collapsed too.
            dmtviewmore_btn.setTag(0);
        }
    }


}
