/*
 * ListView adapter for a department attendance summary. Each row shows name and duty (blank if
 * missing), the normal, abnormal and absent day counts, and overtime with an "h" suffix, with "0"
 * in place of any empty count. A relative avatar path gets the image base URL put in front before
 * Picasso loads it round.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.jinying.kaoqin.bean.DeptWorkBean;

import java.util.List;

/**
 * 部门考勤汇总：每人一行，头像、姓名、职务、正常/异常/旷工天数、加班时长
 */
public class CollectAdapter extends ItemListAdapter<DeptWorkBean.People> {

    public CollectAdapter(Context context, List<DeptWorkBean.People> items, int... layoutIds) {
        super(context, items, layoutIds);
    }

    @Override
    public void bindView(ViewHolder holder, int position, DeptWorkBean.People item) {
        holder.setText2(R.id.name, item.username == null ? "" : item.username);
        holder.setText2(R.id.tv_duty, item.duty == null ? "" : item.duty);
        // Counts arrive as strings, and orZero shows "0" for a null or empty one.
        holder.setText2(R.id.tv_normal, orZero(item.normal_day));
        holder.setText2(R.id.tv_abnormal, orZero(item.abnormal_day));
        holder.setText2(R.id.tv_absenteeism, orZero(item.absenteeism_day));
        // Overtime "2.5" shows as "2.5h", and a missing value shows as "0h".
        holder.setText2(R.id.tv_overtime, orZero(item.overtime) + "h");
        String url = item.user_header;
        // Paths without "http" are treated as relative to the image base URL.
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = UrlUtil.getJavaImgUrl() + url;
        }
        ImageView header = holder.findView(R.id.img_item_header);
        // An empty URL is passed as null, so Picasso shows the default header without a request.
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).transform(new CircleTransform())
                .placeholder(R.drawable.defalt_header_male).error(R.drawable.defalt_header_male).into(header);
    }

    private static String orZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }
}
