/*
 * Connects MeetingInfoFragment's view fields and click handler to the views of a layout, and later
 * undoes that. The constructor looks up each view by id and assigns the fields. For the five
 * action views it also installs a listener that forwards clicks to the fragment's OnClick, and it
 * keeps those five views so unbind can detach their listeners. unbind clears every field and
 * listener and can run only once per binding.
 */
package com.taldedor.intelligentparty.view.meeting_part_manage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the binding has already been
   * released.
   */
  private MeetingInfoFragment target;
  /**
   * Kept only so unbind can remove the listener installed on this view.
   */
  private View cancelView;
  private View delayView;
  private View setAssPeopleView;
  private View copyView;
  private View reportView;

  /**
   * source is the root view that holds all of the fragment's layout ids.
   */
  public MeetingInfoFragment_ViewBinding(MeetingInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the quoted field in the message.
    target.tv_meet_title = Utils.findRequiredViewAsType(source, R.id.tv_meet_title, "field 'tv_meet_title'", TextView.class);
    target.rv_enclosure = Utils.findRequiredViewAsType(source, R.id.rv_enclosure, "field 'rv_enclosure'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvFilesTitle = Utils.findRequiredViewAsType(source, R.id.tv_files_title, "field 'tvFilesTitle'", TextView.class);
    // Views with a click handler are fetched first as a plain View and then cast for the field, so
    // the same object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delay, "field 'tvDelay' and method 'OnClick'");
    target.tvDelay = Utils.castView(view, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    delayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_ass_people, "field 'tv_set_ass_people' and method 'OnClick'");
    target.tv_set_ass_people = Utils.castView(view, R.id.tv_set_ass_people, "field 'tv_set_ass_people'", TextView.class);
    setAssPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'OnClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'OnClick'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeetingInfoFragment target = this.target;
    // A second call fails here instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_meet_title = null;
    target.rv_enclosure = null;
    target.tv_content = null;
    target.tv_time = null;
    target.iv_qrcode = null;
    target.tvPublisher = null;
    target.tvFilesTitle = null;
    target.tvCancel = null;
    target.tvDelay = null;
    target.tv_set_ass_people = null;
    target.tv_copy = null;
    target.tv_report = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    delayView.setOnClickListener(null);
    delayView = null;
    setAssPeopleView.setOnClickListener(null);
    setAssPeopleView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
