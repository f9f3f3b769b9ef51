/*
 * Shows a list of money-transfer transaction receipts in a RecyclerView, with one inflated card
 * per DmtTxnRecipetList entry. onCreateViewHolder inflates the card, and MyViewHolder looks up its
 * views once. onBindViewHolder then fills those views from the entry at the given position and
 * colours the status by its name. Each card has a details section that starts hidden and is shown
 * or hidden by a button whose tag holds the expanded state. The list passed to the constructor is
 * held by reference, so getItemCount and binding both read whatever it holds at the time.
 */
package com.alvatra.vision.adapters;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.DmtTxnRecipetList;
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;

public class DmtTxnRecipetListAdap extends RecyclerView.Adapter<DmtTxnRecipetListAdap.MyViewHolder> {
    /**
     * The empty initial list is replaced by the constructor's argument, so the row count and every
     * bind follow the caller's list.
     */
    ArrayList<DmtTxnRecipetList> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public DmtTxnRecipetListAdap(ArrayList<DmtTxnRecipetList> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dmttxnreciept_listitem, parent, false);
        // Replaces the inflated layout params so each card spans the full width of the list and is
        // as tall as its content.
        v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.dmttxnlist_item_transid.setText("Trans Id : " + dataList.get(position).getTransactionid());
        // Status matching is exact and case sensitive: only "Success" gets the accent colour and
        // only "Pending" gets yellow. Any other text, such as "Failed" or "success", falls to the
        // red branch and is shown as given.
        if (dataList.get(position).getStatusname().equals("Success")) {
            holder.dmttxnlist_item_status.setText("Status : Success");
            holder.dmttxnlist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.dmttxnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else if (dataList.get(position).getStatusname().equals("Pending")) {
            holder.dmttxnlist_item_status.setText("Status : Pending");
            holder.dmttxnlist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.dmttxnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        } else {
            holder.dmttxnlist_item_status.setText("Status : " + dataList.get(position).getStatusname());
            holder.dmttxnlist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.dmttxnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }

        // The operator name and code come from static UserData fields, so every row shows the same
        // values rather than data from the transaction.
        holder.dmttxnlist_item_user_namewithcode.setText("CSP Name : "+ UserData.UserName+" [ "+UserData.UserCode+" ]");
        holder.dmttxnlist_item_sertype_name.setText("Txn Mode : " + dataList.get(position).getSertype());
        holder.dmttxnlist_item_ac_no.setText("A/C No : " + dataList.get(position).getInfo5());
        holder.dmttxnlist_item_date.setText("Date : " + dataList.get(position).getTxndate());
        // An empty amount leaves the field blank instead of showing a lone rupee sign; an amount
        // of "150" is shown as "150" followed by a space and the rupee sign.
        holder.dmttxnlist_item_amount.setText(dataList.get(position).getTxnamount().equals("")?"":(dataList.get(position).getTxnamount() + " \u20b9"));
        holder.dmttxnlist_item_info2.setText("Info2 : " + dataList.get(position).getInfo2());
        holder.dmttxnlist_item_info1.setText("Sender Name : " + dataList.get(position).getInfo1());
        holder.dmttxnlist_item_fee.setText("Txn fee : " + dataList.get(position).getTxnfee());

        // The button tag tracks whether the details section is expanded (1) or collapsed (0)
        holder.dmtviewmore_btn.setTag(0);
        // Collapsing on every bind matters because holders are recycled: without this reset, a
        // card scrolled into view could open expanded with the previous row's state.
        holder.dmtwrapper_layout.setVisibility(View.GONE);
        holder.dmtviewmore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips between the two states, either showing the details and storing 1, or
                // hiding them and storing 0.
                if(v.getTag() == Integer.valueOf(0)) {
                    holder.dmtwrapper_layout.setVisibility(View.VISIBLE);
                    v.setTag(1);
                }else{
                    holder.dmtwrapper_layout.setVisibility(View.GONE);
                    v.setTag(0);
                }
            }
        });
    }

    /**
     * Caches the card's views, found once per inflated view, so binding does not search the layout
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView dmttxnlist_item_status_indicator;
        TextView dmttxnlist_item_user_namewithcode;
        TextView dmttxnlist_item_transid;
        TextView dmttxnlist_item_status;
        TextView dmttxnlist_item_sertype_name;
        TextView dmttxnlist_item_ac_no;
        TextView dmttxnlist_item_date;
        TextView dmttxnlist_item_amount;
        TextView dmttxnlist_item_info2;
        TextView dmttxnlist_item_info1;
        TextView dmttxnlist_item_fee;
        Button dmtviewmore_btn;
        LinearLayout dmtwrapper_layout;

        public MyViewHolder(View view) {
            super(view);

            dmttxnlist_item_status_indicator=(ImageView) view.findViewById(R.id.dmttxnlist_item_status_indicator);
            dmttxnlist_item_user_namewithcode=(TextView) view.findViewById(R.id.dmttxnlist_item_user_namewithcode);
            dmttxnlist_item_transid=(TextView) view.findViewById(R.id.dmttxnlist_item_transid);
            dmttxnlist_item_status=(TextView) view.findViewById(R.id.dmttxnlist_item_status);
            dmttxnlist_item_sertype_name=(TextView) view.findViewById(R.id.dmttxnlist_item_sertype_name);
            dmttxnlist_item_ac_no=(TextView) view.findViewById(R.id.dmttxnlist_item_ac_no);
            dmttxnlist_item_date=(TextView) view.findViewById(R.id.dmttxnlist_item_date);
            dmttxnlist_item_amount=(TextView) view.findViewById(R.id.dmttxnlist_item_amount);
            dmttxnlist_item_info2=(TextView) view.findViewById(R.id.dmttxnlist_item_info2);
            dmttxnlist_item_info1=(TextView) view.findViewById(R.id.dmttxnlist_item_info1);
            dmttxnlist_item_fee=(TextView) view.findViewById(R.id.dmttxnlist_item_fee);

            dmtwrapper_layout=(LinearLayout) view.findViewById(R.id.dmtwrapper_layout);
            dmtviewmore_btn=(Button) view.findViewById(R.id.dmtviewmore_btn);
            // Gives the click handler a collapsed state to compare against from creation; each
            // bind sets it to 0 again.
            dmtviewmore_btn.setTag(0);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
