/*
 * Shows AppraisalTypeBean entries as rows, each with a name and a selected or unselected icon, and
 * passes a tapped row's position to an optional listener. The adapter only reads isTypeSelect. The
 * listener's owner must change the beans and notify the adapter before the icons change. The list
 * is kept by reference, so changes the caller makes to it appear after a refresh.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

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
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalTypeBean;

import java.util.List;

/**
 * 选择考评类型
 */
public class SelectCustomIndexQuestionTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AppraisalTypeBean> types;
    private OnTypeSelectListener selectListener;

    public SelectCustomIndexQuestionTypeAdapter(Context context, List<AppraisalTypeBean> types) {
        this.context = context;
        this.types = types;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the RecyclerView as parent but not attached to it, because the
        // RecyclerView attaches rows itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_select_appraisal_type, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvType.setText(types.get(position).name);
        // Rows are reused, so both branches must set an icon; otherwise a row would keep the icon
        // from the item it showed before.
        if (types.get(position).isTypeSelect) {
            viewHolder.ivSelect.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            viewHolder.ivSelect.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }
        // Each bind sets a new click listener, replacing the one from the row's earlier use. The
        // listener captures this bind's position, so a tap reports the item now shown.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that happen before setOnSelectType is called are ignored.
                if (selectListener != null) {
                    selectListener.onTypeSelected(position);
                }
            }
        });
    }

    public void setOnSelectType(OnTypeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads types in that case.
        return types == null ? 0 : types.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        /**
         * ButterKnife.bind fills the three annotated fields from the row view. After this, the
         * fields are non-null until the binding is cleared.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(int position);
    }
}
