/*
 * Lists money-transfer beneficiaries in a RecyclerView, one card per item in the caller's list.
 * Each bind writes the name, account, IFSC, mobile and bank with their labels. The row's two
 * buttons report "sendmoney" or "delete", with the row position, to the TaskEventInteface, which
 * carries out the action.
 */
package com.ns.aeps.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.MTBenefData;

import java.util.ArrayList;

public class BenefListAdapter extends RecyclerView.Adapter<BenefListAdapter.MyViewHolder>{
    /**
     * The constructor replaces this with the caller's list, which is kept by reference and not
     * copied.
     */
    ArrayList<MTBenefData> dataList = new ArrayList<>();
    Context context;


    TaskEventInteface taskEventInteface;

    public BenefListAdapter(ArrayList<MTBenefData> horizontalList, Context context,TaskEventInteface _taskEventInteface){
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.benef_list_item, parent, false);

        // Overrides the inflated params so each card spans the list width and is as tall as its
        // content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        holder.beneflist_name.setText("Name : "+dataList.get(position).getBenef_name());
            holder.beneflist_ac.setText("A/C No : "+dataList.get(position).getBenef_account());
            holder.beneflist_ifsc.setText( "IFSC : "+ dataList.get(position).getBenef_ifsc());
            holder.beneflist_mob.setText( "Mobile : "+dataList.get(position).getBenef_mobile() );
            holder.beneflist_bank.setText( "Bank : "+dataList.get(position).getBenef_bank());

        // Listeners are reset on each bind so a recycled holder reports the position of its
        // current row. That position is fixed at bind time and changes only when the row is bound
        // again.
        holder.beneflist_sendmoney_btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskEventInteface.getEvent( "sendmoney", position );
            }
        });

        holder.beneflist_delete_btn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskEventInteface.getEvent( "delete", position );
            }
        });

    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so removing an item there shows up only after a notify call.
        return dataList.size();
    }

    /**
     * Caches the row's five text views and two buttons once per inflated card.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView beneflist_name,beneflist_ac ,beneflist_ifsc, beneflist_mob ,beneflist_bank ;
        Button beneflist_sendmoney_btn,beneflist_delete_btn;

        public MyViewHolder(View view){
            super(view);

            beneflist_name =   (TextView) view.findViewById(R.id.beneflist_name);
            beneflist_ac =   (TextView) view.findViewById(R.id.beneflist_ac);
            beneflist_ifsc =   (TextView) view.findViewById(R.id.beneflist_ifsc);
            beneflist_mob =  (TextView) view.findViewById(R.id.beneflist_mob);
            beneflist_bank =   (TextView) view.findViewById(R.id.beneflist_bank);
            beneflist_sendmoney_btn =   (Button) view.findViewById(R.id.beneflist_sendmoney_btn);
            beneflist_delete_btn =   (Button) view.findViewById(R.id.beneflist_delete_btn);


        }

    }
}
