/*
 * Feeds a list of message items into a list view, one row each, built from a popup-item layout
 * with an icon and a label. Rows are recycled through a holder stored in the view's tag, so
 * findViewById runs only when a row is first inflated. An icon id of zero hides the icon but keeps
 * its space.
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
import com.taldedor.intelligentparty.view.meeting_manage.bean.MsgBean;

import java.util.List;

public class MeetingMsgAdapter extends BaseAdapter {
    private Context context;
    private List<MsgBean> messages;

    public MeetingMsgAdapter(Context context, List<MsgBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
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
        MeetingMsgViewHolder msgViewHolder;
        if (convertView == null) {
            // Inflating with a null parent drops the layout parameters declared on the layout's
            // root element.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindow, null);
            msgViewHolder = new MeetingMsgViewHolder();
            msgViewHolder.icon = (ImageView) convertView.findViewById(com.h.R.id.image);
            msgViewHolder.label = (TextView) convertView.findViewById(com.h.R.id.text);
            convertView.setTag(msgViewHolder);
        } else {
            msgViewHolder = (MeetingMsgViewHolder) convertView.getTag();
        }
        if (msgBean.getIconId() != 0) {
            // Visibility is set explicitly because a recycled row may have been hidden for an
            // earlier item with no icon.
            msgViewHolder.icon.setVisibility(View.VISIBLE);
            msgViewHolder.icon.setImageResource(msgBean.getIconId());
        } else {
            // INVISIBLE rather than GONE keeps labels aligned whether or not a row has an icon.
            msgViewHolder.icon.setVisibility(View.INVISIBLE);
        }
        msgViewHolder.label.setText(msgBean.getText());
        return convertView;
    }

    class MeetingMsgViewHolder {
        ImageView icon;
        TextView label;
    }


}
