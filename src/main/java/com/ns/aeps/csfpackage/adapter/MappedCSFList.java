/*
 * Shows MappedSubCSfData records as RecyclerView rows, one per record, each labelling the sub-CSF
 * code and the CSP's name, email, mobile, district, state, address and pincode. The list passed to
 * the constructor drives both getItemCount and onBindViewHolder. Each row's edit button reports
 * the word "edit" with the row index to the TaskEventInteface given at construction, and that
 * receiver decides what the edit does.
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
import com.ns.aeps.csfpackage.modeldata.MappedSubCSfData;

import java.util.ArrayList;

public class MappedCSFList extends RecyclerView.Adapter<MappedCSFList.MyViewHolder> {

    /**
     * The constructor overwrites this initial empty list with the caller's list, so the row count
     * and contents come from the caller's object, and a null list would make getItemCount throw.
     */
    ArrayList<MappedSubCSfData> dataList=new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public MappedCSFList(ArrayList<MappedSubCSfData> horizontalList, Context context, TaskEventInteface _taskEventInteface){
       this.dataList=horizontalList;
       this.context=context;
       this.taskEventInteface=_taskEventInteface;
    }


    /**
     * Caches the row's eight text views and edit button, found once per inflated layout, so
     * binding only sets text and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mpcsflist_subcsf,mpcsflist_cspname,mpcsflist_cspemail,
                mpcsflist_mob,mpcsflist_dist,mpcsflist_state,
                mpcsflist_add,mpcsflist_pincode;
        Button mpcsflist_edit_btn;

        public MyViewHolder(View view) {
            super(view);
            mpcsflist_subcsf=(TextView)view.findViewById(R.id.mpcsflist_subcsf);
            mpcsflist_cspname=(TextView)view.findViewById(R.id.mpcsflist_cspname);
            mpcsflist_cspemail=(TextView)view.findViewById(R.id.mpcsflist_cspemail);
            mpcsflist_mob=(TextView)view.findViewById(R.id.mpcsflist_mob);
            mpcsflist_dist=(TextView)view.findViewById(R.id.mpcsflist_dist);
            mpcsflist_state=(TextView)view.findViewById(R.id.mpcsflist_state);
            mpcsflist_add=(TextView)view.findViewById(R.id.mpcsflist_add);
            mpcsflist_pincode=(TextView)view.findViewById(R.id.mpcsflist_pincode);
            mpcsflist_edit_btn=(Button) view.findViewById(R.id.mpcsflist_edit_btn);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mpsubcsflist, parent, false);

        // Replaces the inflated layout params with full-width, content-height RelativeLayout
        // params, so each row spans the list and grows with its text.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Every field is set on each bind because holders are recycled, and a skipped field would
        // keep a previous record's text in the row.
        final MappedSubCSfData subMappedSubCSfData = dataList.get(position);
        holder.mpcsflist_edit_btn.setText("EDIT");
        holder.mpcsflist_subcsf.setText("SUB-CSF : "+subMappedSubCSfData.getSubcsfcode());
        holder.mpcsflist_cspname.setText("CSP : "+subMappedSubCSfData.getCspname());
        holder.mpcsflist_cspemail.setText("CSP EMAIL : "+subMappedSubCSfData.getCspemail());
        holder.mpcsflist_mob.setText("CSP MOB : "+subMappedSubCSfData.getCspmobile());
        holder.mpcsflist_dist.setText("CSP DIST : "+subMappedSubCSfData.getCspdist());
        holder.mpcsflist_state.setText("CSP STATE : "+subMappedSubCSfData.getCspstate());
        holder.mpcsflist_add.setText("CSP ADD : "+subMappedSubCSfData.getCspadd());
        holder.mpcsflist_pincode.setText("CSP PINCODE : "+subMappedSubCSfData.getCsppincode());

        // The listener captures the position this row had when bound, so the receiver gets that
        // index, e.g. 3 for the fourth record, to find the record in its own list.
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
