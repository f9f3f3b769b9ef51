/*
 * Lists saved money-transfer beneficiaries, showing each one's name, account number, IFSC, mobile
 * and bank. Each row has two buttons, send and delete. They report the row index to the supplied
 * TaskEventInteface as "sendmoney" or "delete", and the caller resolves that index against its own
 * list.
 */
package com.smart.pay.adapters;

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
import com.smart.pay.models.MTBenefData;

import java.util.ArrayList;

public class BenefListAdapter extends RecyclerView.Adapter<BenefListAdapter.MyViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so the adapter shows whatever that list
     * holds after a notify.
     */
    ArrayList<MTBenefData> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;


    public BenefListAdapter(ArrayList<MTBenefData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.benef_list_item, parent, false);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The values are joined to fixed labels by string concatenation, so a null value shows as
        // the text "null" and does not throw.
        holder.beneflist_name.setText("Name : "+dataList.get(position).getBenef_name());
        holder.beneflist_ac.setText("A/C No : "+dataList.get(position).getBenef_account());
        holder.beneflist_ifsc.setText("IFSC : "+dataList.get(position).getBenef_ifsc());
        holder.beneflist_mob.setText("Mobile : "+dataList.get(position).getBenef_mobile());
        holder.beneflist_bank.setText("Bank : "+dataList.get(position).getBenef_bank());

        // Both listeners capture the position from bind time. After the caller removes an entry,
        // rows keep reporting their old indices until they are rebound.
        holder.beneflist_sendmoney_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskEventInteface.getEvent("sendmoney",position);
            }
        });

        // Deletion only reports the index. This adapter never changes dataList itself.
        holder.beneflist_delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskEventInteface.getEvent("delete",position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the five text views and two buttons per row, so each bind avoids view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView beneflist_name,beneflist_ac,beneflist_ifsc,beneflist_mob,beneflist_bank;
        Button beneflist_sendmoney_btn , beneflist_delete_btn;

        public MyViewHolder(View view) {
            super(view);

            beneflist_sendmoney_btn= (Button)view.findViewById(R.id.beneflist_sendmoney_btn);

            beneflist_name=(TextView)view.findViewById(R.id.beneflist_name);
            beneflist_ac=(TextView)view.findViewById(R.id.beneflist_ac);
            beneflist_ifsc=(TextView)view.findViewById(R.id.beneflist_ifsc);
            beneflist_mob=(TextView)view.findViewById(R.id.beneflist_mob);
            beneflist_bank=(TextView)view.findViewById(R.id.beneflist_bank);

            beneflist_delete_btn= (Button)view.findViewById(R.id.beneflist_delete_btn);

        }
    }

}
