/*
 * Connects AddMeetActivity to its layout. The constructor finds each required view in the given
 * root and stores it in the activity's field. For the clickable ones it also installs a debouncing
 * listener that forwards to the activity's single onClick switch. The clickable views are kept in
 * this object's own fields so that unbind can detach their listeners and then clear both sets of
 * references. Bindings must exist before the activity touches its view fields, and unbind may run
 * only once.
 */
package com.taldedor.intelligentparty.view.activity;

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

public class AddMeetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private AddMeetActivity target;

  /**
   * Each View field below holds one clickable view so unbind can remove its listener; tvTitle,
   * recyclerview, linear_file and the three edit texts get no listener and so have no such field.
   */
  private View startTimeView;

  private View endTimeView;

  private View typeView;

  private View compereView;

  private View jiyaoPeopleView;

  private View meetPeopleView;

  private View fileView;

  private View addButtonView;

  private View cancelButtonView;

  private View backView;

  /**
   * Every lookup is required: Butter Knife's Utils throws when an id is missing from source or the
   * view has the wrong type, and the description string names the field or method in that error.
   */
  public AddMeetActivity_ViewBinding(final AddMeetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the activity field, remembered for
    // unbind, then given a listener.
    View view;
    target.txt_add_title = Utils.findRequiredViewAsType(source, R.id.txt_add_title, "field 'txt_add_title'", EditText.class);
    target.txt_add_content = Utils.findRequiredViewAsType(source, R.id.txt_add_content, "field 'txt_add_content'", EditText.class);
    target.txt_add_require = Utils.findRequiredViewAsType(source, R.id.txt_add_require, "field 'txt_add_require'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_start_time, "field 'txt_start_time' and method 'onClick'");
    target.txt_start_time = Utils.castView(view, R.id.txt_start_time, "field 'txt_start_time'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to target.onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'txt_end_time' and method 'onClick'");
    target.txt_end_time = Utils.castView(view, R.id.txt_end_time, "field 'txt_end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_type, "field 'txt_add_type' and method 'onClick'");
    target.txt_add_type = Utils.castView(view, R.id.txt_add_type, "field 'txt_add_type'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_compere, "field 'txt_add_compere' and method 'onClick'");
    target.txt_add_compere = Utils.castView(view, R.id.txt_add_compere, "field 'txt_add_compere'", TextView.class);
    compereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_jiyao_people, "field 'txt_add_jiyao_people' and method 'onClick'");
    target.txt_add_jiyao_people = Utils.castView(view, R.id.txt_add_jiyao_people, "field 'txt_add_jiyao_people'", TextView.class);
    jiyaoPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_meet_people, "field 'txt_add_meet_people' and method 'onClick'");
    target.txt_add_meet_people = Utils.castView(view, R.id.txt_add_meet_people, "field 'txt_add_meet_people'", TextView.class);
    meetPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_file, "field 'txt_add_file' and method 'onClick'");
    target.txt_add_file = Utils.castView(view, R.id.txt_add_file, "field 'txt_add_file'", TextView.class);
    fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_add, "field 'btn_add_add' and method 'onClick'");
    target.btn_add_add = Utils.castView(view, R.id.btn_add_add, "field 'btn_add_add'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_cancel, "field 'btn_add_cancel' and method 'onClick'");
    target.btn_add_cancel = Utils.castView(view, R.id.btn_add_cancel, "field 'btn_add_cancel'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three are bound without a click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.linear_file = Utils.findRequiredViewAsType(source, R.id.linear_file, "field 'linear_file'", LinearLayout.class);
    // img_back has only a listener and no field in the activity, so it is found with
    // findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once; clears the activity's view fields, then detaches the listeners so
   * the views no longer reach the activity through them.
   */
  @Override
  public void unbind() {
    AddMeetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_add_title = null;
    target.txt_add_content = null;
    target.txt_add_require = null;
    target.txt_start_time = null;
    target.txt_end_time = null;
    target.txt_add_type = null;
    target.txt_add_compere = null;
    target.txt_add_jiyao_people = null;
    target.txt_add_meet_people = null;
    target.txt_add_file = null;
    target.btn_add_add = null;
    target.btn_add_cancel = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.linear_file = null;

    // The view fields are non-null here because the constructor set every one of them before
    // unbind could run.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    compereView.setOnClickListener(null);
    compereView = null;
    jiyaoPeopleView.setOnClickListener(null);
    jiyaoPeopleView = null;
    meetPeopleView.setOnClickListener(null);
    meetPeopleView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
