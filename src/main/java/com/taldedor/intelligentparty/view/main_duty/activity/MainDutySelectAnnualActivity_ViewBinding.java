/*
 * Connects MainDutySelectAnnualActivity to its inflated layout. The constructor looks up the
 * title, confirm button and list views by id, stores them in the activity's fields, and routes
 * clicks on the confirm and back views to the activity's onViewClicked. The clicked views are kept
 * here only so that unbind can detach their listeners and drop them along with the activity
 * fields. unbind may run once; a second call throws.
 */
package com.taldedor.intelligentparty.view.main_duty.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * 选择年度
 */
public class MainDutySelectAnnualActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a repeated unbind fail fast instead of clearing fields
     * twice.
     */
    private MainDutySelectAnnualActivity target;

    private View tvCommitView;
    private View ivBackView;

    public MainDutySelectAnnualActivity_ViewBinding(final MainDutySelectAnnualActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The confirm view is looked up once and serves both as the tvCommit field value and as a
        // click source, so a single lookup covers both bindings.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MainDutySelectAnnualActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvCommit = null;
        target.rvList = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
