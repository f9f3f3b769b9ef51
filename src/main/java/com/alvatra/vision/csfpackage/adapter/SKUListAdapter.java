/*
 * Shows SKU entries as RecyclerView rows with labelled type, available units, FID cost and fee,
 * sharing the caller's list by reference. Tapping a row's add button reports the event "addSKU"
 * and the row position through TaskEventInteface, leaving the action to the caller. The row's
 * setup button is hidden on every bind.
 */
package com.alvatra.vision.csfpackage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.csfpackage.modeldata.SKUListData;

import java.util.ArrayList;

public class SKUListAdapter extends RecyclerView.Adapter<SKUListAdapter.MyViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so both refer to the same entries.
     */
    ArrayList<SKUListData> dataList = new ArrayList<>();
    Context context ;
    TaskEventInteface taskEventInteface ;

    public SKUListAdapter(ArrayList<SKUListData> horizontalList, Context context,
                          TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context ;
        this.taskEventInteface = _taskEventInteface  ;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skulist_item, parent, false);
        // Gives each row the parent's full width and a content-sized height, whatever the layout
        // file declares.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Hidden on each bind, so no recycled holder shows the setup button.
        holder.skulist_setup_btn.setVisibility(View.GONE);
        // Each field re-reads dataList.get(position) rather than caching the item; all four read
        // the same entry.
        holder.skulist_item_type.setText("SKU Type : " + dataList.get(position).getSkutype() );
        holder.skulist_item_availunit.setText("Avail Unit : " + dataList.get(position).getUnits() );
        holder.skulist_item_fidcost.setText("FID Cost : " + dataList.get(position).getFidcost() );
        holder.skulist_item_fees.setText("SKU Fee : " + dataList.get(position).getSkufee() + " \u20b9" );

        // A fresh listener on each bind replaces the one from the holder's previous row, so the
        // reported position matches the data just shown.
        holder.skulist_add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("addSKU",position );
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the four labels and two buttons of skulist_item when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView skulist_item_type,skulist_item_availunit,skulist_item_fidcost, skulist_item_fees ;
        Button   skulist_add_btn, skulist_setup_btn ;

        public MyViewHolder(View view) {
            super(view);

            skulist_item_type = (TextView)view.findViewById(R.id.skulist_item_type);
            skulist_item_availunit = (TextView)view.findViewById(R.id.skulist_item_availunit);
            skulist_item_fidcost = (TextView)view.findViewById(R.id.skulist_item_fidcost);
            skulist_item_fees = (TextView)view.findViewById(R.id.skulist_item_fees);
            skulist_add_btn =  (Button)view.findViewById(R.id.skulist_add_btn);
            skulist_setup_btn =  (Button)view.findViewById(R.id.skulist_setup_btn);

        }
    }

}
