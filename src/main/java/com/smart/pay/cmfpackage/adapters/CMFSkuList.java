/*
 * Shows a list of SKUListData entries as cards and turns button taps into events for the screen
 * that owns the list. The caller supplies the list and a TaskEventInteface. onCreateViewHolder
 * inflates one skulist_item row. onBindViewHolder fills the row's four text fields from the entry
 * at that position and wires both buttons to getEvent with an action name and the position. The
 * adapter stores the caller's list reference, so getItemCount reports whatever that list currently
 * holds.
 */
package com.smart.pay.cmfpackage.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.csfpackage.modeldata.SKUListData;

import java.util.ArrayList;

public class CMFSkuList extends RecyclerView.Adapter<CMFSkuList.MyViewHolder>
{
    ArrayList<SKUListData> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface ;

    public CMFSkuList(ArrayList<SKUListData> horizontalList, Context context, TaskEventInteface _taskEventInteface)
    {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.skulist_item, parent, false);
        // The explicit layout params make each row fill the list's width and take only the height
        // its content needs.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position)
    {
        // Visibility is reset on every bind, so a recycled row always shows the setup button
        // whatever the user type.
        holder.skulist_setup_btn.setVisibility(View.VISIBLE);
        holder.skulist_item_type.setText("SKU Type : "+dataList.get(position).getSkutype());
        holder.skulist_item_availunit.setText("Avail Unit : "+dataList.get(position).getUnits());
        holder.skulist_item_fidcost.setText("FID Cost : "+dataList.get(position).getFidcost());
        holder.skulist_item_fees.setText("SKU Fee : "+dataList.get(position).getSkufee()+" ₹");

        holder.skulist_add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Reports the position captured when the row was bound, not a position read at
                // click time.
                taskEventInteface.getEvent("addSKU", position);
            }
        });

        holder.skulist_setup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only users whose UserType is 1 get the editSKU event; for anyone else the tap
                // does nothing even though the button is visible.
                if(AppGlobal.userData.UserType==1)
                    taskEventInteface.getEvent("editSKU", position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row only sets text and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView skulist_item_type, skulist_item_availunit, skulist_item_fidcost, skulist_item_fees;
        Button skulist_add_btn, skulist_setup_btn;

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
