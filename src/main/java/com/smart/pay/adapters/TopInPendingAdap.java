/*
 * Shows pending top-in requests as a list, one row for each TopInPendingData entry, with user, pay
 * mode, reason, approval date, status, creation date and amount. onCreateViewHolder inflates the
 * row, MyViewHolder caches its seven text views, and onBindViewHolder writes each one with a fixed
 * label prefix. The constructor's list is kept by reference, and getItemCount returns its size.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.models.TopInPendingData;

import java.util.ArrayList;

public class TopInPendingAdap extends RecyclerView.Adapter<TopInPendingAdap.MyViewHolder> {

    /**
     * The default empty list is replaced by the constructor's argument, so the caller's list is
     * the one shown.
     */
    ArrayList<TopInPendingData> dataList = new ArrayList<>();
    Context context;

    public TopInPendingAdap(ArrayList<TopInPendingData> horizontalList, Context _context) {
        this.dataList = horizontalList;
        this.context = _context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topinpending_listitem, parent, false);
        // Makes each row fill the list width and only as tall as its content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // getUsernamewithcode gives the user's name with their code, shown as a single value.
        holder.topinpendlist_item_username.setText("UserName : " + dataList.get(position).getUsernamewithcode());
        holder.topinpendlist_item_paymode.setText("Pay Mode : " + dataList.get(position).getPaymodedesc());
        // This view shows the entry's reason under a "Reason" label, even though its id says
        // region.
        holder.topinpendlist_item_region.setText("Reason : " + dataList.get(position).getReason());

        // Each value is added to its label as text, so a null from the entry would show as the
        // word "null".
        holder.topinpendlist_item_approvedate.setText("Approve Date : " + dataList.get(position).getApproveddate());
        holder.topinpendlist_item_status.setText("Status : " + dataList.get(position).getStatus());
        holder.topinpendlist_item_createddate.setText("Created Date : " + dataList.get(position).getCreateddate());

        // The amount is shown as it comes from the entry, with no currency sign or formatting.
        holder.topinpendlist_item_amount.setText("Top-IN Amount : " + dataList.get(position).getTopinamount());
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView topinpendlist_item_username, topinpendlist_item_paymode, topinpendlist_item_region,
                 topinpendlist_item_approvedate, topinpendlist_item_status,
                 topinpendlist_item_createddate, topinpendlist_item_amount;

        /**
         * Looks up all seven views once per inflated row, so that onBindViewHolder only sets their
         * text.
         */
        public MyViewHolder(View view) {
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
