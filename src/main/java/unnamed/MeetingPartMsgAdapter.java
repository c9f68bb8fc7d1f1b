/*
 * Shows a list of message items as rows of icon plus text from a popup-item layout. Each row's
 * views are found once, when the row is inflated, and kept in a holder on the view's tag, so
 * recycled rows are rebound without new lookups.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.meeting_part_manage.bean.MsgBean;

import java.util.List;

public class MeetingPartMsgAdapter extends BaseAdapter {
    private Context context;
    private List<MsgBean> messages;

    public MeetingPartMsgAdapter(Context context, List<MsgBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view asks for no items.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgBean msgBean = messages.get(position);
        MeetingPartMsgAdapter.MeetingPartMsgViewHolder msgViewHolder;
        if (convertView == null) {
            // Passing a null parent means the layout parameters on the layout's root element are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow, null);
            msgViewHolder = new MeetingPartMsgAdapter.MeetingPartMsgViewHolder();
            msgViewHolder.icon = (ImageView) convertView.findViewById(com.h.R.id.image);
            msgViewHolder.label = (TextView) convertView.findViewById(com.h.R.id.text);
            convertView.setTag(msgViewHolder);
        } else {
            msgViewHolder = (MeetingPartMsgAdapter.MeetingPartMsgViewHolder) convertView.getTag();
        }
        // The icon is set from every item with no zero check, and its visibility is never changed,
        // so it keeps whatever visibility the layout gives it.
        msgViewHolder.icon.setImageResource(msgBean.getIconId());
        msgViewHolder.label.setText(msgBean.getText());
        return convertView;
    }

    class MeetingPartMsgViewHolder {
        ImageView icon;
        TextView label;
    }


}
