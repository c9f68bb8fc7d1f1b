/*
 * RecyclerView adapter on BaseListAdapter that fills one row per record with its date and
 * temperature; setData swaps in a new set of rows.
 */
package unnamed;

import android.content.Context;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.AbnormalTemperatureBaseOnPeopleBean;

import java.util.List;

/**
 * 某人一个月内体温异常的记录：日期、体温
 */
public class AbnormalTempChildAdapter extends BaseListAdapter<AbnormalTemperatureBaseOnPeopleBean> {

    public AbnormalTempChildAdapter(Context context, List<AbnormalTemperatureBaseOnPeopleBean> items, int... layoutIds) {
        super(context, items, layoutIds);
    }

    @Override
    protected void convert(ItemHolder holder, int position, AbnormalTemperatureBaseOnPeopleBean item) {
        holder.setText2(R.id.tv_date, item.date == null ? "" : item.date);
        // A temperature of 36.5 shows as "36.5℃", and a null shows as blank rather than "null℃".
        holder.setText2(R.id.tv_temp, item.temperature == null ? "" : item.temperature + "℃");
    }

    /**
     * 用新数据替换列表内容
     */
    public void setData(List<AbnormalTemperatureBaseOnPeopleBean> data) {
        // Empties the base adapter's own list instead of replacing the reference, so that list
        // must be mutable; a null argument just leaves the list empty.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }
}
