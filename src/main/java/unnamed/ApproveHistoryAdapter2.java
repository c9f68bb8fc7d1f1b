/*
 * ListView adapter for a leave request's approvers. Each row shows the name, a result label mapped
 * from CheckResult, the remark or a fallback text, and a round avatar loaded by Picasso.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.util.UrlUtil;
import com.taldedor.jinying.kaoqin.bean.LeaveListBean;

import java.util.List;

/**
 * 请假审批历史：审批人头像、姓名、审批结果（0 待审批，1 同意，2 拒绝）、审批说明
 */
public class ApproveHistoryAdapter2 extends ItemListAdapter<LeaveListBean.Approve_people> {

    public ApproveHistoryAdapter2(Context context, List<LeaveListBean.Approve_people> items, int... layoutIds) {
        super(context, items, layoutIds);
    }

    @Override
    public void bindView(ViewHolder holder, int position, LeaveListBean.Approve_people item) {
        holder.setText2(R.id.tv_name, item.approve_name == null ? "" : item.approve_name);
        String status;
        // 1 maps to 同意 and 2 to 拒绝; every other value, including 0, shows 待审批.
        if (item.CheckResult == 1) {
            status = "同意";
        } else if (item.CheckResult == 2) {
            status = "拒绝";
        } else {
            status = "待审批";
        }
        holder.setText2(R.id.tv_status, status);
        // An empty or null remark shows the fixed "审批意见暂无" text.
        holder.setText2(R.id.tv_reason, TextUtils.isEmpty(item.CheckRemark) ? "审批意见暂无" : item.CheckRemark);
        String url = item.url_head;
        // A relative path such as "/a.jpg" gets the image base URL put in front; full "http" URLs
        // are kept.
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = UrlUtil.getJavaImgUrl() + url;
        }
        ImageView header = holder.findView(R.id.img_header);
        // Unlike the other avatar lists, this one uses icon_error for both the placeholder and the
        // error image.
        Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url).transform(new CircleTransform())
                .placeholder(R.drawable.icon_error).error(R.drawable.icon_error).into(header);
    }
}
