/*
 * Shows service types as a row of buttons in a RecyclerView and lets the user select one. Each
 * button is coloured by its item's enable flag: orange when the flag is set and the primary colour
 * otherwise. A tap sets the flag on the tapped item, clears it on all others in the list and
 * redraws every row. It then reports the tapped position to the TaskEventInteface passed in. The
 * list belongs to the caller, so the caller sees the flag changes.
 */
package com.alvatra.vision.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.MarginIndexSetTypeData;

import java.util.ArrayList;

public class MarginindexSerTypeAdap extends RecyclerView.Adapter<MarginindexSerTypeAdap.MyViewHolder> {
    ArrayList<MarginIndexSetTypeData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public MarginindexSerTypeAdap(ArrayList<MarginIndexSetTypeData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marginindex_sertype_list, parent, false);
        // Fixes each button cell at 400 pixels wide, since layout param sizes are in pixels, with
        // the height wrapping the content.
        view.setLayoutParams(new RelativeLayout.LayoutParams(400, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.sertype_btn.setText(horizontalList.get(position).getSertype_name());
        if(horizontalList.get(position).isSertype_enable()){
            // From Lollipop the colour is applied as a tint over the existing button background;
            // older versions replace the background with a flat colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.sertype_btn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange)));
            } else {
                holder.sertype_btn.setBackgroundColor(context.getResources().getColor(R.color.orange));
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.sertype_btn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
            } else {
                holder.sertype_btn.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }
        // The listener is set on each bind and captures the bound position. That position stays
        // current because notifyDataSetChanged rebinds every visible row.
        holder.sertype_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped service type stays selected
                for(int i=0; i<horizontalList.size();i++){
                    // With three items and a tap on position 1, for example, the flags become
                    // false, true, false.
                    if(i==position){
                        horizontalList.get(i).setSertype_enable(true);
                    }else{
                        horizontalList.get(i).setSertype_enable(false);
                    }
                }
                // All rows must be rebound because the button selected before, wherever it is in
                // the list, has to lose its orange colour too.
                notifyDataSetChanged();

                // The listener is told after the flags are updated, so the list already holds the
                // new selection when it reacts.
                taskEventInteface.getEvent("sertypelist", position);
            }
        });
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        Button sertype_btn;
        public MyViewHolder(View view) {
            super(view);
            sertype_btn=(Button)view.findViewById(R.id.marginindex_sertype_btn);

        }
    }


    @Override
    public int getItemCount() {
        return horizontalList.size();
    }
}
