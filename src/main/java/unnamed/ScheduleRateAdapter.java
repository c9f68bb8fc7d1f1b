/*
 * Binds each ScheduleRecycleBean row. The rate name is shown as text, and a selection marker is
 * shown or hidden according to the bean's selected flag.
 */
package unnamed;

import android.content.Context;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.schedule.bean.ScheduleRecycleBean;

import java.util.List;

public class ScheduleRateAdapter extends BaseListAdapter<ScheduleRecycleBean> {


    public ScheduleRateAdapter(Context context, List datas, int... layoutIds) {
        super(context, datas, layoutIds);
    }


    @Override
    protected void convert(ItemHolder helper, int position, ScheduleRecycleBean item) {
        helper.setText2(R.id.recycle_item_rate, item.rateName);

        //已选择
        if (item.selected) {
            helper.setVisible(R.id.recycle_item_select, true);
        } else {
            helper.setVisible(R.id.recycle_item_select, false);
        }


    }
}
