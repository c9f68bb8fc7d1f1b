/*
 * Wires a CompanyPlanResultDetailActivity to its layout. The constructor finds each required view
 * by id under source, stores it into the activity's fields, and gives the back button a debounced
 * click listener that forwards to onViewClicked. unbind undoes this by nulling the fields and
 * detaching the listener. It may run only once, because a second call finds target already cleared
 * and throws.
 */
package com.taldedor.intelligentparty.view.company_plan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CompanyPlanResultDetailActivity_ViewBinding implements Unbinder {
    private CompanyPlanResultDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener, since the back button has no field on the
     * activity.
     */
    private View backView;

    public CompanyPlanResultDetailActivity_ViewBinding(final CompanyPlanResultDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class. The quoted string names the field in that error message.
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyPlanResultDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind fail at the check above
        // instead of nulling the fields a second time.
        this.target = null;

        target.tvTitle = null;
        target.tvNoticeTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvFile = null;
        target.rvFile = null;
        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
