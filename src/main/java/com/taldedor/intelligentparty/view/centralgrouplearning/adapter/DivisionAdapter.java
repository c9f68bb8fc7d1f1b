/*
 * Shows one task row per item, each with a title, creator name and time, a delete control, and a
 * click on the whole row. setItems replaces the list and redraws it, and binding wires both click
 * handlers with the row's position. A delete first reports the position to the delete listener,
 * then removes the item from the list and from the view. Both listeners need to be set before any
 * row is tapped.
 */
package com.taldedor.intelligentparty.view.centralgrouplearning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.centralgrouplearning.bean.DivisionBean;

import java.util.ArrayList;
import java.util.List;

public class DivisionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts empty so getItemCount works before setItems is called. After that, the caller's list
     * is held by reference, and removeItem changes that same list.
     */
    private List<DivisionBean.DataBean.ListBean> items = new ArrayList<>();

    public DivisionAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<DivisionBean.DataBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((DivisionViewHolder) viewHolder, i);
    }

    public class DivisionViewHolder extends RecyclerView.ViewHolder {

        private TextView deleteView;
        private TextView titleView;
        private TextView nameView;
        private TextView timeView;

        public DivisionViewHolder(View view) {
            super(view);
            deleteView = view.findViewById(R.id.text_receiver_delete);
            titleView = view.findViewById(R.id.text_title_receiver);
            nameView = view.findViewById(R.id.text_name_receiver);
            timeView = view.findViewById(R.id.text_time_receiver);
        }
    }

    /**
     * viewType is not read; every row uses the same layout.
     */
    public DivisionViewHolder createHolder(ViewGroup parent, int viewType) {
        return new DivisionViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_division_view, parent, false));
    }

    public void bindViewHolder(DivisionViewHolder holder, int i) {
        holder.titleView.setText(items.get(i).getTaskTitle());
        holder.nameView.setText(items.get(i).getCreateEName());
        holder.timeView.setText(items.get(i).getCreateTime());

        //删除
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before removal, so it still sees the item at index i in the
                // list.
                DivisionAdapter.this.deleteListener.onDelete(i);
                DivisionAdapter.this.removeItem(i);
            }
        });
        //内容点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position at bind time; after a removal, removeItem rebinds the rows
                // behind it, which renews this captured index.
                itemClickListener.onItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private OnDeleteListener deleteListener;

    public interface OnDeleteListener {

        void onDelete(int i);
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {

        this.deleteListener = deleteListener;
    }

    public void removeItem(int i) {
        items.remove(i);
        notifyItemRemoved(i);
        // Example: with four items, removing index 1 leaves three, and rows from index 1 onward
        // are rebound so their click handlers capture 1 and 2 instead of 2 and 3.
        notifyItemRangeChanged(i, getItemCount());
    }

    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int i);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
