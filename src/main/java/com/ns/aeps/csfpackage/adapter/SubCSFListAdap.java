/*
 * Lists SubCSfData records as RecyclerView rows that show the sub-CSF name with code, mobile,
 * email, Aadhar number and remarks, plus an attachment image loaded from the record's URL through
 * UrlImageViewHelper. Tapping the image reports the word "showpic" and the row index to the
 * TaskEventInteface given to the constructor, and that receiver is left to display the picture.
 */
package com.ns.aeps.csfpackage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.ns.aeps.R;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.csfpackage.modeldata.SubCSfData;

import java.util.ArrayList;

public class SubCSFListAdap extends RecyclerView.Adapter<SubCSFListAdap.MyViewHolder> {

    /**
     * The constructor replaces this with the caller's list, and that list's size is the row count.
     */
    ArrayList<SubCSfData> dataList=new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public SubCSFListAdap(ArrayList<SubCSfData> horizontalList, Context context, TaskEventInteface _taskEventInteface){
       this.dataList=horizontalList;
       this.context=context;
       this.taskEventInteface=_taskEventInteface;
    }


    /**
     * Holds the five text views and the attachment image, looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView adcsflist_name,adcsflist_number,adcsflist_email,
                adcsflist_aadharno,adcsflist_remarks;
        ImageView adcsflist_attachimg;

        public MyViewHolder(View view) {
            super(view);
            adcsflist_name=(TextView)view.findViewById(R.id.adcsflist_name);
            adcsflist_number=(TextView)view.findViewById(R.id.adcsflist_number);
            adcsflist_email=(TextView)view.findViewById(R.id.adcsflist_email);
            adcsflist_aadharno=(TextView)view.findViewById(R.id.adcsflist_aadharno);
            adcsflist_remarks=(TextView)view.findViewById(R.id.adcsflist_remarks);
            adcsflist_attachimg=(ImageView) view.findViewById(R.id.adcsflist_attachimg);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_addedsubcsflist, parent, false);

        // Full-width, content-height params replace the ones from inflation, so rows stretch
        // across the list.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SubCSfData subMappedSubCSfData = dataList.get(position);
        holder.adcsflist_name.setText("SUB-CSF : "+subMappedSubCSfData.getUsernamewithcode());
        holder.adcsflist_number.setText("MOBILE : "+subMappedSubCSfData.getMobilenumber());
        holder.adcsflist_email.setText("EMAIL : "+subMappedSubCSfData.getEmailId());
        holder.adcsflist_aadharno.setText("AADHAR : "+subMappedSubCSfData.getAadharNumber());
        holder.adcsflist_remarks.setText("REMARKS : "+subMappedSubCSfData.getRemarks());
        // The attachment string is trimmed before loading, so surrounding whitespace is not part
        // of the URL, and a null attachment would throw here. ic_menu_gallery is passed as the
        // helper's default drawable.
        UrlImageViewHelper.setUrlDrawable(holder.adcsflist_attachimg, subMappedSubCSfData.getAttachememt().trim(), R.drawable.ic_menu_gallery);

        // The image, not the whole row, is the tap target, and the position sent is the one bound
        // to this holder.
        holder.adcsflist_attachimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("showpic",position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
