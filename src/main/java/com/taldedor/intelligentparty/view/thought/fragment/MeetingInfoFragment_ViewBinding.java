/*
 * Binds the views of a meeting-info layout to fields of a MeetingInfoFragment and sends clicks on
 * five text views to the fragment's OnClick method. The constructor finds each view by id in the
 * source view, casts it and stores it in the target's field. For each clickable view it also keeps
 * its own reference, so the listener can still be removed after the fragment's fields are cleared.
 * unbind may run only once; it nulls the fields and detaches every listener.
 */
package com.taldedor.intelligentparty.view.thought.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MeetingInfoFragment target;

  /**
   * Kept apart from target.tvCancel because unbind nulls the fragment's fields before it detaches
   * the listeners.
   */
  private View cancelView;

  private View delayView;

  private View setAssPeopleView;

  private View copyView;

  private View reportView;

  @UiThread
  public MeetingInfoFragment_ViewBinding(final MeetingInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so it is assigned and listened on before moving to the next
    // id.
    View view;
    target.tv_meet_title = Utils.findRequiredViewAsType(source, R.id.tv_meet_title, "field 'tv_meet_title'", TextView.class);
    target.rv_enclosure = Utils.findRequiredViewAsType(source, R.id.rv_enclosure, "field 'rv_enclosure'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvFilesTitle = Utils.findRequiredViewAsType(source, R.id.tv_files_title, "field 'tvFilesTitle'", TextView.class);
    // The lookup and the cast are split so the same view can be stored in the field and also get a
    // listener; the description names both so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; all five views call the same
    // OnClick, so the fragment must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delay, "field 'tvDelay' and method 'OnClick'");
    target.tvDelay = Utils.castView(view, R.id.tv_delay, "field 'tvDelay'", TextView.class);
    delayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_ass_people, "field 'tv_set_ass_people' and method 'OnClick'");
    target.tv_set_ass_people = Utils.castView(view, R.id.tv_set_ass_people, "field 'tv_set_ass_people'", TextView.class);
    setAssPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'OnClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tv_report' and method 'OnClick'");
    target.tv_report = Utils.castView(view, R.id.tv_report, "field 'tv_report'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingInfoFragment target = this.target;
    // A second unbind, or one after a failed bind, throws here instead of touching null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above holds even if a later step throws.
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

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer keep it reachable.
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
