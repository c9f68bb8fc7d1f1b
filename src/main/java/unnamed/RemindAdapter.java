package unnamed;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.plan.bean.PlanRecycleBean;

import java.util.List;

/**
 * Lists the plan reminder options and checks the radio button of the selected one.
 */
public class RemindAdapter extends BaseListAdapter<PlanRecycleBean> {

    public RemindAdapter(Context context, List datas, int... layoutIds) {
        super(context, datas, layoutIds);
    }

    @Override
    protected void convert(ItemHolder helper, int position, PlanRecycleBean item) {
        // The row layout comes from the caller; a view it lacks is simply not filled.
        TextView rate = helper.findView(R.id.remind_item_rate);
        if (rate != null) {
            rate.setText(item.rateName);
        }
        RadioButton radio = helper.findView(R.id.remind_radio_item);
        // Set on every bind so a recycled row does not keep the previous row's check state.
        if (radio != null) {
            radio.setChecked(item.selected);
        }
    }
}
