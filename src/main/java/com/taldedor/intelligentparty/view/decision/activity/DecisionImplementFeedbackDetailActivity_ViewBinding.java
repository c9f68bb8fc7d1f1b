/*
 * Binds a DecisionImplementFeedbackDetailActivity's text views, file grid and WebView from an
 * inflated view tree, and routes the back button's click to the activity. The constructor looks up
 * each view by id. It throws with the quoted field description if a view is missing or has the
 * wrong type. unbind nulls every field it set and detaches the click listener.
 */
package com.taldedor.intelligentparty.view.decision.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class DecisionImplementFeedbackDetailActivity_ViewBinding implements Unbinder {
    private DecisionImplementFeedbackDetailActivity target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View backView;

    public DecisionImplementFeedbackDetailActivity_ViewBinding(final DecisionImplementFeedbackDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // A debouncing listener, so quick repeated taps reach the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view, and the activity checks its id against iv_back before
                // finishing.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DecisionImplementFeedbackDetailActivity target = this.target;
        // After the first unbind target is null, so a second call throws instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvNoticeTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvFile = null;
        target.rvFile = null;
        // All eight fields set in the constructor are cleared here, so the activity holds no view
        // references after unbinding.
        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
