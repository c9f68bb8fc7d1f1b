/*
 * Lists party committee branches so the user can pick one. Each row shows a two-digit running
 * number, the department name and a mark on the selected entry. Tapping a row hands the branch's
 * id and name back to the hosting activity as its result and closes that activity.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.taldedor.intelligentparty.view.onlinestudy.bean.PartyCommitteeBranchBean;

import java.util.List;

public class PartyCommitteeBranchAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PartyCommitteeBranchBean> items;

    public PartyCommitteeBranchAdapter(Context context, List<PartyCommitteeBranchBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_column_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Numbers start at 1 and are padded to two digits: position 0 shows 01, position 8 shows
        // 09 and position 9 shows 10.
        if (position < 9) {
            holder.tvNum.setText("0" + String.valueOf((position + 1)));
        } else {
            holder.tvNum.setText(String.valueOf((position + 1)));
        }
        if (items.get(position).deptName != null) {
            holder.tvName.setText(items.get(position).deptName);
        } else {
            holder.tvName.setText("");
        }

        if (items.get(position).isSelect) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so unselected rows keep the same
            // layout.
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }

        // The result extras are "id" (deptId) and "name" (deptName). If the adapter was built with
        // a context that is not an Activity, the tap does nothing.
        holder.llLayout.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("id", items.get(position).deptId);
            intent.putExtra("name", items.get(position).deptName);
            if (context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * ButterKnife.bind fills the four annotated views.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
