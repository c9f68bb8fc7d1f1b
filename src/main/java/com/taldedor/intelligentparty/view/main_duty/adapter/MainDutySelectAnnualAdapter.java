/*
 * Lists SelectQuarterBean entries as half-year choices, each with a selected or unselected icon,
 * and reports row taps to an OnSelectListener. The adapter never changes the selection itself:
 * binding only reads isSelect, and a tap only hands the position to onItemSelected. For an icon to
 * change, the isSelect values in dataList must be changed and the adapter notified.
 */
package com.taldedor.intelligentparty.view.main_duty.adapter;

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

public class MainDutySelectAnnualAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<SelectQuarterBean> dataList;
    private OnSelectListener listener;

    public MainDutySelectAnnualAdapter(Context context, List<SelectQuarterBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_quarter)
        TextView tvQuarter;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_quarter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // Quarter 1 shows 上半年 and quarter 2 shows 下半年. Any other value sets no text, so tvQuarter
        // keeps whatever it showed before.
        if(dataList.get(position).getQuarter() == 1) {
            holder.tvQuarter.setText("上半年");
        }else if(dataList.get(position).getQuarter() == 2) {
            holder.tvQuarter.setText("下半年");
        }
        if(dataList.get(position).isSelect()){
            holder.ivSelect.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        }else {
            holder.ivSelect.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }

        // Taps made before setOnSelectListener is called are dropped by the null check.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemSelected(position);
                }
            }
        });


    }

    /**
     * Receives the adapter position of the tapped row, as captured when that row was bound.
     */
    public interface OnSelectListener {
        void onItemSelected(int position);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        return null == dataList ? 0 : dataList.size();
    }

}
