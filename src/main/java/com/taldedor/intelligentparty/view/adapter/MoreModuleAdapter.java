/*
 * Lists module groups, each row showing an optional group name above a four-column grid of that
 * group's child modules. Every bind creates a fresh MoreModuleChildAdapter for the row's
 * modularChildren and sets it on the nested RecyclerView, whose grid layout manager is set once
 * when the holder is created. setHideName turns the name header off for every row.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.MoreModuleBean;

import java.util.List;

public class MoreModuleAdapter extends RecyclerView.Adapter {
    private List<MoreModuleBean> modules;
    private Context context;
    private boolean hideName;

    public MoreModuleAdapter(Context context, List<MoreModuleBean> modules) {
        this.context = context;
        this.modules = modules;
    }

    /**
     * Takes effect on the next bind; rows already on screen keep their current header until they
     * are rebound.
     */
    public void setHideName(boolean hideName) {
        this.hideName = hideName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_more_module, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // Set here rather than in onBindViewHolder, so each nested list gets its layout manager
        // only once per holder.
        viewHolder.rvModuleList.setLayoutManager(new GridLayoutManager(context, 4));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (hideName) {
            // GONE removes the header's space. The else branch turns it back on, because a
            // recycled row may have been hidden.
            viewHolder.tvName.setVisibility(View.GONE);
        } else {
            viewHolder.tvName.setVisibility(View.VISIBLE);

            if (modules.get(position).modularName != null) {
                viewHolder.tvName.setText(modules.get(position).modularName);
            } else {
                viewHolder.tvName.setText("");
            }
        }

        viewHolder.rvModuleList.setAdapter(new MoreModuleChildAdapter(context, modules.get(position).modularChildren));
    }

    @Override
    public int getItemCount() {
        return modules == null ? 0 : modules.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_module_list)
        RecyclerView rvModuleList;
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
