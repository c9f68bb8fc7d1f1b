/*
 * Shows one row per CorrectContentBean: the bean's title above a nested vertical list whose rows
 * come from a new CorrectMeasuresAuditQuestionAdapter built over that bean's questionList. Each
 * bind creates a fresh LinearLayoutManager and inner adapter, so a recycled row shows only the
 * current bean's questions. Nested scrolling is turned off on the inner list, so it takes no part
 * in the containing view's nested scrolling.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.cadre.assessment.bean.CorrectContentBean;

import java.util.List;

/**
 * 测评整改 审核列表 适配器
 */

public class CorrectMeasuresAuditAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CorrectContentBean> contentList;

    public CorrectMeasuresAuditAdapter(Context context, List<CorrectContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_correct_measures_audit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.rvList.setNestedScrollingEnabled(false);
        // A null title is shown as "" to clear any text left over from a recycled row.
        if (contentList.get(position).title != null) {
            viewHolder.tvTitle.setText(contentList.get(position).title);
        } else {
            viewHolder.tvTitle.setText("");
        }
        viewHolder.rvList.setNestedScrollingEnabled(false);
        viewHolder.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // questionList is handed over by reference, and CorrectMeasuresAuditQuestionAdapter
        // decides how a null list is treated.
        viewHolder.rvList.setAdapter(new CorrectMeasuresAuditQuestionAdapter(context, contentList.get(position).questionList));

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return contentList == null ? 0 : contentList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_list)
        RecyclerView rvList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
