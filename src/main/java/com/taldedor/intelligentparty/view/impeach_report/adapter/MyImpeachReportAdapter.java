/*
 * Adapter for the user's own report list. Each row shows the reply status, content, creation time
 * and type of one report. Tapping a row opens MyImpeachReportDetailActivity with that report's id
 * in the "id" extra. Unlike ImpeachReportManageAdapter, it has no delete action and starts the
 * detail screen itself instead of calling a listener. The list is kept by reference and may be
 * null.
 */
package com.taldedor.intelligentparty.view.impeach_report.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.impeach_report.activity.MyImpeachReportDetailActivity;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;

import java.util.Date;
import java.util.List;

/**
 * @Desc : 我的检举列表适配器
 *
 */
public class MyImpeachReportAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Stored as given. Rows index it by position, so its size must not change without notifying
     * the adapter.
     */
    private List<ImpeachReportManageBean.PageDataBean> reports;

    public MyImpeachReportAdapter(Context context, List<ImpeachReportManageBean.PageDataBean> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_my_impeach_report must contain tv_content, tv_type, tv_time, tv_status and
        // ll_layout for the holder binding to succeed.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_impeach_report, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //回复状态
        if (reports.get(position).isReply != null) {
            viewHolder.tvStatus.setText(reports.get(position).isReply);
        } else {
            viewHolder.tvStatus.setText("");
        }
        //内容
        if (reports.get(position).context != null) {
            viewHolder.tvContent.setText(reports.get(position).context);
        } else {
            viewHolder.tvContent.setText("");
        }
        //时间
        if (reports.get(position).createTime != null) {
            // createTime may be null. A null value and a null formatted result both leave the time
            // empty.
            String createTime = DateUtil.dateToString(new Date(reports.get(position).createTime), "yyyy-MM-dd HH:mm");
            if (createTime != null) {
                viewHolder.tvTime.setText(createTime);
            } else {
                viewHolder.tvTime.setText("");
            }
        } else {
            viewHolder.tvTime.setText("");
        }
        //类型
        if (reports.get(position).typeName != null) {
            viewHolder.tvType.setText(reports.get(position).typeName);
        } else {
            viewHolder.tvType.setText("");
        }
        //跳转到检举详情页
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No task flag is added, so context is expected to be an Activity able to start
                // another one.
                Intent intent = new Intent(context, MyImpeachReportDetailActivity.class);
                // The id is read at click time, at the position captured when the row was bound.
                intent.putExtra("id", reports.get(position).id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder never reads it.
        return reports == null ? 0 : reports.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
