/*
 * Shows a list of IssuesProgressRecordBean entries as rows inflated from
 * item_issues_progress_record. onCreateViewHolder builds a ViewHolder whose fields are bound
 * through ButterKnife. onBindViewHolder then fills those fields from the item at the same
 * position, and it treats the first row differently from the rest. getItemCount reports zero when
 * the list is null, so a null list shows as an empty list.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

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
import com.taldedor.intelligentparty.view.issues.bean.IssuesProgressRecordBean;

import java.util.Date;
import java.util.List;

/**
 * @ClassName IssuesProgressRecordAdapter
 */
public class IssuesProgressRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<IssuesProgressRecordBean> items;
    private Context context;

    public IssuesProgressRecordAdapter(Context context, List<IssuesProgressRecordBean> items) {
        this.context = context;
        // Keeps the caller's list reference, so the rows read whatever that list holds at bind
        // time.
        this.items = items;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so RecyclerView adds the row itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_issues_progress_record, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int i) {
        ViewHolder viewHolder = (ViewHolder) vh;
        // Row 0 hides the connecting line with INVISIBLE, which keeps its space, and gets
        // icon_zuixindongtai. Every other row shows the line and gets icon_lishidongtai.
        if (i == 0) {
            viewHolder.viewImaginaryLine.setVisibility(View.INVISIBLE);
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_zuixindongtai);
        } else {
            viewHolder.viewImaginaryLine.setVisibility(View.VISIBLE);
            viewHolder.ivIcon.setImageResource(R.mipmap.icon_lishidongtai);
        }

        // Null text fields are set to an empty string instead of being skipped, so a recycled row
        // never keeps text from an earlier item.
        if (items.get(i).operatorName != null) {
            viewHolder.tvName.setText(items.get(i).operatorName);
        } else {
            viewHolder.tvName.setText("");
        }

        // A createTime of 0 counts as missing. Any other value is read as milliseconds and shown
        // as yyyy-MM-dd HH:mm.
        if (items.get(i).createTime != 0) {
            viewHolder.tvTime.setText(DateUtil.dateToString(new Date(items.get(i).createTime), "yyyy-MM-dd HH:mm"));
        } else {
            viewHolder.tvTime.setText("");
        }

        if (items.get(i).operatorContent != null) {
            // operatorContent is rendered as HTML, so tags in it style the text instead of
            // appearing literally.
            viewHolder.tvContent.setText(Html.fromHtml(items.get(i).operatorContent));
        } else {
            viewHolder.tvContent.setText("");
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
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
