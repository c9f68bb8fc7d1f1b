/*
 * Lists departments, each row showing an underlined department name above a nested vertical list
 * of that department's member payment entries. The entries are shown by a
 * BranchPeoplePaidDetailItemAdapter made from the department's userPayFeeList. Tapping the name
 * opens BranchPeoplePaidDetailActivity with the department's id and name as extras.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.AllBranchPeoplePaidDetailBean;
import com.taldedor.intelligentparty.view.activity.BranchPeoplePaidDetailActivity;

import java.util.List;

public class AllBranchPeoplePaidDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AllBranchPeoplePaidDetailBean> deptList;

    public AllBranchPeoplePaidDetailAdapter(Context context, List<AllBranchPeoplePaidDetailBean> list) {
        this.context = context;
        deptList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_branch_people_paid_detail, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Set once per holder at creation. Only the inner adapter changes from bind to bind, so
        // the layout manager is never rebuilt on scroll.
        holder.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A new inner adapter is made on each bind, so a recycled holder shows the bound
        // department's entries, not those of its previous row.
        viewHolder.rvList.setAdapter(new BranchPeoplePaidDetailItemAdapter(context, deptList.get(position).userPayFeeList));
        if (deptList.get(position).deptName != null) {
            viewHolder.tvName.setText(deptList.get(position).deptName);
        } else {
            viewHolder.tvName.setText("");
        }
        // Ors the underline bit into the existing paint flags, keeping the others; binding again
        // sets the same bit, with no further effect.
        viewHolder.tvName.getPaint().setFlags(viewHolder.tvName.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both extras are read from the list when the tap happens, at the position bound
                // here.
                Intent intent = new Intent(context, BranchPeoplePaidDetailActivity.class);
                intent.putExtra("deptId", deptList.get(position).deptId);
                intent.putExtra("deptName", deptList.get(position).deptName);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return deptList == null ? 0 : deptList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_list)
        RecyclerView rvList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
