/*
 * Binds one row of the user's own leave requests from a LeaveListBean: start and end times, the
 * leave type prefixed with 我的, a status text and a coloured dot drawn to its left.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.LeaveListBean;

import java.util.List;

public class LeaveListAdapter extends ItemListAdapter<LeaveListBean> {

    private Context mContext;

    public LeaveListAdapter(Context context, List<LeaveListBean> list, int... itemLayoutResIds) {
        super(context, list, itemLayoutResIds);
        this.mContext=context;
    }

    @Override
    public void bindView(ViewHolder holder, int position, LeaveListBean item) {
        holder.setText2(R.id.tv_start_time, "开始时间：" + (null==item.start_time?"": item.start_time));
        holder.setText2(R.id.tv_end_time, "结束时间：" + (null==item.end_time?"": item.end_time));
        holder.setText2(R.id.tv_type,"我的"+item.typename);
        TextView tv_status=(TextView)holder.findView(R.id.tv_status);
        tv_status.setText(item.status);
        // A BackTime not starting with "0" overrides the status text with "已销假" and, further down,
        // forces the dot to blue.
        if (!item.BackTime.startsWith("0")){
            tv_status.setText("已销假");
        }

        Drawable d = null;
        // Red for "未通过", "未批复" and any unlisted status; blue only for "批复中" and "通过". For example
        // status "未通过" with a BackTime starting "1" still ends with a blue dot and the text 已销假.
        switch (item.status){
            case "未通过":
                d =  mContext.getResources().getDrawable(R.drawable.circle_red);
                break;
            case "未批复":
                d =  mContext.getResources().getDrawable(R.drawable.circle_red);
                break;
            case "批复中":
                d =  mContext.getResources().getDrawable(R.drawable.circle_blue);
                break;
            case "通过":
                d =  mContext.getResources().getDrawable(R.drawable.circle_blue);
                break;
            default:
                d =  mContext.getResources().getDrawable(R.drawable.circle_red);
                break;
        }

        if (!item.BackTime.startsWith("0")){
            d =  mContext.getResources().getDrawable(R.drawable.circle_blue);
        }

        // Bounds must be set because setCompoundDrawables uses them as given.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv_status.setCompoundDrawables(d, null, null, null);

    }
}
