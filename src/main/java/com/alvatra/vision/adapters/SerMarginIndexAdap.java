/*
 * Lists service margin entries in a RecyclerView, with one card per SerMarginIndexData item.
 * onCreateViewHolder inflates the card, and MyViewHolder finds its three text views once.
 * onBindViewHolder writes the service type name, the service name and the margin description, each
 * with a label. The adapter only displays data and has no click handling.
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
import com.alvatra.vision.models.SerMarginIndexData;

import java.util.ArrayList;

public class SerMarginIndexAdap extends RecyclerView.Adapter<SerMarginIndexAdap.MyViewHolder> {
    /**
     * Replaced by the constructor's list, which the adapter reads directly for every count and
     * bind.
     */
    ArrayList<SerMarginIndexData> dataList = new ArrayList<>();
    Context context;

    public SerMarginIndexAdap(ArrayList<SerMarginIndexData> horizontalList, Context context) {
        this.dataList = horizontalList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_sermarginindexlist, parent, false);
        // Overrides the inflated params so each card fills the width and wraps its height.
        v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each value is appended to its label exactly as the model returns it, with no formatting.
        holder.sermarginindex_item_sertype.setText("Service Type : "+dataList.get(position).getServicetypename());
        holder.sermarginindex_item_ser_name.setText("Service Name : "+dataList.get(position).getServicename());
        holder.sermarginindex_item_margindescr.setText("Service Margin Descr : "+dataList.get(position).getCspmargindesc());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView sermarginindex_item_sertype;
        TextView  sermarginindex_item_ser_name;
        TextView sermarginindex_item_margindescr;

        public MyViewHolder(View view) {
            super(view);
            sermarginindex_item_sertype =(TextView) view.findViewById(R.id.sermarginindex_item_sertype);
            sermarginindex_item_ser_name =(TextView) view.findViewById(R.id.sermarginindex_item_ser_name);
            sermarginindex_item_margindescr =(TextView)view.findViewById(R.id.sermarginindex_item_margindescr);
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, so an empty list shows nothing.
        return dataList.size();
    }
}
