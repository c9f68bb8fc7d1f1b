/*
 * Lists meeting types as name and code pairs and hands taps back to the owning screen as adapter
 * positions. Rows are inflated in onCreateViewHolder and filled from the matching bean in
 * onBindViewHolder. Each row also gets a handler that looks up the registered
 * MeetSystemTypeItemListener when tapped. The adapter holds the caller's list directly, so after
 * changing that list the caller has to call one of the notify methods.
 */
package com.taldedor.intelligentparty.view.meet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.meet.bean.MeetSystemTypeBean;

import java.util.List;

/**
 * One row per MeetSystemTypeBean, showing its MeetTypeName, MeetType. A tap on a row goes to the click listener.
 */
public class MeetSystemTypeAdapter extends RecyclerView.Adapter<MeetSystemTypeAdapter.ViewHolder> {

    private Context context;
    private List<MeetSystemTypeBean> data;
    /**
     * This is null until setOnItemClickListener is called, and taps are ignored until then.
     */
    private MeetSystemTypeItemListener meetSystemTypeItemListener;

    public MeetSystemTypeAdapter(Context context, List<MeetSystemTypeBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meet_system_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // getItemCount reports 0 for a null list, so this lookup only runs with a non-null list
        // and an in-range position.
        final MeetSystemTypeBean item = data.get(position);
        holder.tvMeetTypeName.setText(text(item.getMeetTypeName()));
        holder.tvMeetType.setText(text(item.getMeetType()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (meetSystemTypeItemListener != null) {
                    // Reads the holder's current position instead of the bind-time argument, which
                    // may be stale after items move. NO_POSITION during a pending removal drops
                    // the tap.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    meetSystemTypeItemListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(MeetSystemTypeItemListener listener) {
        this.meetSystemTypeItemListener = listener;
    }

    /**
     * Null becomes an empty string, so a missing name or code leaves its cell blank.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Receives the index into the adapter's list at the moment of the tap.
     */
    public interface MeetSystemTypeItemListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMeetTypeName;
        TextView tvMeetType;

        ViewHolder(View itemView) {
            super(itemView);
            tvMeetTypeName = (TextView) itemView.findViewById(R.id.tv_meet_type_name);
            tvMeetType = (TextView) itemView.findViewById(R.id.tv_meet_type);
        }
    }
}
