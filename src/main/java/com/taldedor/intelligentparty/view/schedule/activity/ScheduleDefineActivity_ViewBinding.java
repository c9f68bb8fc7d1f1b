/*
 * Wires the views of ScheduleDefineActivity's layout into the activity's fields and attaches its
 * click handlers through ButterKnife's Unbinder pattern. The constructor looks up each required id
 * in the source view, checks its type and stores it on the target. Six of those views also get a
 * debouncing click listener that forwards to back, add or onViewClicked, and each of those six is
 * kept in this class's own view fields. unbind later reverses both steps, so an instance binds
 * once and can be unbound at most once.
 */
package com.taldedor.intelligentparty.view.schedule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class ScheduleDefineActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind runs. A null here marks the binding as cleared, and unbind checks it to
	 * reject a second call.
	 */
	private ScheduleDefineActivity target;

	/**
	 * Views that received a click listener, kept so unbind can detach each listener after the
	 * target's fields are cleared.
	 */
	private View viewIvBack;
	private View viewTvIconRightText;
	private View viewRelRate;
	private View viewRelRateOften;
	private View viewDefineDayRel;
	private View viewDefineMonthRel;

	public ScheduleDefineActivity_ViewBinding(final ScheduleDefineActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is missing from the layout, and the description string
		// names the field and method in that error. castView then checks the type separately, so a
		// mismatch names only the field.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
		target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
		viewIvBack = view;
		// ButterKnife's debouncing listener ignores a second click delivered before it re-enables
		// itself on the main thread, so a rapid double tap calls back once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back(v);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_icon_right_text, "field 'tv_icon_right_text' and method 'add'");
		target.tv_icon_right_text = Utils.castView(view, R.id.tv_icon_right_text, "field 'tv_icon_right_text'", TextView.class);
		viewTvIconRightText = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.add(v);
			}
		});
		// rel_rate, rel_rate_often, define_day_rel and define_month_rel all call the same
		// onViewClicked, so the activity has to tell them apart by the clicked view's id.
		view = Utils.findRequiredView(source, R.id.rel_rate, "field 'rel_rate' and method 'onViewClicked'");
		target.rel_rate = Utils.castView(view, R.id.rel_rate, "field 'rel_rate'", RelativeLayout.class);
		viewRelRate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rate_text = Utils.findRequiredViewAsType(source, R.id.rate_text, "field 'rate_text'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rel_rate_often, "field 'rel_rate_often' and method 'onViewClicked'");
		target.rel_rate_often = Utils.castView(view, R.id.rel_rate_often, "field 'rel_rate_often'", RelativeLayout.class);
		viewRelRateOften = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// Views with no click handler are found and type-checked in one call and are not kept in
		// this class.
		target.schedule_define_rv = Utils.findRequiredViewAsType(source, R.id.schedule_define_rv, "field 'schedule_define_rv'", RecyclerView.class);
		target.define_month_linear = Utils.findRequiredViewAsType(source, R.id.define_month_linear, "field 'define_month_linear'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.define_day_rel, "field 'define_day_rel' and method 'onViewClicked'");
		target.define_day_rel = Utils.castView(view, R.id.define_day_rel, "field 'define_day_rel'", RelativeLayout.class);
		viewDefineDayRel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.define_month_rel, "field 'define_month_rel' and method 'onViewClicked'");
		target.define_month_rel = Utils.castView(view, R.id.define_month_rel, "field 'define_month_rel'", RelativeLayout.class);
		viewDefineMonthRel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
		target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
		target.define_day_select = Utils.findRequiredViewAsType(source, R.id.define_day_select, "field 'define_day_select'", ImageView.class);
		target.define_month_select = Utils.findRequiredViewAsType(source, R.id.define_month_select, "field 'define_month_select'", ImageView.class);
		target.rate_often_text = Utils.findRequiredViewAsType(source, R.id.rate_often_text, "field 'rate_often_text'", TextView.class);
		target.rate_total_time = Utils.findRequiredViewAsType(source, R.id.rate_total_time, "field 'rate_total_time'", TextView.class);
	}

	@Override
	public void unbind() {
		ScheduleDefineActivity target = this.target;
		// A second unbind fails here rather than running again over fields that were already
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping these references stops the activity from pointing at the inflated views after
		// unbind.
		target.iv_back = null;
		target.tvTitle = null;
		target.tv_icon_right_text = null;
		target.rel_rate = null;
		target.rate_text = null;
		target.rel_rate_often = null;
		target.schedule_define_rv = null;
		target.define_month_linear = null;
		target.define_day_rel = null;
		target.define_month_rel = null;
		target.tv_date = null;
		target.tv_month = null;
		target.define_day_select = null;
		target.define_month_select = null;
		target.rate_often_text = null;
		target.rate_total_time = null;

		// Each anonymous listener captures target, so removing it from the view keeps the view
		// tree from holding the activity after unbind.
		viewIvBack.setOnClickListener(null);
		viewIvBack = null;
		viewTvIconRightText.setOnClickListener(null);
		viewTvIconRightText = null;
		viewRelRate.setOnClickListener(null);
		viewRelRate = null;
		viewRelRateOften.setOnClickListener(null);
		viewRelRateOften = null;
		viewDefineDayRel.setOnClickListener(null);
		viewDefineDayRel = null;
		viewDefineMonthRel.setOnClickListener(null);
		viewDefineMonthRel = null;
	}
}
