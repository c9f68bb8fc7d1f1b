/*
 * Binds views for the party member statistics fragment. The constructor looks up every required
 * view in the source layout and assigns it to the fragment's fields, then routes clicks on the
 * three group headers to onClick through debouncing listeners. unbind clears those fields and
 * listeners, and it can run only once: a second call throws IllegalStateException.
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

public class BigDataBranchSecretaryDevelopPartyMemberStatisticsFragment_ViewBinding implements Unbinder {
  private BigDataBranchSecretaryDevelopPartyMemberStatisticsFragment target;

  /**
   * Each header view is kept only so unbind can remove its click listener.
   */
  private View llPartyMember;

  private View llReadyPartyMember;

  private View llActive;

  public BigDataBranchSecretaryDevelopPartyMemberStatisticsFragment_ViewBinding(
      BigDataBranchSecretaryDevelopPartyMemberStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type; the quoted text names the field in that error.
    target.rvPartyMember = Utils.findRequiredViewAsType(source, R.id.rv_party_member, "field 'rvPartyMember'", RecyclerView.class);
    target.rvReadyPartyMember = Utils.findRequiredViewAsType(source, R.id.rv_ready_party_member, "field 'rvReadyPartyMember'", RecyclerView.class);
    target.rvActive = Utils.findRequiredViewAsType(source, R.id.rv_active, "field 'rvActive'", RecyclerView.class);
    target.tvPartyMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_party_member_num, "field 'tvPartyMemberNum'", TextView.class);
    target.tvReadyNum = Utils.findRequiredViewAsType(source, R.id.tv_ready_num, "field 'tvReadyNum'", TextView.class);
    target.tvActiveNum = Utils.findRequiredViewAsType(source, R.id.tv_active_num, "field 'tvActiveNum'", TextView.class);
    target.ivTriangleOfficial = Utils.findRequiredViewAsType(source, R.id.iv_triangle_official, "field 'ivTriangleOfficial'", ImageView.class);
    target.ivTriangleReady = Utils.findRequiredViewAsType(source, R.id.iv_triangle_ready, "field 'ivTriangleReady'", ImageView.class);
    target.ivTriangleActive = Utils.findRequiredViewAsType(source, R.id.iv_triangle_active, "field 'ivTriangleActive'", ImageView.class);
    // One local is reused for the three headers; each one's listener forwards to the same onClick,
    // which switches on the view id.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_party_member, "method 'onClick'");
    llPartyMember = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not toggle a
    // group twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ready_party_member, "method 'onClick'");
    llReadyPartyMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_active, "method 'onClick'");
    llActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated unbind reaches
    // the null check and throws.
    BigDataBranchSecretaryDevelopPartyMemberStatisticsFragment target = this.target;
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

    // Removing the listeners means a click after unbinding can no longer call into the fragment,
    // whose fields are now null.
    llPartyMember.setOnClickListener(null);
    llPartyMember = null;
    llReadyPartyMember.setOnClickListener(null);
    llReadyPartyMember = null;
    llActive.setOnClickListener(null);
    llActive = null;
  }
}
