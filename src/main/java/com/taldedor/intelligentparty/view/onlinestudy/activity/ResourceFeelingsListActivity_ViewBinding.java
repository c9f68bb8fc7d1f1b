/*
 * Binds ResourceFeelingsListActivity to its views. The constructor fills tvTitle, ivAdd, rvList
 * and tvNoData from required ids under source, and routes clicks on iv_more and iv_back to
 * onViewClicked with the clicked view. unbind nulls those fields and detaches both listeners. It
 * can succeed only once, because it clears target before anything else.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ResourceFeelingsListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value means a later unbind throws.
     */
    private ResourceFeelingsListActivity target;

    /**
     * Both views are kept so unbind can remove the listeners it set on them.
     */
    private View moreView;
    private View backView;

    public ResourceFeelingsListActivity_ViewBinding(final ResourceFeelingsListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // iv_more is looked up once and serves both as the ivAdd field, cast to ImageView, and as
        // the click source.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
        moreView = view;
        // Debounced like the back button. p0 lets onViewClicked switch on the clicked id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResourceFeelingsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivAdd = null;
        target.rvList = null;
        target.tvNoData = null;

        // Both listeners are removed so neither view keeps the captured activity reachable.
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
