/*
 * Binds MeetPeopleBean entries to rows whose layout id the caller passes in, so one adapter can
 * serve different row designs. Each row shows the bean's name and status in the views with ids
 * tv_name and tv_status. Rows are recycled through a ViewHolder kept in the row's tag. A view that
 * the chosen layout lacks is skipped when the row is filled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.MeetPeopleBean;

import java.util.List;

/**
 * One row per MeetPeopleBean, showing its Name, Status.
 */
public class PeopleListAdapter extends BaseAdapter {

    private Context context;
    private List<MeetPeopleBean> data;
    /**
     * Inflated for every new row; the layout may hold either, both or neither of tv_name and
     * tv_status.
     */
    private int layoutId;
    private int type;

    public PeopleListAdapter(Context context, int type, List<MeetPeopleBean> data, int layoutId) {
        this.context = context;
        this.type = type;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // With a position at or past the end, or a null list, null is returned instead of an
        // exception.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id follows the position, so it is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflation and view lookups happen only for a fresh row; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list view only requests positions below getCount, so get does not go past the end.
        final MeetPeopleBean item = data.get(position);
        show(holder.tvName, item.getName());
        show(holder.tvStatus, item.getStatus());
        return convertView;
    }

    /**
     * Null becomes the empty string; any other value shows its String.valueOf text.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The row layout comes from the caller; a view it lacks is simply not filled.
     */
    private static void show(TextView view, Object value) {
        if (view != null) {
            view.setText(text(value));
        }
    }

    public static class ViewHolder {
        View root;
        TextView tvName;
        TextView tvStatus;

        /**
         * findViewById returns null for an id the layout does not contain, and that null is kept
         * in the holder for show to skip.
         */
        ViewHolder(View itemView) {
            root = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
