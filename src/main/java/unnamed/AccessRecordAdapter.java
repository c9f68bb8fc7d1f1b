/*
 * RecyclerView adapter for access records. Row filling lives in the static bindRecord, which works
 * on a plain row View, so the ListView adapter fills identical rows. bindRecord sets name and
 * time, maps the numeric type and state to labels through the two enums, shows the message, and
 * loads a round avatar. addData appends a further page of records.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.jinying.kaoqin.bean.AccessRecordBean;
import com.taldedor.jinying.kaoqin.bean.AccessRecordStateEnum;
import com.taldedor.jinying.kaoqin.bean.AccessRecordTypeEnum;

import java.util.List;

/**
 * 出入记录（RecyclerView）：头像、姓名、出入时间、出入类型、外出原因、反馈说明
 */
public class AccessRecordAdapter extends BaseListAdapter<AccessRecordBean> {

    public AccessRecordAdapter(Context context, List<AccessRecordBean> items, int... layoutIds) {
        super(context, items, layoutIds);
    }

    @Override
    protected void convert(ItemHolder holder, int position, AccessRecordBean item) {
        // Passes the row view rather than the holder so the ListView adapter can call the same
        // binder.
        bindRecord(context, holder.itemView, item);
    }

    /**
     * Appends to the existing rows. A null page is ignored without a refresh.
     */
    public void addData(List<AccessRecordBean> data) {
        if (data != null) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 出入记录的一行，列表（ListView）版 AccessRecordListAdapter 也用它
     */
    static void bindRecord(Context context, View row, AccessRecordBean item) {
        ((TextView) row.findViewById(R.id.tv_name)).setText(item.user_name == null ? "" : item.user_name);
        ((TextView) row.findViewById(R.id.tv_time)).setText(item.access_time == null ? "" : item.access_time);
        ((TextView) row.findViewById(R.id.tv_type)).setText(AccessRecordTypeEnum.getTypeNameByTypeId(item.type));
        ((TextView) row.findViewById(R.id.tv_state)).setText(AccessRecordStateEnum.getStateNameByStateId(item.state));
        ((TextView) row.findViewById(R.id.tv_remark)).setText(TextUtils.isEmpty(item.message) ? "" : item.message);
        // A path without "http" is treated as relative and gets the image base URL put in front.
        String url = item.user_icon;
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = UrlUtil.getJavaImgUrl() + url;
        }
        ImageView header = row.findViewById(R.id.img_header);
        // An empty URL goes to Picasso as null, so no request is made and the default header
        // shows.
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).transform(new CircleTransform())
                .placeholder(R.drawable.defalt_header_male).error(R.drawable.defalt_header_male).into(header);
    }
}
