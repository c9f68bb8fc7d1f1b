/*
 * Binds the four views of one department row to the ViewHolder fields by resource id, and clears
 * them again on unbind so the holder stops referencing the row views.
 */
package com.taldedor.intelligentparty.view.dept.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class SelectDeptStep3Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; it is set to null on unbind, which is also how a second
     * unbind is detected.
     */
    private SelectDeptStep3Adapter.ViewHolder target;

    public SelectDeptStep3Adapter$ViewHolder_ViewBinding(SelectDeptStep3Adapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, naming the field
        // in the message.
        target.ivSelectIcon = Utils.findRequiredViewAsType(source, R.id.iv_select_icon, "field 'ivSelectIcon'", ImageView.class);
        target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectDeptStep3Adapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelectIcon = null;
        target.tvDeptName = null;
        target.viewLine = null;
        target.llLayout = null;
    }
}
