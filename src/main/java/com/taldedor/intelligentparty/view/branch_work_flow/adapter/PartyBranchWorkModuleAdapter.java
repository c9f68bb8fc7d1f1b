/*
 * Shows workflow modules as tiles with a name and an icon. Tapping a tile opens
 * PartyBranchWorkFlowActivity with the whole module passed as JSON under the "data" extra. Each
 * module's icon field holds the name of a mipmap resource, which is looked up at bind time and
 * loaded with Glide.
 */
package com.taldedor.intelligentparty.view.branch_work_flow.adapter;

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
import com.taldedor.intelligentparty.util.GsonUtils;
import com.taldedor.intelligentparty.view.branch_work_flow.activity.PartyBranchWorkFlowActivity;
import com.taldedor.intelligentparty.view.branch_work_flow.bean.PartyBranchWorkFlowBean;

import java.util.List;

import com.bumptech.glide.Glide;

public class PartyBranchWorkModuleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PartyBranchWorkFlowBean> modules;

    public PartyBranchWorkModuleAdapter(Context context, List<PartyBranchWorkFlowBean> modules) {
        this.context = context;
        this.modules = modules;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_module_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (modules.get(position).getName() != null) {
            viewHolder.tvName.setText(modules.get(position).getName());
        } else {
            viewHolder.tvName.setText("");
        }
        // getIdentifier turns the module's icon name into a mipmap id at runtime, and returns 0
        // when no resource has that name.
        int mResId = context.getResources().getIdentifier(modules.get(position).getIcon(), "mipmap", context.getPackageName());
        Glide.with(context)
                .load(Integer.valueOf(mResId))
                .into(viewHolder.ivIcon);
        // Every tile gets a tap listener, unlike the step adapters, which set one only for jump
        // rows.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PartyBranchWorkFlowActivity.class);
                // The module is serialized in full, so the activity receives its name, icon and
                // steps in one string.
                intent.putExtra("data", GsonUtils.toJson(modules.get(position)));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null module list shows no tiles.
        return modules == null ? 0 : modules.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_layout)
        LinearLayout llLayout;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
