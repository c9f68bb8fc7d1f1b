/*
 * Shows a list of MyForeheadBean.DataBean entries as rows with title, publisher, date, a status
 * label and an action label, both chosen from the entry's emp_status. The list is handed in
 * through setData and is read by every bind and every click, so the caller and the adapter share
 * it. Tapping a row opens ForeheadCollectionDetailActivity for that entry's id. Tapping the action
 * text is passed back to the caller through OnActionListener, which must be registered first.
 */
package com.taldedor.intelligentparty.view.thought.thoughtactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.activity.ForeheadCollectionDetailActivity;
import com.taldedor.intelligentparty.view.thought.thoughtactivity.bean.MyForeheadBean;

import java.util.ArrayList;
import java.util.List;

public class ForeheadAdapter extends RecyclerView.Adapter<ForeheadAdapter.ViewHolder> {

    private Context context;
    private List<MyForeheadBean.DataBean> data;
    private OnActionListener listener;

    /**
     * Starts with an empty list so getItemCount returns 0 until setData is called.
     */
    public ForeheadAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row; passing null makes
     * getItemCount report 0 rows.
     */
    public void setData(List<MyForeheadBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forhead_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder,final int position) {
        // String concatenation turns the getter result into text before it reaches setText.
        viewHolder.titleText.setText("" +  data.get(position).getTitle());
        viewHolder.publisherText.setText("" +  data.get(position).getPublisher());
        viewHolder.dateText.setText(data.get(position).getDate());

        // Each known emp_status (0, 2, 3, 1) sets its own status label, status color and action
        // label; ForeheadDetailParticipationAdapter uses the same color for each status.
        if (data.get(position).getEmp_status() == 0) {
            viewHolder.statusText.setText("待确定");
            viewHolder.statusText.setTextColor(Color.parseColor("#9E9F9F"));
            viewHolder.actionText.setText("确定");
        } else if (data.get(position).getEmp_status() == 2) {
            viewHolder.statusText.setText("待签到");
            viewHolder.statusText.setTextColor(Color.parseColor("#FFDC35"));
            viewHolder.actionText.setText("签到");
        } else if (data.get(position).getEmp_status() == 3) {
            viewHolder.statusText.setText("待学习");
            viewHolder.actionText.setText("去学习");
            viewHolder.statusText.setTextColor(Color.parseColor("#FF8000"));
        } else if (data.get(position).getEmp_status() == 1) {
            viewHolder.statusText.setText("已学习");
            viewHolder.actionText.setText("查看");
            viewHolder.statusText.setTextColor(Color.parseColor("#45AA0C"));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ForeheadCollectionDetailActivity.class);
                // The id extra keeps the getter's type, while ReceivedAdapter sends the same key
                // as a String.
                intent.putExtra("id",data.get(position).getId());
                context.startActivity(intent);
            }
        });


        viewHolder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setOnActionListener must run before the first
                // tap; the position is the one captured when the row was bound.
                listener.onAction(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, actionText, statusText, publisherText, dateText;
        LinearLayout selectLayout;

        public ViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.text_forhead_name);
            actionText = view.findViewById(R.id.text_receiver_delete);
            statusText = view.findViewById(R.id.text_select);
            selectLayout = view.findViewById(R.id.linear_select);
            publisherText = view.findViewById(R.id.text_name_forhead);
            dateText = view.findViewById(R.id.text_time_forhead);
        }
    }

    public interface OnActionListener {
        void onAction(int position);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

}
