/*
 * ButterKnife binding for CorrectMeasuresCommitFragment. It assigns the RecyclerView field and
 * routes clicks on the commit view to onViewClicked. unbind detaches both.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class CorrectMeasuresCommitFragment_ViewBinding implements Unbinder {
  private CorrectMeasuresCommitFragment target;

  private View measuresCommitView;

  public CorrectMeasuresCommitFragment_ViewBinding(final CorrectMeasuresCommitFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The commit view is kept in a field only so that unbind can remove its listener later.
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself, which limits
    // double submits from quick taps.
    view = Utils.findRequiredView(source, R.id.tv_measures_commit, "method 'onViewClicked'");
    measuresCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CorrectMeasuresCommitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    // Removing the listener stops later taps from calling into a fragment whose bound fields have
    // been cleared.
    measuresCommitView.setOnClickListener(null);
    measuresCommitView = null;
  }
}
