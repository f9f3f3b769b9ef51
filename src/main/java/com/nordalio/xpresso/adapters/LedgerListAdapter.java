/*
 * Shows ledger entries as RecyclerView rows, one LedgerData per position. Each row is inflated
 * once in onCreateViewHolder, and MyViewHolder looks up its seven text views once.
 * onBindViewHolder writes labelled values into those views whenever the row is shown. The adapter
 * keeps no selection or click state and reads the caller's list directly, so contents follow that
 * list once the caller notifies the adapter.
 */
package com.nordalio.xpresso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.models.LedgerData;

import java.util.ArrayList;

public class LedgerListAdapter extends RecyclerView.Adapter<LedgerListAdapter.MyViewHolder> {

    /**
     * The constructor replaces this list with the caller's list, held by reference.
     */
    ArrayList<LedgerData> dataList = new ArrayList<>();
    Context context;

    public LedgerListAdapter(ArrayList<LedgerData> horizontalList, Context context) {
        this.dataList = horizontalList;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_list_item, parent, false);

        // Full parent width and wrapped height are set in code, regardless of the layout file.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.ledgerlist_item_refid.setText("Ref Id : " + dataList.get(position).getReferenceid());
        // The ledger type is shown bare, without a label, unlike every other field in the row.
        holder.ledgerlist_item_type.setText(dataList.get(position).getLedgertype());
        holder.ledgerlist_item_remarks.setText("Remarks : " + dataList.get(position).getRemarks());
        holder.ledgerlist_item_date.setText("Date : " + dataList.get(position).getLedgerdate());
        // The newline puts each amount on its own line below its label, for example "Debit Amt :"
        // followed by "500".
        holder.ledgerlist_debitamtvalue.setText("Debit Amt : \n" + dataList.get(position).getDebitAmount());
        holder.ledgerlist_creditamtvalue.setText("Credit Amt : \n" + dataList.get(position).getCreditAmount());
        // The balance text comes from getLimit.
        holder.ledgerlist_balamtvalue.setText("Balance Amt : \n"+dataList.get(position).getLimit());


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Caches the row's text views; one holder is built per inflated row and reused across
     * positions.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView ledgerlist_item_refid,
                ledgerlist_item_type,
                ledgerlist_item_remarks,
                ledgerlist_item_date,
                ledgerlist_debitamtvalue,
                ledgerlist_creditamtvalue,
                ledgerlist_balamtvalue;


        public MyViewHolder(View view) {
            super(view);
            ledgerlist_item_refid = (TextView) view.findViewById(R.id.ledgerlist_item_refid);
            ledgerlist_item_type = (TextView) view.findViewById(R.id.ledgerlist_item_type);
            ledgerlist_item_remarks = (TextView) view.findViewById(R.id.ledgerlist_item_remarks);
            ledgerlist_item_date = (TextView) view.findViewById(R.id.ledgerlist_item_date);
            ledgerlist_debitamtvalue = (TextView) view.findViewById(R.id.ledgerlist_debitamtvalue);
            ledgerlist_creditamtvalue = (TextView) view.findViewById(R.id.ledgerlist_creditamtvalue);
            ledgerlist_balamtvalue = (TextView) view.findViewById(R.id.ledgerlist_balamtvalue);

        }

    }

}
