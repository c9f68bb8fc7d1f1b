/*
 * Backs a list of car applications or approvals, showing each entry's car number, status and
 * application time in a car_apply_for_approval_item row. getView inflates a row only when no
 * recycled view is given and caches the three text views in a holder set as the view's tag. It
 * then fills them from the list entry at that position.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.ApplyForOrApprovalBean;

import java.util.List;

public class CarApplyAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as given; getCount and getView read it on every call.
     */
    private List<ApplyForOrApprovalBean.Data> data;
    private Activity activity;
    private LayoutInflater inflater;

    public CarApplyAdapter(Activity activity, List<ApplyForOrApprovalBean.Data> data) {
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
        // Ids are positions, so they follow slots rather than entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarApplyViewHolder holder;
        if (convertView == null) {
            holder = new CarApplyViewHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.car_apply_for_approval_item, null);
            holder.carNumberView = (TextView) convertView.findViewById(R.id.tv_car_numner);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_state);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (CarApplyViewHolder) convertView.getTag();
        }
        // Every text field is overwritten on each bind, so a recycled row keeps nothing from the
        // entry it showed before.
        ApplyForOrApprovalBean.Data item = data.get(position);
        holder.carNumberView.setText(item.getCar_numner());
        holder.statusView.setText(item.getStatus());
        holder.timeView.setText(item.getApply_for_time());
        return convertView;
    }

    static class CarApplyViewHolder {
        private TextView carNumberView;
        private TextView statusView;
        private TextView timeView;

    }
}
