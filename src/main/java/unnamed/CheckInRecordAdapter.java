/*
 * Fills one attendance-record row from a MyDetailWorkBean: the day, any overtime, on-duty and
 * off-duty times and statuses, both body temperatures, how and where each check-in was made, and
 * remarks. convert is the only method; every view it touches gets a value on each branch, so a
 * view's text, and a temperature view's colour, depend on this item alone. Missing data mostly
 * falls back to placeholder text such as "暂无" rather than a blank view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.DecimalUtil;
import com.taldedor.jinying.kaoqin.bean.MyDetailWorkBean;

import java.util.List;

public class CheckInRecordAdapter extends BaseListAdapter<MyDetailWorkBean> {

    /**
     * Kept only to look up colour resources for the temperature views.
     */
    private Context context;


    public CheckInRecordAdapter(Context context, List list, int... itemLayoutResIds) {
        super(context, list, itemLayoutResIds);
        this.context = context;
    }

    @Override
    protected void convert(ItemHolder holder, int position, MyDetailWorkBean item) {

        // Strips the "0:00:00" part of the date; for example "D 0:00:00" becomes "D " with the
        // trailing space kept. A null date is passed through unchanged.
        String date = item.date;
        if (item.date != null && item.date.contains("0:00:00")) {
            date = item.date.replace("0:00:00", "");
        }
        holder.setText2(R.id.name, date);
        // Overtime text appears only for a non-empty value other than "0" and "0.0"; a value of
        // "1.5" shows as 加班时长1.5小时, while those other cases blank the view.
        if (!TextUtils.isEmpty(item.overtime) && !"0".equals(item.overtime) && !"0.0".equals(item.overtime)) {
            holder.setText2(R.id.tv_status, "加班时长" + item.overtime + "小时");
        } else {
            holder.setText2(R.id.tv_status, "");
        }
        // The time view shows the on-duty time only when a real status is present. A status equal
        // to the placeholder "无签到" is shown as-is, and an empty status shows the same placeholder.
        // The off-duty block below follows the same rule with "无签退" and offduty_time.
        if (!TextUtils.isEmpty(item.onduty_status) && "无签到".equals(item.onduty_status)) {
            holder.setText2(com.h.R.id.time, item.onduty_status);
        } else if (!TextUtils.isEmpty(item.onduty_status)) {
            holder.setText2(com.h.R.id.time, item.onduty_time);
        } else {
            holder.setText2(com.h.R.id.time, "无签到");
        }
        if (!TextUtils.isEmpty(item.offduty_status) && "无签退".equals(item.offduty_status)) {
            holder.setText2(R.id.time_end, item.offduty_status);
        } else if (!TextUtils.isEmpty(item.offduty_status)) {
            holder.setText2(R.id.time_end, item.offduty_time);
        } else {
            holder.setText2(R.id.time_end, "无签退");
        }


        // The status views show the raw status text, falling back to the same placeholders as the
        // time views when it is empty.
        if (TextUtils.isEmpty(item.onduty_status)) {
            holder.setText2(R.id.tv_start_status, "无签到");
        } else if (!TextUtils.isEmpty(item.onduty_status)) {
            holder.setText2(R.id.tv_start_status, item.onduty_status);
        }
        if (TextUtils.isEmpty(item.offduty_status)) {
            holder.setText2(R.id.tv_end_status, "无签退");
        } else if (!TextUtils.isEmpty(item.offduty_status)) {
            holder.setText2(R.id.tv_end_status, item.offduty_status);
        }


        // A temperature of exactly 0 means no reading and shows "暂无". Above 37.2 the value turns
        // red, so 37.3 is red while 37.2 itself keeps the normal colour. Shown values go through
        // DecimalUtil.roundHalfUp with 1 as its second argument and get a ℃ suffix.
        if (0 == item.StartBodyTemperature) {
            holder.setTextColor2(R.id.tv_temp, context.getResources().getColor(R.color.text_color));
            holder.setText2(R.id.tv_temp, "暂无");
        } else if (37.2 < item.StartBodyTemperature) {
            holder.setTextColor2(R.id.tv_temp, context.getResources().getColor(R.color.red));
            holder.setText2(R.id.tv_temp, DecimalUtil.roundHalfUp("" + item.StartBodyTemperature, 1) + "℃");
        } else {
            holder.setTextColor2(R.id.tv_temp, context.getResources().getColor(R.color.text_color));
            holder.setText2(R.id.tv_temp, DecimalUtil.roundHalfUp("" + item.StartBodyTemperature, 1) + "℃");
        }

        if (0 == item.EndBodyTemperature) {
            holder.setTextColor2(R.id.tv_end_temp, context.getResources().getColor(R.color.text_color));
            holder.setText2(R.id.tv_end_temp, "暂无");
        } else if (37.2 < item.EndBodyTemperature) {
            holder.setTextColor2(R.id.tv_end_temp, context.getResources().getColor(R.color.red));
            holder.setText2(R.id.tv_end_temp, DecimalUtil.roundHalfUp("" + item.EndBodyTemperature, 1) + "℃");
        } else {
            holder.setTextColor2(R.id.tv_end_temp, context.getResources().getColor(R.color.text_color));
            holder.setText2(R.id.tv_end_temp, DecimalUtil.roundHalfUp("" + item.EndBodyTemperature, 1) + "℃");
        }

        // Codes 1, 2 and 11 map to 手机, 考勤机 and 外勤; any other code, 0 included, shows "暂无". The end
        // type below uses the same mapping.
        if (1 == item.StartCheckInType) {
            holder.setText2(R.id.tv_push_type, "手机");
        } else if (2 == item.StartCheckInType) {
            holder.setText2(R.id.tv_push_type, "考勤机");
        }else if (11 == item.StartCheckInType) {
            holder.setText2(R.id.tv_push_type, "外勤");
        }else {
            holder.setText2(R.id.tv_push_type, "暂无");
        }
        if (1 == item.EndCheckInType) {
            holder.setText2(R.id.tv_end_push_type, "手机");
        } else if (2 == item.EndCheckInType) {
            holder.setText2(R.id.tv_end_push_type, "考勤机");
        }else if (11 == item.EndCheckInType) {
            holder.setText2(R.id.tv_end_push_type, "外勤");
        } else {
            holder.setText2(R.id.tv_end_push_type, "暂无");
        }

        // Null or empty addresses and remarks show "暂无" instead of a blank.
        if (TextUtils.isEmpty(item.StartCheckInAddress)) {
            holder.setText2(R.id.tv_address, "暂无");
        } else {
            holder.setText2(R.id.tv_address, item.StartCheckInAddress);
        }
        if (TextUtils.isEmpty(item.EndCheckInAddress)) {
            holder.setText2(R.id.tv_end_address, "暂无");
        } else {
            holder.setText2(R.id.tv_end_address, item.EndCheckInAddress);
        }

        if (TextUtils.isEmpty(item.StartRemark)) {
            holder.setText2(R.id.tv_remark, "暂无");
        } else {
            holder.setText2(R.id.tv_remark, item.StartRemark);
        }

        if (TextUtils.isEmpty(item.EndRemark)) {
            holder.setText2(R.id.tv_end_remark, "暂无");
        } else {
            holder.setText2(R.id.tv_end_remark, item.EndRemark);
        }
    }
}
