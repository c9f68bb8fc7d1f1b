/*
 * Shows a list of status choices with a selection icon, a name and a divider on every row except
 * the last. A tap toggles the tapped entry and clears every other one, directly on the shared
 * beans, and then redraws. No callback is fired, so the caller learns the choice by reading
 * isSelect from its own list.
 */
package com.taldedor.intelligentparty.view.appraise_discussion.adapter;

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
import com.taldedor.intelligentparty.view.appraise_discussion.bean.AppraiseDiscussStatusBean;

import java.util.List;

public class AppraiseDiscussionStatusAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; taps change isSelect on these same beans.
     */
    private List<AppraiseDiscussStatusBean> statusList;
    private Context context;

    public AppraiseDiscussionStatusAdapter(Context context, List<AppraiseDiscussStatusBean> statusList) {
        this.context = context;
        this.statusList = statusList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_appraise_discussion_status, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // 设置名称
        if (statusList.get(position).getName() != null) {
            viewHolder.tvName.setText(statusList.get(position).getName());
        } else {
            viewHolder.tvName.setText("");
        }

        // 设置分割线
        if (position == statusList.size() - 1) {
            // With three entries, only position 2 hides its divider. INVISIBLE keeps the divider's
            // space, so the last row keeps the same height as the others.
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }
        // The icon always follows the bean's current isSelect flag, so redrawing after a tap shows
        // the new state.
        if (statusList.get(position).isSelect()) {
            viewHolder.ivSelectIcon.setImageResource(R.mipmap.icon_fenzu_weiquanxuan);
        } else {
            viewHolder.ivSelectIcon.setImageResource(R.mipmap.icon_fenzu_weixuanzhong);
        }

        // 设置布局点击事件
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, flags [false,true,false] with a tap on index 1 become all false,
                // and a tap on index 0 gives [true,false,false].
                for (int i = 0; i < statusList.size(); i++) {
                    if (i == position) {
                        boolean select = statusList.get(i).isSelect();
                        statusList.get(i).setSelect(!select);
                    } else {
                        statusList.get(i).setSelect(false);
                    }
                }
                // The whole list is redrawn because a single tap can change two rows.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return statusList == null ? 0 : statusList.size();
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.iv_select_icon)
        ImageView ivSelectIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
