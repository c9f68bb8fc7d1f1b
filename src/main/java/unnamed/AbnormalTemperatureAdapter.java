/*
 * RecyclerView adapter on BaseListAdapter that fills one row per person with name, department,
 * date, both temperatures and a round avatar. Missing text becomes blank, and a 0 temperature
 * becomes the "暂无" label. Relative image paths get the image base URL put in front, and Picasso
 * loads the result through CircleTransform.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.jinying.kaoqin.bean.AbnormalTemperatureBaseOnDayBean;

import java.util.List;

/**
 * 某天体温异常的人员：头像、姓名、部门、日期、上班/下班体温（0 为暂无）
 */
public class AbnormalTemperatureAdapter extends BaseListAdapter<AbnormalTemperatureBaseOnDayBean> {

    public AbnormalTemperatureAdapter(Context context, List<AbnormalTemperatureBaseOnDayBean> items, int... layoutIds) {
        super(context, items, layoutIds);
    }

    @Override
    protected void convert(ItemHolder holder, int position, AbnormalTemperatureBaseOnDayBean item) {
        holder.setText2(R.id.name, item.userName == null ? "" : item.userName);
        holder.setText2(R.id.tv_dept, item.userDept == null ? "" : item.userDept);
        holder.setText2(R.id.tv_date, item.date == null ? "" : item.date);
        // temperature() gives "暂无" for 0 and, for example, "36.8℃" for 36.8f.
        holder.setText2(R.id.tv_temp, temperature(item.StartBodyTemperature));
        holder.setText2(R.id.tv_end_temp, temperature(item.EndBodyTemperature));
        String url = item.userHeaderImg;
        // Any path without "http" is taken as relative and prefixed, so "/h.png" becomes base URL
        // + "/h.png"; empty or null paths are left as they are.
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = UrlUtil.getJavaImgUrl() + url;
        }
        ImageView header = holder.findView(R.id.img_item_header);
        // An empty URL is passed as null, so Picasso makes no request and shows the default male
        // header.
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).transform(new CircleTransform())
                .placeholder(R.drawable.defalt_header_male).error(R.drawable.defalt_header_male).into(header);
    }

    private static String temperature(float value) {
        // The check is for exactly 0, which the list uses to mean no reading.
        return value == 0 ? "暂无" : value + "℃";
    }
}
