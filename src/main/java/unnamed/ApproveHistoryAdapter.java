/*
 * Backs a list of approval history entries. Each row shows the officer's name, the result text,
 * the officer's opinion or a fallback string, and a round head image loaded by Picasso. getView
 * inflates item_approve_history only when no recycled view is given and keeps the four child views
 * in a holder set as the view's tag, so a reused row skips the view lookups and only has its text
 * and image set again.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.jinying.car.bean.ApproveHistoryBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ApproveHistoryAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as given, not copied. getCount and getView read it on every call,
     * so its current contents decide the row count.
     */
    private List<ApproveHistoryBean.Data> data;
    private Activity activity;
    private LayoutInflater inflater;

    public ApproveHistoryAdapter( Activity activity, List<ApproveHistoryBean.Data> data) {
        this.activity = activity;
        this.data = data;
        inflater = activity.getLayoutInflater();
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a slot in the list rather than a particular
        // entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApproveHistoryViewHolder holder;
        if (convertView == null) {
            holder = new ApproveHistoryViewHolder();
            // Inflated with no parent, with the holder cached in the tag for reuse. The header and
            // name ids come from com.calrira's R, the rest from the app's R.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_approve_history, null);
            holder.headerView = (ImageView) convertView.findViewById(com.calrira.R.id.img_header);
            holder.nameView = (TextView) convertView.findViewById(com.calrira.R.id.tv_name);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            holder.reasonView = (TextView) convertView.findViewById(R.id.tv_reason);
            convertView.setTag(holder);
        } else {
            holder = (ApproveHistoryViewHolder) convertView.getTag();
        }
        // Name, result and opinion are set on every bind, so a recycled row keeps no text from the
        // entry it showed before.
        ApproveHistoryBean.Data item = data.get(position);
        holder.nameView.setText(item.getAssessing_officer());
        holder.statusView.setText(item.getResult());
        // Only null gets the fallback text. An empty opinion string is shown as is, which leaves
        // the field blank.
        if(item.getAssessing_officer_idea() == null) {
            holder.reasonView.setText("审批意见暂无");
        } else {
            holder.reasonView.setText(item.getAssessing_officer_idea());
        }
        // The head path is always appended to the image server base, with no check for a
        // full URL.
        Picasso.with(activity).load(UrlUtil.getJavaImgUrl()+item.getUser_head())
                .transform(new CircleTransform())
                .placeholder(R.drawable.icon_error)
                .error(R.drawable.icon_error)
                .transform(new CircleTransform())
                .into(holder.headerView);
        return convertView;
    }

    /**
     * Filled once when a row is inflated and read back from the tag on each later bind.
     */
    static class ApproveHistoryViewHolder {
        private ImageView headerView;
        private TextView nameView;
        private TextView statusView;
        private TextView reasonView;
    }
}
