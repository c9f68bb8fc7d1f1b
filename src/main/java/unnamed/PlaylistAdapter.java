/*
 * Binds playlist entries to item_playlist rows, each showing a video title and a play-count line.
 * Rows are recycled. A new row is inflated only when the list view offers none, and its two
 * TextViews are looked up once and kept in a ViewHolder set as the row's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.PlaylistBean;

import java.util.List;

/**
 * One row per Data, showing its Video_title, "播放 " + text(ITEM.getPlay_count()).
 */
public class PlaylistAdapter extends BaseAdapter {

    private Context context;
    private List<PlaylistBean.Data> data;

    public PlaylistAdapter(Context context, List<PlaylistBean.Data> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Past the end, or with no list, null is returned instead of an exception.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only positions below getCount are requested, so this get stays in range.
        final PlaylistBean.Data item = data.get(position);
        holder.tvVideoTitle.setText(text(item.getVideo_title()));
        // The label is 播放, a space and the count, so a count of 12 reads 播放 12; a null count
        // leaves just 播放 and the space.
        holder.tvPlayCount.setText(text("播放 " + text(item.getPlay_count())));
        return convertView;
    }

    /**
     * Null maps to the empty string instead of the word null.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvVideoTitle;
        TextView tvPlayCount;

        ViewHolder(View itemView) {
            root = itemView;
            tvVideoTitle = (TextView) itemView.findViewById(R.id.tv_video_title);
            tvPlayCount = (TextView) itemView.findViewById(R.id.tv_play_count);
        }
    }
}
