/*
 * Adapter that shows a list of SKUListData rows in a RecyclerView. Each row shows the SKU type,
 * available units, FID cost and fee, plus an add button and a setup button. Clicks are not handled
 * here: they are passed to the TaskEventInteface given to the constructor as an event name
 * ("addSKU" or "editSKU") with the row position, so the hosting screen decides what happens. The
 * list is kept by reference, so row count and bound data follow whatever the caller's list holds,
 * and the caller must notify the adapter after changing it.
 */
package com.nordalio.xpresso.cmfpackage.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.csfpackage.modeldata.SKUListData;

import java.util.ArrayList;

public class CMFSkuList extends RecyclerView.Adapter<CMFSkuList.MyViewHolder>  {

    /**
     * The empty list is replaced by the constructor's argument, so if the constructor gets null,
     * getItemCount throws.
     */
    ArrayList<SKUListData> dataList    = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;


    /**
     * Looks up the six child views once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView skulist_item_type, skulist_item_availunit, skulist_item_fidcost, skulist_item_fees;
        Button skulist_add_btn, skulist_setup_btn;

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


    public CMFSkuList(ArrayList<SKUListData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        taskEventInteface = _taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false uses the parent only for defaults, because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skulist_item, parent, false);

        // Overrides the inflated params with full-width, wrap-height RelativeLayout params, so
        // every row spans the list whatever the XML root declares.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Holders are recycled, so visibility is set again on every bind rather than relying on
        // the state a previous row left behind.
        holder.skulist_setup_btn.setVisibility(View.VISIBLE);
        holder.skulist_item_type.setText("SKU Type : " + dataList.get(position).getSkutype());
        holder.skulist_item_availunit.setText("Avail Unit : " + dataList.get(position).getUnits());
        holder.skulist_item_fidcost.setText("FID Cost : " + dataList.get(position).getFidcost());
        // The fee is followed by the rupee sign, for example a fee of 50 shows "SKU Fee : 50 ₹".
        holder.skulist_item_fees.setText("SKU Fee : " + dataList.get(position).getSkufee() +" \u20b9");

        holder.skulist_add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound, and the listener is
                // replaced on each rebind, so it tracks the row's latest bind.
                taskEventInteface.getEvent("addSKU", position);
            }
        });


        holder.skulist_setup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only user type 1 may edit an SKU
                if(AppGlobal.userData.UserType == 1) {
                    taskEventInteface.getEvent("editSKU", position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
