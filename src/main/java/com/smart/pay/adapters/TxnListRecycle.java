/*
 * Lists transactions in a RecyclerView, binding each row from one TxnListData and colour-coding it
 * by status. Row buttons report back through the TaskEventInteface given to the constructor, each
 * sending an event key and the row's position. Raising an issue sends addComp and refunding sends
 * refund, while view-more only toggles a hidden details section inside the row. Binding reads
 * AppGlobal.userData to decide whether the refund button shows, so that global must be set before
 * any row is bound.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.smart.pay.models.TxnListData;

import java.util.ArrayList;

public class TxnListRecycle extends RecyclerView.Adapter<TxnListRecycle.MyViewHolder> {
    /**
     * Held by reference from the constructor; the position sent with each event indexes this same
     * list.
     */
    ArrayList<TxnListData> dataList = new ArrayList<>();
    /**
     * Receives the row actions and must be non-null before any refund or raise-issue button is
     * tapped.
     */
    TaskEventInteface taskEventInteface;
    /**
     * Used only to look up colour resources while binding.
     */
    Context context;

    public TxnListRecycle(ArrayList<TxnListData> horizontalList, Context context, TaskEventInteface taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_list_item, parent, false);

        // Overrides the inflated params so each row fills the parent width and wraps its height.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.txnlist_item_transid.setText("Trans Id : " + dataList.get(position).getTrans_id());
        // Matching is exact and case-sensitive: Success gets the accent colour, Pending and Refund
        // Pending get yellow, and any other value, including an empty one, falls through to red
        // with its raw text shown. So success in lower case would be shown red. A null status
        // would throw here.
        if (dataList.get(position).getTxn_status().equals("Success")) {
            holder.txnlist_item_status.setText("Status : Success");
            holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else if (dataList.get(position).getTxn_status().equals("Pending")) {
            holder.txnlist_item_status.setText("Status : Pending");
            holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        } else if (dataList.get(position).getTxn_status().equals("Refund Pending")) {
            // Shows the raw status text, which in this branch is always Refund Pending.
            holder.txnlist_item_status.setText("Status : " + dataList.get(position).getTxn_status());
            holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        } else {
            holder.txnlist_item_status.setText("Status : " + dataList.get(position).getTxn_status());
            holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }

        holder.txnlist_item_user_namewithcode.setText("CSP Name : " + dataList.get(position).getUsercodewithname());
        holder.txnlist_item_sertype_name.setText("Service Type : " + dataList.get(position).getTxn_serType());
        holder.txnlist_item_ser_name.setText("Service Name : " + dataList.get(position).getTxn_serName());
        holder.txnlist_item_date.setText("Date : " + dataList.get(position).getTxn_date());
        // An empty amount leaves the field blank; otherwise 250 becomes 250 ₹.
        holder.txnlist_item_amount.setText(dataList.get(position).getTxn_amount().equals("") ? "" : dataList.get(position).getTxn_amount() + " \u20B9");
        holder.txnlist_item_info1.setText("Info1 : " + dataList.get(position).getTxn_info1());

        // An empty reference removes the line from the layout. The else branch sets VISIBLE again
        // because a recycled holder may still be GONE from an earlier row.
        if (dataList.get(position).getTxn_referance().equals("")) {
            holder.txnlist_item_ref.setVisibility(View.GONE);
        } else {
            holder.txnlist_item_ref.setVisibility(View.VISIBLE);
            holder.txnlist_item_ref.setText("Reference : " + dataList.get(position).getTxn_referance());
        }

        holder.txnlist_item_fee.setText("Txn fee : " + dataList.get(position).getTxn_fee());

        // The refund button shows only when the status is Refund Pending and the user type is 3.
        // Every other case hides it, so a recycled row never keeps a button from the row it showed
        // before.
        if (dataList.get(position).getTxn_status().equals("Refund Pending")) {
            if (AppGlobal.userData.UserType == 3)
                holder.refund_btn.setVisibility(View.VISIBLE);
            else
                holder.refund_btn.setVisibility(View.GONE);
        } else {
            holder.refund_btn.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, replacing any from an earlier row. The status is
        // checked again at click time, so a tap sends refund only if the entry at that position is
        // still Refund Pending.
        holder.refund_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataList.get(position).getTxn_status().equals("Refund Pending")) {
                    taskEventInteface.getEvent("refund", position);
                }
            }
        });

        // Each bind resets the toggle to collapsed, tag 0 with the wrapper hidden, so a recycled
        // row never opens in its previous row's state.
        holder.viewmore_btn.setTag(0);
        holder.wrapper_layout.setVisibility(View.GONE);
        holder.viewmore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tags are compared by identity. setTag(0) autoboxes through Integer.valueOf,
                // which returns the cached instance for small values, so it is the same object as
                // Integer.valueOf(0). A click while collapsed expands the row and stores 1, and
                // the next click collapses it and stores 0.
                if (v.getTag() == Integer.valueOf(0)) {
                    holder.wrapper_layout.setVisibility(View.VISIBLE);
                    v.setTag(1);
                } else {
                    holder.wrapper_layout.setVisibility(View.GONE);
                    v.setTag(0);
                }
            }
        });

        holder.raiseissue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent for every status, unlike refund.
                taskEventInteface.getEvent("addComp", position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txnlist_item_user_namewithcode, txnlist_item_transid;
        TextView txnlist_item_status, txnlist_item_sertype_name,txnlist_item_ser_name;
        TextView txnlist_item_date,txnlist_item_amount,txnlist_item_info1,txnlist_item_ref,txnlist_item_fee;
        ImageView txnlist_item_status_indicator,txnlist_item_divider;
        LinearLayout txnlist_mainlay, wrapper_layout;
        Button viewmore_btn, raiseissue_btn, refund_btn;

        /**
         * Finds every view the binder uses, once per inflated row.
         */
        public MyViewHolder(View view) {
            super(view);
            txnlist_item_status_indicator = view.findViewById(R.id.txnlist_item_status_indicator);
            txnlist_item_divider = view.findViewById(R.id.txnlist_item_divider);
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
            txnlist_mainlay = view.findViewById(R.id.txnlist_mainlay);
            wrapper_layout = view.findViewById(R.id.wrapper_layout);
            viewmore_btn = view.findViewById(R.id.viewmore_btn);
            raiseissue_btn = view.findViewById(R.id.raiseissue_btn);
            refund_btn = view.findViewById(R.id.refund_btn);
            // Starts the toggle collapsed; onBindViewHolder sets the same tag again on every bind.
            viewmore_btn.setTag(0);
            txnlist_mainlay.setTag(0);
        }
    }
}
