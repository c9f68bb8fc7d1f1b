/*
 * Connects an AddPublicSentimentTaskManageActivity to its layout. It looks up each view by id and
 * stores it in the activity's field. It routes clicks on five views (commit, back, year, month and
 * add-people) to the activity's onViewClicked. The clickable views are kept so that unbind can
 * detach their listeners and clear the activity's fields; a second unbind throws.
 */
package com.taldedor.intelligentparty.view.public_sentiment_monitoring.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddPublicSentimentTaskManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AddPublicSentimentTaskManageActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View viewCommit;

  private View viewQuarter;

  private View viewBack;

  private View viewYear;

  private View viewAddPeople;

  public AddPublicSentimentTaskManageActivity_ViewBinding(
      final AddPublicSentimentTaskManageActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing from the
    // layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // tv_commit is both a bound field and a click target, so it is looked up once as a View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvQuarter = Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    // iv_back, ll_year, ll_quarter and iv_add_people are wired for clicks only; the activity has
    // no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onViewClicked'");
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quarter, "method 'onViewClicked'");
    viewQuarter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_people, "method 'onViewClicked'");
    viewAddPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPublicSentimentTaskManageActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer references the views.
    target.tvTitle = null;
    target.etTitle = null;
    target.tvCommit = null;
    target.tvYear = null;
    target.tvQuarter = null;
    target.tvPeopleNum = null;
    target.rvPeopleList = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // closures.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewQuarter.setOnClickListener(null);
    viewQuarter = null;
    viewAddPeople.setOnClickListener(null);
    viewAddPeople = null;
  }
}
