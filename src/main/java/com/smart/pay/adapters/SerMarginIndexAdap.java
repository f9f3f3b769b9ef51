/*
 * Shows service margin entries as a list, each with its service type, service name and margin
 * description. onCreateViewHolder inflates the row, MyViewHolder caches its three text views, and
 * onBindViewHolder fills them from the entry at the given position. The constructor's list is kept
 * by reference, and getItemCount reads its size.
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
import com.smart.pay.models.SerMarginIndexData;

import java.util.ArrayList;

public class SerMarginIndexAdap extends RecyclerView.Adapter<SerMarginIndexAdap.MyViewHolder> {

    /**
     * Replaced by the constructor's argument, so rows come from the caller's list; the caller must
     * notify this adapter after changing it.
     */
    ArrayList<SerMarginIndexData> dataList = new ArrayList<>();
    Context context;

    public SerMarginIndexAdap(ArrayList<SerMarginIndexData> horizontalList, Context _context) {
        this.dataList = horizontalList;
        this.context = _context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_sermarginindexlist, parent, false);
        // Makes each row span the list width and only as tall as its text.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.sermarginindex_item_sertype.setText("Service Type : "+dataList.get(position).getServicetypename());
        holder.sermarginindex_item_ser_name.setText("Service Name : "+dataList.get(position).getServicename());

        // The margin description is taken from the entry's getCspmargindesc value, under a
        // "Service Margin Descr" label.
        holder.sermarginindex_item_margindescr.setText("Service Margin Descr : "
                +dataList.get(position).getCspmargindesc());
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView sermarginindex_item_sertype, sermarginindex_item_ser_name,
                 sermarginindex_item_margindescr;

        public MyViewHolder(View view) {
            super(view);
            sermarginindex_item_sertype = (TextView) view.findViewById(R.id.sermarginindex_item_sertype);
            sermarginindex_item_ser_name = (TextView) view.findViewById(R.id.sermarginindex_item_ser_name);
            sermarginindex_item_margindescr = (TextView) view.findViewById(R.id.sermarginindex_item_margindescr);

        }
    }

}
