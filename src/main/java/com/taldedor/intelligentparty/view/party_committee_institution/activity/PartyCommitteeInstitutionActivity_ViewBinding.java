package com.taldedor.intelligentparty.view.party_committee_institution.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Connects PartyCommitteeInstitutionActivity to its inflated view tree. The constructor fills the
 * title, tab layout, pager and search-icon fields and routes clicks on the search, back and more
 * views to onViewClicked. unbind undoes all of this and works only once.
 */
public class PartyCommitteeInstitutionActivity_ViewBinding implements Unbinder {
  private PartyCommitteeInstitutionActivity target;

  /**
   * Kept for unbind; the same view also becomes the activity's ivIcon2 field.
   */
  private View viewIcon2;

  private View viewBack;

  private View viewMore;

  public PartyCommitteeInstitutionActivity_ViewBinding(final PartyCommitteeInstitutionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabLayout, "field 'tlTabLayout'", TabLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", ViewPager.class);
    // Fetched as a plain View first because it is both a field and a click source; castView then
    // checks its type before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_icon2, "field 'ivIcon2' and method 'onViewClicked'");
    target.ivIcon2 = Utils.castView(view, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    viewIcon2 = view;
    // DebouncingOnClickListener ignores further clicks that come right after one, so a quick
    // double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and more have no fields in the activity, so only this class keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PartyCommitteeInstitutionActivity target = this.target;
    // A second call fails here instead of reaching the views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlTabLayout = null;
    target.vpViewPager = null;
    target.ivIcon2 = null;

    // Removing the listeners drops their references to the activity held by the views.
    viewIcon2.setOnClickListener(null);
    viewIcon2 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
