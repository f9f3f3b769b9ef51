/*
 * Shows a list of top-in records in a RecyclerView, one card per TopinListData entry.
 * onCreateViewHolder inflates the topinlist_item layout and MyViewHolder looks up its seven text
 * views once. onBindViewHolder then fills those views from the entry at the bound position, and
 * getItemCount sizes the list from the same data list.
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
import com.ns.aeps.models.TopinListData;

import java.util.ArrayList;

public class TopinListAdapter extends RecyclerView.Adapter<TopinListAdapter.MyViewHolder>{

    /**
     * The constructor replaces this empty list with the caller's list, storing the reference
     * rather than a copy, so changes to that list show up here once the RecyclerView rebinds.
     */
    ArrayList<TopinListData> dataList = new ArrayList<>();
    Context context;

    public TopinListAdapter(ArrayList<TopinListData> horizontalList, Context context) {
        this.dataList = horizontalList;
        this.context = context;
    }

    /**
     * Holds the row's text views so that binding does not repeat findViewById for every row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView topinlist_item_instrumentref, topinlist_item_user_name, topinlist_item_benef_ac, topinlist_item_remitter_name,
                topinlist_item_remarks, topinlist_item_date, topinlist_item_amount;

        public MyViewHolder(View view) {
            super(view);
            topinlist_item_instrumentref = (TextView)view.findViewById(R.id.topinlist_item_instrumentref);
            topinlist_item_user_name = (TextView)view.findViewById(R.id.topinlist_item_user_name);
            topinlist_item_benef_ac = (TextView)view.findViewById(R.id.topinlist_item_benef_ac);
            topinlist_item_remitter_name = (TextView)view.findViewById(R.id.topinlist_item_remitter_name);
            topinlist_item_remarks = (TextView)view.findViewById(R.id.topinlist_item_remarks);
            topinlist_item_date = (TextView)view.findViewById(R.id.topinlist_item_date);
            topinlist_item_amount = (TextView)view.findViewById(R.id.topinlist_item_amount);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topinlist_item, parent, false);
        // The row takes the parent's full width and only the height its content needs; these
        // params replace the ones inflate produced.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each field is shown as a label plus the raw value, so an empty value still leaves its
        // label, e.g. "Remarks : ".
        holder.topinlist_item_instrumentref.setText("Ref Id : "+dataList.get(position).getInstrumentref());

        holder.topinlist_item_user_name.setText("UserName : "+dataList.get(position).getUsernamewithcode());
        holder.topinlist_item_benef_ac.setText("Benef A/c : "+dataList.get(position).getBeneaccount());
        holder.topinlist_item_remitter_name.setText("Remitter Name : "+dataList.get(position).getRemittername());
        holder.topinlist_item_remarks.setText("Remarks : "+dataList.get(position).getRemarks());
        holder.topinlist_item_date.setText("Date : "+dataList.get(position).getTopindate());
        // The amount alone has no label: an empty amount shows blank text, otherwise the rupee
        // sign is appended, so "250" becomes "250 ₹".
        holder.topinlist_item_amount.setText(dataList.get(position).getTopinamount().equals("")?"":dataList.get(position).getTopinamount()+" ₹");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
