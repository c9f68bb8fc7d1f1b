/*
 * Binds meeting notices into rows with publisher, start time, title and a status tag. The viewType
 * fixed at construction picks the variant: 2 hides the status tag and publisher row and shows the
 * notice content, and any other value hides the content.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.MeetBean;

import java.util.List;

public class MeetingNoticeAdapter2 extends ItemListAdapter<MeetBean.Data> {

    private int viewType;

    public MeetingNoticeAdapter2(Context context,int viewType, List<MeetBean.Data> list, int... layoutResIds) {
        super(context, list, layoutResIds);
        this.viewType = viewType;
    }

    @Override
    public void bindView(ViewHolder holder, int position, MeetBean.Data data) {

        viewHolder.setText2(R.id.tv_item_notice_publisher, data.getPublisher());
        viewHolder.setText2(R.id.tv_item_notice_time, data.getStartTime());
        viewHolder.setText2(R.id.tv_item_notice_title, data.getTitle());

        int status = data.getStatus();    //0:未查看 1:已查看 2:确认参加 3:已请假
        // Statuses 0 and 1 use the white background, and 2 and 3 use the grey one; the shorter
        // labels carry spaces on both sides. Any other status leaves the tag as the recycled row
        // last had it.
        switch (status){
            case 0:
                viewHolder.setText2(R.id.tv_item_notice_type, "  未查看  ");
                viewHolder.setBackgroundRes(R.id.tv_item_notice_type, R.drawable.bg_white_tv);
                break;
            case 1:
                viewHolder.setText2(R.id.tv_item_notice_type, "  已查看  ");
                viewHolder.setBackgroundRes(R.id.tv_item_notice_type, R.drawable.bg_white_tv);
                break;
            case 2:
                viewHolder.setText2(R.id.tv_item_notice_type, "确认参加");
                viewHolder.setBackgroundRes(R.id.tv_item_notice_type, R.drawable.bg_grey_tv);
                break;
            case 3:
                viewHolder.setText2(R.id.tv_item_notice_type, "  已请假  ");
                viewHolder.setBackgroundRes(R.id.tv_item_notice_type, R.drawable.bg_grey_tv);
                break;
        }


        // Since viewType is the same for every row, the views hidden here are never needed visible
        // by another row of this adapter.
        if (viewType == 2){
            viewHolder.setVisibility2(R.id.tv_item_notice_type, View.GONE);
            viewHolder.setVisibility2(R.id.linear_publisher, View.GONE);

            viewHolder.setVisibility2(R.id.tv_item_content, View.VISIBLE);
            viewHolder.setText2(R.id.tv_item_content, data.getContent());
        }else {
            viewHolder.setVisibility2(R.id.tv_item_content, View.GONE);
        }

    }
}
