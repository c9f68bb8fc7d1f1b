package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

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
        bindRecord(context, holder, item);
    }

    public void addData(List<AccessRecordBean> data) {
        if (data != null) {
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 出入记录的一行，列表（ListView）版 AccessRecordListAdapter 也用它
     */
    static void bindRecord(Context context, ItemHolder holder, AccessRecordBean item) {
        holder.setText2(R.id.tv_name, item.user_name == null ? "" : item.user_name);
        holder.setText2(R.id.tv_time, item.access_time == null ? "" : item.access_time);
        holder.setText2(R.id.tv_type, AccessRecordTypeEnum.getTypeNameByTypeId(item.type));
        holder.setText2(R.id.tv_state, AccessRecordStateEnum.getStateNameByStateId(item.state));
        holder.setText2(R.id.tv_remark, TextUtils.isEmpty(item.message) ? "" : item.message);
        String url = item.user_icon;
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = UrlUtil.getJavaImgUrl() + url;
        }
        ImageView header = holder.findView(R.id.img_header);
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).transform(new CircleTransform())
                .placeholder(R.drawable.defalt_header_male).error(R.drawable.defalt_header_male).into(header);
    }
}
