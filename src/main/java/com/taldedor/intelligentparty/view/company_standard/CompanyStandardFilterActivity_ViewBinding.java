/*
 * Connects CompanyStandardFilterActivity to its layout. The constructor finds each required view
 * under the root, assigns the six fields, and sends clicks from the commit text, back icon, column
 * row and type row to onViewClicked, which tells them apart by view id. The four clickable views
 * are kept so that unbind can remove their listeners. unbind clears the fields and the listeners
 * once, and throws if it is called again.
 */
package com.taldedor.intelligentparty.view.company_standard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class CompanyStandardFilterActivity_ViewBinding implements Unbinder {
  private CompanyStandardFilterActivity target;

  private View commitView;

  private View backView;

  private View columnView;

  private View typeView;

  public CompanyStandardFilterActivity_ViewBinding(final CompanyStandardFilterActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_commit is both a field and a click target, so a single lookup and cast serve both.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The clicked view is passed on so that onViewClicked can switch on its id; the debouncing
    // listener drops clicks that come too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", VoiceEditText.class);
    target.llTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_type_layout, "field 'llTypeLayout'", LinearLayout.class);
    // iv_back, ll_column and ll_type have no fields in the activity; this class keeps the only
    // references to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_column, "method 'onViewClicked'");
    columnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyStandardFilterActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCommit = null;
    target.tvColumnName = null;
    target.tvType = null;
    target.etName = null;
    target.llTypeLayout = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
    columnView.setOnClickListener(null);
    columnView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
