/*
 * Shows a single-choice list of columns in a RecyclerView and marks the selected one with red bold
 * text. Selection lives in each bean's isSelect flag, so the adapter and the owner of the list
 * share it. A tap first notifies the optional position listener and then the column listener with
 * the item's id and name. It then moves the flag to the tapped item and redraws the whole list.
 */
package com.taldedor.intelligentparty.view.media_publicity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.onlinestudy.bean.ResourceColumnBean;

import java.util.List;

public class ColumnSelectAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller; the adapter writes isSelect on these beans directly.
     */
    private List<ResourceColumnBean> columns;
    /**
     * Optional; checked for null before each call.
     */
    private OnItemSelectListener selectListener;

    public interface OnColumnSelectListener {
        void onColumnSelected(String id, String name);
    }

    /**
     * Set through setOnClickListener; the tap handler calls it without a null check, so it must be
     * set before any row can be tapped.
     */
    private OnColumnSelectListener columnListener;

    public ColumnSelectAdapter(Context context, List<ResourceColumnBean> columns) {
        this.context = context;
        this.columns = columns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_media_publicity_column_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (columns.get(position).name != null) {
            viewHolder.tvName.setText(columns.get(position).name);
        } else {
            viewHolder.tvName.setText("");
        }
        // Both branches set color and bold, because a recycled holder keeps the paint state of the
        // item it showed before.
        if (columns.get(position).isSelect) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.red));
            TextPaint tp = viewHolder.tvName.getPaint();
            tp.setFakeBoldText(true);
        } else {
            viewHolder.tvName.setTextColor(Color.parseColor("#333333"));
            TextPaint tp = viewHolder.tvName.getPaint();
            tp.setFakeBoldText(false);
        }
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener != null) {
                    selectListener.onItemSelected(position);
                }
                columnListener.onColumnSelected(columns.get(position).id, columns.get(position).name);
                // 单选：清除之前选中的一项
                for (int i = 0; i < columns.size(); i++) {
                    // The scan clears the first selected item it finds and stops, which keeps at
                    // most one item selected while only this handler sets the flags. Example: item
                    // 2 is selected and item 5 is tapped; item 2 is cleared, the loop breaks, and
                    // item 5 is set below. Tapping item 2 again clears it, sets it back and
                    // returns.
                    if (columns.get(i).isSelect) {
                        columns.get(i).isSelect = false;
                        if (i == position) {
                            columns.get(position).isSelect = true;
                            // notifyDataSetChanged rebinds every row, so both the old and the new
                            // selection redraw.
                            notifyDataSetChanged();
                            return;
                        }
                        break;
                    }
                }
                columns.get(position).isSelect = true;
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_layout)
        LinearLayout linearLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return columns == null ? 0 : columns.size();
    }

    /**
     * Registers the column listener, not a View click listener.
     */
    public void setOnClickListener(OnColumnSelectListener listener) {
        this.columnListener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public void setOnSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }
}
