/*
 * Lists the user's own manuscripts, one row per entry with title, kind label, release date and
 * review-status label. Row taps go to a detail listener as the row's current adapter position.
 * Every text field is set on each bind, so a recycled row never keeps an earlier row's text.
 */
package com.taldedor.intelligentparty.view.manuscript.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.manuscript.bean.ManuscriptListBean;

import java.util.List;

/**
 * One row per ListData, showing its title, "1".equals(ITEM.type) ? "文章" : "2".equals(ITEM.type) ? "图片" : "3".equals(ITEM.type) ? "视频" : text(ITEM.type), releaseDate, indicatorStatus. A tap on a row goes to the click listener.
 */
public class MyManuscriptListAdapter extends RecyclerView.Adapter<MyManuscriptListAdapter.ViewHolder> {

    private Context context;
    private List<ManuscriptListBean.ListData> data;
    private OnDeleteListener onDeleteListener;
    private OnCommitListener onCommitListener;
    /**
     * Stays null until setOnDetailListener is called, and row taps are ignored while it is null.
     */
    private OnDetailListener onDetailListener;

    public MyManuscriptListAdapter(Context context, List<ManuscriptListBean.ListData> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_manuscript_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ManuscriptListBean.ListData item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        // Kind codes 1 to 3 get fixed labels. Other codes show as their own text and null shows
        // empty.
        holder.tvType.setText(text("1".equals(item.type) ? "文章" : "2".equals(item.type) ? "图片" : "3".equals(item.type) ? "视频" : text(item.type)));
        holder.tvTime.setText(text(item.releaseDate));
        // Status codes 2, 3 and 4 map to in-review, review-complete and rejected labels. Any other
        // value, including null, sets the field to empty text.
        holder.tvStatus.setText("2".equals(item.indicatorStatus) ? "审核中" : "3".equals(item.indicatorStatus) ? "审核完成"
                : "4".equals(item.indicatorStatus) ? "审核驳回" : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailListener != null) {
                    // Position is read at tap time because rows can shift after binding.
                    // NO_POSITION, seen while a row is being removed, drops the tap.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The index refers to the list the host passed in, held here by reference, so
                    // the host can look up the entry in its own list.
                    onDetailListener.onDetailClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public void setOnCommitListener(OnCommitListener listener) {
        this.onCommitListener = listener;
    }

    public void setOnDetailListener(OnDetailListener listener) {
        this.onDetailListener = listener;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public interface OnDeleteListener {
    }

    public interface OnCommitListener {
    }

    public interface OnDetailListener {
        void onDetailClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvType;
        TextView tvTime;
        TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
