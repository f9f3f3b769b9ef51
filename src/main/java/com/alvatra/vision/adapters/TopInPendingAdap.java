/*
 * Lists pending top-in requests in a RecyclerView, with one card per TopInPendingData item.
 * onCreateViewHolder inflates the card, and MyViewHolder finds its seven text views once.
 * onBindViewHolder fills each view with a label and the matching value from the entry at that
 * position. The adapter is display only: it has no listeners and reads the list given to the
 * constructor as it is.
 */
package com.alvatra.vision.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvatra.vision.R;
import com.alvatra.vision.models.TopInPendingData;

import java.util.ArrayList;

public class TopInPendingAdap extends RecyclerView.Adapter<TopInPendingAdap.MyViewHolder> {
    /**
     * Holds the caller's list by reference, so changes to it appear once the adapter is notified
     * of them.
     */
    ArrayList<TopInPendingData> dataList = new ArrayList<>();
    Context context;

    public TopInPendingAdap(ArrayList<TopInPendingData> horizontalList, Context context) {
        this.dataList = horizontalList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topinpending_listitem, parent, false);
        // Overrides the inflated params so each card fills the list width and wraps its content
        // height.
        v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.topinpendlist_item_username.setText("UserName : "+dataList.get(position).getUsernamewithcode());
        holder.topinpendlist_item_paymode.setText("Pay Mode : "+dataList.get(position).getPaymodedesc());
        holder.topinpendlist_item_region.setText("Reason : "+dataList.get(position).getReason());
        holder.topinpendlist_item_approvedate.setText("Approve Date : "+dataList.get(position).getApproveddate());
        holder.topinpendlist_item_status.setText("Status : "+dataList.get(position).getStatus());
        holder.topinpendlist_item_createddate.setText("Created Date : "+dataList.get(position).getCreateddate());
        // The amount is shown as the model returns it, with no currency sign added.
        holder.topinpendlist_item_amount.setText("Top-IN Amount : "+dataList.get(position).getTopinamount());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView topinpendlist_item_username;
        TextView  topinpendlist_item_paymode;
        /**
         * This view holds the reason text, as set in onBindViewHolder.
         */
        TextView topinpendlist_item_region;
        TextView topinpendlist_item_approvedate;
        TextView topinpendlist_item_status;
        TextView topinpendlist_item_createddate;
        TextView topinpendlist_item_amount;

        public MyViewHolder(View view) {
            super(view);
            topinpendlist_item_username =(TextView) view.findViewById(R.id.topinpendlist_item_username);
            topinpendlist_item_paymode =(TextView) view.findViewById(R.id.topinpendlist_item_paymode);
            topinpendlist_item_region =(TextView)view.findViewById(R.id.topinpendlist_item_region);
            topinpendlist_item_approvedate =(TextView)view.findViewById(R.id.topinpendlist_item_approvedate);
            topinpendlist_item_status =(TextView)view.findViewById(R.id.topinpendlist_item_status);
            topinpendlist_item_createddate =(TextView)view.findViewById(R.id.topinpendlist_item_createddate);
            topinpendlist_item_amount =(TextView)view.findViewById(R.id.topinpendlist_item_amount);
        }
    }


    @Override
    public int getItemCount() {
        // The row count follows the caller's list, so an empty list shows no cards.
        return dataList.size();
    }
}
