package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calrira.bean.PickLinkmanBean;
import com.taldedor.intelligentparty.R;

import java.util.List;

/**
 * One row per Linkman_data, showing its Name.
 */
public class LinkmanAdapter extends BaseAdapter {

    private Context context;
    private List<PickLinkmanBean.Linkman_data> data;
    private int type;

    public LinkmanAdapter(Context context, List<PickLinkmanBean.Linkman_data> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_linkman, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PickLinkmanBean.Linkman_data item = data.get(position);
        holder.tvName.setText(text(item.getName()));
        holder.cbChecked.setVisibility(View.VISIBLE);
        holder.cbChecked.setChecked(item.isChecked());
        return convertView;
    }

    public void updateData(List<PickLinkmanBean.Linkman_data> data, int type) {
        this.data = data;
        this.type = type;
        notifyDataSetChanged();
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvName;
        CheckBox cbChecked;

        ViewHolder(View itemView) {
            root = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            cbChecked = (CheckBox) itemView.findViewById(R.id.cb_checked);
        }
    }
}
