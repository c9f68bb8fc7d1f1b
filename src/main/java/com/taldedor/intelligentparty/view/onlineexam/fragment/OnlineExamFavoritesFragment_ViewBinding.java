/*
 * Connects the favorites fragment's list, page label, page field and scroll view to its layout,
 * and routes taps on the previous, next and jump controls to its paging methods. The three
 * clickable views are kept in fields so unbind can detach their listeners before releasing them.
 */
package com.taldedor.intelligentparty.view.onlineexam.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OnlineExamFavoritesFragment_ViewBinding implements Unbinder {

  private OnlineExamFavoritesFragment target;

  private View lastView;
  private View nextView;
  private View jumpView;

  public OnlineExamFavoritesFragment_ViewBinding(final OnlineExamFavoritesFragment target,
      View source) {
    this.target = target;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type.
    target.rvList = Utils
        .findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvPageInfo = Utils
        .findRequiredViewAsType(source, R.id.tv_page_info, "field 'tvPageInfo'", TextView.class);
    target.etPage = Utils
        .findRequiredViewAsType(source, R.id.et_page, "field 'etPage'", EditText.class);
    target.scrollView = Utils
        .findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    View view;
    // Click views are looked up without a type because only their listener is set; the description
    // string names the target method in any error.
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'clickLast'");
    lastView = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap doesn't page
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLast();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_page, "method 'jumpPage'");
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpPage();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineExamFavoritesFragment target = this.target;
    if (target == null) {
      // A repeat unbind throws instead of touching views that were already released.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.rvList = null;
    target.tvPageInfo = null;
    target.etPage = null;
    target.scrollView = null;

    // Removing each listener drops the anonymous listener's reference back to the fragment before
    // the view field is nulled.
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
