/*
 * Lists filter options, each with a name and a select icon, and keeps exactly one selected after a
 * tap. The icon shown for each row comes from the entry's isSelect flag; a tap on the icon
 * rewrites the flags across the whole list and redraws the rows. Selection state lives in the
 * beans of the list passed to the constructor, so the current choice is read back from that same
 * list.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptManageFilterBean;

import java.util.List;

public class ManuscriptManageFilterAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ManuscriptManageFilterBean> filterList;

    public ManuscriptManageFilterAdapter(Context context, List<ManuscriptManageFilterBean> list) {
        this.context = context;
        this.filterList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_manuscript_manage_filter, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(this.filterList.get(i).name);
        if (this.filterList.get(i).isSelect) {
            viewHolder.ivSelect.setImageResource(R.mipmap.selected);
        } else {
            viewHolder.ivSelect.setImageResource(R.mipmap.no_select);
        }
        // The listener captures the position from this bind; because visible rows are rebound
        // after notifyDataSetChanged, the captured position stays current.
        viewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {

            // Single choice: only the tapped entry stays selected
            @Override
            public void onClick(View view) {
                // Example: three entries and a tap on position 1 give flags false, true, false;
                // tapping the already selected row keeps that state.
                for (int i2 = 0; i2 < ManuscriptManageFilterAdapter.this.filterList.size(); i2++) {
                    ManuscriptManageFilterAdapter.this.filterList.get(i2).isSelect = i2 == i;
                }
                ManuscriptManageFilterAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        List<ManuscriptManageFilterBean> list = this.filterList;
        // A null list reports zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
