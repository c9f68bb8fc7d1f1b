/*
 * Binds each selectable department to a row by reading its deptname field into item_dept; nothing
 * else on the row is set.
 */
package unnamed;

import android.content.Context;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.view.activity.three_meets_one_class.bean.SelectDeptBean;

import java.util.List;

public class DeptSelectAdapter extends ItemListAdapter<SelectDeptBean>{


    public DeptSelectAdapter(Context context, List<SelectDeptBean> list, int... layoutResIds) {
        super(context, list, layoutResIds);
    }

    @Override
    public void bindView(ViewHolder holder, int position, final SelectDeptBean data) {

        holder.setText2(R.id.item_dept , data.deptname);

    }
}
