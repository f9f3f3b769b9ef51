/*
 * Shows ledger entries as rows in a RecyclerView, one row per LedgerData record. The view holder
 * looks up the seven text fields once per inflated row. onBindViewHolder copies the entry's
 * reference, type, remarks, date, and debit, credit and balance amounts into them. The list is the
 * caller's own, held by reference, so the row count tracks it directly.
 */
package com.ns.aeps.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ns.aeps.R;
import com.ns.aeps.models.LedgerData;

import java.util.ArrayList;

public class LedgerListAdapter extends RecyclerView.Adapter<LedgerListAdapter.MyViewHolder>
{
    ArrayList<LedgerData> dataList = new ArrayList<>();
    Context context;

    public LedgerListAdapter(ArrayList<LedgerData> horizontalList, Context context){
        this.dataList = horizontalList;
        this.context = context;
    }

    @Override
    public LedgerListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ledger_list_item, parent, false);

                    // Each row gets the full parent width with content height, overriding whatever
                    // the inflated root declared.
                    itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LedgerListAdapter.MyViewHolder holder, final int position)
    {
        holder.ledgerlist_item_refid.setText("Ref Id : " + dataList.get(position).getReferenceid());
        // The ledger type is shown bare, with no label, unlike the other fields.
        holder.ledgerlist_item_type.setText(dataList.get(position).getLedgertype());
        holder.ledgerlist_item_remarks.setText("Remarks : " + dataList.get(position).getRemarks());
        holder.ledgerlist_item_date.setText("Date : " + dataList.get(position).getLedgerdate());

        // The newline puts each amount under its label, so a debit of 500.00 shows "Debit Amt :"
        // with "500.00" on the next line.
        holder.ledgerlist_debitamtvalue.setText("Debit Amt : \n" + dataList.get(position).getDebitAmount());
        holder.ledgerlist_creditamtvalue.setText("Credit Amt : \n" + dataList.get(position).getCreditAmount());
        // The balance figure comes from the record's limit field.
        holder.ledgerlist_balamtvalue.setText("Balance Amt : \n" + dataList.get(position).getLimit());
    }

    @Override
    public int getItemCount()
    {
        // Because this count follows the caller's list, the caller must notify the adapter after
        // changing that list.
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView ledgerlist_item_refid;
        TextView ledgerlist_item_type;
        TextView ledgerlist_item_remarks;
        TextView ledgerlist_item_date;

        TextView ledgerlist_debitamtvalue;
        TextView ledgerlist_creditamtvalue;
        TextView ledgerlist_balamtvalue;

        public MyViewHolder(View view)
        {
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
