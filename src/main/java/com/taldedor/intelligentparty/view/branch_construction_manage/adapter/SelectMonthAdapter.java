/*
 * Lists month choices in a RecyclerView, one row per SelectQuarterBean. Each row shows the bean's
 * number with a month suffix and a checked or unchecked icon taken from isSelect. The adapter
 * holds no selection logic. A tap only reports the row's position to the listener given to
 * setOnSelectListener. Changing which beans are selected, and redrawing, is left to that listener.
 */
package com.taldedor.intelligentparty.view.branch_construction_manage.adapter;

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
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SelectQuarterBean;

import java.util.List;

public class SelectMonthAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SelectQuarterBean> items;
    private OnSelectListener listener;

    public SelectMonthAdapter(Context context, List<SelectQuarterBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_quarter,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // getQuarter holds the month number here. For example, 5 is shown as 5 followed by the
        // month suffix.
        holder.tvQuarter.setText(items.get(position).getQuarter()+"月份");
        // Both branches set an icon, so a recycled row never keeps the mark of another row.
        if (items.get(position).isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set. The position passed is the one this
                // row was bound with.
                if (listener != null) {
                    listener.onSelect(position);
                }
            }
        });
    }

    /**
     * The click handlers read this field at click time, so rows that are already bound also use a
     * listener set later.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_quarter)
        TextView tvQuarter;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
