/*
 * ListView adapter over a list of SelectBean that shows each item's name in a caller-chosen row
 * layout. getView inflates a row only when none is given to reuse. It keeps a ViewHolder in the
 * row's tag, so the name view is found once per row. A null list counts as empty.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrira.bean.SelectBean;
import com.taldedor.intelligentparty.R;

import java.util.List;

/**
 * One row per SelectBean, showing its Name.
 */
public class SelectedPeopleAdapter extends BaseAdapter {

    private Context context;
    private List<SelectBean> data;
    /**
     * Must name a layout. A missing tv_name view is tolerated by show.
     */
    private int layoutId;

    public SelectedPeopleAdapter(Context context, List<SelectBean> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Past the end, or with no list, this returns null rather than throwing.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching; the ListView adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            // The holder stored here is what the else branch reads back on reuse.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is read without a null check. This relies on getCount returning 0 for a null
        // list, so getView is never asked for a row then.
        final SelectBean item = data.get(position);
        show(holder.tvName, item.getName());
        return convertView;
    }

    private static String text(Object value) {
        // Null shows as an empty string rather than "null".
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

    /**
     * Caches the views looked up in one row so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        View root;
        TextView tvName;

        ViewHolder(View itemView) {
            root = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
