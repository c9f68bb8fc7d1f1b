/*
 * Lists companies for the user to pick, one item_select_company row each. A row shows the company
 * name and a check mark that is visible only when the entry's isCheck is set. Tapping a row
 * finishes the hosting activity with RESULT_OK, returning the entry's Company and CompanyName in
 * the company and companyName extras. A null list counts as zero rows.
 */
package com.taldedor.intelligentparty.view.adapter;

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
import com.taldedor.intelligentparty.bean.SelectCompanyBean;

import java.util.List;

/**
 * 企业列表
 */
public class SelectCompanyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SelectCompanyBean> companies;


    public SelectCompanyAdapter(Context context, List<SelectCompanyBean> strings) {
        this.context = context;
        this.companies = strings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 选择布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_company, parent, false);
        // 创建ViewHolder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 通过holder将数据和视图绑定
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null name is written as an empty string so a reused row does not keep the previous
        // company's name.
        if (companies.get(position).CompanyName != null) {
            viewHolder.tvName.setText(companies.get(position).CompanyName);
        } else {
            viewHolder.tvName.setText("");
        }

        if (companies.get(position).isCheck) {
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the mark's space, so rows have the same layout
            // whether checked or not.
            viewHolder.ivSelect.setVisibility(View.INVISIBLE);
        }

        // The listener is replaced on each bind, so it reads the company at the position of the
        // latest bind.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("company", companies.get(position).Company);
                intent.putExtra("companyName", companies.get(position).CompanyName);
                // Only an Activity can take a result and finish; with any other context the tap
                // does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return companies == null ? 0 : companies.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        @BindView(R.id.ll_layout)
        LinearLayout llLayout;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
