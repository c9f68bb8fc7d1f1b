/*
 * Binds an issue's attachment entries to RecyclerView rows, showing each entry's name, creator,
 * type and formatted creation time. Row taps go to a listener the host sets later, passing the
 * row's current adapter position. Null fields render as empty text through text(), and a missing
 * or non-positive timestamp renders as empty through time().
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.issues.bean.IssuesCollectionDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per EnclosuresBean, showing its name, creatorName, type, createTime. A tap on a row goes to the click listener.
 */
public class IssuesDetailFileAdapter extends RecyclerView.Adapter<IssuesDetailFileAdapter.ViewHolder> {

    private Context context;
    private List<IssuesCollectionDetailBean.EnclosuresBean> data;
    /**
     * Stays null until setOnOpenFileListener is called, and taps are ignored while it is null.
     */
    private OpenFileListener openFileListener;

    public IssuesDetailFileAdapter(Context context, List<IssuesCollectionDetailBean.EnclosuresBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_issues_detail_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // data cannot be null here, because getItemCount reports zero rows for a null list and so
        // no bind happens.
        final IssuesCollectionDetailBean.EnclosuresBean item = data.get(position);
        holder.tvName.setText(text(item.name));
        holder.tvCreatorName.setText(text(item.creatorName));
        holder.tvType.setText(text(item.type));
        // time() already returns a string, or "" for null and non-positive millis, so text() only
        // passes it through.
        holder.tvCreateTime.setText(text(time(item.createTime)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openFileListener != null) {
                    // Reads the position at tap time rather than using the bound one, because rows
                    // may have shifted since binding. NO_POSITION means the row is being removed
                    // or the data changed before the next layout, so the tap is dropped.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    openFileListener.onOpen(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView draws no rows instead of failing.
        return data == null ? 0 : data.size();
    }

    public void setOnOpenFileListener(OpenFileListener listener) {
        this.openFileListener = listener;
    }

    private static String text(Object value) {
        // Only null maps to the empty string; any other value shows its toString text.
        return value == null ? "" : String.valueOf(value);
    }

    private static String time(Long millis) {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state. The
        // text uses the device's default time zone in the yyyy-MM-dd HH:mm pattern, and a zero or
        // negative value shows as empty.
        return millis == null || millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public interface OpenFileListener {
        /**
         * position indexes the adapter's list at tap time.
         */
        void onOpen(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCreatorName;
        TextView tvType;
        TextView tvCreateTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCreatorName = (TextView) itemView.findViewById(R.id.tv_creator_name);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
        }
    }
}
