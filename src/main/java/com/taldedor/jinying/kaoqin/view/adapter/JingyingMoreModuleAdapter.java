/*
 * Shows module entries as rows of icon and name, and opens a module's activity when its row is
 * tapped. onCreateViewHolder inflates item_more_module_child and ViewHolder binds its views
 * through ButterKnife. onBindViewHolder copies the bean's icon resource and name into the row and
 * hands taps to startModule. That method builds an explicit Intent from the bean's modularUrl
 * class.
 */
package com.taldedor.jinying.kaoqin.view.adapter;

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
import com.taldedor.jinying.kaoqin.bean.JingyingMoreModuleBean;

import java.util.List;

public class JingyingMoreModuleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<JingyingMoreModuleBean> modules;

    public JingyingMoreModuleAdapter(Context context, List<JingyingMoreModuleBean> modules) {
        this.context = context;
        this.modules = modules;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_more_module_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        JingyingMoreModuleBean module = modules.get(position);
        viewHolder.iv_icon.setImageResource(module.modularIcon);
        viewHolder.tv_name.setText(module.modularName);

        // The lambda captures this row's bean, so a tap opens the module that was bound to the
        // row.
        viewHolder.ll_layout.setOnClickListener(v -> {
            startModule(module, v);
        });
    }

    private void startModule(JingyingMoreModuleBean bean, View view) {

        // modularUrl serves as the target class of an explicit Intent. It must therefore name an
        // activity declared in the manifest, or startActivity throws.
        context.startActivity(new Intent(context, bean.modularUrl));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows instead of failing.
        return modules == null ? 0 : modules.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        /**
         * This id comes from the com.calrira resource package, not from the app's own R.
         */
        @BindView(com.calrira.R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
