/*
 * Shows ledger entries as a list, one row for each LedgerData item. onCreateViewHolder inflates
 * the row, MyViewHolder caches its text views, and onBindViewHolder writes the entry's reference
 * id, type, remarks, date, debit, credit and balance into them. The list passed to the constructor
 * is kept by reference, and getItemCount reads its current size.
 */
package com.smart.pay.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.models.LedgerData;

import java.util.ArrayList;

public class LedgerListAdapter extends RecyclerView.Adapter<LedgerListAdapter.MyViewHolder> {

    /**
     * The default empty list is replaced by the constructor's argument, so the caller's list is
     * the one shown.
     */
    ArrayList<LedgerData> dataList = new ArrayList<>();
    Context context;

    public LedgerListAdapter(ArrayList<LedgerData> horizontalList, Context _context) {
        this.dataList = horizontalList;
        this.context = _context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_list_item, parent, false);
        // Makes each row fill the list width and only as tall as its content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.ledgerlist_item_refid.setText("Ref Id : "+dataList.get(position).getReferenceid());
        // The ledger type is the only field written without a label prefix.
        holder.ledgerlist_item_type.setText(dataList.get(position).getLedgertype());
        holder.ledgerlist_item_remarks.setText("Remarks : "+dataList.get(position).getRemarks());
        holder.ledgerlist_item_date.setText("Date : "+dataList.get(position).getLedgerdate());

        // The "\n" in each amount label puts the value on the line below its caption.
        holder.ledgerlist_debitamtvalue.setText("Debit Amt : \n" + dataList.get(position).getDebitAmount());
        holder.ledgerlist_creditamtvalue.setText("Credit Amt : \n" + dataList.get(position).getCreditAmount());
        // The "Balance Amt" figure is read from the entry's getLimit value.
        holder.ledgerlist_balamtvalue.setText("Balance Amt : \n"+dataList.get(position).getLimit());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView ledgerlist_item_refid, ledgerlist_item_type, ledgerlist_item_remarks,
                ledgerlist_item_date,
                ledgerlist_debitamtvalue, ledgerlist_creditamtvalue, ledgerlist_balamtvalue;

        /**
         * Looks up all seven text views once, so that binding only sets their text.
         */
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
