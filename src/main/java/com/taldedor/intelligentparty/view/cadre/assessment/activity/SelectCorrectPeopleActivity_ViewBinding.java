/*
 * Binds the views of a SelectCorrectPeopleActivity to its fields with ButterKnife, and sends taps
 * on the commit text and on the back icon to the activity's onViewClicked. The constructor looks
 * up each view in the given source view and fails at once if a required id is missing. unbind is
 * then called once to null the fields and detach both listeners, and a second call throws.
 */
package com.taldedor.intelligentparty.view.cadre.assessment.activity;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldedor.intelligentparty.R;

public class SelectCorrectPeopleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private SelectCorrectPeopleActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached to the back icon.
   */
  private View viewIvBack;

  private View viewTvCommit;

  /**
   * source is the root view that every id is looked up in, so it must already hold the inflated
   * layout.
   */
  public SelectCorrectPeopleActivity_ViewBinding(final SelectCorrectPeopleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Looked up once and used for both the tvCommit field and the click listener, so both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // DebouncingOnClickListener forwards the tap to doClick, and the tapped view is passed on so
    // onViewClicked receives the commit text itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The back icon has no field, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCorrectPeopleActivity target = this.target;
    // Throws if the bindings were already cleared, and does so before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.tvNoData = null;

    // Listeners are detached so these views no longer hold references to the target through the
    // anonymous classes.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
