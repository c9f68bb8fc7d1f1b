/*
 * Assigns and releases the fragment's view fields. The constructor looks up each view by id inside
 * the inflated source view and casts it to the field's type, and unbind sets the same fields back
 * to null. One instance serves one binding: it must be built after the layout exists and unbound
 * only once.
 */
package com.taldedor.intelligentparty.view.issues.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class IssuesDetailFragment_ViewBinding implements Unbinder {
  private IssuesDetailFragment target;

  public IssuesDetailFragment_ViewBinding(IssuesDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field description goes into that error message.
    target.tvIssuesTitle = Utils.findRequiredViewAsType(source, R.id.tv_issues_title, "field 'tvIssuesTitle'", TextView.class);
    target.tvIssuesCreator = Utils.findRequiredViewAsType(source, R.id.tv_issues_creator, "field 'tvIssuesCreator'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_leader_header, "field 'ivHeader'", ImageView.class);
    target.tvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'tvLeaderName'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvParticipation = Utils.findRequiredViewAsType(source, R.id.tv_participation, "field 'tvParticipation'", TextView.class);
    target.rvParticipation = Utils.findRequiredViewAsType(source, R.id.rv_participation, "field 'rvParticipation'", RecyclerView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IssuesDetailFragment target = this.target;
    // A null target marks the bindings as already released, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the destroyed views so they can be
    // garbage collected.
    target.tvIssuesTitle = null;
    target.tvIssuesCreator = null;
    target.tvTime = null;
    target.wvContent = null;
    target.ivHeader = null;
    target.tvLeaderName = null;
    target.tvEndTime = null;
    target.tvParticipation = null;
    target.rvParticipation = null;
    target.tvFile = null;
    target.rvFile = null;
  }
}
