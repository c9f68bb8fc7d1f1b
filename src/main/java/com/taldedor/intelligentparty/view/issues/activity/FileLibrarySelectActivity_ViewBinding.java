/*
 * Binds FileLibrarySelectActivity's title, list, empty-state text and confirm button to the
 * layout. Clicks on the confirm and back views are routed to the activity's onViewClicked. Every
 * view is required, so a layout missing one makes the constructor throw IllegalStateException.
 * unbind nulls the fields, detaches both listeners, and throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.issues.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FileLibrarySelectActivity_ViewBinding implements Unbinder {
    private FileLibrarySelectActivity target;
    private View viewCommit;
    private View viewBack;

    public FileLibrarySelectActivity_ViewBinding(FileLibrarySelectActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // tv_commit is looked up once and used for both the tvCommit field and the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        this.viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_back has no field in the activity; the view is kept only so unbind can remove its
        // listener.
        this.viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FileLibrarySelectActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target first makes a repeated unbind fail fast instead of clearing the views
            // twice.
            this.target = null;
            target.tvTitle = null;
            target.rvList = null;
            target.tvNoData = null;
            target.tvCommit = null;
            this.viewCommit.setOnClickListener(null);
            this.viewCommit = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
        }
    }
}
