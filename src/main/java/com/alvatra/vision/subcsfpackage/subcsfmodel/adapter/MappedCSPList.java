/*
 * Lists mapped sub-CSF records, one card per MappedSubCSfData. Each card shows the sub-CSF code
 * and the CSP's name, email, mobile, district, state, address and pincode, each after a fixed
 * label. The card's button sends an "Audit" event with the card's position to the
 * TaskEventInteface, so the receiver has to look the record up by index in the same list. The
 * adapter keeps the caller's list by reference, so changes to that list appear once the adapter is
 * notified.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel.adapter;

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

public class MappedCSPList extends RecyclerView.Adapter<MappedCSPList.MyViewHolder> {

    /**
     * The empty list made here is replaced in the constructor, so the list passed in is the one
     * read by onBindViewHolder and getItemCount; a null argument makes getItemCount throw.
     */
    ArrayList<MappedSubCSfData> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mpcsflist_subcsf, mpcsflist_cspname, mpcsflist_cspemail, mpcsflist_mob, mpcsflist_dist, mpcsflist_state, mpcsflist_add, mpcsflist_pincode;
        Button mpcsflist_edit_btn;

        /**
         * All nine views are looked up once per holder and reused on every later bind.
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
        dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mpsubcsflist, parent, false);
        // Match-parent width stretches each card across the list, and wrap-content height fits the
        // eight text rows and the button.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MappedCSPList.MyViewHolder holder, final int position) {

        // Getter values are concatenated as they are, so a null field shows as the text "null"
        // after its label, for example "CSP EMAIL : null".
        MappedSubCSfData subMappedSubCSfData = dataList.get(position);

        holder.mpcsflist_subcsf.setText("SUB-CSF : " + subMappedSubCSfData.getSubcsfcode());
        holder.mpcsflist_cspname.setText("CSP : " + subMappedSubCSfData.getCspname());
        holder.mpcsflist_cspemail.setText("CSP EMAIL : " + subMappedSubCSfData.getCspemail());
        holder.mpcsflist_mob.setText("CSP MOB : " + subMappedSubCSfData.getCspmobile());
        holder.mpcsflist_dist.setText("CSP DIST : " + subMappedSubCSfData.getCspdist());
        holder.mpcsflist_state.setText("CSP STATE : " + subMappedSubCSfData.getCspstate());
        holder.mpcsflist_add.setText("CSP ADD : " + subMappedSubCSfData.getCspadd());
        holder.mpcsflist_pincode.setText("CSP PINCODE : " + subMappedSubCSfData.getCsppincode());

        // Only the position is sent: tapping the third card sends ("Audit", 2), using the position
        // captured when that card was last bound.
        holder.mpcsflist_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskEventInteface.getEvent("Audit", position);

            }
        });

    }


    @Override
    public int getItemCount() {
        // One card per entry, so an empty list shows no cards.
        return dataList.size();
    }


}
