/*
 * Shows TxnListData transactions as RecyclerView rows with colour by status, a collapsible details
 * section, and buttons that pass refund and complaint requests back to the host. onBindViewHolder
 * fills the text fields and picks a colour from the status string. It hides an empty reference,
 * shows the refund button only for "Refund Pending" rows when UserData.UserType is 3, and resets
 * each row to collapsed. The click handlers call taskEventInteface.getEvent with a string key
 * ("refund" or "addComp") and the bound position. The host resolves that position against the list
 * it passed in.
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
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.TxnListData;
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;

public class TxnListRecycle extends RecyclerView.Adapter<TxnListRecycle.MyViewHolder> {
    ArrayList<TxnListData> dataList = new ArrayList<>();
    Context context;
    /**
     * The host callback that receives the row events, each as a key plus the adapter position.
     */
    TaskEventInteface taskEventInteface;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txnlist_item_ser_name,txnlist_item_user_namewithcode,txnlist_item_transid,txnlist_item_status,txnlist_item_sertype_name,txnlist_item_date,txnlist_item_amount, txnlist_item_info1, txnlist_item_ref, txnlist_item_fee;
        ImageView txnlist_item_divider,txnlist_item_status_indicator;
        LinearLayout txnlist_mainlay,wrapper_layout;
        Button viewmore_btn,raiseissue_btn,refund_btn;


        public MyViewHolder(View view) {
            super(view);
            txnlist_item_status_indicator = (ImageView) view.findViewById(R.id.txnlist_item_status_indicator);
            txnlist_item_divider = (ImageView) view.findViewById(R.id.txnlist_item_divider);

            txnlist_item_user_namewithcode = (TextView) view.findViewById(R.id.txnlist_item_user_namewithcode);
            txnlist_item_transid = (TextView) view.findViewById(R.id.txnlist_item_transid);
            txnlist_item_status = (TextView) view.findViewById(R.id.txnlist_item_status);
            txnlist_item_sertype_name = (TextView) view.findViewById(R.id.txnlist_item_sertype_name);
            txnlist_item_ser_name = (TextView) view.findViewById(R.id.txnlist_item_ser_name);
            txnlist_item_date = (TextView) view.findViewById(R.id.txnlist_item_date);
            txnlist_item_amount = (TextView) view.findViewById(R.id.txnlist_item_amount);
            txnlist_item_info1 = (TextView) view.findViewById(R.id.txnlist_item_info1);
            txnlist_item_ref = (TextView) view.findViewById(R.id.txnlist_item_ref);
            txnlist_item_fee = (TextView) view.findViewById(R.id.txnlist_item_fee);

            txnlist_mainlay = (LinearLayout) view.findViewById(R.id.txnlist_mainlay);
            wrapper_layout = (LinearLayout) view.findViewById(R.id.wrapper_layout);
            viewmore_btn = (Button) view.findViewById(R.id.viewmore_btn);
            raiseissue_btn = (Button) view.findViewById(R.id.raiseissue_btn);
            refund_btn = (Button) view.findViewById(R.id.refund_btn);
            // The tag starts at 0 (collapsed), so the Integer cast in the view-more handler never
            // gets a null tag.
            viewmore_btn.setTag(0);
            txnlist_mainlay.setTag(0);
        }

    }


    public TxnListRecycle(ArrayList<TxnListData> horizontalList, Context context, TaskEventInteface taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_list_item, parent, false);
        // Makes each row fill the parent's width while its height wraps to the content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txnlist_item_transid.setText("Trans Id : "+dataList.get(position).getTrans_id());
        // Status matching is exact and case-sensitive. "Success" is shown in colorAccent,
        // "Pending" and "Refund Pending" in yellow, and any other value in red, so "Failed" shows
        // as "Status : Failed" in red. A null status would throw here.
        if(dataList.get(position).getTxn_status().equals("Success")) {
            holder.txnlist_item_status.setText("Status : Success");
            holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }else if(dataList.get(position).getTxn_status().equals("Pending")){
            holder.txnlist_item_status.setText("Status : Pending");
            holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }else if(dataList.get(position).getTxn_status().equals("Refund Pending")){
            // Unlike the two branches above, this branch and the last one print the status text as
            // received.
            holder.txnlist_item_status.setText("Status : "+dataList.get(position).getTxn_status());
            holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }else{
            holder.txnlist_item_status.setText("Status : "+dataList.get(position).getTxn_status());
            holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
        holder.txnlist_item_user_namewithcode.setText("CSP Name : "+dataList.get(position).getUsercodewithname());
        holder.txnlist_item_sertype_name.setText("Service Type : "+dataList.get(position).getTxn_serType());
        holder.txnlist_item_ser_name.setText("Service Name : "+dataList.get(position).getTxn_serName());
        holder.txnlist_item_date.setText("Date : "+dataList.get(position).getTxn_date());
        // An empty amount leaves the view blank, and any other value gets a rupee sign, so "100"
        // shows as "100 ₹".
        holder.txnlist_item_amount.setText((dataList.get(position).getTxn_amount().equals("")?"":dataList.get(position).getTxn_amount()+" ₹"));
        holder.txnlist_item_info1.setText("Info1 : "+dataList.get(position).getTxn_info1());
        // Both branches set the visibility because holders are reused. A row that hid its
        // reference for one item has to be made visible again for the next.
        if(dataList.get(position).getTxn_referance().equals("")){
            holder.txnlist_item_ref.setVisibility(View.GONE);
        }else {
            holder.txnlist_item_ref.setVisibility(View.VISIBLE);
            holder.txnlist_item_ref.setText("Reference : "+dataList.get(position).getTxn_referance());
        }
        holder.txnlist_item_fee.setText("Txn fee : "+dataList.get(position).getTxn_fee());

        // The refund button needs both a "Refund Pending" status and UserType 3. Every other case
        // sets it to GONE, so a recycled row never keeps a button left visible by an earlier item.
        if(dataList.get(position).getTxn_status().equals("Refund Pending")){//show refund button
            if(UserData.UserType==3)
                holder.refund_btn.setVisibility(View.VISIBLE);
            else
                holder.refund_btn.setVisibility(View.GONE);
        }else holder.refund_btn.setVisibility(View.GONE);

        // A new listener replaces the old one on every bind. It checks the status again at click
        // time, reading the list entry at the captured position.
        holder.refund_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dataList.get(position).getTxn_status().equals("Refund Pending")) {
                    taskEventInteface.getEvent("refund", position);
                }
            }
        });

        // The tag and the wrapper visibility are reset together, so a reused row that was expanded
        // for another item starts collapsed, in step with its tag.
        holder.viewmore_btn.setTag(0);
        holder.wrapper_layout.setVisibility(View.GONE);
        // Each click flips wrapper_layout between VISIBLE and GONE and stores the new state in the
        // button's tag.
        holder.viewmore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tag 0 = details collapsed, 1 = expanded
                if ((Integer) v.getTag() == 0) {
                    holder.wrapper_layout.setVisibility(View.VISIBLE);
                    v.setTag(1);
                } else {
                    holder.wrapper_layout.setVisibility(View.GONE);
                    v.setTag(0);
                }
            }
        });

        // Sends "addComp" for the row whatever its status, and leaves it to the host to act on the
        // position.
        holder.raiseissue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("addComp",position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
