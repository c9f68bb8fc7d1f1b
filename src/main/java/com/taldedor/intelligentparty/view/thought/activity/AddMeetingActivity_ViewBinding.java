/*
 * Binds the meeting-editing screen's views to AddMeetingActivity fields and wires its clickable
 * views to the activity's handler methods through Butter Knife's Unbinder contract. The
 * constructor looks up every required view in the given source view and casts it where the field
 * is typed. It also keeps a private reference to each clickable view so that unbind can later
 * detach that view's listener. unbind may run only once: it clears the activity's view fields,
 * removes each stored listener and drops the references, and a second call throws because target
 * is already null.
 */
package com.taldedor.intelligentparty.view.thought.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class AddMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; unbind nulls it first, and that null is the marker
   * meaning the bindings are already cleared.
   */
  private AddMeetingActivity target;

  /**
   * Each View field below keeps the exact instance that received a click listener, so unbind can
   * call setOnClickListener(null) on it. For the row views (time, file, people, back, department)
   * these fields are the only references this class holds.
   */
  private View saveView;
  private View publishView;
  private View updateView;
  private View deleteView;
  private View startTimeView;
  private View endTimeView;
  private View fileView;
  private View joinPeopleView;
  private View compereView;
  private View summaryPeopleView;
  private View backView;
  private View myDeptView;

  public AddMeetingActivity_ViewBinding(AddMeetingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.rv_compere_list = Utils.findRequiredViewAsType(source, R.id.rv_compere_list, "field 'rv_compere_list'", RecyclerView.class);
    target.rv_join_people = Utils.findRequiredViewAsType(source, R.id.rv_join_people, "field 'rv_join_people'", RecyclerView.class);
    target.rv_file_list = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rv_file_list'", RecyclerView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share one instance. The description names both uses so that an error for a
    // missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'save'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    saveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // pending one, so a fast double tap on save calls target.save() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tv_publish' and method 'publish'");
    target.tv_publish = Utils.castView(view, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'update'");
    target.tv_update = Utils.castView(view, R.id.tv_update, "field 'tv_update'", TextView.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'delete'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    target.rvSummaryList = Utils.findRequiredViewAsType(source, R.id.rv_summary_list, "field 'rvSummaryList'", RecyclerView.class);
    target.tvMyDept = Utils.findRequiredViewAsType(source, R.id.tv_my_dept, "field 'tvMyDept'", TextView.class);
    // From here on the rows are bound only as click targets: the activity has no field for them,
    // so the private View field is the sole handle unbind uses.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'showStartTime'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'showEndTime'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_file, "method 'selectFile'");
    fileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join_people, "method 'selectJoinPeople'");
    joinPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectJoinPeople();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compere, "method 'selectCompere'");
    compereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCompere();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_summary_people, "method 'selectSummary'");
    summaryPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSummary();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_dept, "method 'showMyDeptList'");
    myDeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showMyDeptList is the only handler here that receives an argument; it is passed the
        // clicked ll_my_dept view p0.
        target.showMyDeptList(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes any later unbind
    // call hit the exception instead of clearing everything a second time.
    AddMeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any activity code that runs after
    // unbind must not touch them.
    target.tv_title = null;
    target.et_title = null;
    target.et_content = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.rv_compere_list = null;
    target.rv_join_people = null;
    target.rv_file_list = null;
    target.tv_save = null;
    target.tv_publish = null;
    target.tv_update = null;
    target.tv_delete = null;
    target.rvSummaryList = null;
    target.tvMyDept = null;

    // Each anonymous listener captures target. Removing the listener before dropping the reference
    // stops the view from keeping the activity reachable.
    saveView.setOnClickListener(null);
    saveView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    fileView.setOnClickListener(null);
    fileView = null;
    joinPeopleView.setOnClickListener(null);
    joinPeopleView = null;
    compereView.setOnClickListener(null);
    compereView = null;
    summaryPeopleView.setOnClickListener(null);
    summaryPeopleView = null;
    backView.setOnClickListener(null);
    backView = null;
    myDeptView.setOnClickListener(null);
    myDeptView = null;
  }
}
