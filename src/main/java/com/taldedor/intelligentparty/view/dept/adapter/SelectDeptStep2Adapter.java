/*
 * Shows AllDeptByCompanyBean departments as rows with a name, a selection icon and a divider. Each
 * row reports two actions: tapping the icon goes to OnSelectListener and tapping the row layout
 * goes to OnJumpListener. The adapter never changes the list. The caller flips localIsSelected on
 * the shared items and rebinds.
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

public class SelectDeptStep2Adapter extends RecyclerView.Adapter {

    private Context context;
    private List<AllDeptByCompanyBean> deptList;

    public SelectDeptStep2Adapter(Context context, List<AllDeptByCompanyBean> deptList) {
        this.context = context;
        this.deptList = deptList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_dept_step2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        SelectDeptStep2Adapter.ViewHolder holder = (SelectDeptStep2Adapter.ViewHolder) baseHolder;
        holder.tvDeptName.setText(deptList.get(position).deptName);

        // Hides the divider only under the last row; with four items, only position 3 hides it.
        // The else branch restores the divider on recycled holders, and INVISIBLE keeps the row
        // height the same.
        if (position == deptList.size() - 1) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // Both icons are set explicitly because a recycled holder keeps whatever image it showed
        // for its previous row.
        if (deptList.get(position).localIsSelected) {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }

        // The reported position is the one fixed at bind time, so the caller must rebind after
        // changing the list before relying on it.
        holder.ivSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener != null) {
                    selectListener.onSelect(position);
                }
            }
        });

        // Row taps go to the jump listener instead of the select listener. Either listener may be
        // unset, and then that kind of tap is ignored.
        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jumpListener != null) {
                    jumpListener.onJump(position);
                }
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
    public interface OnJumpListener {
        void onJump(int position);
    }

    private OnSelectListener selectListener;
    private OnJumpListener jumpListener;

    public void setOnJumpListener(OnJumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return deptList == null ? 0 : deptList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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
