package unnamed;

import android.content.Context;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;

import java.util.List;

/**
 * Binds only each department's name into R.id.item_dept. The id varargs go straight to
 * ItemListAdapter.
 */
public class SelectDeptAdapter2 extends ItemListAdapter<SelectDeptBean> {


    public SelectDeptAdapter2(Context context, List<SelectDeptBean> list, int... id) {
        super(context, list, id);
    }

    @Override
    public void bindView(ViewHolder holder, final int itemPostion, final SelectDeptBean bean) {
        holder.setText2(R.id.item_dept, bean.deptname);
    }

}
