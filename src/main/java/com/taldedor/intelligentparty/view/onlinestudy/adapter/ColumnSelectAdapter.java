/*
 * Lists resource columns as numbered rows with a selection mark, and lets the user choose at most
 * one by tapping a row. The choice is kept in each ResourceColumnBean's isSelect flag, changed in
 * place in the list the caller passed in, so the caller reads it back through getColumns. Each tap
 * rewrites the flags and redraws every row.
 */
package com.taldedor.intelligentparty.view.onlinestudy.adapter;

import android.content.Context;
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
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnBean;

import java.util.List;

public class ColumnSelectAdapter extends RecyclerView.Adapter<ColumnSelectAdapter.ViewHolder> {
    private Context context;
    private List<ResourceColumnBean> columns;

    public ColumnSelectAdapter(Context context, List<ResourceColumnBean> columns) {
        this.context = context;
        this.columns = columns;
    }


    @Override
    public ColumnSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_column_select, parent, false);
        return new ColumnSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColumnSelectAdapter.ViewHolder holder, final int position) {
        // Pads one-digit numbers: position 0 shows "01", position 8 shows "09" and position 9
        // shows "10".
        if (position < 9) {
            holder.tvNum.setText("0" + String.valueOf(position + 1));
        } else {
            holder.tvNum.setText(String.valueOf(position + 1));
        }
        if (columns.get(position).name != null) {
            holder.tvName.setText(columns.get(position).name);
        } else {
            holder.tvName.setText("");
        }

        // Both branches are needed because holders are recycled and would otherwise keep the last
        // row's visibility.
        if (columns.get(position).isSelect) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space in the layout, unlike GONE.
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //单选
                for(int i = 0;i < columns.size(); i++){
                    if(columns.get(i).isSelect){
                        columns.get(i).isSelect = false;
                        if(i == position){
                            notifyDataSetChanged();
                            return;
                        }else {
                            break;
                        }
                    }
                }
                // Reached when no row was selected, or when a different row was just cleared.
                columns.get(position).isSelect = true;
                notifyDataSetChanged();

            }
        });
    }


    @Override
    public int getItemCount() {
        return columns == null ? 0 : columns.size();
    }

    /**
     * Returns the live list, so its isSelect flags reflect every tap made so far.
     */
    public List<ResourceColumnBean> getColumns() {
        return columns;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
