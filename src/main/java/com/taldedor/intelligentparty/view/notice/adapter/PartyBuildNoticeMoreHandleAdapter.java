/*
 * Lists operations, each row showing a name and an icon, and reports taps to one optional
 * listener. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. The listener
 * can be set or replaced at any time with setListener, because it is read only when a tap happens,
 * not when the row is bound.
 */
package com.taldedor.intelligentparty.view.notice.adapter;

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
import com.taldedor.intelligentparty.view.notice.bean.NoticeMoreOperationBean;

import java.util.List;

public class PartyBuildNoticeMoreHandleAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<NoticeMoreOperationBean> items;

    public PartyBuildNoticeMoreHandleAdapter(Context context, List<NoticeMoreOperationBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_party_build_notice_more_handle, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (items.get(i).getName() != null) {
            holder.tvName.setText(items.get(i).getName());
        } else {
            holder.tvName.setText("");
        }

        // Only the name text reacts to taps, not the whole row, and the callback gets the position
        // the row had when it was bound; if no listener is set, the tap is ignored.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(i);
                }
            }
        });

        // getIcon is used directly as a drawable resource ID.
        holder.ivIcon.setImageResource(items.get(i).getIcon());

    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
