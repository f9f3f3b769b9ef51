/*
 * Lists added sub-CSF records as RecyclerView rows showing the name with code, mobile, email,
 * aadhar number and remarks, plus an attachment image loaded from a URL. Rows read from the
 * caller's list, held by reference. Tapping the image sends "showpic" with the row position
 * through TaskEventInteface, so the caller can show that entry's picture.
 */
package com.alvatra.vision.csfpackage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.csfpackage.modeldata.SubCSfData;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;

public class SubCSFListAdap extends RecyclerView.Adapter<SubCSFListAdap.MyViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so the adapter always reads the
     * caller's current entries.
     */
    ArrayList<SubCSfData> dataList = new ArrayList<>();
    Context context ;
    TaskEventInteface taskEventInteface ;

    public SubCSFListAdap(ArrayList<SubCSfData> horizontalList, Context context,
                          TaskEventInteface _taskEventInteface  ) {
        this.dataList = horizontalList;
        this.context = context ;
        this.taskEventInteface = _taskEventInteface ;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_addedsubcsflist, parent, false);
        // Forces full parent width and content height on each row, whatever the inflated layout
        // declares.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // All labels and the image are reset on each bind because holders are reused across rows.
        final SubCSfData subMappedSubCSfData = dataList.get(position);

        holder.adcsflist_name.setText("SUB-CSF : " + subMappedSubCSfData.getUsernamewithcode() );
        holder.adcsflist_number.setText("MOBILE : " + subMappedSubCSfData.getMobilenumber() );
        holder.adcsflist_email.setText("EMAIL : " + subMappedSubCSfData.getEmailId());
        holder.adcsflist_aadharno.setText("AADHAR : " + subMappedSubCSfData.getAadharNumber());
        holder.adcsflist_remarks.setText("REMARKS : " + subMappedSubCSfData.getRemarks());

        // UrlImageViewHelper loads the attachment address, trimmed of surrounding whitespace, into
        // the image view, with ic_menu_gallery as its default drawable.
        UrlImageViewHelper.setUrlDrawable( holder.adcsflist_attachimg,
                subMappedSubCSfData.getAttachememt().trim() ,  R.drawable.ic_menu_gallery);

        // Only the image is clickable; the position captured at bind time tells the caller which
        // entry's picture to open.
        holder.adcsflist_attachimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("showpic" , position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Finds the five labels and the attachment image once per holder, so binding only fills them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView      adcsflist_name, adcsflist_number, adcsflist_email,
                      adcsflist_aadharno, adcsflist_remarks  ;

        ImageView adcsflist_attachimg    ;

        public MyViewHolder(View view) {
            super(view);

            adcsflist_name = (TextView)view.findViewById(R.id.adcsflist_name) ;
            adcsflist_number = (TextView)view.findViewById(R.id.adcsflist_number) ;
            adcsflist_email = (TextView)view.findViewById(R.id.adcsflist_email) ;
            adcsflist_aadharno = (TextView)view.findViewById(R.id.adcsflist_aadharno) ;
            adcsflist_remarks = (TextView)view.findViewById(R.id.adcsflist_remarks) ;
            adcsflist_attachimg = (ImageView) view.findViewById(R.id.adcsflist_attachimg) ;

        }
    }

}
