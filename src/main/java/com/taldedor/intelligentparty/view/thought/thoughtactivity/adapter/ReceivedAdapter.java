/*
 * Shows MyForeheadBean.DataBean entries as rows with title, publisher, date and an image marking
 * the entry's status. The list comes from setData and is read on every bind and every click. A row
 * tap picks its destination from the status: status 0 goes to TaskDetailsActivity, and status 1
 * goes to ForeheadCollectionDetailActivity with the status attached.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.activity.ForeheadCollectionDetailActivity;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.activity.TaskDetailsActivity;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.bean.MyForeheadBean;

import java.util.ArrayList;
import java.util.List;

public class ReceivedAdapter extends RecyclerView.Adapter<ReceivedAdapter.ViewHolder> {

    private Context context;
    private List<MyForeheadBean.DataBean> data;

    /**
     * Starts with an empty list so the row count is 0 before setData is called.
     */
    public ReceivedAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    /**
     * Stores the given list itself and redraws all rows; the list must not be null, because
     * getItemCount calls size() on it without a check.
     */
    public void setData(List<MyForeheadBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_received_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Concatenation converts the getter results to text for setText.
        viewHolder.titleText.setText("" + data.get(position).getTitle());
        viewHolder.publisherText.setText("" + data.get(position).getPublisher());
        viewHolder.dateText.setText(data.get(position).getDate());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ForeheadCollectionDetailActivity.class);
                intent.putExtra("id",""+data.get(position).getId());
                context.startActivity(intent);
            }
        });
        // Status 1 sets png_yifabu and status 0 sets png_weifabu as the image's background; other
        // values set nothing.
        if(data.get(position).getStatus()==1){
           viewHolder.statusImage.setBackgroundResource(R.mipmap.png_yifabu);
       }else if(data.get(position).getStatus()==0){
           viewHolder.statusImage.setBackgroundResource(R.mipmap.png_weifabu);
       }

        // Reads the status at click time from the position captured at bind. For example, an entry
        // with status 0 and id 7 starts TaskDetailsActivity with id "7", and a status other than 0
        // or 1 does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.get(position).getStatus()==0){
                    Intent intent = new Intent(context, TaskDetailsActivity.class);
                    intent.putExtra("id",""+data.get(position).getId());
                    context.startActivity(intent);
                }
                else if(data.get(position).getStatus()==1){
                    Intent intent = new Intent(context, ForeheadCollectionDetailActivity.class);
                    intent.putExtra("id",""+data.get(position).getId());
                    // Both extras are sent as Strings, so the receiving screen gets "1" for the
                    // status, not an int.
                    intent.putExtra("status",""+data.get(position).getStatus());
                    context.startActivity(intent);
                }
            }
        });



    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up the same view ids as ForeheadAdapter's holder, plus image_png_view for the status
     * image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, actionText, statusText, publisherText, dateText;
        LinearLayout selectLayout;
        ImageView statusImage;
        public ViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.text_forhead_name);
            actionText = view.findViewById(R.id.text_receiver_delete);
            statusText = view.findViewById(R.id.text_select);
            selectLayout = view.findViewById(R.id.linear_select);
            publisherText = view.findViewById(R.id.text_name_forhead);
            dateText = view.findViewById(R.id.text_time_forhead);
            statusImage = view.findViewById(R.id.image_png_view);
        }
    }

}
