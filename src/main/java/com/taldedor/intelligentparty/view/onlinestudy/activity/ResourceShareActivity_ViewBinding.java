/*
 * Connects ResourceShareActivity to its inflated layout. The constructor finds each required view
 * by id, assigns the five view fields, and attaches debouncing click listeners to the commit, back
 * and people-select views that forward to onViewClicked. The clickable views are kept so unbind
 * can detach their listeners after nulling the activity's fields. unbind can run only once.
 */
package com.taldedor.intelligentparty.view.onlinestudy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class ResourceShareActivity_ViewBinding implements Unbinder {
  private ResourceShareActivity target;

  private View commitView;

  private View backView;

  /**
   * Kept for unbind. ll_people_select has no field in the activity, only a click handler.
   */
  private View peopleSelectView;

  public ResourceShareActivity_ViewBinding(final ResourceShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is fetched once and used both as the tvCommit field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // Each listener passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
    target.tvSelectPeople = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tvSelectPeople'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", VoiceEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_people_select, "method 'onViewClicked'");
    peopleSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResourceShareActivity target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvShareContent = null;
    target.tvSelectPeople = null;
    target.etContent = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    peopleSelectView.setOnClickListener(null);
    peopleSelectView = null;
  }
}
