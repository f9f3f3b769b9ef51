/*
 * Shows a list of TopinListData records as RecyclerView rows, with each row giving a labelled
 * reference, user, beneficiary account, remitter, remarks, date and amount. The constructor keeps
 * the caller's list. onCreateViewHolder inflates topinlist_item, and MyViewHolder looks up its
 * seven text views once per inflated row. onBindViewHolder then fills those views from the record
 * at the bound position. getItemCount reads the size of that same list, so the host must notify
 * the adapter after changing it.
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
import com.alvatra.vision.models.TopinListData;

import java.util.ArrayList;

public class TopinListAdapter extends RecyclerView.Adapter<TopinListAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's own list object, so the adapter
     * and the caller share one list.
     */
    ArrayList<TopinListData> dataList = new ArrayList<>();
    Context context;


    /**
     * Holds the row's text views so that binding a recycled row needs no further findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView topinlist_item_user_name,topinlist_item_instrumentref,topinlist_item_benef_ac,topinlist_item_remitter_name,topinlist_item_remarks,topinlist_item_date,topinlist_item_amount;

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


    public TopinListAdapter(ArrayList<TopinListData> horizontalList, Context context) {
        this.dataList = horizontalList;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topinlist_item, parent, false);
        // Makes each row fill the parent's width while its height wraps to the content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each getter result is joined to a fixed label, so a null field shows up as the text
        // "null" instead of failing.
        holder.topinlist_item_instrumentref.setText("Ref Id : "+dataList.get(position).getInstrumentref());
        holder.topinlist_item_user_name.setText("UserName : "+dataList.get(position).getUsernamewithcode());
        holder.topinlist_item_benef_ac.setText("Benef A/c : "+dataList.get(position).getBeneaccount());
        holder.topinlist_item_remitter_name.setText("Remitter Name : "+dataList.get(position).getRemittername());
        holder.topinlist_item_remarks.setText("Remarks : "+dataList.get(position).getRemarks());
        holder.topinlist_item_date.setText("Date : "+dataList.get(position).getTopindate());
        // An empty amount leaves the view blank, and any other value gets a rupee sign, so "250"
        // shows as "250 ₹". The amount must not be null, because equals is called on it.
        holder.topinlist_item_amount.setText((dataList.get(position).getTopinamount().equals("")?"":dataList.get(position).getTopinamount()+" ₹"));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
