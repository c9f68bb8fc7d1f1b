/*
 * Connects ProjectManageActivity's annotated view fields and click handlers to the views inside a
 * given root view, and undoes that on unbind. The constructor finds each required view by id,
 * stores the typed reference in the activity's field, and gives the add icon and the back image
 * debounced click listeners that forward to addProject and closeActivity. Those two clicked views
 * are also kept here, because unbind must detach their listeners after the activity's fields are
 * cleared. unbind works only once: the second call finds target null and throws.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.h.widget.pulltorefresh.PullToRefreshListView;

public class ProjectManageActivity_ViewBinding implements Unbinder {
    private ProjectManageActivity target;
    private View viewAdd;
    private View viewBack;

    public ProjectManageActivity_ViewBinding(final ProjectManageActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.lv_project, "field 'pullToRefreshListView'", PullToRefreshListView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_project_manage_empty, "field 'ivEmpty'", ImageView.class);
        // The add icon is both a field and a click target, so it is looked up once as a plain
        // View, cast for the field, and the same instance receives the listener.
        View view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'addProject'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        this.viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addProject(v);
            }
        });
        // The back image has only a click handler and no field, so it is held only in viewBack and
        // never stored on the activity.
        View backView = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProjectManageActivity projectManageActivity = this.target;
        if (projectManageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else is what makes a repeated unbind hit the exception
        // above rather than a null view.
        this.target = null;
        projectManageActivity.tvTitle = null;
        projectManageActivity.pullToRefreshListView = null;
        projectManageActivity.ivEmpty = null;
        projectManageActivity.ivAdd = null;
        // The listeners hold the activity, so they are removed from the views kept here; the
        // activity's own fields are already null by this point.
        this.viewAdd.setOnClickListener(null);
        this.viewAdd = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
