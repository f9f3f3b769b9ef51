/*
 * Binds a list of TopinListData records to a RecyclerView, one row per record built from the
 * topinlist_item layout. The RecyclerView calls onCreateViewHolder to inflate a row and cache its
 * seven text views in MyViewHolder. It then calls onBindViewHolder to fill those views for a
 * position, and getItemCount to learn how many positions exist. All three read the same dataList,
 * so the row count and the bound data come from one list.
 */
package com.nordalio.xpresso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.models.TopinListData;

import java.util.ArrayList;

public class TopinListAdapter extends RecyclerView.Adapter<TopinListAdapter.MyViewHolder> {

    ArrayList<TopinListData> dataList = new ArrayList<>();
    Context context;

    /**
     * Replaces the initial empty list with the caller's list itself, so later edits to that list
     * show up once the caller notifies the adapter of the change.
     */
    public TopinListAdapter(ArrayList<TopinListData> horizontalList, Context context) {
        this.dataList = horizontalList;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topinlist_item, parent, false);
        // Replaces the params from inflation with full-width, content-height ones so each row
        // spans the list's width.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Each line is a fixed label plus the record's value; for example, getInstrumentref()
        // returning "TX1" shows "Ref Id : TX1".
        holder.topinlist_item_instrumentref.setText("Ref Id : "+dataList.get(position).getInstrumentref());
        holder.topinlist_item_user_name.setText("UserName : "+dataList.get(position).getUsernamewithcode());
        holder.topinlist_item_benef_ac.setText("Benef A/c : "+dataList.get(position).getBeneaccount());
        holder.topinlist_item_remitter_name.setText("Remitter Name : "+dataList.get(position).getRemittername());
        holder.topinlist_item_remarks.setText("Remarks : "+dataList.get(position).getRemarks());
        holder.topinlist_item_date.setText("Date : "+dataList.get(position).getTopindate());

        // An empty amount leaves the view blank instead of showing a bare currency sign, while
        // "250" shows as "250 ₹".
        holder.topinlist_item_amount.setText(dataList.get(position).getTopinamount().equals("")?"":dataList.get(position).getTopinamount()+" ₹");

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

            TextView topinlist_item_instrumentref,topinlist_item_user_name,topinlist_item_benef_ac,topinlist_item_remitter_name,topinlist_item_remarks,topinlist_item_date,topinlist_item_amount;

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
