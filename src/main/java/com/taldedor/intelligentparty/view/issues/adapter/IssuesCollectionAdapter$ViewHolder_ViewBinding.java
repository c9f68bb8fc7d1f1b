/*
 * Connects an IssuesCollectionAdapter.ViewHolder to its row's title, status and date texts and to
 * the LinearLayout that takes the row click. Lookups are required, so a row layout lacking any of
 * these ids fails when the binding is created. unbind clears the holder reference first and then
 * the four fields, so a second call finds nothing and throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.issues.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IssuesCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IssuesCollectionAdapter.ViewHolder holder;

  public IssuesCollectionAdapter$ViewHolder_ViewBinding(IssuesCollectionAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.tvIssuesTitle = Utils.findRequiredViewAsType(view, R.id.tv_issues_title, "field 'tvIssuesTitle'", TextView.class);
    holder.tvIssuesStatus = Utils.findRequiredViewAsType(view, R.id.tv_issues_status, "field 'tvIssuesStatus'", TextView.class);
    holder.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    holder.linearLayout = Utils.findRequiredViewAsType(view, R.id.ll_layout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IssuesCollectionAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvIssuesTitle = null;
    holder.tvIssuesStatus = null;
    holder.tvDate = null;
    holder.linearLayout = null;
  }
}
