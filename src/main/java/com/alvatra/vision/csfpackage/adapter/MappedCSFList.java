/*
 * Binds a list of mapped sub-CSF records into RecyclerView rows, one row per list entry, each
 * showing labelled CSP contact and location fields and an edit button. The adapter holds the
 * caller's list and TaskEventInteface by reference, and each bind reads straight from that list.
 * An edit tap goes back to the caller as the event name "edit" with the row's position, so the
 * caller decides what editing does.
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
import com.alvatra.vision.csfpackage.modeldata.MappedSubCSfData;

import java.util.ArrayList;

public class MappedCSFList extends RecyclerView.Adapter<MappedCSFList.MyViewHolder> {

    /**
     * The constructor replaces this with its argument, so the adapter shares the caller's list.
     * Changes to that list appear only after the caller notifies the adapter.
     */
    ArrayList<MappedSubCSfData> dataList = new ArrayList<>();
    Context context ;
    TaskEventInteface taskEventInteface ;

    public MappedCSFList(ArrayList<MappedSubCSfData> horizontalList, Context context,
                         TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context ;
        this.taskEventInteface = _taskEventInteface  ;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mpsubcsflist, parent, false);
        // Replaces the inflated root's layout params so each row spans the parent's width and is
        // only as tall as its content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Every label is rebuilt on each bind because holders are recycled; otherwise text from
        // the holder's earlier row would remain.
        final MappedSubCSfData subMappedSubCSfData = dataList.get(position);
        holder.mpcsflist_edit_btn.setText("EDIT");
        holder.mpcsflist_subcsf.setText("SUB-CSF : " + subMappedSubCSfData.getSubcsfcode());
        holder.mpcsflist_cspname.setText("CSP : " + subMappedSubCSfData.getCspname());
        holder.mpcsflist_cspemail.setText("CSP EMAIL : " + subMappedSubCSfData.getCspemail());
        holder.mpcsflist_mob.setText("CSP MOB : " + subMappedSubCSfData.getCspmobile());
        holder.mpcsflist_dist.setText("CSP DIST : " + subMappedSubCSfData.getCspdist());
        holder.mpcsflist_state.setText("CSP STATE : " + subMappedSubCSfData.getCspstate());
        holder.mpcsflist_add.setText("CSP ADD : " + subMappedSubCSfData.getCspadd());
        holder.mpcsflist_pincode.setText("CSP PINCODE : " + subMappedSubCSfData.getCsppincode());


        // The listener captures this bind's position, which the caller reads as an index into the
        // same dataList.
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

    /**
     * Looks up the row's eight labels and edit button once, when the holder is created, so each
     * bind only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView    mpcsflist_subcsf ,
                    mpcsflist_cspname,
                    mpcsflist_cspemail,
                    mpcsflist_mob,
                    mpcsflist_dist,
                    mpcsflist_state,
                    mpcsflist_add,
                    mpcsflist_pincode   ;

        Button      mpcsflist_edit_btn  ;

        public MyViewHolder(View view) {
            super(view);



            mpcsflist_subcsf =  (TextView)view.findViewById(R.id.mpcsflist_subcsf);
            mpcsflist_cspname =  (TextView)view.findViewById(R.id.mpcsflist_cspname);
            mpcsflist_cspemail =  (TextView)view.findViewById(R.id.mpcsflist_cspemail);
            mpcsflist_mob =  (TextView)view.findViewById(R.id.mpcsflist_mob);
            mpcsflist_dist =  (TextView)view.findViewById(R.id.mpcsflist_dist);
            mpcsflist_state =  (TextView)view.findViewById(R.id.mpcsflist_state);
            mpcsflist_add =  (TextView)view.findViewById(R.id.mpcsflist_add);
            mpcsflist_pincode =  (TextView)view.findViewById(R.id.mpcsflist_pincode);
            mpcsflist_edit_btn =  (Button)view.findViewById(R.id.mpcsflist_edit_btn);

        }
    }

}
