/*
 * RecyclerView adapter that shows one card per MappedSubCSfData record, with a label on each
 * field, and passes taps on the card's button to a TaskEventInteface callback. The adapter keeps
 * the caller's list object itself, so getItemCount and each bind read whatever that list holds at
 * that moment. Views are looked up once per holder, and each bind only sets text and a listener on
 * them.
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
import com.smart.pay.csfpackage.modeldata.MappedSubCSfData;

import java.util.ArrayList;

public class MappedCSFList extends RecyclerView.Adapter<MappedCSFList.MyViewHolder> {

    ArrayList<MappedSubCSfData> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mpcsflist_subcsf,mpcsflist_cspname,mpcsflist_cspemail, mpcsflist_mob, mpcsflist_dist,mpcsflist_state, mpcsflist_add, mpcsflist_pincode;
        Button mpcsflist_edit_btn;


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


    /**
     * The list is stored by reference, not copied, so changes the caller makes to it appear on the
     * next bind.
     */
    public MappedCSFList(ArrayList<MappedSubCSfData> horizontalList, Context context, TaskEventInteface eventInterface) {
        this.dataList = horizontalList;
        this.context = context;
        taskEventInteface = eventInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching (false) because the RecyclerView adds the view itself; the
        // layout params are then replaced with full width and content height.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mpsubcsflist, parent, false);

        itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each line is a fixed prefix plus the getter's value, e.g. a subcsfcode of "S01" shows as
        // "SUB-CSF : S01"; a null value prints as "null" through string concatenation.
        MappedSubCSfData subMappedSubCSfData = dataList.get(position);
        holder.mpcsflist_edit_btn.setText("EDIT");
        holder.mpcsflist_subcsf.setText("SUB-CSF : "+subMappedSubCSfData.getSubcsfcode());
        holder.mpcsflist_cspname.setText("CSP : "+subMappedSubCSfData.getCspname());
        holder.mpcsflist_cspemail.setText("CSP EMAIL : "+subMappedSubCSfData.getCspemail());
        holder.mpcsflist_mob.setText("CSP MOB : "+subMappedSubCSfData.getCspmobile());
        holder.mpcsflist_dist.setText("CSP DIST : "+subMappedSubCSfData.getCspdist());
        holder.mpcsflist_state.setText("CSP STATE : "+subMappedSubCSfData.getCspstate());
        holder.mpcsflist_add.setText("CSP ADD : "+subMappedSubCSfData.getCspadd());
        holder.mpcsflist_pincode.setText("CSP PINCODE : "+subMappedSubCSfData.getCsppincode());

        // Each bind sets a new listener, replacing the one from the holder's earlier position; the
        // captured position is the one at bind time, and the receiver tells these taps apart by
        // the "edit" string.
        holder.mpcsflist_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("edit",position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
