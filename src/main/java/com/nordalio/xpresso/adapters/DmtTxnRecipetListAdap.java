/*
 * Binds a list of money-transfer transaction records into receipt-style RecyclerView rows.
 * onCreateViewHolder inflates one row and MyViewHolder caches its views once; onBindViewHolder
 * then fills them for each position, colors the status by its text and collapses an expandable
 * details section. The view-more button's tag is the only per-row state, and it is reset on every
 * bind because holders are recycled between positions. The list is held by reference, so the
 * caller's changes show only after it notifies the adapter.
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
import com.nordalio.xpresso.models.DmtTxnRecipetList;
import com.nordalio.xpresso.models.UserData;

import java.util.ArrayList;

public class DmtTxnRecipetListAdap extends RecyclerView.Adapter<DmtTxnRecipetListAdap.MyViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, and both getItemCount and
     * binding read that list directly.
     */
    ArrayList<DmtTxnRecipetList> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public DmtTxnRecipetListAdap(ArrayList<DmtTxnRecipetList> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        taskEventInteface = _taskEventInteface;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dmttxnreciept_listitem, parent, false);

        // The row fills the parent's width and wraps its height, replacing whatever params the
        // inflated layout declared.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.dmttxnlist_item_transid.setText("Trans Id : " + dataList.get(position).getTransactionid());

        // Status matching is exact and case-sensitive: "Success" is accent-colored and "Pending"
        // is yellow. Any other value, for example "Failed" or "success", falls to the red branch,
        // which shows the raw name.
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

        // The CSP name and code come from static UserData fields, so every row shows the same user
        // rather than a value from the transaction.
        holder.dmttxnlist_item_user_namewithcode.setText("CSP Name : " + UserData.UserName + " [ " + UserData.UserCode + " ]");
        holder.dmttxnlist_item_sertype_name.setText("Txn Mode : " + dataList.get(position).getSertype());
        holder.dmttxnlist_item_ac_no.setText("A/C No : " +dataList.get(position).getInfo5());
        holder.dmttxnlist_item_date.setText("Date : " + dataList.get(position).getTxndate());
        // An empty amount leaves the field blank instead of showing a bare currency sign; an
        // amount of "150" becomes "150 ₹".
        holder.dmttxnlist_item_amount.setText((dataList.get(position).getTxnamount().equals("")) ? "" : dataList.get(position).getTxnamount() + " ₹");
        holder.dmttxnlist_item_info2.setText("Info2 : " + dataList.get(position).getInfo2());
        holder.dmttxnlist_item_info1.setText("Sender Name : " + dataList.get(position).getInfo1());
        holder.dmttxnlist_item_fee.setText("Txn fee : " + dataList.get(position).getTxnfee());



        // the tag tracks whether the extra details are shown (1) or hidden (0)
        holder.dmtviewmore_btn.setTag(0);
        // Resetting both the tag and the visibility here keeps a recycled holder from carrying the
        // expanded state of the row it last showed.
        holder.dmtwrapper_layout.setVisibility(View.GONE);
        holder.dmtviewmore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a reference comparison. It matches the tag set by setTag(0) because
                // autoboxing 0 and Integer.valueOf(0) both return the cached Integer for small
                // values. After a tap the tag is 1, so the next tap takes the else branch.
                if (v.getTag() == Integer.valueOf(0)) {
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
        // The row count is the live size of the caller's list.
        return dataList.size();
    }


    /**
     * Holds direct references to one row's views, so binding avoids repeated findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView dmttxnlist_item_user_namewithcode,
                dmttxnlist_item_transid,
                dmttxnlist_item_status,
                dmttxnlist_item_sertype_name,
                dmttxnlist_item_ac_no,
                dmttxnlist_item_date,
                dmttxnlist_item_amount
                ,dmttxnlist_item_info2,dmttxnlist_item_info1,dmttxnlist_item_fee
                ;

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
            // The toggle starts collapsed here, and onBindViewHolder sets the same value again
            // each time the holder is reused.
            dmtviewmore_btn.setTag(0);
        }

    }

}
