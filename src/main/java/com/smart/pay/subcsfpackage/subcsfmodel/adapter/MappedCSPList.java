/*
 * Shows the sub-CSF to CSP mappings in a RecyclerView, one card for each MappedSubCSfData in the
 * list passed in. Each card prints the sub-CSF code and the CSP's name, email, mobile, district,
 * state, address and pin code behind fixed labels. The edit button on a card reports "Audit" with
 * the card's position to the TaskEventInteface from the constructor, so the receiver finds the
 * entry by that index in the same list.
 */
package com.smart.pay.subcsfpackage.subcsfmodel.adapter;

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
import com.smart.pay.csfpackage.modeldata.MappedSubCSfData;

import java.util.ArrayList;

public class MappedCSPList extends RecyclerView.Adapter<MappedCSPList.MyViewHolder> {
    /**
     * The constructor always replaces this empty list with its argument, which must not be null
     * because getItemCount calls size on it.
     */
    ArrayList<MappedSubCSfData> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mpcsflist_subcsf;
        TextView mpcsflist_cspname;
        TextView mpcsflist_cspemail;
        TextView mpcsflist_mob;
        TextView mpcsflist_dist;
        TextView mpcsflist_state;
        TextView mpcsflist_add;
        TextView mpcsflist_pincode;
        Button mpcsflist_edit_btn;

        /**
         * Each view is looked up once when the holder is created, so binding a recycled card only
         * sets text and the listener.
         */
        public MyViewHolder(View view) {
            super(view);
            mpcsflist_subcsf = (TextView) view.findViewById(R.id.mpcsflist_subcsf);
            mpcsflist_cspname = (TextView) view.findViewById(R.id.mpcsflist_cspname);
            mpcsflist_cspemail = (TextView) view.findViewById(R.id.mpcsflist_cspemail);
            mpcsflist_mob = (TextView) view.findViewById(R.id.mpcsflist_mob);
            mpcsflist_dist = (TextView) view.findViewById(R.id.mpcsflist_dist);
            mpcsflist_state = (TextView) view.findViewById(R.id.mpcsflist_state);
            mpcsflist_add = (TextView) view.findViewById(R.id.mpcsflist_add);
            mpcsflist_pincode = (TextView) view.findViewById(R.id.mpcsflist_pincode);
            mpcsflist_edit_btn = (Button) view.findViewById(R.id.mpcsflist_edit_btn);
        }
    }

    public MappedCSPList(ArrayList<MappedSubCSfData> horizontalList, Context context, TaskEventInteface taskEventInteface) {
        // Stores the caller's list itself, so the caller must notify the adapter after changing it
        // for the cards to update.
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mpsubcsflist, parent, false);
        // Cards fill the parent's width and take the height of their content, replacing the
        // inflated params.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MappedSubCSfData subMappedSubCSfData = dataList.get(position);
        // Each value is joined to its label by string concatenation, so a null field shows as, for
        // example, "SUB-CSF : null" instead of failing.
        holder.mpcsflist_subcsf.setText("SUB-CSF : " + subMappedSubCSfData.getSubcsfcode());
        holder.mpcsflist_cspname.setText("CSP : " + subMappedSubCSfData.getCspname());
        holder.mpcsflist_cspemail.setText("CSP EMAIL : " + subMappedSubCSfData.getCspemail());
        holder.mpcsflist_mob.setText("CSP MOB : " + subMappedSubCSfData.getCspmobile());
        holder.mpcsflist_dist.setText("CSP DIST : " + subMappedSubCSfData.getCspdist());
        holder.mpcsflist_state.setText("CSP STATE : " + subMappedSubCSfData.getCspstate());
        holder.mpcsflist_add.setText("CSP ADD : " + subMappedSubCSfData.getCspadd());
        holder.mpcsflist_pincode.setText("CSP PINCODE : " + subMappedSubCSfData.getCsppincode());
        //btn
        holder.mpcsflist_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Audit Task
                taskEventInteface.getEvent("Audit", position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
