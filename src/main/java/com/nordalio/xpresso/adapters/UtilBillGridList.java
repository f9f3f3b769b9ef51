/*
 * Shows utility-bill choices as tiles, each an icon and a title, and reports a tap on a tile to
 * the host through TaskEventInteface. onCreateViewHolder inflates utilbill_list_child, and
 * MyViewHolder finds its three views. onBindViewHolder sets the drawable resource id and the title
 * from the record at that position, then attaches the tap listener.
 */
package com.nordalio.xpresso.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.UtilBillListData;

import java.util.ArrayList;

public class UtilBillGridList extends RecyclerView.Adapter<UtilBillGridList.MyViewHolder> {

    ArrayList<UtilBillListData> horizontalList = new ArrayList<>();
    Context context;
    TaskEventInteface taskEventInteface;

    public UtilBillGridList(ArrayList<UtilBillListData> horizontalList, Context context, TaskEventInteface _taskEventInteface) {
        this.horizontalList = horizontalList;
        this.context = context;
        this.taskEventInteface = _taskEventInteface;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.utilbill_list_child, parent, false);
        // The width is a fixed 400 pixels, since LayoutParams sizes are in pixels, so a tile's
        // on-screen width varies with screen density; the height wraps the content.
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(400, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.imageView.setImageResource(horizontalList.get(position).getImg_id());
        holder.txtview.setText(horizontalList.get(position).getTitle());

        // The whole tile layout is clickable, and a tap sends "utilbill_event" with this position,
        // an index into the same list the host passed in; for example, tapping the third tile
        // sends 2.
        holder.utilbill_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taskEventInteface.getEvent("utilbill_event", position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;
        TextView txtview;
        RelativeLayout utilbill_item_layout;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.utilbill_item_icn);
            txtview = (TextView) view.findViewById(R.id.utilbill_item_title);
            utilbill_item_layout = (RelativeLayout) view.findViewById(R.id.utilbill_item_layout);
        }


    }

}
