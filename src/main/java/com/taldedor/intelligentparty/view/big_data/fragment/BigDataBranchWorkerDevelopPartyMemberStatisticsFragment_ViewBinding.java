/*
 * Connects a party-member statistics fragment to its layout and later disconnects it. The
 * constructor looks up three RecyclerViews, three count TextViews and three triangle ImageViews by
 * ID and stores them directly into the fragment's fields. It then attaches debounced click
 * listeners to three layouts, and each listener forwards the clicked view to the fragment's single
 * onClick. unbind undoes all of this: it drops the target, nulls every field and detaches the
 * listeners. The constructor runs once per view, and unbind may be called only once afterwards,
 * because a second call throws.
 */
package com.taldedor.intelligentparty.view.big_data.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class BigDataBranchWorkerDevelopPartyMemberStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. Null means unbind has already run, and the guard in
   * unbind relies on that.
   */
  private BigDataBranchWorkerDevelopPartyMemberStatisticsFragment target;

  /**
   * The clickable layouts are kept only so unbind can remove their listeners later. They are not
   * written into the fragment.
   */
  private View partyMemberLayout;
  private View readyPartyMemberLayout;
  private View activeLayout;

  public BigDataBranchWorkerDevelopPartyMemberStatisticsFragment_ViewBinding(
      final BigDataBranchWorkerDevelopPartyMemberStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the source view or has a different
    // type, and the quoted field name appears in that error.
    target.rvPartyMember = Utils.findRequiredViewAsType(source, R.id.rv_party_member, "field 'rvPartyMember'", RecyclerView.class);
    target.rvReadyPartyMember = Utils.findRequiredViewAsType(source, R.id.rv_ready_party_member, "field 'rvReadyPartyMember'", RecyclerView.class);
    target.rvActive = Utils.findRequiredViewAsType(source, R.id.rv_active, "field 'rvActive'", RecyclerView.class);
    target.tvPartyMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_party_member_num, "field 'tvPartyMemberNum'", TextView.class);
    target.tvReadyNum = Utils.findRequiredViewAsType(source, R.id.tv_ready_num, "field 'tvReadyNum'", TextView.class);
    target.tvActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_active_num, "field 'tvActiveNum'", TextView.class);
    target.ivTriangleOfficial = Utils.findRequiredViewAsType(source, R.id.iv_triangle_official, "field 'ivTriangleOfficial'", ImageView.class);
    target.ivTriangleReady = Utils.findRequiredViewAsType(source, R.id.iv_triangle_ready, "field 'ivTriangleReady'", ImageView.class);
    target.ivTriangleActive = Utils.findRequiredViewAsType(source, R.id.iv_triangle_active, "field 'ivTriangleActive'", ImageView.class);
    View view;
    // Here the description names the handler method rather than a field, because this layout is
    // used only as a click target.
    view = Utils.findRequiredView(source, R.id.ll_party_member, "method 'onClick'");
    partyMemberLayout = view;
    // DebouncingOnClickListener collapses rapid repeat clicks. The anonymous class captures the
    // final target, so the fragment stays reachable through this listener until it is detached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ready_party_member, "method 'onClick'");
    readyPartyMemberLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_active, "method 'onClick'");
    activeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BigDataBranchWorkerDevelopPartyMemberStatisticsFragment target = this.target;
    // Guards against a double unbind. this.target is cleared next, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPartyMember = null;
    target.rvReadyPartyMember = null;
    target.rvActive = null;
    target.tvPartyMemberNum = null;
    target.tvReadyNum = null;
    target.tvActiveNum = null;
    target.ivTriangleOfficial = null;
    target.ivTriangleReady = null;
    target.ivTriangleActive = null;

    // Removing the listeners releases the captured fragment. The layout fields are nulled only
    // after their listeners are cleared, because the order matters: nulling first would leave
    // nothing to detach.
    partyMemberLayout.setOnClickListener(null);
    partyMemberLayout = null;
    readyPartyMemberLayout.setOnClickListener(null);
    readyPartyMemberLayout = null;
    activeLayout.setOnClickListener(null);
    activeLayout = null;
  }
}
