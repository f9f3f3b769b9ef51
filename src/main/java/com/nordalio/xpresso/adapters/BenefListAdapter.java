/*
 * Feeds a RecyclerView with one row per MTBenefData record, showing labelled name, account, IFSC,
 * mobile and bank. Taps on the row's two buttons go to a TaskEventInteface callback. The holder
 * looks up the views once, onBindViewHolder fills them for a position, and getItemCount returns
 * the size of the caller's list. That list is held by reference, not copied.
 */
package com.nordalio.xpresso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.MTBenefData;

import java.util.ArrayList;

public class BenefListAdapter extends RecyclerView.Adapter<BenefListAdapter.MyViewHolder>{
    Context context;
    ArrayList<MTBenefData> dataList=new ArrayList<>();
    TaskEventInteface taskEventInteface;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView beneflist_name,beneflist_ac,beneflist_ifsc,beneflist_mob,beneflist_bank;
        Button beneflist_sendmoney_btn,beneflist_delete_btn;
        public MyViewHolder(View view) {
            super(view);
            beneflist_name=(TextView)view.findViewById(R.id.beneflist_name);
            beneflist_ac=(TextView)view.findViewById(R.id.beneflist_ac);
            beneflist_ifsc=(TextView)view.findViewById(R.id.beneflist_ifsc);
            beneflist_mob=(TextView)view.findViewById(R.id.beneflist_mob);
            beneflist_bank=(TextView)view.findViewById(R.id.beneflist_bank);
            beneflist_sendmoney_btn=(Button)view.findViewById(R.id.beneflist_sendmoney_btn);
            beneflist_delete_btn=(Button)view.findViewById(R.id.beneflist_delete_btn);


        }
    }
    public BenefListAdapter(ArrayList<MTBenefData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        dataList=horizontalList;
        this.context=context;
        taskEventInteface = _taskEventInteface;
    }
    @Override
    public BenefListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.benef_list_item,parent,false);
        // Forces full-width, content-height params on the row, whatever inflate set from the
        // parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BenefListAdapter.MyViewHolder holder, final int position) {
        // Each label is built by concatenation, so a null field shows as the text "null" and does
        // not throw.
        holder.beneflist_name.setText("Name : "+dataList.get(position).getBenef_name());
        holder.beneflist_ac.setText("A/C No : "+dataList.get(position).getBenef_account());
        holder.beneflist_ifsc.setText("IFSC : "+dataList.get(position).getBenef_ifsc());
        holder.beneflist_mob.setText("Mobile : "+dataList.get(position).getBenef_mobile());
        holder.beneflist_bank.setText("Bank : "+dataList.get(position).getBenef_bank());
        // Both buttons report through the same callback and differ only by key: "sendmoney" or
        // "delete", each with the position from this bind. Rebinding a recycled holder replaces
        // both listeners, so a row never carries an earlier record's position.
        holder.beneflist_sendmoney_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("sendmoney",position);
            }
        });
        holder.beneflist_delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("delete",position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
