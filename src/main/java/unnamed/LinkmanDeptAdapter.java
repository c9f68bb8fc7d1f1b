package unnamed;

import android.content.Context;

import com.calrira.bean.PickLinkmanBean;
import com.taldedor.intelligentparty.R;

import java.util.List;

/**
 * 选择联系人：下级部门列表，每行一个部门名称（点击由列表的 OnItemClickListener 处理）
 */
public class LinkmanDeptAdapter extends ItemListAdapter<PickLinkmanBean.Dept_data> {

    public LinkmanDeptAdapter(Context context, List<PickLinkmanBean.Dept_data> data) {
        super(context, data, R.layout.item_linkman_dept);
    }

    @Override
    public void bindView(ViewHolder holder, int position, PickLinkmanBean.Dept_data item) {
        holder.setText2(R.id.tv_name, item.getDept_name() == null ? "" : item.getDept_name());
    }

    public void updateData(List<PickLinkmanBean.Dept_data> data) {
        this.items = data;
        notifyDataSetChanged();
    }
}
