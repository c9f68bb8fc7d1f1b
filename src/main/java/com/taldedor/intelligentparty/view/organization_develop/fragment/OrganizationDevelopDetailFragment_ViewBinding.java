/*
 * ButterKnife binder for the detail fragment. The constructor finds the title, year, creation
 * time, content and objective list views in the fragment's view and assigns them, failing if any
 * id is missing. unbind nulls the same fields.
 */
package com.taldedor.intelligentparty.view.organization_develop.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class OrganizationDevelopDetailFragment_ViewBinding implements Unbinder {
  private OrganizationDevelopDetailFragment target;

  public OrganizationDevelopDetailFragment_ViewBinding(OrganizationDevelopDetailFragment target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvIndexList = Utils.findRequiredViewAsType(source, R.id.rv_index_list, "field 'rvIndexList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrganizationDevelopDetailFragment target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment's old view hierarchy be released after
    // unbinding.
    target.tvTitle = null;
    target.tvYear = null;
    target.tvCreateTime = null;
    target.tvContent = null;
    target.rvIndexList = null;
  }
}
