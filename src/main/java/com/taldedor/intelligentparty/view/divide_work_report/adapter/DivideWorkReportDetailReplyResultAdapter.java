/*
 * Lists reply records as rows of title, content, date and publisher, read through the record's
 * getters. Unlike the other lists it starts no screen itself: a tap reports the row's current
 * adapter position to an OnLayoutClickListener set by the caller, who looks the record up in its
 * own list. setCategory stores a value and rebinds all rows. Without a listener set, taps do
 * nothing.
 */
package com.taldedor.intelligentparty.view.divide_work_report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoticeBean2;

import java.util.List;

/**
 * One row per Data, showing its Title, Content, Date, Publisher. A tap on a row goes to the click listener.
 */
public class DivideWorkReportDetailReplyResultAdapter extends RecyclerView.Adapter<DivideWorkReportDetailReplyResultAdapter.ViewHolder> {

    private Context context;
    private List<NoticeBean2.Data> data;
    private String category;
    private OnLayoutClickListener onLayoutClickListener;

    /**
     * Keeps the caller's list instance; a null list yields zero rows.
     */
    public DivideWorkReportDetailReplyResultAdapter(Context context, List<NoticeBean2.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_divide_work_report_detail_reply_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NoticeBean2.Data item = data.get(position);
        holder.tvTitle.setText(text(item.getTitle()));
        holder.tvContent.setText(text(item.getContent()));
        holder.tvDate.setText(text(item.getDate()));
        holder.tvPublisher.setText(text(item.getPublisher()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLayoutClickListener != null) {
                    // The position is read at tap time, not captured at bind, so a row bound at 3
                    // reports 2 if a row above it was removed.
                    int position = holder.getAdapterPosition();
                    // NO_POSITION comes back when the row's item was removed, or the data changed
                    // and layout has not run yet; the tap is then dropped instead of passing -1
                    // on.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onLayoutClickListener.onLayoutClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setCategory(String category) {
        this.category = category;
        notifyDataSetChanged();
    }

    public void setOnLayoutClickListener(OnLayoutClickListener listener) {
        this.onLayoutClickListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * index is the row's adapter position, which matches its index in the constructor's list as
     * long as the caller notifies after each change.
     */
    public interface OnLayoutClickListener {
        void onLayoutClick(int index);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvDate;
        TextView tvPublisher;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvPublisher = (TextView) itemView.findViewById(R.id.tv_publisher);
        }
    }
}
