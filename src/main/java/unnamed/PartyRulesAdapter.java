/*
 * Binds a list of string maps to rows of the item_party_rules layout. The list view asks getCount
 * for the size and getView for each visible row. getView inflates a layout only when it is given
 * no recycled row, and keeps the looked-up TextView in a ViewHolder stored as the row's tag. The
 * constructor keeps the caller's list reference, so later changes to that list show once the view
 * is redrawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per HashMap<String, String>, showing its title.
 */
public class PartyRulesAdapter extends BaseAdapter {

    private Context context;
    private List<HashMap<String, String>> data;

    public PartyRulesAdapter(Context context, List<HashMap<String, String>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end, or a null list, gives null instead of an exception.
        return position < (data == null ? 0 : data.size()) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when rows are inserted or removed
        // above it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a fresh row is inflated and tagged; a recycled row already carries its holder, so
        // findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_rules, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list view only asks for positions below getCount, so this get stays in range.
        final HashMap<String, String> item = data.get(position);
        // A map with no "title" key, or with a null value under it, shows an empty line.
        holder.tvTitle.setText(text(item.get("title")));
        return convertView;
    }

    /**
     * Turns null into the empty string so setText never shows the word null; any other value shows
     * its String.valueOf text.
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvTitle;

        ViewHolder(View itemView) {
            root = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
