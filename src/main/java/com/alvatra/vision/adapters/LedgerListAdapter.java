/*
 * Lists ledger entries in a RecyclerView, with one card per LedgerData item. onCreateViewHolder
 * inflates the ledger card, and MyViewHolder finds its seven text views once. onBindViewHolder
 * fills them with labelled values from the entry at that position. The adapter holds the caller's
 * list by reference and has no click handling.
 */
package com.alvatra.vision.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvatra.vision.R;
import com.alvatra.vision.models.LedgerData;

import java.util.ArrayList;

public class LedgerListAdapter extends RecyclerView.Adapter<LedgerListAdapter.MyViewHolder> {
    ArrayList<LedgerData> dataList = new ArrayList<>();
    Context context;

    public LedgerListAdapter(ArrayList<LedgerData> horizontalList, Context context) {
        this.dataList = horizontalList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_list_item, parent, false);
        // Overrides the inflated params so each card fills the list width and wraps its content
        // height.
        v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.ledgerlist_item_refid.setText("Ref Id : " + dataList.get(position).getReferenceid());
        // The ledger type is shown bare, without the label that every other field gets.
        holder.ledgerlist_item_type.setText(dataList.get(position).getLedgertype());
        holder.ledgerlist_item_remarks.setText("Remarks : " + dataList.get(position).getRemarks());
        holder.ledgerlist_item_date.setText("Date : " + dataList.get(position).getLedgerdate());
        // The newline puts each amount under its label, so "Debit Amt :" sits on one line and the
        // value on the next.
        holder.ledgerlist_debitamtvalue.setText("Debit Amt : \n" + dataList.get(position).getDebitAmount());
        holder.ledgerlist_creditamtvalue.setText("Credit Amt : \n" + dataList.get(position).getCreditAmount());
        // The balance column is filled from the entry's limit value.
        holder.ledgerlist_balamtvalue.setText("Balance Amt : \n" + dataList.get(position).getLimit());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView ledgerlist_item_refid;
        TextView ledgerlist_item_type;
        TextView ledgerlist_item_remarks;
        TextView ledgerlist_item_date;
        TextView  ledgerlist_debitamtvalue;
        TextView ledgerlist_creditamtvalue;
        TextView ledgerlist_balamtvalue;

          public MyViewHolder(View view) {
            super(view);

              ledgerlist_item_refid      =(TextView) view.findViewById(R.id.ledgerlist_item_refid);
              ledgerlist_item_type      =(TextView) view.findViewById(R.id.ledgerlist_item_type);
              ledgerlist_item_remarks   =(TextView)view.findViewById(R.id.ledgerlist_item_remarks);
              ledgerlist_item_date      =(TextView) view.findViewById(R.id.ledgerlist_item_date);
              ledgerlist_debitamtvalue      =(TextView) view.findViewById(R.id.ledgerlist_debitamtvalue);
              ledgerlist_creditamtvalue      =(TextView) view.findViewById(R.id.ledgerlist_creditamtvalue);
              ledgerlist_balamtvalue      =(TextView) view.findViewById(R.id.ledgerlist_balamtvalue);

          }
    }


    @Override
    public int getItemCount() {
        // The row count follows the list passed in, so an empty list shows no cards.
        return dataList.size();
    }
}
