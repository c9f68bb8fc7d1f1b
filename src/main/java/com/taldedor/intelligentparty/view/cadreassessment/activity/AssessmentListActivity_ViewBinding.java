/*
 * Binds AssessmentListActivity's views: the constructor finds each required view in source and
 * assigns it to the activity's package-visible field. It routes clicks on iv_more, ll_publish,
 * ll_select_people and iv_back to onViewClicked through debouncing listeners. The clickable views
 * are kept so unbind can remove those listeners. unbind works once and then throws.
 */
package com.taldedor.intelligentparty.view.cadreassessment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssessmentListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so its null value marks this binder as spent.
     */
    private AssessmentListActivity target;

    /**
     * Held only so unbind can remove the listeners; iv_back has no activity field, so viewBack is
     * the only reference to it.
     */
    private View viewMore;
    private View viewPublish;
    private View viewSelectPeople;
    private View viewBack;

    public AssessmentListActivity_ViewBinding(final AssessmentListActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookup fails with an exception naming the description string when
        // the view is missing or has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the listener: findRequiredView finds the view,
        // castView types it.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewMore = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so a double tap does not open two screens or publish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_publish, "field 'llPublish' and method 'onViewClicked'");
        target.llPublish = Utils.castView(view, R.id.ll_publish, "field 'llPublish'", LinearLayout.class);
        viewPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_people, "field 'llSelectPeople' and method 'onViewClicked'");
        target.llSelectPeople = Utils.castView(view, R.id.ll_select_people, "field 'llSelectPeople'", LinearLayout.class);
        viewSelectPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back has only a click binding and no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AssessmentListActivity target = this.target;
        // A second unbind reaches this check and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are released, so even a partly finished unbind cannot run
        // twice.
        this.target = null;


        target.tvTitle = null;
        target.ivMore = null;
        target.rvList = null;
        target.srlRefreshLayout = null;
        target.tvNoData = null;
        target.tvPeople = null;
        target.tvPublish = null;
        target.llPublish = null;
        target.llSelectPeople = null;

        // Removing the listeners stops the kept views from referencing the activity after unbind.
        viewMore.setOnClickListener(null);
        viewMore = null;

        viewPublish.setOnClickListener(null);
        viewPublish = null;

        viewSelectPeople.setOnClickListener(null);
        viewSelectPeople = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
