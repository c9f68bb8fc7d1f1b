package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.NoticeBean2;

import java.util.List;

/**
 * One row per Data, showing its title, publisher, date.
 */
public class NoticeAdapter extends BaseAdapter {

    private Context context;
    private List<NoticeBean2.Data> data;
    private int layoutId;
    private int type;

    public NoticeAdapter(Context context, int type, List<NoticeBean2.Data> data, int layoutId) {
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NoticeBean2.Data item = data.get(position);
        show(holder.tvTitle, item.title);
        show(holder.tvName, item.publisher);
        show(holder.tvTime, item.date);
        // Read notices get the lighter title colour.
        holder.tvTitle.setTextColor(item.readstatus == 1 ? Color.parseColor("#666666") : Color.parseColor("#333333"));
        return convertView;
    }

    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    public void addAll(int index, List<NoticeBean2.Data> more) {
        if (more != null) {
            data.addAll(index, more);
        }
        notifyDataSetChanged();
    }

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
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;

        ViewHolder(View itemView) {
            root = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
