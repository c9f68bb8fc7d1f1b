/*
 * Binds each ScheduleRecycleBean row in a list. The rate name goes to a text view, and the bean's
 * selected flag sets the row's radio button; that flag is also written to the log on every bind.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.RadioButton;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleRecycleBean;

import java.util.List;

public class RemindRateAdapter extends BaseListAdapter<ScheduleRecycleBean> {


    public RemindRateAdapter(Context context, List datas, int... layoutIds) {
        super(context, datas, layoutIds);
    }


    @Override
    protected void convert(ItemHolder helper, int position, ScheduleRecycleBean item) {
        helper.setText2(R.id.remind_item_rate, item.rateName);

        //获取单选框按钮
        RadioButton recycle_radio_item = helper.findView(R.id.remind_radio_item);

        Log.e("tag", "selected--" + item.selected);
        // Both branches set the check state, so nothing from an earlier bind of the same row view
        // remains.
        if (item.selected) {
            recycle_radio_item.setChecked(true);
        } else {
            recycle_radio_item.setChecked(false);
        }


    }
}
