/*
 * Shows report types as a single-choice list. Each row shows the type name and a checked or
 * unchecked icon taken from the item's isSelectLocal flag. Tapping a row rewrites the flags across
 * the whole list and redraws every row, so the choice lives in the list handed to the constructor,
 * which the adapter keeps by reference and changes in place.
 */
package com.taldedor.intelligentparty.view.impeach_report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.impeach_report.bean.ImpeachReportTypeBean;

import java.util.List;

public class SelectImpeachReportTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Same list object the caller passed in; a null list shows no rows.
     */
    private List<ImpeachReportTypeBean.PageDataBean> items;

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SelectImpeachReportTypeAdapter(Context context, List<ImpeachReportTypeBean.PageDataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_impeach_report_type, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // A null name clears the text so a recycled row does not keep the previous item's name.
        if (items.get(position).name != null) {
            holder.tvName.setText(items.get(position).name);
        } else {
            holder.tvName.setText("");
        }

        // Both branches set an icon, so a recycled row never keeps the one from its last item.
        if (items.get(position).isSelectLocal) {
            holder.ivSelect.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }

        // Single selection: toggle the clicked item and clear all others
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example with three items and position 1 tapped: if it was unchecked it becomes
                // checked and items 0 and 2 become false; tapping it again leaves all three false,
                // so having none selected is possible.
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).isSelectLocal = !items.get(i).isSelectLocal;
                    } else {
                        items.get(i).isSelectLocal = false;
                    }
                }
                // Every row is redrawn because any other row's icon may have changed.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
