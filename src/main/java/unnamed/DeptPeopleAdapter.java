/*
 * Binds each DeptWorkBean.People into a row with a name, a day count suffixed with 天, and a
 * circular header image loaded by Picasso.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.jinying.kaoqin.bean.DeptWorkBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DeptPeopleAdapter extends BaseListAdapter<DeptWorkBean.People> {

    private Context context;

    public DeptPeopleAdapter(Context context, List<DeptWorkBean.People> items, int... layoutIds) {
        super(context, items, layoutIds);
        this.context = context;
    }

    @Override
    protected void convert(ItemHolder holder, int position, DeptWorkBean.People people) {
        holder.setText2(R.id.name, people.username);
        holder.setText2(R.id.tv_abnormal_days, people.exboyt + "天");

        ImageView imageView = (ImageView) holder.findView(R.id.img_item_header);

        // An empty header becomes null, and Picasso then makes no request and shows the
        // placeholder.
        String url = TextUtils.isEmpty(people.user_header) ? null : people.user_header;
        // A value lacking "http" anywhere is treated as a relative path and prefixed with
        // UrlUtil.getJavaImgUrl(); any value containing it is loaded as is.
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = UrlUtil.getJavaImgUrl() + url;
        }

        Picasso.with(context).load(url).transform(new CircleTransform()).placeholder(R.drawable.defalt_header_male).error(R.drawable.defalt_header_male).into(imageView);
    }
}
