/*
 * Lists selectable years in a RecyclerView, one row per SelectYearBean, showing the year with a
 * suffix and a checked or unchecked icon chosen from the bean's select flag. The adapter never
 * changes that flag itself. A tap on a row only reports its position to the registered
 * OnSelectListener, so the listener has to update the beans and notify the adapter before the icon
 * changes.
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
import com.taldedor.intelligentparty.view.secretary_quarterly_report.bean.SelectYearBean;

import java.util.List;

public class SelectYearAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes appear after a notify call; null
     * is treated as empty by getItemCount.
     */
    private List<SelectYearBean> items;
    private OnSelectListener listener;

    public SelectYearAdapter(Context context, List<SelectYearBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_year, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvYear.setText(items.get(position).getYear() + "年");

        if (items.get(position).isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }

        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps are ignored.
                if (listener != null) {
                    listener.onSelect(position);
                }
            }
        });
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching binding class; this has to happen
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
