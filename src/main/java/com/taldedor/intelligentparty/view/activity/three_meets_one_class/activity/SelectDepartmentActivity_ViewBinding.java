/*
 * Connects SelectDepartmentActivity's tab layout, list and title fields to the views of its
 * layout. It routes the add button and the back image to add() and close() through debouncing
 * click listeners. unbind nulls the fields, detaches both listeners, and throws if called again
 * once the target has been cleared.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

public class SelectDepartmentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SelectDepartmentActivity target;

    private View viewAdd;
    private View viewClose;

    public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
        // names the field in the error.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        target.rv_dept = Utils.findRequiredViewAsType(source, R.id.rv_dept_list, "field 'rv_dept'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // btn_add_add and img_back have no fields in the activity. The looked-up views are kept
        // here only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.btn_add_add, "method 'add'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'close'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        SelectDepartmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.rv_dept = null;
        target.tv_title = null;

        // Removing the listeners means the views no longer hold callbacks into the activity.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
