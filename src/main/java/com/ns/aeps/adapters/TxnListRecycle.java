/*
 * Binds transaction records to expandable cards in a RecyclerView and reports row actions back to
 * the screen through TaskEventInteface. onBindViewHolder colours the status, fills the detail
 * fields, decides whether the refund button shows and wires three buttons. View-more toggles the
 * hidden details in place, while refund and raise-issue call getEvent with an action name and the
 * row position. Because holders are reused for other rows, every visibility and tag that binding
 * changes is set again on each bind.
 */
package com.ns.aeps.adapters;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.TxnListData;
import com.ns.aeps.models.UserData;

import java.util.ArrayList;

public class TxnListRecycle extends RecyclerView.Adapter<TxnListRecycle.MyViewHolder>{

    ArrayList<TxnListData> dataList = new ArrayList<>();
    Context context;
    /**
     * Receives row actions as getEvent(name, position); this adapter sends "refund" and "addComp".
     */
    TaskEventInteface taskEventInteface;

    public TxnListRecycle(ArrayList<TxnListData> horizontalList, Context context, TaskEventInteface taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    /**
     * Looks up every view of the card once, so binding only has to set values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txnlist_item_transid, txnlist_item_status, txnlist_item_user_namewithcode, txnlist_item_sertype_name,
                txnlist_item_ser_name, txnlist_item_date, txnlist_item_amount, txnlist_item_info1, txnlist_item_ref, txnlist_item_fee;
        ImageView txnlist_item_status_indicator, txnlist_item_divider;
        LinearLayout txnlist_mainlay, wrapper_layout;
        Button viewmore_btn, raiseissue_btn, refund_btn;

        public MyViewHolder(View view) {
            super(view);
            txnlist_item_status_indicator = (ImageView) view.findViewById(R.id.txnlist_item_status_indicator);
            txnlist_item_divider = (ImageView) view.findViewById(R.id.txnlist_item_divider);
            txnlist_item_user_namewithcode = (TextView)view.findViewById(R.id.txnlist_item_user_namewithcode);
            txnlist_item_transid = (TextView)view.findViewById(R.id.txnlist_item_transid);
            txnlist_item_status = (TextView)view.findViewById(R.id.txnlist_item_status);
            txnlist_item_sertype_name = (TextView)view.findViewById(R.id.txnlist_item_sertype_name);
            txnlist_item_ser_name = (TextView)view.findViewById(R.id.txnlist_item_ser_name);
            txnlist_item_date = (TextView)view.findViewById(R.id.txnlist_item_date);
            txnlist_item_amount = (TextView)view.findViewById(R.id.txnlist_item_amount);
            txnlist_item_info1 = (TextView)view.findViewById(R.id.txnlist_item_info1);
            txnlist_item_ref = (TextView)view.findViewById(R.id.txnlist_item_ref);
            txnlist_item_fee = (TextView)view.findViewById(R.id.txnlist_item_fee);
            txnlist_mainlay = (LinearLayout)view.findViewById(R.id.txnlist_mainlay);
            wrapper_layout = (LinearLayout)view.findViewById(R.id.wrapper_layout);
            viewmore_btn = (Button)view.findViewById(R.id.viewmore_btn);
            raiseissue_btn = (Button)view.findViewById(R.id.raiseissue_btn);
            refund_btn = (Button)view.findViewById(R.id.refund_btn);
            // Tag 0 = details collapsed, 1 = expanded
            viewmore_btn.setTag(Integer.valueOf(0));
            txnlist_mainlay.setTag(Integer.valueOf(0));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_list_item, parent, false);
        // Full parent width and content height, replacing the params that inflate produced.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        holder.txnlist_item_transid.setText("Trans Id : "+dataList.get(position).getTrans_id());
        // The holder parameter is not declared final, so this final alias lets the view-more
        // listener reach the same holder's wrapper layout.
        final MyViewHolder view_holder = holder;
        // The status picks the colour for both the text and the side indicator. "Success" uses
        // colorAccent, "Pending" and "Refund Pending" use yellow, and any other value, e.g.
        // "Failed", is shown as "Status : Failed" in red. The match is exact and case sensitive.
        if (dataList.get(position).getTxn_status().equals("Success")){
            holder.txnlist_item_status.setText("Status : Success");
            holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }else if (dataList.get(position).getTxn_status().equals("Pending")){
            holder.txnlist_item_status.setText("Status : Pending");
            holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }else if (dataList.get(position).getTxn_status().equals("Refund Pending")){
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
        // An empty amount leaves the text blank; otherwise the rupee sign is appended, e.g. "100"
        // becomes "100 ₹".
        holder.txnlist_item_amount.setText(dataList.get(position).getTxn_amount().equals("")?"":dataList.get(position).getTxn_amount()+" ₹");
        holder.txnlist_item_info1.setText("Info1 : "+dataList.get(position).getTxn_info1());
        // The reference row is hidden when empty. It must be made visible again in the other
        // branch, since a reused holder may still be hidden from an earlier row.
        if (dataList.get(position).getTxn_referance().equals("")){
            holder.txnlist_item_ref.setVisibility(View.GONE);
        }else{
            holder.txnlist_item_ref.setVisibility(View.VISIBLE);
            holder.txnlist_item_ref.setText("Reference : "+dataList.get(position).getTxn_referance());
        }
        holder.txnlist_item_fee.setText("Txn fee : "+dataList.get(position).getTxn_fee());

        // The refund button shows only when the status is "Refund Pending" and UserData.UserType
        // is 3. Every other case sets it to GONE, so a reused holder never keeps it visible.
        if (dataList.get(position).getTxn_status().equals("Refund Pending")){
            if (UserData.UserType == 3){
                holder.refund_btn.setVisibility(View.VISIBLE);
            }else{
                holder.refund_btn.setVisibility(View.GONE);
            }
        }else{
            holder.refund_btn.setVisibility(View.GONE);
        }

        holder.refund_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click checks the status again, reading the entry now stored at the captured
                // position, before it sends the "refund" event.
                if (dataList.get(position).getTxn_status().equals("Refund Pending")){
                    taskEventInteface.getEvent("refund",position);
                }
            }
        });

        // The details start collapsed on every bind. The tag and the wrapper are reset together so
        // a reused holder does not carry an expanded state into another row.
        holder.viewmore_btn.setTag(Integer.valueOf(0));
        holder.wrapper_layout.setVisibility(View.GONE);
        holder.viewmore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is compared by reference. This matches because Integer.valueOf returns
                // the same cached object for 0 each time, and setTag only ever stores values from
                // valueOf.
                if (view.getTag()==Integer.valueOf(0)){
                    view_holder.wrapper_layout.setVisibility(View.VISIBLE);
                    view.setTag(Integer.valueOf(1));
                }else{
                    view_holder.wrapper_layout.setVisibility(View.GONE);
                    view.setTag(Integer.valueOf(0));
                }
            }
        });

        holder.raiseissue_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raise-issue is sent for any status, without a check, as "addComp" with the bound
                // position.
                taskEventInteface.getEvent("addComp",position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
