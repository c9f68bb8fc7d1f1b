/*
 * Shows target entries as single-choice rows, each with a name and a selected or unselected icon.
 * The adapter keeps the chosen row index. Tapping a row's icon stores that index, reports it with
 * the whole list to the listener given at construction, and redraws every row so only the chosen
 * one shows the selected icon. The adapter keeps the caller's list reference, so changes the
 * caller makes to that list appear on the next redraw.
 */
package com.taldedor.intelligentparty.view.people.adapter;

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
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetGroupBean;

import java.util.List;

public class SelectTargetAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TargetGroupBean.PageDataBean> targetList;
    private OnTargetSelectListener listener;

    public interface OnTargetSelectListener {
        void onTargetSelected(int position, List<TargetGroupBean.PageDataBean> list);
    }

    /**
     * Index of the chosen row. As an int field it starts at 0, so the first row draws as selected
     * before any tap.
     */
    private int selectedPosition;

    public SelectTargetAdapter(Context mContext, List<TargetGroupBean.PageDataBean> targetList, OnTargetSelectListener listener) {
        context = mContext;
        this.targetList = targetList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_dept_people_step2, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(targetList.get(position).getTargetName());
        if (position == selectedPosition) {
            viewHolder.ivSelectIcon.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            viewHolder.ivSelectIcon.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }
        viewHolder.ivSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this row was bound. notifyDataSetChanged then
                // rebinds every row, which turns the previously chosen icon back to unselected.
                selectedPosition = position;
                // The listener is called without a null check, so taps need a non-null listener
                // from the constructor.
                listener.onTargetSelected(position, targetList);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return targetList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select_icon)
        ImageView ivSelectIcon;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the four @BindView fields from the inflated row view.
            ButterKnife.bind(this, view);
        }
    }

}
