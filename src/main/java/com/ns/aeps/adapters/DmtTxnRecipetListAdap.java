/*
 * Renders one card per transfer receipt in a RecyclerView. onCreateViewHolder inflates the row,
 * and MyViewHolder looks up its views once. onBindViewHolder then fills those views from the
 * record at the given position, colours the status by its text and collapses the details panel.
 * The expanded state is kept in the button's tag, so a recycled holder always starts collapsed
 * after bind. Row text mixes fields from each record with the signed-in user's name and code,
 * which are read from AppGlobal.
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
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.DmtTxnRecipetList;

import java.util.ArrayList;

public class DmtTxnRecipetListAdap extends RecyclerView.Adapter<DmtTxnRecipetListAdap.MyViewHolder>
{
    /**
     * The constructor replaces this list with its argument, keeping the caller's list by
     * reference, so later changes to it appear only after a notify call.
     */
    ArrayList<DmtTxnRecipetList> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public DmtTxnRecipetListAdap(ArrayList<DmtTxnRecipetList> horizontalList, Context context, TaskEventInteface _taskEventInteface){
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @Override
    public DmtTxnRecipetListAdap.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.dmttxnreciept_listitem, parent, false);

                    // Each row is forced to the full parent width with content height, overriding
                    // the layout params the inflated root declared.
                    itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DmtTxnRecipetListAdap.MyViewHolder holder, final int position)
    {
        holder.dmttxnlist_item_transid.setText("Trans Id : " + dataList.get(position).getTransactionid());
        // Status matching is exact and case-sensitive: "Success" gets the accent colour, "Pending"
        // yellow, and any other value, such as "Failed" or "success", is printed as-is in red. The
        // text colour and the indicator background are set together in every branch, so a recycled
        // row never keeps an earlier row's colour.
        if(dataList.get(position).getStatusname().equals("Success")){
            holder.dmttxnlist_item_status.setText("Status : Success");
            holder.dmttxnlist_item_status.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.dmttxnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }
        else if(dataList.get(position).getStatusname().equals("Pending")){
            holder.dmttxnlist_item_status.setText("Status : Pending");
            holder.dmttxnlist_item_status.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.dmttxnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        }else{
            holder.dmttxnlist_item_status.setText("Status : " + dataList.get(position).getStatusname());
            holder.dmttxnlist_item_status.setTextColor(context.getResources().getColor(R.color.red));
            holder.dmttxnlist_item_status_indicator.setBackgroundColor(context.getResources().getColor(R.color.red));
        }
        // This line is the same on every row because it reads the current user from AppGlobal, not
        // from the record.
        holder.dmttxnlist_item_user_namewithcode.setText("CSP Name : " + AppGlobal.userData.UserName + " [ " + AppGlobal.userData.UserCode + " ]");
        holder.dmttxnlist_item_sertype_name.setText("Txn Mode : " + dataList.get(position).getSertype());
        holder.dmttxnlist_item_ac_no.setText("A/C No : " + dataList.get(position).getInfo5());
        holder.dmttxnlist_item_date.setText("Date : " + dataList.get(position).getTxndate());
        // An empty amount leaves the field blank instead of showing a bare rupee sign, and "250"
        // becomes "250 ₹".
        holder.dmttxnlist_item_amount.setText(
                dataList.get(position).getTxnamount().equals("") ?
                        "" :
                        dataList.get(position).getTxnamount() + " ₹");
        holder.dmttxnlist_item_info2.setText("Info2 : " + dataList.get(position).getInfo2());
        holder.dmttxnlist_item_info1.setText("Sender Name : " + dataList.get(position).getInfo1());
        holder.dmttxnlist_item_fee.setText("Txn fee : " + dataList.get(position).getTxnfee());

        // Toggles the details section; the button tag holds the expanded state (0 = collapsed, 1 = expanded)
        holder.dmtviewmore_btn.setTag(0);
        // The panel is hidden on each bind so that a recycled holder, expanded earlier for another
        // position, starts collapsed.
        holder.dmtwrapper_layout.setVisibility(View.GONE);
        holder.dmtviewmore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reference comparison holds because setTag(0) and setTag(1) autobox through
                // Integer.valueOf, which returns cached instances for small values, so the stored
                // tag and Integer.valueOf(0) are the same object.
                if(v.getTag() == Integer.valueOf(0)){
                    // The open state lives on the holder's button, not in the item. Bind resets
                    // it to collapsed.
                    holder.dmtwrapper_layout.setVisibility(View.VISIBLE);
                    holder.dmtviewmore_btn.setTag(1);
                }else{
                    holder.dmtwrapper_layout.setVisibility(View.GONE);
                    holder.dmtviewmore_btn.setTag(0);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // The row count follows the caller's list directly.
        return dataList.size();
    }

    /**
     * Caches each row's views so that binding needs no findViewById, and one holder serves many
     * positions as rows are recycled.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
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

        public MyViewHolder(View view)
        {
            super(view);
            dmttxnlist_item_status_indicator = (ImageView)view.findViewById(R.id.dmttxnlist_item_status_indicator);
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
            // Tag 0 means collapsed. It is set here, in bind and in the click handler.
            dmtviewmore_btn.setTag(0);
        }
    }
}
