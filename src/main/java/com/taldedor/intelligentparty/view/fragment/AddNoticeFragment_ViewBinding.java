/*
 * Connects AddNoticeFragment to its inflated layout. The constructor looks up each required view
 * by id and assigns it to the matching fragment field. Four of those views get debounced click
 * listeners that call addNoticePeople, addNoticeType, submitBtn and selectEnclosure. The clicked
 * views are kept so that unbind can detach their listeners and null every field; a second unbind
 * throws.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddNoticeFragment_ViewBinding implements Unbinder {
  private AddNoticeFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the other view fields
   * below.
   */
  private View txtAddPeopleView;

  private View txtAddTypeView;

  private View btnAddView;

  private View tvEnclosureView;

  public AddNoticeFragment_ViewBinding(final AddNoticeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or has a different type, and puts the quoted
    // description into the error message.
    target.txt_add_title = Utils.findRequiredViewAsType(source, R.id.txt_add_title, "field 'txt_add_title'", EditText.class);
    target.txt_add_content = Utils.findRequiredViewAsType(source, R.id.txt_add_content, "field 'txt_add_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_add_people, "field 'txt_add_people' and method 'addNoticePeople'");
    target.txt_add_people = Utils.castView(view, R.id.txt_add_people, "field 'txt_add_people'", TextView.class);
    txtAddPeopleView = view;
    // The debouncing listener suppresses rapid repeat taps, so one tap produces a single
    // addNoticePeople call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNoticePeople(p0);
      }
    });
    target.tv_select_people = Utils.findRequiredViewAsType(source, R.id.tv_select_people, "field 'tv_select_people'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_type, "field 'txt_add_type' and method 'addNoticeType'");
    target.txt_add_type = Utils.castView(view, R.id.txt_add_type, "field 'txt_add_type'", TextView.class);
    txtAddTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNoticeType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_add, "field 'btn_add_add' and method 'submitBtn'");
    target.btn_add_add = Utils.castView(view, R.id.btn_add_add, "field 'btn_add_add'", Button.class);
    btnAddView = view;
    // Debouncing here keeps a quick double tap from starting two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtn(p0);
      }
    });
    target.llSelectPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_people_layout, "field 'llSelectPeopleLayout'", LinearLayout.class);
    target.rv_enclosure = Utils.findRequiredViewAsType(source, R.id.rv_enclosure, "field 'rv_enclosure'", RecyclerView.class);
    // tv_enclosure has no field on the fragment; the lookup exists only to attach the
    // selectEnclosure click.
    view = Utils.findRequiredView(source, R.id.tv_enclosure, "method 'selectEnclosure'");
    tvEnclosureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEnclosure();
      }
    });
  }

  @Override
  public void unbind() {
    AddNoticeFragment target = this.target;
    // Clearing target first makes a second unbind fail instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_add_title = null;
    target.txt_add_content = null;
    target.txt_add_people = null;
    target.tv_select_people = null;
    target.txt_add_type = null;
    target.btn_add_add = null;
    target.llSelectPeopleLayout = null;
    target.rv_enclosure = null;

    // Listeners are removed so the views no longer hold callbacks into the fragment.
    txtAddPeopleView.setOnClickListener(null);
    txtAddPeopleView = null;
    txtAddTypeView.setOnClickListener(null);
    txtAddTypeView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvEnclosureView.setOnClickListener(null);
    tvEnclosureView = null;
  }
}
