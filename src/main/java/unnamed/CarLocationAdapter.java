/*
 * Binds each CarLocationBean.Data into one list row: plate text, type, speed, a combined status
 * label, and two check marks for the upkeep and engine flags.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.car.bean.CarLocationBean;

import java.util.List;

public class CarLocationAdapter extends ItemListAdapter<CarLocationBean.Data> {

    public CarLocationAdapter(Context context, List<CarLocationBean.Data> items, int... layoutResIds) {
        super(context, items, layoutResIds);
    }

    @Override
    public void bindView(ViewHolder holder, int position, CarLocationBean.Data item) {
        holder.setText2(R.id.tv_car_numner, item.getCard_numner());
        holder.setText2(R.id.tv_car_type, item.getType());

        // Speed may arrive empty or as the literal text "null", and both show as "0km/h".
        // Otherwise "km/h" is appended, so 45 shows as 45km/h.
        if (!TextUtils.isEmpty(item.getSpeed()) && !"null".equals(item.getSpeed())) {
            holder.setText2(R.id.tv_speed, item.getSpeed() + "km/h");
        } else {
            holder.setText2(R.id.tv_speed, "0km/h");
        }

        // The label reads normal only when both flags are zero; upkeep 0 with engine 2, for
        // example, gives the abnormal label.
        if (item.getUpkeep() == 0 && item.getEngine() == 0) {
            holder.setText2(R.id.tv_status, "正常");
        } else {
            holder.setText2(R.id.tv_status, "异常");
        }

        // Each check mark mirrors its own flag, and any nonzero value, not just 1, sets it.
        if (item.getUpkeep() == 0) {
            holder.setChecked2(R.id.rb_maintain, false);
        } else {
            holder.setChecked2(R.id.rb_maintain, true);
        }

        if (item.getEngine() == 0) {
            holder.setChecked2(R.id.rb_engine, false);
        } else {
            holder.setChecked2(R.id.rb_engine, true);
        }
    }
}
