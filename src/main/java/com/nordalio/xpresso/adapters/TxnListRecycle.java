/*
 * Shows transaction records in a RecyclerView as expandable cards and reports button taps back to
 * the host through TaskEventInteface. onCreateViewHolder inflates a transaction_list_item row, and
 * MyViewHolder looks up its views once. onBindViewHolder then fills the texts, colors the status,
 * shows or hides the reference and refund controls, and wires three buttons. A tap on refund or
 * raise-issue calls taskEventInteface.getEvent with an event name and the row's position, so the
 * host resolves the record from its own list at that index. Expand state lives in the view-more
 * button's tag and is reset on every bind.
 */
package com.nordalio.xpresso.adapters;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.TxnListData;

import java.util.ArrayList;

public class TxnListRecycle extends RecyclerView.Adapter<TxnListRecycle.MyViewHolder> {

        ArrayList<TxnListData> dataList = new ArrayList<>();
        Context context;
        TaskEventInteface taskEventInteface;

        /**
         * Keeps the caller's list reference, so the host and this adapter share one list and the
         * positions passed to getEvent index into it.
         */
        public TxnListRecycle(ArrayList<TxnListData> horizontalList, Context context, TaskEventInteface taskEventInteface) {
            this.dataList = horizontalList;
            this.context = context;
            this.taskEventInteface = taskEventInteface;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.transaction_list_item, parent, false);
            // Overrides the inflated params so each card fills the width and wraps its content
            // height.
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.txnlist_item_transid.setText("Trans Id : "+dataList.get(position).getTrans_id());

            // The status picks the color: "Success" gives colorAccent, "Pending" and "Refund
            // Pending" give yellow, and any other value, such as "Failed", is shown as is in red.
            // The status text and the side indicator always share one color.
            if(dataList.get(position).getTxn_status().equals("Success")) {
                holder.txnlist_item_status.setText("Status : Success");
                holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            }
            else if(dataList.get(position).getTxn_status().equals("Pending")) {
                holder.txnlist_item_status.setText("Status : Pending");
                holder.txnlist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
                holder.txnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            }
            else if(dataList.get(position).getTxn_status().equals("Refund Pending")) {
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

            holder.txnlist_item_amount.setText(dataList.get(position).getTxn_amount().equals("")?"":dataList.get(position).getTxn_amount()+" ₹");
            holder.txnlist_item_info1.setText("Info1 : "+dataList.get(position).getTxn_info1());

            // Visibility is set on both branches because holders are reused; without this, a row
            // bound earlier with a reference would keep it visible for a row whose reference is
            // empty.
            if(dataList.get(position).getTxn_referance().equals("")){
                holder.txnlist_item_ref.setVisibility(View.GONE);
            }else{
                holder.txnlist_item_ref.setVisibility(View.VISIBLE);
                holder.txnlist_item_ref.setText("Reference : "+dataList.get(position).getTxn_referance());
            }

            holder.txnlist_item_fee.setText("Txn fee : "+dataList.get(position).getTxn_fee());

            // The refund button appears only when the status is "Refund Pending" and
            // AppGlobal.userData.UserType equals 3. Every other case hides it, again so a reused
            // holder drops a previous row's button.
            if(dataList.get(position).getTxn_status().equals("Refund Pending")){
                if (AppGlobal.userData.UserType == 3) {
                    holder.refund_btn.setVisibility(View.VISIBLE);
                }else{
                    holder.refund_btn.setVisibility(View.GONE);
                }
            }else{
                holder.refund_btn.setVisibility(View.GONE);
            }


            // A new listener is set on each bind, replacing the one from the holder's previous
            // row; it checks the status again before sending the "refund" event with this
            // position.
            holder.refund_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dataList.get(position).getTxn_status().equals("Refund Pending")) {
                        taskEventInteface.getEvent("refund", position);
                    }
                }
            });

            // The button's tag holds the expanded state: 0 collapsed, 1 expanded
            holder.wrapper_layout.setVisibility(View.GONE);
            // Resetting the tag together with hiding the wrapper makes every bound row start
            // collapsed, even if the reused holder was expanded for another row.
            holder.viewmore_btn.setTag(0);
            holder.viewmore_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is an Integer boxed through Integer.valueOf, which returns one
                    // cached object for small values like 0, so this reference comparison matches
                    // a tag of 0. A collapsed row expands and stores 1, and an expanded row
                    // collapses and stores 0.
                    if(view.getTag()==Integer.valueOf(0)) {
                        holder.wrapper_layout.setVisibility(View.VISIBLE);
                        view.setTag(1);
                    }else {
                        holder.wrapper_layout.setVisibility(View.GONE);
                        view.setTag(0);
                    }
                }
            });

            holder.raiseissue_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Raise-issue is sent for any status as the "addComp" event with this row's
                    // position.
                    taskEventInteface.getEvent("addComp", position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Holds the views of one card, found once per inflated row so that binding does no
         * lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder{

            ImageView txnlist_item_status_indicator, txnlist_item_divider;
            TextView txnlist_item_transid,txnlist_item_status,txnlist_item_date,txnlist_item_amount,txnlist_item_sertype_name,txnlist_item_ser_name,txnlist_item_info1,txnlist_item_ref,txnlist_item_fee,txnlist_item_user_namewithcode;
            Button viewmore_btn,refund_btn,raiseissue_btn;
            LinearLayout txnlist_mainlay,wrapper_layout;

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
                // Starts both tags at 0; onBindViewHolder resets the button's tag again on every
                // bind, and txnlist_mainlay's tag is not read in this adapter.
                viewmore_btn.setTag(0);
                txnlist_mainlay.setTag(0);
            }


        }

    }
