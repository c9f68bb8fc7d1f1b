/*
 * Binds one leave-approval row from a LeaveApproveBean, reading every field from its nested Leave
 * record: start and end times, approve_name joined to typename with 的, a status text and a
 * coloured dot beside it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.taldedor.intelligentparty.R;
import com.taldedor.jinying.kaoqin.bean.LeaveApproveBean;

import java.util.List;

public class LeaveApproveAdapter extends ItemListAdapter<LeaveApproveBean> {

    private Context mContext;

    public LeaveApproveAdapter(Context context, List<LeaveApproveBean> list, int... itemLayoutResIds) {
        super(context, list, itemLayoutResIds);
        this.mContext=context;
    }

    @Override
    public void bindView(ViewHolder holder, int position, LeaveApproveBean item) {
        // A null item leaves the row's views as they were.
        if(null==item) return;
        holder.setText2(R.id.tv_start_time, "开始时间：" + (null==item.Leave.start_time?"": item.Leave.start_time));
        holder.setText2(R.id.tv_end_time, "结束时间：" + (null==item.Leave.end_time?"": item.Leave.end_time));
        holder.setText2(R.id.tv_type,item.Leave.approve_name+"的"+item.Leave.typename);
        TextView tv_status=(TextView)holder.findView(R.id.tv_status);
        // A BackTime that does not start with "0" replaces the status text with "已销假"; the dot
        // colour below still follows status alone.
        if (!item.Leave.BackTime.startsWith("0")){
            tv_status.setText("已销假");
        }else{
            tv_status.setText(item.Leave.status);
        }



        Drawable d = null;
        // Only "待批复" and "未批复" give a red dot; any other status, empty included, gives blue.
        switch (item.Leave.status){
            case "待批复":
                d =  mContext.getResources().getDrawable(R.drawable.circle_red);
                break;
            case "未批复":
                d =  mContext.getResources().getDrawable(R.drawable.circle_red);
                break;
            case "":
                d =  mContext.getResources().getDrawable(R.drawable.circle_blue);
                break;
            default:
                d =  mContext.getResources().getDrawable(R.drawable.circle_blue);
                break;
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; with empty bounds the dot would not show.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv_status.setCompoundDrawables(d, null, null, null);
    }
}
