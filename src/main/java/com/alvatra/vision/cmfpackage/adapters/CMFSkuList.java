/*
 * Binds a list of SKUListData rows into RecyclerView items, each showing SKU type, available
 * units, FID cost and fee, with an add button and a setup button. Button taps are not handled
 * here. They are forwarded to the TaskEventInteface given to the constructor as an event name plus
 * the row position, so the owning screen decides what happens. The setup tap is forwarded only
 * when UserData.UserType is 1.
 */
package com.alvatra.vision.cmfpackage.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.csfpackage.modeldata.SKUListData;
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;

public class CMFSkuList extends RecyclerView.Adapter<CMFSkuList.MyViewHolder> {

    /**
     * Holds the caller's list by reference once the constructor runs, so changes the caller makes
     * show up after the adapter is notified; getItemCount and every bind read it directly.
     */
    ArrayList<SKUListData> dataList = new ArrayList<>();
    Context context;
    // this is an interface for user define events
    TaskEventInteface taskEventInteface;

    public CMFSkuList(ArrayList<SKUListData> horizontalList,
                      Context context,
                      TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }


    /**
     * Caches the row's four labels and two buttons from skulist_item so that binding does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView skulist_item_type,
                        skulist_item_availunit,
                        skulist_item_fidcost,
                        skulist_item_fees;

        public Button skulist_add_btn,
        skulist_setup_btn;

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


    /**
     * Inflates skulist_item without attaching it to the parent, then sets its width to fill the
     * list and its height to wrap its content.
     */
    @Override
    public CMFSkuList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skulist_item, parent, false);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        ));
        return new CMFSkuList.MyViewHolder(itemView);
    }

    // display data in layout fields and event configuration
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Shown on every bind whatever the user type; only the tap handler below checks
        // UserData.UserType.
        holder.skulist_setup_btn.setVisibility(View.VISIBLE);

        holder.skulist_item_type.setText("SKU Type : " + dataList.get(position).getSkutype());
        holder.skulist_item_availunit.setText("Avail Unit : " + dataList.get(position).getUnits());
        holder.skulist_item_fidcost.setText("FID Cost : " + dataList.get(position).getFidcost());
        // The fee label ends with the rupee sign, so a fee of 50 reads "SKU Fee : 50 ₹".
        holder.skulist_item_fees.setText("SKU Fee : " + dataList.get(position).getSkufee() + " ₹");



        holder.skulist_add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, so a tap in the third row
                // sends ("addSKU", 2).
                taskEventInteface.getEvent("addSKU", position);
            }
        });

        holder.skulist_setup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any other user type the setup tap does nothing.
                if(UserData.UserType == 1)
                {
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
