/*
 * Lists audit question numbers as small buttons in a RecyclerView. Each row shows a label from
 * dataList and takes its look from the AuditQuestion at the same index in
 * AppGlobal.auditQuestionArrayList: unanswered questions are grey and disabled, answered ones
 * white and enabled. A tap on an enabled button reports "changequestion" with the row position to
 * the TaskEventInteface given to the constructor.
 */
package com.smart.pay.subcsfpackage.subcsfmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.pay.R;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.TaskEventInteface;

import java.util.ArrayList;

/**
 * Audit Module Question List Number View Adapter
 */

public class AuditQueNumberList extends RecyclerView.Adapter<AuditQueNumberList.MyViewHolder> {
    ArrayList<String> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView auditque_listitem_tagcopy;
        TextView auditque_listitem_tag;
        RelativeLayout auditque_listitem_action;

        public MyViewHolder(View view) {
            super(view);
            //initialized
            auditque_listitem_tag = (TextView) view.findViewById(R.id.auditque_listitem_tag);
            auditque_listitem_action = (RelativeLayout) view.findViewById(R.id.auditque_listitem_action);
        }
    }

    //Constructor
    public AuditQueNumberList(ArrayList<String> horizontalList, Context context, TaskEventInteface taskEventInteface) {
        // Keeps the caller's list itself, so after changing it the caller must notify the adapter
        // for the rows to update.
        this.dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    /**
     *  Adapter Methods
     * */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_auditques_number, parent, false);
        // Replaces the inflated layout params so each button takes only the width and height of
        // its label.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position indexes both dataList and the global question list, so the global list must
        // hold at least as many entries as dataList, in the same order.
        String quesnumber = dataList.get(position);
        holder.auditque_listitem_tag.setText(quesnumber);
        //unanswered question: grey background and disabled
        if (AppGlobal.auditQuestionArrayList.get(position).getQues_ans().equals("")) {
            // A disabled view does not run its click listener; e.g. if the question at position 2
            // has ques_ans "", tapping it sends nothing until it is answered and the row is bound
            // again.
            holder.auditque_listitem_action.setBackgroundResource(R.drawable.grey_bg_round);
            holder.auditque_listitem_tag.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.auditque_listitem_action.setEnabled(false);
        } else {
            //answered question: white background and enabled
            if (AppGlobal.auditQuestionArrayList.get(position).isMandYN()) {
                holder.auditque_listitem_action.setBackgroundResource(R.drawable.round_shadow_whitebg);
                holder.auditque_listitem_tag.setTextColor(Color.BLACK);
                holder.auditque_listitem_action.setEnabled(true);
            } else {
                holder.auditque_listitem_action.setBackgroundResource(R.drawable.round_shadow_whitebg);
                holder.auditque_listitem_tag.setTextColor(Color.BLACK);
                holder.auditque_listitem_action.setEnabled(true);
            }
        }
        /**
         * item Select
         * */
        holder.auditque_listitem_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was last bound.
                taskEventInteface.getEvent("changequestion", position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
