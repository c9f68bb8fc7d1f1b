/*
 * Connects ExercisesOrderFragment to its inflated layout. The constructor looks up four views by
 * id into the fragment's fields and wires three views to clickLast, clickNext and jumpPage. unbind
 * undoes both and may be called only once.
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

public class ExercisesOrderFragment_ViewBinding implements Unbinder {
  private ExercisesOrderFragment target;

  /**
   * Kept only so that unbind can remove the listener; these three fields are used for nothing
   * else.
   */
  private View tvLastView;

  private View tvNextView;

  private View tvJumpPageView;

  public ExercisesOrderFragment_ViewBinding(final ExercisesOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.etPage = Utils.findRequiredViewAsType(source, R.id.et_page, "field 'etPage'", EditText.class);
    target.tvPageInfo = Utils.findRequiredViewAsType(source, R.id.tv_page_info, "field 'tvPageInfo'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'clickLast'");
    tvLastView = view;
    // DebouncingOnClickListener ignores a further click delivered before the main thread has run
    // again after the previous one, which guards the paging handlers against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLast();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'clickNext'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump_page, "method 'jumpPage'");
    tvJumpPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpPage();
      }
    });
  }

  @Override
  public void unbind() {
    ExercisesOrderFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.etPage = null;
    target.tvPageInfo = null;
    target.scrollView = null;

    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvJumpPageView.setOnClickListener(null);
    tvJumpPageView = null;
  }
}
