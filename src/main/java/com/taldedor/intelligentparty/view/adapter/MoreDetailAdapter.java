/*
 * Shows a list of MoreBean.DetailData rows, each with a name and an icon set from a drawable
 * resource id. Rows are inflated from item_more_detail and bound by position, and the count comes
 * from the details list.
 */
package com.taldedor.intelligentparty.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.MoreBean;

import java.util.List;

public class MoreDetailAdapter extends RecyclerView.Adapter {

    private List<MoreBean.DetailData> details;
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row gets no layout params from the parent at this
        // point.
        View view = View.inflate(parent.getContext(), R.layout.item_more_detail, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvItemMoreDetailName.setText(details.get(position).name);
        // icon is passed to setImageResource, so it holds a drawable resource id rather than a
        // URL.
        holder.ivItemMoreDetailIcon.setImageResource(details.get(position).icon);
    }

    @Override
    public int getItemCount() {
        // No details means an empty list.
        return details == null ? 0 : details.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_more_detail_icon)
        ImageView ivItemMoreDetailIcon;
        @BindView(R.id.tv_item_more_detail_name)
        TextView tvItemMoreDetailName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
