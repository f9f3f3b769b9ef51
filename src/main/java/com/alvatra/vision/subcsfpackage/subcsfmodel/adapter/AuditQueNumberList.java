/*
 * Shows one numbered tile per string in the given list. Each tile is styled by the answer state of
 * the AuditQuestion at the same index in AppGlobal.auditQuestionArrayList. Tapping an enabled tile
 * reports a "changequestion" event with its position to the supplied TaskEventInteface. The two
 * lists are matched by position only, so they must be in the same order, and the global list must
 * be at least as long as dataList.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.TaskEventInteface;

import java.util.ArrayList;

public class AuditQueNumberList extends RecyclerView.Adapter<AuditQueNumberList.MyViewHolder> {

    ArrayList<String> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView auditque_listitem_tag,auditque_listitem_tagcopy;
        RelativeLayout auditque_listitem_action;

        public MyViewHolder(View view) {
            super(view);
            // Only the tag text and the action container are looked up, because they are the only
            // two views onBindViewHolder uses.
            auditque_listitem_tag = (TextView) view.findViewById(R.id.auditque_listitem_tag);
            auditque_listitem_action = (RelativeLayout)view.findViewById(R.id.auditque_listitem_action);
        }
    }

    public AuditQueNumberList(ArrayList<String> horizontalList, Context context, TaskEventInteface taskEventInteface) {
        dataList = horizontalList;
        this.context = context;
        this.taskEventInteface = taskEventInteface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_auditques_number, parent, false);
        // Replaces the inflated layout params with wrap-content in both directions, so each tile
        // sizes to its number text.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final AuditQueNumberList.MyViewHolder holder, final int position) {

       String quesnumber = dataList.get(position);

        holder.auditque_listitem_tag.setText(quesnumber);

        // For example, if question 3 has ques_ans "", its tile is grey with yellow text. Any other
        // answer, including whitespace, gives a white shadowed tile with black text.
        if(AppGlobal.auditQuestionArrayList.get(position).getQues_ans().equals("") ) {

            holder.auditque_listitem_action.setBackgroundResource(R.drawable.grey_bg_round);
            holder.auditque_listitem_tag.setTextColor(context.getResources().getColor(R.color.yellow));
            // A disabled view does not deliver clicks, so unanswered tiles cannot be selected.
            // Both branches set the enabled state explicitly because holders are recycled between
            // positions.
            holder.auditque_listitem_action.setEnabled(false);

        } else {
            if(AppGlobal.auditQuestionArrayList.get(position).isMandYN()) {
                holder.auditque_listitem_action.setBackgroundResource(R.drawable.round_shadow_whitebg);
                holder.auditque_listitem_tag.setTextColor(Color.BLACK);
                holder.auditque_listitem_action.setEnabled(true);
            } else {
                holder.auditque_listitem_action.setBackgroundResource(R.drawable.round_shadow_whitebg);
                holder.auditque_listitem_tag.setTextColor(Color.BLACK);
                holder.auditque_listitem_action.setEnabled(true);
            }
        }

        // A new listener is attached on every bind, so a recycled holder reports the position it
        // was last bound to.
        holder.auditque_listitem_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskEventInteface.getEvent("changequestion",position);
            }
        });

    }



    @Override
    public int getItemCount() {
        // The count comes from dataList, not from the global question list read in
        // onBindViewHolder.
        return dataList.size();
    }


}
