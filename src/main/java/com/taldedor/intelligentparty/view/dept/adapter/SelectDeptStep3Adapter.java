/*
 * Shows a flat list of child departments, each row with a name, a selection icon and a divider.
 * Rows read their selection state from each item's localIsSelected flag but never change it. Taps
 * on the icon and on the row body are reported by position to two separately set listeners, which
 * leaves the caller to update the list and refresh it. Neither listener is required: a tap with no
 * listener set does nothing.
 */
package com.taldedor.intelligentparty.view.dept.adapter;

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
import com.taldedor.intelligentparty.view.dept.bean.AllDeptByCompanyBean;

import java.util.List;

public class SelectDeptStep3Adapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller rather than copied; it may be null, which getItemCount treats as
     * empty.
     */
    private List<AllDeptByCompanyBean.Children> items;
    private OnSelectListener selectListener;
    private OnJumpListener jumpListener;

    public SelectDeptStep3Adapter(Context context, List<AllDeptByCompanyBean.Children> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_dept_step2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvDeptName.setText(items.get(position).deptName);
        // The divider under the last row is made INVISIBLE rather than GONE, so the row keeps its
        // height; with three items, only position 2 hides it.
        if (position == items.size() - 1) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        if (items.get(position).localIsSelected) {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }
        // The position is captured when the row is bound, so the listener receives the index the
        // row had at that bind.
        holder.ivSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener != null) {
                    selectListener.onSelected(position);
                }
            }
        });
        // Taps anywhere on the row body go to the jump listener, separately from the icon's select
        // listener.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jumpListener != null) {
                    jumpListener.onJump(position);
                }
            }
        });
    }


    public interface OnJumpListener {
        void onJump(int position);
    }

    public interface OnSelectListener {
        void onSelected(int position);
    }

    public void setOnJumpListener(OnJumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_icon)
        ImageView ivSelectIcon;
        @BindView(R.id.tv_dept_name)
        TextView tvDeptName;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
