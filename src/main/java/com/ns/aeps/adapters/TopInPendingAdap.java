/*
 * Lists pending top-in requests in a RecyclerView, one read-only row per TopInPendingData record.
 * The holder finds the seven text views once when a row is inflated. onBindViewHolder then writes
 * each field under a fixed label, keeping no state of its own between binds. Because the list is
 * the caller's object, held by reference, its size gives the row count, and edits to it need a
 * notify call.
 */
package com.ns.aeps.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.aeps.R;
import com.ns.aeps.models.TopInPendingData;

import java.util.ArrayList;

public class TopInPendingAdap extends RecyclerView.Adapter<TopInPendingAdap.MyViewHolder>
{
    ArrayList<TopInPendingData> dataList = new ArrayList<>();
    Context context;

    public TopInPendingAdap(ArrayList<TopInPendingData> horizontalList, Context context){
        this.dataList = horizontalList;
        this.context = context;
    }

    @Override
    public TopInPendingAdap.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.topinpending_listitem, parent, false);

                    // Rows span the parent's width and take their height from the content.
                    itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TopInPendingAdap.MyViewHolder holder, final int position)
    {
        // Every field is overwritten on each bind, so a recycled row never keeps text from the
        // previous request.
        holder.topinpendlist_item_username.setText("UserName : " + dataList.get(position).getUsernamewithcode());
        holder.topinpendlist_item_paymode.setText("Pay Mode : " + dataList.get(position).getPaymodedesc());
        // The view named for region shows the request's reason.
        holder.topinpendlist_item_region.setText("Reason : " + dataList.get(position).getReason());
        holder.topinpendlist_item_approvedate.setText("Approve Date : " + dataList.get(position).getApproveddate());
        holder.topinpendlist_item_status.setText("Status : " + dataList.get(position).getStatus());
        holder.topinpendlist_item_createddate.setText("Created Date : " + dataList.get(position).getCreateddate());
        // The amount is printed exactly as the record returns it, with no currency sign or number
        // formatting.
        holder.topinpendlist_item_amount.setText("Top-IN Amount : " + dataList.get(position).getTopinamount());
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView topinpendlist_item_username;
        TextView topinpendlist_item_paymode;
        /**
         * This view holds the reason text.
         */
        TextView topinpendlist_item_region;
        TextView topinpendlist_item_approvedate;
        TextView topinpendlist_item_status;
        TextView topinpendlist_item_createddate;
        TextView topinpendlist_item_amount;

        public MyViewHolder(View view)
        {
            super(view);
            topinpendlist_item_username = (TextView) view.findViewById(R.id.topinpendlist_item_username);
            topinpendlist_item_paymode = (TextView) view.findViewById(R.id.topinpendlist_item_paymode);
            topinpendlist_item_region = (TextView) view.findViewById(R.id.topinpendlist_item_region);
            topinpendlist_item_approvedate = (TextView) view.findViewById(R.id.topinpendlist_item_approvedate);
            topinpendlist_item_status = (TextView) view.findViewById(R.id.topinpendlist_item_status);
            topinpendlist_item_createddate = (TextView) view.findViewById(R.id.topinpendlist_item_createddate);
            topinpendlist_item_amount = (TextView) view.findViewById(R.id.topinpendlist_item_amount);
        }
    }
}
