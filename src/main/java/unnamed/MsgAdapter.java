package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.meeting_manage.bean.MsgBean;

import java.util.List;

/**
 * One row per MsgBean, showing its Text.
 */
public class MsgAdapter extends BaseAdapter {

    private Context context;
    private List<MsgBean> data;

    public MsgAdapter(Context context, List<MsgBean> data) {
        this.context = context;
        this.data = data;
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MsgBean item = data.get(position);
        holder.tvText.setText(text(item.getText()));
        return convertView;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static class ViewHolder {
        View root;
        TextView tvText;

        ViewHolder(View itemView) {
            root = itemView;
            tvText = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
