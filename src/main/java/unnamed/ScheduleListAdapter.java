/*
 * Binds each ScheduleBean to its row: the name, start time, end time and address, through the base
 * adapter's ItemHolder. The date pattern is chosen per item from its all-day flag, and a time of
 * zero or less shows as an empty field.
 */
package unnamed;

import android.content.Context;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per schedule: title, start and end time and place. All-day schedules show dates only.
 */
public class ScheduleListAdapter extends BaseListAdapter<ScheduleBean> {

    public ScheduleListAdapter(Context context, List datas, int... layoutIds) {
        super(context, datas, layoutIds);
    }

    @Override
    protected void convert(ItemHolder helper, int position, ScheduleBean item) {
        // Only the value 1 counts as all-day; any other value adds hours and minutes.
        String pattern = item.isAllDay == 1 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
        // A new formatter is built for each row, so no instance is shared between binds.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        helper.setText2(R.id.task_title, item.name);
        // The times are epoch milliseconds, as Date(long) expects.
        helper.setText2(R.id.task_start_date, item.startTime > 0 ? format.format(new Date(item.startTime)) : "");
        helper.setText2(R.id.task_end_date, item.endTime > 0 ? format.format(new Date(item.endTime)) : "");
        helper.setText2(R.id.task_address, item.address);
    }
}
