/*
 * Adapter that draws a report's handling progress as a vertical timeline. Each row shows a time
 * and HTML-formatted content, with dashed connector lines above and below an icon. The row's
 * position alone decides the icon and which connectors show. The first row gets its own icon and
 * no upper line, and the last row gets no lower line. The list is taken by reference at
 * construction and may be null.
 */
package com.taldedor.intelligentparty.view.impeach_report.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportManageBean;
import com.fang.dashview.DashView;

import java.util.Date;
import java.util.List;

/**
 * @Desc : 检举详情页-处理进度适配器
 */
public class ImpeachReportHandleProgressAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ImpeachReportManageBean.PageDataBean.ProceListBean> progressList;

    public ImpeachReportHandleProgressAdapter(Context context, List<ImpeachReportManageBean.PageDataBean.ProceListBean> progressList) {
        this.context = context;
        this.progressList = progressList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_impeach_report_handle_progress, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The first row hides the upper connector and uses a different icon. INVISIBLE keeps the
        // line's space in the layout.
        if (i == 0) {
            viewHolder.viewImaginaryLine.setVisibility(View.INVISIBLE);
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_zuixindongtai);
        } else {
            viewHolder.viewImaginaryLine.setVisibility(View.VISIBLE);
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_lishidongtai);
        }
        // The last row hides the lower connector. With a single entry both lines are hidden,
        // because i = 0 is then both first and last.
        if (i == progressList.size() - 1) {
            viewHolder.dvDownLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.dvDownLine.setVisibility(View.VISIBLE);
        }
        // A createTime of 0 is treated as missing and shows blank instead of a formatted date.
        if (progressList.get(i).createTime != 0) {
            viewHolder.tvTime.setText(DateUtil.dateToString(new Date(progressList.get(i).createTime), "yyyy-MM-dd HH:mm"));
        } else {
            viewHolder.tvTime.setText("");
        }
        if (progressList.get(i).operatorContent != null) {
            // operatorContent is parsed as HTML, so tags in it become styling, not literal text.
            viewHolder.tvContent.setText(Html.fromHtml(progressList.get(i).operatorContent));
        } else {
            viewHolder.tvContent.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, so onBindViewHolder is never called and can index
        // progressList without a null check.
        return progressList == null ? 0 : progressList.size();
    }

    /**
     * This is an inner (non-static) class, so each holder keeps a reference to the adapter. Its
     * fields are assigned by the generated binding during ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_imaginary_line)
        DashView viewImaginaryLine;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.dv_down_line)
        DashView dvDownLine;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
