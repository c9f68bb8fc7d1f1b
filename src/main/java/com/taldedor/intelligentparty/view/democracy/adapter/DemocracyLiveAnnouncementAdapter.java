/*
 * Lists notices as title, publisher and date rows and opens a caller-chosen detail screen on a
 * tap, passing the notice id as "id" and a type string as "type". The three-argument constructor
 * sends type "1", and DemocracyLiveOrganizationAdapter reuses these rows with "2". Every bind sets
 * the title colour, so a recycled row never keeps the colour of the notice it showed before.
 */
package com.taldedor.intelligentparty.view.democracy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoticeBean2;

import java.util.List;

/**
 * One row per Data, showing its title, publisher, date. A tap on a row opens the detail screen passed in.
 */
public class DemocracyLiveAnnouncementAdapter extends RecyclerView.Adapter<DemocracyLiveAnnouncementAdapter.ViewHolder> {

    private Context context;
    private List<NoticeBean2.Data> data;
    /** The screen a tap on a row opens and the type it is given: each module passes its own. */
    private Class<?> detail;
    private String type;

    /**
     * Delegates with type "1", so every caller that passes no type opens the detail screen with
     * that value.
     */
    public DemocracyLiveAnnouncementAdapter(Context context, List<NoticeBean2.Data> data, Class<?> detail) {
        this(context, data, detail, "1");
    }

    public DemocracyLiveAnnouncementAdapter(Context context, List<NoticeBean2.Data> data, Class<?> detail, String type) {
        this.detail = detail;
        this.type = type;
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_democracy_live_announcement, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A readstatus of 1 gives #666666; any other value, such as 0, gives #333333.
        final NoticeBean2.Data item = data.get(position);
        holder.tvTitle.setText(text(item.title));
        holder.tvName.setText(text(item.publisher));
        holder.tvTime.setText(text(item.date));
        // Read notices get the lighter title colour.
        holder.tvTitle.setTextColor(item.readstatus == 1 ? Color.parseColor("#666666") : Color.parseColor("#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the tapped view's context rather than the stored one; the item is captured
                // at bind time, so the id sent belongs to the notice the row showed when it was
                // last bound.
                Intent intent = new Intent(v.getContext(), detail);
                intent.putExtra("id", item.id);
                intent.putExtra("type", type);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * A null value becomes empty text instead of the string "null".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
