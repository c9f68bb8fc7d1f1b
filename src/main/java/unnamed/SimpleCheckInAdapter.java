/*
 * Binds a compact check-in row from a MyDetailWorkBean showing only the day and the on-duty and
 * off-duty times.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.MyDetailWorkBean;

import java.util.List;

/**
 * 打卡适配器
 */
public class SimpleCheckInAdapter extends ItemListAdapter<MyDetailWorkBean> {

    public SimpleCheckInAdapter(Context context, List list, int... itemLayoutResIds) {
        super(context, list, itemLayoutResIds);
    }

    /**
     * Unlike the full record row, the time views only show a time when a status is present. With
     * an empty status they are cleared.
     */
    @Override
    public void bindView(ViewHolder holder, int position, MyDetailWorkBean item) {

        String date = item.date;
        // Drops the "0:00:00" part, so "D 0:00:00" becomes "D ", after which the fixed text "
        // ()" is appended.
        if (item.date != null && item.date.contains("0:00:00")) {
            date = item.date.replace("0:00:00", "");
        }
        holder.setText2(R.id.name, date + "    ()");
        // A status equal to "无签到" is shown itself in place of a time; any other non-empty status
        // shows onduty_time. The off-duty view below does the same with "无签退" and offduty_time.
        if (!TextUtils.isEmpty(item.onduty_status) && "无签到".equals(item.onduty_status)) {
            holder.setText2(com.h.R.id.time, item.onduty_status);
        } else if (!TextUtils.isEmpty(item.onduty_status)) {
            holder.setText2(com.h.R.id.time, item.onduty_time);
        } else {
            holder.setText2(com.h.R.id.time, "");
        }
        if (!TextUtils.isEmpty(item.offduty_status) && "无签退".equals(item.offduty_status)) {
            holder.setText2(R.id.time_end, item.offduty_status);
        } else if (!TextUtils.isEmpty(item.offduty_status)) {
            holder.setText2(R.id.time_end, item.offduty_time);
        } else {
            holder.setText2(R.id.time_end, "");
        }
    }
}
