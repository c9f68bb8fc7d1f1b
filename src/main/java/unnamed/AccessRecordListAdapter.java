/*
 * ListView counterpart of AccessRecordAdapter: it hands each row's view to
 * AccessRecordAdapter.bindRecord, so both lists show the same fields.
 */
package unnamed;

import android.content.Context;

import com.taldedor.jinying.kaoqin.bean.AccessRecordBean;

import java.util.List;

/**
 * 我的出入记录（ListView 版，下拉刷新列表用）
 */
public class AccessRecordListAdapter extends ItemListAdapter<AccessRecordBean> {

    public AccessRecordListAdapter(Context context, List<AccessRecordBean> items, int... layoutIds) {
        super(context, items, layoutIds);
    }

    @Override
    public void bindView(ViewHolder holder, int position, AccessRecordBean item) {
        // The view fetched for the first layout id is the row that bindRecord searches for its
        // child views.
        AccessRecordAdapter.bindRecord(context, holder.getView(layoutIds[0]), item);
    }
}
