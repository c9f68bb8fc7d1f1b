/*
 * Renders process records as a vertical timeline in a RecyclerView, one AuditSystemProcessBean per
 * row. A row's place in the list decides its decoration. The first row gets its own icon and hides
 * the line view, while later rows get the other icon and show the line. The last row hides its
 * dashed line, so a one-item list hides both.
 */
package com.taldedor.intelligentparty.view.audit_system.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DateUtil;
import com.taldedor.intelligentparty.view.audit_system.bean.AuditSystemProcessBean;
import com.fang.dashview.DashView;

import java.util.Date;
import java.util.List;

public class AuditSystemProcessAdapter extends RecyclerView.Adapter {

    private List<AuditSystemProcessBean> items;
    private Context context;

    public AuditSystemProcessAdapter(Context context, List<AuditSystemProcessBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_private_affairs_abroad_process_record, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches set the icon and the visibility, because a recycled holder may have shown
        // position 0 before.
        if (position == 0) {
            viewHolder.viewImaginaryLine.setVisibility(View.INVISIBLE);
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_zuixindongtai);
        } else {
            viewHolder.viewImaginaryLine.setVisibility(View.VISIBLE);
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_lishidongtai);
        }

        // 时间
        if (items.get(position).createTime != null && items.get(position).createTime != 0) {
            // createTime is epoch milliseconds; null or 0 leaves the time blank.
            viewHolder.tvTime.setText(DateUtil.dateToString(new Date(items.get(position).createTime), "yyyy-MM-dd HH:mm"));
        } else {
            viewHolder.tvTime.setText("");
        }

        if (items.get(position).operatorContent != null) {
            // Operator name and content are joined and parsed as HTML, so tags in either are
            // rendered. A null name adds nothing; for example, name "Admin" and content
            // "<b>ok</b>" show Admin followed by a bold ok. A null content blanks the row even
            // when a name is present.
            viewHolder.tvContent.setText(Html.fromHtml((items.get(position).operatorName != null ? items.get(position).operatorName : "") + items.get(position).operatorContent));
        } else {
            viewHolder.tvContent.setText("");
        }

        // Only the last row hides its dashed line; in a one-item list, position 0 is both first
        // and last.
        if (position == (items.size() - 1)) {
            viewHolder.dvLast.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.dvLast.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_imaginary_line)
        View viewImaginaryLine;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.dv_last)
        DashView dvLast;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
