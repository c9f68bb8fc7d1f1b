/*
 * Binds each department to a row by putting its department name in item_dept; the layout ids are
 * passed through to ItemListAdapter unchanged.
 */
package unnamed;

import android.content.Context;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.bean.DeptBean;

import java.util.List;

public class DeptAdapter extends ItemListAdapter<DeptBean.Data>{


    public DeptAdapter(Context context, List<DeptBean.Data> list, int... layoutResIds) {
        super(context, list, layoutResIds);
    }

    @Override
    public void bindView(ViewHolder holder, int position, DeptBean.Data data) {
        holder.setText2(R.id.item_dept, data.getDeptname());
    }
}
