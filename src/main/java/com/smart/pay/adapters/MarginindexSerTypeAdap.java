/*
 * Shows service types as a row of buttons, and only the clicked one is highlighted. Each item's
 * enabled flag decides its colour: orange when enabled, the primary colour otherwise. A click sets
 * the flag on the clicked item and clears it on all others, rebinds every row, and then tells the
 * TaskEventInteface listener which position was chosen. The flags live in the shared list, so the
 * caller sees the current selection there too.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.smart.pay.R;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.MarginIndexSetTypeData;

import java.util.ArrayList;

public class MarginindexSerTypeAdap extends RecyclerView.Adapter<MarginindexSerTypeAdap.MyViewHolder> {

    /**
     * Holds the caller's list by reference; the click handler writes each item's enabled flag
     * straight into it.
     */
    ArrayList<MarginIndexSetTypeData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public MarginindexSerTypeAdap(ArrayList<MarginIndexSetTypeData> horizontalList, Context context,
                                  TaskEventInteface _taskEventInteface) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.marginindex_sertype_list, parent, false);
        // Every button cell has a fixed width of 400 pixels, whatever the screen density, and is
        // as tall as its content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(400, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.sertype_btn.setText(horizontalList.get(position).getSertype_name());
        if(horizontalList.get(position).isSertype_enable()) {
            // Background tint lists exist from API 21 (Lollipop). Older versions get the
            // background colour set directly, which replaces the button's background drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.sertype_btn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange)));
            } else {
                holder.sertype_btn.setBackgroundColor(context.getResources().getColor(R.color.orange));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.sertype_btn.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
            } else {
                holder.sertype_btn.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }
        // position is captured when the row is bound. This stays correct because
        // notifyDataSetChanged rebinds every row and attaches new listeners.
        holder.sertype_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the clicked service type stays selected
                for(int i=0;i<horizontalList.size();i++) {
                    if(i == position) {
                        horizontalList.get(i).setSertype_enable(true);
                    } else {
                        horizontalList.get(i).setSertype_enable(false);
                    }
                }
                // Rebinding every row repaints both the newly chosen button and the one chosen
                // before. It runs before the event, so the colours are already updated when the
                // listener reacts.
                notifyDataSetChanged();
                // Reports the click under the "sertypelist" key, so a listener shared with other
                // adapters can tell the source apart.
                taskEventInteface.getEvent("sertypelist", position);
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
