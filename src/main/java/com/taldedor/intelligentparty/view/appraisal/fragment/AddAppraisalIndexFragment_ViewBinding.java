/*
 * Connects the fragment's annotated fields and click handler to the inflated layout, and undoes
 * that on unbind. The constructor finds the title field and the list by id and assigns them into
 * the fragment. It then wires both buttons to onViewClicked through debouncing listeners. unbind
 * clears those fields and detaches the listeners.
 */
package com.taldedor.intelligentparty.view.appraisal.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.VoiceEditText;

public class AddAppraisalIndexFragment_ViewBinding implements Unbinder {
  private AddAppraisalIndexFragment target;

  /**
   * Button references are kept only so unbind can remove their listeners.
   */
  private View viewIndexLibrarySelect;

  private View viewCustomIndex;

  public AddAppraisalIndexFragment_ViewBinding(final AddAppraisalIndexFragment target,
      View source) {
    this.target = target;

    View view;
    target.etIndexTitle = Utils.findRequiredViewAsType(source, R.id.et_index_title, "field 'etIndexTitle'", VoiceEditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Both buttons route to the same handler, which switches on the clicked view's id. The
    // required lookup fails if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_index_library_select, "method 'onViewClicked'");
    viewIndexLibrarySelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_index, "method 'onViewClicked'");
    viewCustomIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAppraisalIndexFragment target = this.target;
    // A second unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIndexTitle = null;
    target.rvList = null;

    viewIndexLibrarySelect.setOnClickListener(null);
    viewIndexLibrarySelect = null;
    viewCustomIndex.setOnClickListener(null);
    viewCustomIndex = null;
  }
}
