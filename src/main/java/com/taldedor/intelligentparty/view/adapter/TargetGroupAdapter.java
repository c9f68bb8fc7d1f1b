/*
 * Lists target entries by name and reports a tapped row to a listener set through
 * setOnSelectListener. The adapter takes its Context from the parent when rows are created, since
 * no constructor here sets one, and onBindViewHolder writes only tvName, from the entry's target
 * name.
 */
package com.taldedor.intelligentparty.view.adapter;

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
import com.taldedor.intelligentparty.view.targetmanage.bean.TargetGroupBean;

import java.util.List;

public class TargetGroupAdapter extends RecyclerView.Adapter {
    private List<TargetGroupBean.PageDataBean> items;
    private Context context;

    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    private OnSelectListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateViewHolder(parent, viewType);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Also stores parent's context in the context field on each call, which is how the adapter
     * gets one.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view;
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.item_zhibiao, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder;
        viewHolder = (ViewHolder) holder;

        viewHolder.tvName.setText(items.get(position).getTargetName());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is passed along with the position captured at bind time, so the
                // receiver looks up the entry itself.
                listener.onSelect(position, items);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until a list is present the adapter shows no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Fields stay package-visible so the binding class in this package can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state_type)
        TextView tvStateType;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.im_state)
        ImageView imState;
        @BindView(R.id.ll_task_delay)
        LinearLayout llTaskDelay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface OnSelectListener {
        void onSelect(int position, List<TargetGroupBean.PageDataBean> items);
    }
}
