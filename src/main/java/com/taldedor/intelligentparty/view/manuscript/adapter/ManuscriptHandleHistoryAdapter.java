/*
 * Shows handling-history entries in a RecyclerView, one row per entry with its action, executor
 * and execution time. onCreateViewHolder inflates the item layout and the holder binds its text
 * views through ButterKnife; onBindViewHolder then copies the fields of the entry at the given
 * position into those views.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptHandleHistoryBean;

import java.util.List;

public class ManuscriptHandleHistoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ManuscriptHandleHistoryBean.AaData> historyList;

    public ManuscriptHandleHistoryAdapter(Context context, List<ManuscriptHandleHistoryBean.AaData> list) {
        this.context = context;
        this.historyList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_manuscript_handle_history, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null executor or action sets empty text, so a recycled row does not keep the previous
        // entry's value.
        if (this.historyList.get(i).executor != null) {
            viewHolder.tvName.setText(this.historyList.get(i).executor);
        } else {
            viewHolder.tvName.setText("");
        }
        if (this.historyList.get(i).action != null) {
            viewHolder.tvEventName.setText(this.historyList.get(i).action);
        } else {
            viewHolder.tvEventName.setText("");
        }
        // executeDate is formatted by DateUtil with the pattern year-month-day hour:minute; if
        // that yields null, tvTime keeps its previous text.
        String transferLongToDate = DateUtil.transferLongToDate("yyyy-MM-dd HH:mm", this.historyList.get(i).executeDate);
        if (transferLongToDate != null) {
            viewHolder.tvTime.setText(transferLongToDate);
        }
    }

    @Override
    public int getItemCount() {
        List<ManuscriptHandleHistoryBean.AaData> list = this.historyList;
        // A null list reports zero rows, so onBindViewHolder is never called against it.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Holds the three text views of one row, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_event_name)
        TextView tvEventName;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
