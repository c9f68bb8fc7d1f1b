/*
 * Connects MainPageFragment to its layout. The constructor finds each view the fragment uses and
 * stores it in the matching field. For each tappable view it installs a listener that forwards the
 * tap to the fragment's single onClick method, passing the tapped view, so one onClick receives
 * taps from all twelve clickable views. The clickable views are also kept in this object's own
 * fields, so unbind can detach their listeners after it has cleared the fragment's fields.
 */
package com.taldedor.intelligentparty.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainPageFragment_ViewBinding implements Unbinder {
  private MainPageFragment target;

  /**
   * Each clickable view is held here, apart from the fragment, because unbind has already nulled
   * the fragment's fields before it removes the listeners. The last seven clickable views have no
   * fragment field at all.
   */
  private View viewTodo;

  private View viewNotice;

  private View viewAnnouncement;

  private View viewSystemFile;

  private View viewSpecialTheme;

  private View viewSearch;

  private View viewMeetSign;

  private View viewSmallHelper;

  private View viewEducationStudy;

  private View viewBigData;

  private View viewBranchWork;

  private View viewUnreadMessage;

  public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view across its lookup, its cast into a
    // field and its listener setup.
    View view;
    // These are plain lookups: each throws if its id is absent from source or the view has another
    // type, and the quoted field name appears in the message.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.srl_refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshLayout, "field 'srl_refreshLayout'", SmartRefreshLayout.class);
    target.rvModuleList = Utils.findRequiredViewAsType(source, R.id.rv_module_list, "field 'rvModuleList'", RecyclerView.class);
    target.rlPartyWorkAccess = Utils.findRequiredViewAsType(source, R.id.rl_party_work_access, "field 'rlPartyWorkAccess'", RelativeLayout.class);
    target.ivNoticeDot = Utils.findRequiredViewAsType(source, R.id.iv_notice_dot, "field 'ivNoticeDot'", ImageView.class);
    target.tvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'tvUnreadMessage'", TextView.class);
    target.rvTodoList = Utils.findRequiredViewAsType(source, R.id.rv_todo_list, "field 'rvTodoList'", RecyclerView.class);
    target.tvTodoNum = Utils.findRequiredViewAsType(source, R.id.tv_todo_num, "field 'tvTodoNum'", TextView.class);
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.rvAnnouncement = Utils.findRequiredViewAsType(source, R.id.rv_announcement, "field 'rvAnnouncement'", RecyclerView.class);
    target.tvAnnouncementNum = Utils.findRequiredViewAsType(source, R.id.tv_announcement_num, "field 'tvAnnouncementNum'", TextView.class);
    // A clickable view that also has a field is found first as a plain View and then cast
    // separately, so one lookup serves both the field and the listener. The description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_todo, "field 'llTodo' and method 'onClick'");
    target.llTodo = Utils.castView(view, R.id.ll_todo, "field 'llTodo'", LinearLayout.class);
    viewTodo = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the re-enable posted after
    // the previous tap has run, then calls doClick, which hands the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "field 'llNotice' and method 'onClick'");
    target.llNotice = Utils.castView(view, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_announcement, "field 'llAnnouncement' and method 'onClick'");
    target.llAnnouncement = Utils.castView(view, R.id.ll_announcement, "field 'llAnnouncement'", LinearLayout.class);
    viewAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These empty-state texts are looked up between the click bindings but need no listener.
    target.tvNoNotice = Utils.findRequiredViewAsType(source, R.id.tv_no_notice, "field 'tvNoNotice'", TextView.class);
    target.tvNoAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_no_announcement, "field 'tvNoAnnouncement'", TextView.class);
    target.tvNoTodo = Utils.findRequiredViewAsType(source, R.id.tv_no_todo, "field 'tvNoTodo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_system_file, "field 'llSystemFile' and method 'onClick'");
    target.llSystemFile = Utils.castView(view, R.id.ll_system_file, "field 'llSystemFile'", LinearLayout.class);
    viewSystemFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvSystemFile = Utils.findRequiredViewAsType(source, R.id.rv_system_file, "field 'rvSystemFile'", RecyclerView.class);
    target.rvNewsList = Utils.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rvNewsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_special_theme, "field 'ivSpecialTheme' and method 'onClick'");
    target.ivSpecialTheme = Utils.castView(view, R.id.iv_special_theme, "field 'ivSpecialTheme'", ImageView.class);
    viewSpecialTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for their click and get no fragment field, so the
    // reference kept in viewSearch and the fields below is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_meet_sign, "method 'onClick'");
    viewMeetSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_small_helper, "method 'onClick'");
    viewSmallHelper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education_study, "method 'onClick'");
    viewEducationStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_big_data, "method 'onClick'");
    viewBigData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_branch_work, "method 'onClick'");
    viewBranchWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unread_message, "method 'onClick'");
    viewUnreadMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind hits the exception above instead
    // of running into already-nulled views.
    this.target = null;

    target.tv_no_data = null;
    target.srl_refreshLayout = null;
    target.rvModuleList = null;
    target.rlPartyWorkAccess = null;
    target.ivNoticeDot = null;
    target.tvUnreadMessage = null;
    target.rvTodoList = null;
    target.tvTodoNum = null;
    target.tvNoticeNum = null;
    target.rvNotice = null;
    target.rvAnnouncement = null;
    target.tvAnnouncementNum = null;
    target.llTodo = null;
    target.llNotice = null;
    target.llAnnouncement = null;
    target.tvNoNotice = null;
    target.tvNoAnnouncement = null;
    target.tvNoTodo = null;
    target.llSystemFile = null;
    target.rvSystemFile = null;
    target.rvNewsList = null;
    target.ivSpecialTheme = null;

    // Removing the listeners stops the views from keeping this binding's anonymous classes
    // reachable, and through them the captured fragment; each stored view is then dropped.
    viewTodo.setOnClickListener(null);
    viewTodo = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewAnnouncement.setOnClickListener(null);
    viewAnnouncement = null;
    viewSystemFile.setOnClickListener(null);
    viewSystemFile = null;
    viewSpecialTheme.setOnClickListener(null);
    viewSpecialTheme = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewMeetSign.setOnClickListener(null);
    viewMeetSign = null;
    viewSmallHelper.setOnClickListener(null);
    viewSmallHelper = null;
    viewEducationStudy.setOnClickListener(null);
    viewEducationStudy = null;
    viewBigData.setOnClickListener(null);
    viewBigData = null;
    viewBranchWork.setOnClickListener(null);
    viewBranchWork = null;
    viewUnreadMessage.setOnClickListener(null);
    viewUnreadMessage = null;
  }
}
