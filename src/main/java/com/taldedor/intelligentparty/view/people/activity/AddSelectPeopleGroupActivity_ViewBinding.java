package com.taldedor.intelligentparty.view.people.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

/**
 * Connects AddSelectPeopleGroupActivity to its inflated views. The constructor fills the title,
 * group-name, member-list, commit and delete fields. It also routes clicks on commit, delete, back
 * and the group-name row to onClick through debouncing listeners. unbind reverses all of it and
 * may run only once.
 */
public class AddSelectPeopleGroupActivity_ViewBinding implements Unbinder {
  private AddSelectPeopleGroupActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners.
   */
  private View viewCommit;

  private View viewDeleteGroup;

  private View viewBack;

  private View viewGroupName;

  public AddSelectPeopleGroupActivity_ViewBinding(final AddSelectPeopleGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.rvPeopleList = Utils.findRequiredViewAsType(source, R.id.rv_people_list, "field 'rvPeopleList'", RecyclerView.class);
    // Commit and delete are both fields and click sources, so the view is looked up once and then
    // type-checked by castView.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // DebouncingOnClickListener drops clicks that follow one right away, so a double tap on commit
    // sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_group, "field 'tvDeleteGroup' and method 'onClick'");
    target.tvDeleteGroup = Utils.castView(view, R.id.tv_delete_group, "field 'tvDeleteGroup'", TextView.class);
    viewDeleteGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and the group-name row have no fields in the activity and are held only here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_name, "method 'onClick'");
    viewGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddSelectPeopleGroupActivity target = this.target;
    // Calling unbind twice fails here, before any already-cleared field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGroupName = null;
    target.rvPeopleList = null;
    target.tvCommit = null;
    target.tvDeleteGroup = null;

    // Removing each listener drops the view's reference to the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewDeleteGroup.setOnClickListener(null);
    viewDeleteGroup = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGroupName.setOnClickListener(null);
    viewGroupName = null;
  }
}
