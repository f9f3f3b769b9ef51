/*
 * Draws a strip of service-type buttons whose colour follows each item's enabled flag: orange when
 * enabled, the primary colour otherwise. Tapping a button clears the flag on every other item and
 * sets it on the tapped one. It then rebinds all rows so the colours update, and reports the index
 * to the TaskEventInteface under the "sertypelist" event name. The selection therefore lives in
 * the shared model list, not in the views.
 */
package com.ns.aeps.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.MarginIndexSetTypeData;

import java.util.ArrayList;

public class MarginindexSerTypeAdap extends RecyclerView.Adapter<MarginindexSerTypeAdap.MyViewHolder>
{
    ArrayList<MarginIndexSetTypeData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public MarginindexSerTypeAdap(ArrayList<MarginIndexSetTypeData> horizontalList, Context context, TaskEventInteface _taskEventInteface){
        this.horizontalList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @Override
    public MarginindexSerTypeAdap.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.marginindex_sertype_list, parent, false);

                    // Each button cell is a fixed 400 pixels wide, since LayoutParams sizes are in
                    // pixels, with content height.
                    itemView.setLayoutParams(new RelativeLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MarginindexSerTypeAdap.MyViewHolder holder, final int position)
    {
        holder.sertype_btn.setText(horizontalList.get(position).getSertype_name());
        if(horizontalList.get(position).isSertype_enable()){
            // Background tint lists exist from Lollipop (API 21) onward, so older devices get a
            // flat background colour instead, which replaces the button's background drawable.
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                holder.sertype_btn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange)));
            else
                holder.sertype_btn.setBackgroundColor(context.getResources().getColor(R.color.orange));
        }else{
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                holder.sertype_btn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
            else
                holder.sertype_btn.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // Marks only the tapped service type as selected and reports the selection
        holder.sertype_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every item is written, so items that the data had already enabled are cleared
                // too. For example, with three items and a tap on index 1, the flags become false,
                // true, false.
                for(int i = 0;i<horizontalList.size();i++){
                    if(i==position)
                        horizontalList.get(i).setSertype_enable(true);
                    else
                        horizontalList.get(i).setSertype_enable(false);
                }
                // Rebinding every row is what recolours both the newly selected button and the
                // previously selected one.
                MarginindexSerTypeAdap.this.notifyDataSetChanged();
                // The listener is called after the model is updated, so a listener that reads the
                // list sees the new selection.
                taskEventInteface.getEvent("sertypelist", position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return horizontalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        Button sertype_btn;

        public MyViewHolder(View view)
        {
            super(view);
            sertype_btn = (Button) view.findViewById(R.id.marginindex_sertype_btn);
        }
    }
}
