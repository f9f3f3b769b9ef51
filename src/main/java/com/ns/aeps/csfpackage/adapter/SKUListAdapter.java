/*
 * Shows SKUListData records as RecyclerView rows, each listing the SKU type, available units, FID
 * cost and fee in rupees. The row's add button reports the word "addSKU" with the row index to the
 * TaskEventInteface passed to the constructor, and the setup button is hidden on every row.
 */
package com.ns.aeps.csfpackage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.csfpackage.modeldata.SKUListData;

import java.util.ArrayList;

public class SKUListAdapter extends RecyclerView.Adapter<SKUListAdapter.MyViewHolder> {

    /**
     * The constructor overwrites this with the caller's list, which supplies both the row count
     * and each row's values.
     */
    ArrayList<SKUListData> dataList=new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public SKUListAdapter(ArrayList<SKUListData> horizontalList, Context context,TaskEventInteface _taskEventInteface){
       this.dataList=horizontalList;
       this.context=context;
       this.taskEventInteface=_taskEventInteface;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView skulist_item_type,skulist_item_availunit,skulist_item_fidcost,
                skulist_item_fees;
        Button skulist_add_btn,skulist_setup_btn;

        public MyViewHolder(View view) {
            super(view);
            skulist_item_type=(TextView)view.findViewById(R.id.skulist_item_type);
            skulist_item_availunit=(TextView)view.findViewById(R.id.skulist_item_availunit);
            skulist_item_fidcost=(TextView)view.findViewById(R.id.skulist_item_fidcost);
            skulist_item_fees=(TextView)view.findViewById(R.id.skulist_item_fees);
            skulist_add_btn=(Button)view.findViewById(R.id.skulist_add_btn);
            skulist_setup_btn=(Button)view.findViewById(R.id.skulist_setup_btn);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.skulist_item, parent, false);

        // Forces each row to full width and content height, whatever the layout's own root params
        // are.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Hidden on every bind, not only at creation, so a recycled holder never shows the setup
        // button.
        holder.skulist_setup_btn.setVisibility(View.GONE);
        holder.skulist_item_type.setText("SKU Type : "+dataList.get(position).getSkutype());
        holder.skulist_item_availunit.setText("Avail Unit : "+dataList.get(position).getUnits());
        holder.skulist_item_fidcost.setText("FID Cost : "+dataList.get(position).getFidcost());
        // The fee gets a rupee suffix, e.g. a fee of 50 shows as "SKU Fee : 50 ₹".
        holder.skulist_item_fees.setText("SKU Fee : "+dataList.get(position).getSkufee()+" ₹");


        // The captured position is the index at bind time, and the receiver maps it back to an SKU
        // in its own list.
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
