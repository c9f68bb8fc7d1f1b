/*
 * Shows a list of BleDevice entries as one text row each, labelled name@address, recycling row
 * views through an ItemHolder stored in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {

    /**
     * Held by reference; after changing this list the caller must call notifyDataSetChanged for
     * the rows to update.
     */
    private List<BleDevice> devices;
    private Context context;
    private LayoutInflater inflater;

    public DeviceListAdapter(Context context, List<BleDevice> devices) {
        this.devices = devices;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a device across inserts or
        // removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BleDevice device = devices.get(position);
        // A fresh row gets its holder built once and a recycled row reuses it; both paths set the
        // label because a recycled view still shows its previous device.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ble_list, null);
            ItemHolder holder = new ItemHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            holder.nameView.setText(device.getName() + "@" + device.getAddress());
            convertView.setTag(holder);
        } else {
            ItemHolder holder = (ItemHolder) convertView.getTag();
            holder.nameView.setText(device.getName() + "@" + device.getAddress());
        }
        return convertView;

    }

    static class ItemHolder {
        TextView nameView;
    }
}
