/*
 * Wires OnlineDocDetailActivity to its layout: the constructor fills the title, content and web
 * view fields by id and routes back-icon clicks through a debouncing listener to closeActivity(),
 * and unbind() clears them.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OnlineDocDetailActivity_ViewBinding implements Unbinder {
    private OnlineDocDetailActivity target;

    private View viewImgBack;

    public OnlineDocDetailActivity_ViewBinding(final OnlineDocDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing from the layout or the view has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.online_doc_detail_content, "field 'content'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'closeActivity'");
        // Kept so unbind() can detach the listener.
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity(v);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineDocDetailActivity target = this.target;
        // A second unbind() throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.content = null;
        target.webview = null;

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
