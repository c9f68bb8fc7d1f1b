/*
 * Connects MeetingSummarizeDetailActivity's annotated fields and click methods to the views of its
 * layout. The constructor looks up each required view in source and assigns it to the target's
 * package-visible fields. It also wraps edit() and back() in debouncing click listeners, and
 * unbind undoes all of this once.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummarizeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already released.
     */
    private MeetingSummarizeDetailActivity target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    private View viewEdit;
    private View viewBack;

    public MeetingSummarizeDetailActivity_ViewBinding(final MeetingSummarizeDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // stated type. The quoted text names the field in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // tv_edit is both a field and a click target. It is looked up once as a plain View, cast
        // for the field, and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'edit'");
        target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rv_file = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rv_file'", RecyclerView.class);
        // img_back has no field in the activity, so only its click is bound.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        MeetingSummarizeDetailActivity target = this.target;
        // A second call to unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_edit = null;
        target.tv_content = null;
        target.tv_name = null;
        target.tv_time = null;
        target.rv_file = null;

        // Removing the listeners means the views no longer hold callbacks into the activity.
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
