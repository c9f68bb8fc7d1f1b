/*
 * Shows a list of quarters, each with a label and a selected or unselected icon, and passes row
 * taps to an OnSelectListener. The adapter only reads the beans and never changes a bean's
 * selection flag. Whoever handles onSelect must therefore update the beans and refresh the adapter
 * for a new icon to appear.
 */
package com.taldedor.intelligentparty.view.secretary_quarterly_report.adapter;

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

public class SelectQuarterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SelectQuarterBean> quarters;

    public SelectQuarterAdapter(Context context, List<SelectQuarterBean> quarters) {
        this.context = context;
        this.quarters = quarters;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_select_quarter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        ViewHolder holder = (ViewHolder) viewHolder;

        // Quarter values 1 to 4 set the label text. Any other value leaves the label unchanged, so
        // a recycled row keeps whatever text it showed before.
        if (quarters.get(position).getQuarter() == 1) {
            holder.tvQuarter.setText("第一季度");
        } else if (quarters.get(position).getQuarter() == 2) {
            holder.tvQuarter.setText("第二季度");
        } else if (quarters.get(position).getQuarter() == 3) {
            holder.tvQuarter.setText("第三季度");
        } else if (quarters.get(position).getQuarter() == 4) {
            holder.tvQuarter.setText("第四季度");
        }

        // The icon reflects isSelect at bind time only.
        if (quarters.get(position).isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing until setOnSelectListener is called; the position sent is the
                // one captured when this row was bound.
                if (listener != null) {
                    listener.onSelect(position);
                }
            }
        });
    }

    /**
     * One listener at a time; a later set replaces it.
     */
    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(int pos);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return quarters == null ? 0 : quarters.size();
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
