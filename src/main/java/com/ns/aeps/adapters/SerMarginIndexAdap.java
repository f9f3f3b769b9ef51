/*
 * Lists service margin entries in a RecyclerView, one row per SerMarginIndexData record. Each row
 * shows the service type, service name and margin description under fixed labels. No click
 * handlers are set, so rows are display-only. The holder finds the three text views once per
 * inflated row, and binding only sets their text.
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
import com.ns.aeps.models.SerMarginIndexData;

import java.util.ArrayList;

public class SerMarginIndexAdap extends RecyclerView.Adapter<SerMarginIndexAdap.MyViewHolder>
{
    ArrayList<SerMarginIndexData> dataList = new ArrayList<>();
    Context context;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear only
     * after a notify call.
     */
    public SerMarginIndexAdap(ArrayList<SerMarginIndexData> horizontalList, Context context){
        this.dataList = horizontalList;
        this.context = context;
    }

    @Override
    public SerMarginIndexAdap.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.content_sermarginindexlist, parent, false);

                    // Rows fill the parent's width and size their height to the text.
                    itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SerMarginIndexAdap.MyViewHolder holder, final int position)
    {
        holder.sermarginindex_item_sertype.setText("Service Type : " + dataList.get(position).getServicetypename());
        holder.sermarginindex_item_ser_name.setText("Service Name : " + dataList.get(position).getServicename());
        holder.sermarginindex_item_margindescr.setText("Service Margin Descr : " + dataList.get(position).getCspmargindesc());
    }

    @Override
    public int getItemCount()
    {
        // The row count is the size of the caller's list at the moment the RecyclerView asks.
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView sermarginindex_item_sertype;
        TextView sermarginindex_item_ser_name;
        TextView sermarginindex_item_margindescr;

        public MyViewHolder(View view)
        {
            super(view);
            sermarginindex_item_sertype = (TextView) view.findViewById(R.id.sermarginindex_item_sertype);
            sermarginindex_item_ser_name = (TextView) view.findViewById(R.id.sermarginindex_item_ser_name);
            sermarginindex_item_margindescr = (TextView) view.findViewById(R.id.sermarginindex_item_margindescr);
        }
    }
}
