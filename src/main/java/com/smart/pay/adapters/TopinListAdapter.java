/*
 * Shows top-in records in a RecyclerView, one row per TopinListData, inflated from topinlist_item.
 * MyViewHolder finds the row's TextViews once, and onBindViewHolder fills them with labelled text
 * from the entry at that position. The adapter keeps the caller's list itself, so getItemCount and
 * binding read whatever that list holds when the RecyclerView next asks, and the caller must
 * notify the adapter after changing it.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.models.TopinListData;

import java.util.ArrayList;

public class TopinListAdapter extends RecyclerView.Adapter<TopinListAdapter.MyViewHolder> {
    ArrayList<TopinListData> dataList = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list by reference; it must be non-null, since getItemCount calls size on
     * it.
     */
    public TopinListAdapter(ArrayList<TopinListData> horizontalList, Context context) {
        this.dataList = horizontalList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topinlist_item, parent, false);

        // Replaces the params from inflate so each row spans the parent's width and is only as
        // tall as its content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Each label is joined to the raw getter value by string concatenation, so a null field
        // shows the text null rather than a blank.
        holder.topinlist_item_instrumentref.setText("Ref Id : "+dataList.get(position).getInstrumentref());
        holder.topinlist_item_user_name.setText("UserName : "+dataList.get(position).getUsernamewithcode());
        holder.topinlist_item_benef_ac.setText("Benef A/c : "+dataList.get(position).getBeneaccount());
        holder.topinlist_item_remitter_name.setText("Remitter Name : "+dataList.get(position).getRemittername());
        holder.topinlist_item_remarks.setText("Remarks : "+dataList.get(position).getRemarks());
        holder.topinlist_item_date.setText("Date : "+dataList.get(position).getTopindate());
        // An empty amount leaves the field blank instead of a lone rupee sign; otherwise 500 shows
        // as 500 ₹. A null amount would throw on equals, so amounts must be non-null.
        holder.topinlist_item_amount.setText(dataList.get(position).getTopinamount().equals("")?"":dataList.get(position).getTopinamount()+" \u20B9");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView topinlist_item_instrumentref, topinlist_item_user_name, topinlist_item_benef_ac,topinlist_item_remitter_name;
        TextView topinlist_item_remarks,topinlist_item_date,topinlist_item_amount;

        /**
         * Runs once per inflated row, so binding does no view lookups.
         */
        public MyViewHolder(View view) {
            super(view);
            topinlist_item_instrumentref = (TextView) view.findViewById(R.id.topinlist_item_instrumentref);
            topinlist_item_user_name = (TextView) view.findViewById(R.id.topinlist_item_user_name);
            topinlist_item_benef_ac = (TextView) view.findViewById(R.id.topinlist_item_benef_ac);
            topinlist_item_remitter_name = (TextView) view.findViewById(R.id.topinlist_item_remitter_name);
            topinlist_item_remarks = (TextView) view.findViewById(R.id.topinlist_item_remarks);
            topinlist_item_date = (TextView) view.findViewById(R.id.topinlist_item_date);
            topinlist_item_amount = (TextView) view.findViewById(R.id.topinlist_item_amount);
        }
    }
}
