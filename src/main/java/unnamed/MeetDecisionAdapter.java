/*
 * Binds meeting decisions into notice-style rows with person, time, title and a completion tag.
 * The viewType given at construction picks the layout variant: 1 hides the publisher row and shows
 * the decision content, and any other value hides the content.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.MeetDecisionBean;

import java.util.List;

public class MeetDecisionAdapter extends ItemListAdapter<MeetDecisionBean.Data> {

    private int viewType;

    public MeetDecisionAdapter(Context context,int viewType, List<MeetDecisionBean.Data> list, int... layoutResIds) {
        super(context, list, layoutResIds);
        this.viewType = viewType;
    }

    @Override
    public void bindView(ViewHolder holder, int position, MeetDecisionBean.Data data) {

        viewHolder.setText2(R.id.tv_item_notice_publisher, data.getPerson());
        viewHolder.setText2(R.id.tv_item_notice_time, data.getTime());
        viewHolder.setText2(R.id.tv_item_notice_title, data.getTitle());

        int status = data.getStatus();    //0:未完成 1:已完成
        // Only 0 and 1 are handled; any other status leaves the tag text and background as the
        // recycled row last had them.
        switch (status){
            case 0:
                viewHolder.setText2(R.id.tv_item_notice_type, "未完成");
                viewHolder.setBackgroundRes(R.id.tv_item_notice_type, R.drawable.bg_white_tv);
                break;
            case 1:
                viewHolder.setText2(R.id.tv_item_notice_type, "已完成");
                viewHolder.setBackgroundRes(R.id.tv_item_notice_type, R.drawable.bg_grey_tv);
                break;
        }


        // The else branch sets only the content view; the publisher row keeps the visibility the
        // layout gives it.
        if (viewType == 1){
            viewHolder.setVisibility2(R.id.linear_publisher, View.GONE);

            viewHolder.setVisibility2(R.id.tv_item_content, View.VISIBLE);
            viewHolder.setText2(R.id.tv_item_content, data.getContent());
        }else {
            viewHolder.setVisibility2(R.id.tv_item_content, View.GONE);
        }

    }
}
