/*
 * RecyclerView adapter listing SKUListData entries, with each entry's type, available units, FID
 * cost and fee. Its add button reports the tapped position to a TaskEventInteface callback under
 * the name "addSKU". The caller's list is kept by reference and is read by position on each bind.
 */
package com.smart.pay.csfpackage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.csfpackage.modeldata.SKUListData;

import java.util.ArrayList;

public class SKUListAdapter extends RecyclerView.Adapter<SKUListAdapter.MyViewHolder> {
    
    ArrayList<SKUListData> dataList = new ArrayList<>();

    Context context;
    TaskEventInteface taskEventInteface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView skulist_item_type, skulist_item_availunit, skulist_item_fidcost, skulist_item_fees;
        Button skulist_add_btn,skulist_setup_btn;

        public MyViewHolder(View view) {
            super(view);
            skulist_item_type = (TextView) view.findViewById(R.id.skulist_item_type);
            skulist_item_availunit = (TextView) view.findViewById(R.id.skulist_item_availunit);
            skulist_item_fidcost = (TextView) view.findViewById(R.id.skulist_item_fidcost);
            skulist_item_fees = (TextView) view.findViewById(R.id.skulist_item_fees);
            skulist_add_btn = (Button) view.findViewById(R.id.skulist_add_btn);
            skulist_setup_btn = (Button) view.findViewById(R.id.skulist_setup_btn);
        }
    }


    public SKUListAdapter(ArrayList<SKUListData> horizontalList, Context context, TaskEventInteface eventInterface) {
        this.dataList = horizontalList;
        this.context = context;
        taskEventInteface = eventInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skulist_item, parent, false);

        itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The setup button is hidden on every bind, so a recycled holder never shows it, whatever
        // layout state it had before.
        holder.skulist_setup_btn.setVisibility(View.GONE);

        holder.skulist_item_type.setText("SKU Type : "+dataList.get(position).getSkutype());
        holder.skulist_item_availunit.setText("Avail Unit : "+dataList.get(position).getUnits());
        holder.skulist_item_fidcost.setText("FID Cost : "+dataList.get(position).getFidcost());
        // The fee gets a rupee sign after the value, e.g. a fee of "50" shows as "SKU Fee : 50 ₹".
        holder.skulist_item_fees.setText("SKU Fee : "+dataList.get(position).getSkufee()+" ₹");

        // The listener is replaced on each bind, and the position it sends is the one captured
        // when this holder was last bound.
        holder.skulist_add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("addSKU",position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
