/*
 * Shows a list of classification entries, each with its name and a selected or unselected icon
 * taken from isSelectClassify. A tap only passes the row's position to the
 * OnClassifySelectListener; the adapter itself never changes isSelectClassify. To show a new
 * selection, the list must be updated and the adapter refreshed from outside it.
 */
package com.taldedor.intelligentparty.view.appraisal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.appraisal.bean.AppraisalIndexClassifyBean;

import java.util.List;

public class AppraisalIndexClassifySelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AppraisalIndexClassifyBean.PageData> classifyList;
    private OnClassifySelectListener selectListener;

    public AppraisalIndexClassifySelectAdapter(Context context, List<AppraisalIndexClassifyBean.PageData> classifyList) {
        this.context = context;
        this.classifyList = classifyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_appraisal_index_classify_select,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Null names become empty text, so recycled rows do not keep an earlier name.
        if (classifyList.get(position).name != null) {
            viewHolder.tvName.setText(classifyList.get(position).name);
        } else {
            viewHolder.tvName.setText("");
        }

        // The click listener is replaced on every bind and carries the position this row was bound
        // at. Taps do nothing while no listener is set.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onItemSelected(position);
                }
            }
        });

        // The icon is set in both branches, so a recycled row never shows the selection state of
        // the row it showed before.
        if (classifyList.get(position).isSelectClassify) {
            viewHolder.ivSelect.setImageResource(R.mipmap.icon_xuanzhong_liebiao);
        } else {
            viewHolder.ivSelect.setImageResource(R.mipmap.icon_weixuanzhong_liebiao);
        }
    }

    public void setOnSelectListener(OnClassifySelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return classifyList == null ? 0 : classifyList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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

    //选择数据变化回调
    public interface OnClassifySelectListener {
        /**
         * position is the index of the tapped entry in the list given to the adapter's
         * constructor.
         */
        void onItemSelected(int position);
    }
}
