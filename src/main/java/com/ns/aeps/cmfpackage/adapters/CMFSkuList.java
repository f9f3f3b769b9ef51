/*
 * Shows each SKUListData entry as a row listing its type, available units, FID cost and fee.
 * Button taps in a row are reported to the TaskEventInteface supplied by the caller, tagged with
 * the row's position. The adapter keeps the caller's list, not a copy, so the row count and each
 * reported position index that same list.
 */
package com.ns.aeps.cmfpackage.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.csfpackage.modeldata.SKUListData;

import java.util.ArrayList;

public class CMFSkuList extends RecyclerView.Adapter<CMFSkuList.MyViewHolder> {
    /**
     * The initial empty list is replaced in the constructor, so the adapter always reads the
     * caller's own list.
     */
    ArrayList<SKUListData> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    /**
     * Stores the list reference as given; later changes the caller makes to horizontalList show up
     * on the next bind.
     */
    public CMFSkuList(ArrayList<SKUListData> horizontalList,Context context,TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skulist_item, parent, false);

        // Replaces the inflated layout params with RelativeLayout ones: full parent width, height
        // wrapping the content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.skulist_setup_btn.setVisibility(View.VISIBLE);
        // Each label is fixed text plus the raw model value; only the fee gets a rupee sign
        // appended, so a fee of 50 shows "SKU Fee : 50 ₹".
        holder.skulist_item_type.setText("SKU Type : " + dataList.get(position).getSkutype());
        holder.skulist_item_availunit.setText("Avail Unit : " + dataList.get(position).getUnits());
        holder.skulist_item_fidcost.setText("FID Cost : " + dataList.get(position).getFidcost());
        holder.skulist_item_fees.setText("SKU Fee : " + dataList.get(position).getSkufee() + " ₹");

        // Sends "addSKU" with the position captured at bind time; the listener is expected to read
        // dataList at that index.
        holder.skulist_add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("addSKU",position);
            }
        });

        holder.skulist_setup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "editSKU" is sent only when the global user's UserType is 1; for any other type
                // the tap does nothing.
                if (AppGlobal.userData.UserType == 1) {
                    taskEventInteface.getEvent("editSKU",position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the four labels and two buttons once per inflated row, so binding only sets text
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView skulist_item_type, skulist_item_availunit, skulist_item_fidcost, skulist_item_fees;
        Button skulist_setup_btn,skulist_add_btn;

        public MyViewHolder(View view) {
            super(view);
            skulist_item_type = view.findViewById(R.id.skulist_item_type);
            skulist_item_availunit = view.findViewById(R.id.skulist_item_availunit);
            skulist_item_fidcost = view.findViewById(R.id.skulist_item_fidcost);
            skulist_item_fees = view.findViewById(R.id.skulist_item_fees);


            skulist_add_btn = view.findViewById(R.id.skulist_add_btn);
            skulist_setup_btn = view.findViewById(R.id.skulist_setup_btn);
        }
    }
}
