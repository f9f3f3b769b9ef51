/*
 * Renders service types as fixed-width buttons in a RecyclerView that act as a single-choice
 * selector. Each item's enable flag sets its color on bind: orange when enabled, primary color
 * otherwise. A tap rewrites the flags in the shared list so that only the tapped index is enabled,
 * redraws every row, and then reports the choice to the TaskEventInteface listener under the key
 * "sertypelist". The flags live in the model objects, so the caller's list reflects the selection
 * as well.
 */
package com.nordalio.xpresso.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.MarginIndexSetTypeData;

import java.util.ArrayList;

public class MarginindexSerTypeAdap extends RecyclerView.Adapter<MarginindexSerTypeAdap.MyViewHolder> {

    ArrayList<MarginIndexSetTypeData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public MarginindexSerTypeAdap(ArrayList<MarginIndexSetTypeData> horizontalList, Context context,TaskEventInteface _taskEventInteface) {
        this.horizontalList = horizontalList;
        this.context = context;
        taskEventInteface=_taskEventInteface;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marginindex_sertype_list, parent, false);

        // The width is a fixed 400 pixels, so every button gets the same width whatever its text.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(400, RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.sertype_btn.setText(horizontalList.get(position).getSertype_name());

        if (horizontalList.get(position).isSertype_enable()) {

            // From Lollipop on, tinting keeps the button's background drawable and only recolors
            // it. Older versions replace the background with a flat color.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                holder.sertype_btn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange)));
            }else{
                holder.sertype_btn.setBackgroundColor(context.getResources().getColor(R.color.orange));
            }
        }else{
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                holder.sertype_btn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
            }else{
                holder.sertype_btn.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }


        // only the tapped service type stays enabled
        holder.sertype_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with three items and a tap at index 1, the flags become false, true,
                // false, and any earlier selection is cleared.
                for(int i=0;i<horizontalList.size();i++){
                    if(i==position){
                        horizontalList.get(i).setSertype_enable(true);
                    }else{
                        horizontalList.get(i).setSertype_enable(false);
                    }
                }

                // A full refresh is needed because the previously enabled row, which may be at any
                // position, must be recolored too.
                notifyDataSetChanged();
                // The listener runs after the flags are updated, so it can read the new selection
                // from the model. The position passed is the one captured when this row was last
                // bound.
                taskEventInteface.getEvent("sertypelist",position);


            }
        });


    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        Button sertype_btn;

        public MyViewHolder(View view) {
            super(view);
            sertype_btn = (Button) view.findViewById(R.id.marginindex_sertype_btn);

        }

    }

}
