/*
 * Finds PublicityFragment's list, refresh layout and no-data text under the source view for
 * ButterKnife and releases them. unbind clears those fields and its target reference; a second
 * unbind throws IllegalStateException.
 */
package com.taldedor.intelligentparty.view.to_be_first.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PublicityFragment_ViewBinding implements Unbinder {
	private PublicityFragment target;

	public PublicityFragment_ViewBinding(PublicityFragment target, View source) {
		this.target = target;
		// Throws when the id is absent or the view's type does not match; the quoted name goes
		// into the message.
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list,
				"field 'rvList'", RecyclerView.class);
		target.srlRefreshLayout = Utils.findRequiredViewAsType(source,
				R.id.srl_refreshLayout, "field 'srlRefreshLayout'", SmartRefreshLayout.class);
		target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data,
				"field 'tvNoData'", TextView.class);
	}

	@Override
	public void unbind() {
		PublicityFragment target = this.target;
		if (target != null) {
			this.target = null;
			target.rvList = null;
			target.srlRefreshLayout = null;
			target.tvNoData = null;
			return;
		}
		throw new IllegalStateException("Bindings already cleared.");
	}
}
