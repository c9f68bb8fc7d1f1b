/*
 * Wires NoticeDetailsActivity to its layout: the constructor fills the activity's view fields by
 * id and routes clicks on the receiver text and the back icon to receiver() and closeActivity(),
 * and unbind() clears the fields and both listeners. Both listeners are DebouncingOnClickListener
 * instances, which drop clicks that follow one another too quickly.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
    private NoticeDetailsActivity target;

    private View viewTvEdit;
    private View viewImgBack;

    public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view has another type, so
        // the layout must contain every id here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'content'", TextView.class);
        target.publisher = Utils.findRequiredViewAsType(source, R.id.notice_publisher, "field 'publisher'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'time'", TextView.class);
        target.notice_type = Utils.findRequiredViewAsType(source, R.id.notice_type, "field 'notice_type'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.linear_file = Utils.findRequiredViewAsType(source, R.id.linear_file, "field 'linear_file'", LinearLayout.class);
        // tv_edit serves as both a field and a click target, so it is found once as a plain View
        // and then cast to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'receiver'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        // The raw views are kept so unbind() can remove their listeners after the activity's
        // fields are cleared.
        viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.receiver();
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, matching closeActivity's View parameter.
                target.closeActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeDetailsActivity target = this.target;
        // Calling unbind() twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.title = null;
        target.content = null;
        target.publisher = null;
        target.time = null;
        target.notice_type = null;
        target.recyclerview = null;
        target.linear_file = null;
        target.tvEdit = null;
        target.webview = null;

        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
