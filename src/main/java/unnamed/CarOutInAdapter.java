/*
 * Feeds a ListView with car in/out records, one row per OutInInfoBean.Data showing its type and
 * time. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.OutInInfoBean;

import java.util.List;

public class CarOutInAdapter extends BaseAdapter {

    private Activity activity;
    private List<OutInInfoBean.Data> items;
    private LayoutInflater inflater;

    public CarOutInAdapter(Activity activity, List<OutInInfoBean.Data> items) {
        this.activity = activity;
        // The list is kept by reference, so changes the caller makes to it show up after
        // notifyDataSetChanged.
        this.items = items;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; getView reads row data straight from items instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its two TextViews are looked up once. The holder then rides
        // on the view's tag, so recycled rows skip findViewById.
        if (convertView == null) {        //避免重复加载
            viewHolder = new ViewHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.car_out_in_info_item, null); //获取子列表布局
            viewHolder.stateView = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Recycled rows keep their old text until these two setText calls overwrite both fields.
        OutInInfoBean.Data data = items.get(position);
        viewHolder.timeView.setText(data.getTime());
        viewHolder.stateView.setText(data.getType());
        return convertView;
    }

    static class ViewHolder {
        private TextView stateView;
        private TextView timeView;
    }
}
