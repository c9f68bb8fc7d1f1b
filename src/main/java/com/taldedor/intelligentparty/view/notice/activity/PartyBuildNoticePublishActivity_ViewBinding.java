/*
 * Connects PartyBuildNoticePublishActivity's view fields and click handler to its layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it to
 * the target. For the six clickable views it also keeps a reference and installs a debouncing
 * listener that forwards every click to onViewClicked. unbind reverses this by nulling the
 * target's view fields and detaching the listeners, which is why the activity's callbacks test its
 * views for null. A second unbind call throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.notice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyBuildNoticePublishActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private PartyBuildNoticePublishActivity target;

  /**
   * Clickable views are held here as well, so unbind can still detach their listeners after it has
   * nulled the target's fields.
   */
  private View viewIvBack;

  private View viewIvMore;

  private View viewTvAllSelect;

  private View viewIvSearch;

  private View viewTvComplete;

  private View viewTvEdit;

  public PartyBuildNoticePublishActivity_ViewBinding(final PartyBuildNoticePublishActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this view and appears in the
    // error raised when the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    viewTvAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The iv_more view is stored in the field ivAdd.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_more, "field 'ivAdd'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartyBuildNoticePublishActivity target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvList = null;
    target.srlRefreshLayout = null;
    target.tvNoData = null;
    target.tvAllSelect = null;
    target.ivSearch = null;
    target.ivAdd = null;
    target.tvComplete = null;
    target.tvEdit = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvAllSelect.setOnClickListener(null);
    viewTvAllSelect = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
