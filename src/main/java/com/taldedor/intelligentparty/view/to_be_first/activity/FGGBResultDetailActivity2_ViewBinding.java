/*
 * Connects FGGBResultDetailActivity2 to its layout: the constructor finds eight views by id and
 * stores them in the activity's fields. It also sends taps on the back icon to onViewClicked with
 * the tapped view, which the activity's switch compares against iv_back. unbind nulls those fields
 * and removes the listener, and a second call throws because target is already null.
 */
package com.taldedor.intelligentparty.view.to_be_first.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class FGGBResultDetailActivity2_ViewBinding implements Unbinder {
    private FGGBResultDetailActivity2 target;

    /**
     * Held only so unbind can remove the click listener; the activity has no field for this view.
     */
    private View backView;

    public FGGBResultDetailActivity2_ViewBinding(FGGBResultDetailActivity2 target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes each required lookup throw, naming the field in
        // the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops clicks that come too soon after one already handled, so a
        // rapid double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
            });
    }

    @Override
    public void unbind() {
        FGGBResultDetailActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvNoticeTitle = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvFile = null;
        target.rvFile = null;
        target.webView = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // callback that points at the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
