/*
 * Lists money-transfer beneficiaries, one row per MTBenefData, each showing name, account, IFSC,
 * mobile and bank with a send button and a delete button. Rows are inflated once in
 * onCreateViewHolder and refilled in onBindViewHolder from the caller's list at that position.
 * Both buttons report back through TaskEventInteface with a tag, "sendmoney" or "delete", and the
 * row index, leaving the action itself to the caller.
 */
package com.alvatra.vision.adapters;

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
import com.alvatra.vision.models.MTBenefData;

import java.util.ArrayList;

public class BenefListAdapter extends RecyclerView.Adapter<BenefListAdapter.MyViewHolder> {

    ArrayList<MTBenefData> dataList = new ArrayList<MTBenefData>();
    Context context;
    TaskEventInteface taskEventInteface;

    /**
     * Keeps the caller's list, not a copy, so after the caller adds or deletes an entry it must
     * notify the adapter before the rows match.
     */
    public BenefListAdapter(ArrayList<MTBenefData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        taskEventInteface = _taskEventInteface;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView beneflist_name,beneflist_ac,beneflist_ifsc,beneflist_mob,
                beneflist_bank;
        Button beneflist_sendmoney_btn,beneflist_delete_btn;

        public MyViewHolder(View view) {
            super(view);
            beneflist_name = (TextView) view.findViewById(R.id.beneflist_name);
            beneflist_ac = (TextView) view.findViewById(R.id.beneflist_ac);
            beneflist_ifsc = (TextView) view.findViewById(R.id.beneflist_ifsc);
            beneflist_mob = (TextView) view.findViewById(R.id.beneflist_mob);
            beneflist_bank = (TextView) view.findViewById(R.id.beneflist_bank);
            beneflist_sendmoney_btn = (Button) view.findViewById(R.id.beneflist_sendmoney_btn);
            beneflist_delete_btn = (Button) view.findViewById(R.id.beneflist_delete_btn);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.benef_list_item, parent, false);
        // Forces full-width, content-height rows in place of the params that inflate set.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Every field gets a fixed label prefix, and a null value would show as "null" because
        // concatenation converts it.
        holder.beneflist_name.setText("Name : "+dataList.get(position).getBenef_name());
        holder.beneflist_ac.setText("A/C No : "+dataList.get(position).getBenef_account());
        holder.beneflist_ifsc.setText("IFSC : "+dataList.get(position).getBenef_ifsc());
        holder.beneflist_mob.setText("Mobile : "+dataList.get(position).getBenef_mobile());
        holder.beneflist_bank.setText("Bank : "+dataList.get(position).getBenef_bank());

        // Both listeners are set again on every bind, replacing those from the row's earlier use,
        // and carry the position captured now.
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
