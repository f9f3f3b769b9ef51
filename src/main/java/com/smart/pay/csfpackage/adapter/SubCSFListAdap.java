/*
 * RecyclerView adapter listing SubCSfData records, with each one's name and code, mobile, email,
 * Aadhar number, remarks and an attachment image loaded from its URL. Tapping the image reports
 * the position to a TaskEventInteface callback as "showpic", so the receiver can show the picture.
 * The list passed to the constructor is used by reference and read on each bind.
 */
package com.smart.pay.csfpackage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.smart.pay.R;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.csfpackage.modeldata.SubCSfData;

import java.util.ArrayList;

public class SubCSFListAdap extends RecyclerView.Adapter<SubCSFListAdap.MyViewHolder> {

    ArrayList<SubCSfData> dataList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView adcsflist_name, adcsflist_number, adcsflist_email, adcsflist_aadharno, adcsflist_remarks;
        ImageView adcsflist_attachimg;

        public MyViewHolder(View view) {
            super(view);
            adcsflist_name = (TextView) view.findViewById(R.id.adcsflist_name);
            adcsflist_number = (TextView) view.findViewById(R.id.adcsflist_number);
            adcsflist_email = (TextView) view.findViewById(R.id.adcsflist_email);
            adcsflist_aadharno = (TextView) view.findViewById(R.id.adcsflist_aadharno);
            adcsflist_remarks = (TextView) view.findViewById(R.id.adcsflist_remarks);
            adcsflist_attachimg = (ImageView) view.findViewById(R.id.adcsflist_attachimg);

        }
    }


    public SubCSFListAdap(ArrayList<SubCSfData> horizontalList, Context context, TaskEventInteface eventInterface) {
        this.dataList = horizontalList;
        this.context = context;
        taskEventInteface = eventInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_addedsubcsflist, parent, false);

        itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SubCSfData subMappedSubCSfData = dataList.get(position);

        // The two literals join into the prefix "SUB-CSF : " before the name with code.
        holder.adcsflist_name.setText("SUB-" +
                "CSF : "+subMappedSubCSfData.getUsernamewithcode());
        holder.adcsflist_number.setText("MOBILE : "+subMappedSubCSfData.getMobilenumber());
        holder.adcsflist_email.setText("EMAIL : "+subMappedSubCSfData.getEmailId());
        holder.adcsflist_aadharno.setText("AADHAR : "+subMappedSubCSfData.getAadharNumber());
        holder.adcsflist_remarks.setText("REMARKS : "+subMappedSubCSfData.getRemarks());
        // The attachment string is trimmed before loading, so stray spaces around the URL do not
        // reach the image loader; the gallery icon resource is given as the default drawable for
        // the ImageView.
        UrlImageViewHelper.setUrlDrawable(holder.adcsflist_attachimg, subMappedSubCSfData.getAttachememt().trim(),R.drawable.ic_menu_gallery);

        // Only the image is clickable, and the event carries the position from the last bind of
        // this holder.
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
