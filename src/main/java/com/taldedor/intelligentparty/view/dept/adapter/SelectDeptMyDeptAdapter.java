/*
 * Shows MyDeptListBean departments as rows with a name, a selection icon and a divider. The list
 * is held by reference. The caller changes localIsSelected on the items and refreshes the adapter,
 * and the adapter only reports through OnSelectListener which position's icon was tapped.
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
import com.taldedor.intelligentparty.bean.MyDeptListBean;

import java.util.List;

public class SelectDeptMyDeptAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyDeptListBean> deptList;

    public SelectDeptMyDeptAdapter(Context context, List<MyDeptListBean> deptList) {
        this.context = context;
        this.deptList = deptList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_dept_my_dept, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        SelectDeptMyDeptAdapter.ViewHolder holder = (SelectDeptMyDeptAdapter.ViewHolder) baseHolder;
        holder.tvDeptName.setText(deptList.get(position).deptName);

        // The divider under the last row is hidden; with three items only position 2 hides it.
        // INVISIBLE keeps the row's height unchanged. Holders are recycled, so the else branch has
        // to show the divider again.
        if (position == deptList.size() - 1) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // Both branches set an image because a recycled holder would otherwise keep the previous
        // row's icon.
        if (deptList.get(position).localIsSelected) {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            holder.ivSelectIcon.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }

        // Only the icon responds to taps. The position is fixed when the row is bound, so the
        // caller must rebind after any insert or removal before the reported index matches the
        // list again.
        holder.ivSelectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored while no listener is set.
                if (onSelectListener != null) {
                    onSelectListener.onSelect(position);
                }
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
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
