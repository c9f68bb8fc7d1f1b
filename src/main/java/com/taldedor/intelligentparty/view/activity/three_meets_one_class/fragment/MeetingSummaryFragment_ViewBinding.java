/*
 * Connects the fragment's eight view fields to views found by id under the given root view, and
 * later clears them. The constructor fills every field, and unbind nulls them all.
 */
package com.taldedor.intelligentparty.view.activity.three_meets_one_class.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class MeetingSummaryFragment_ViewBinding implements Unbinder {
    private MeetingSummaryFragment target;

    public MeetingSummaryFragment_ViewBinding(MeetingSummaryFragment target, View source) {
        this.target = target;
        // Each lookup requires the view to exist and have the given type; the quoted field name is
        // used in the error message when it does not.
        target.rv_enclosure = Utils.findRequiredViewAsType(source, R.id.rv_enclosure, "field 'rv_enclosure'", RecyclerView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_result_content = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tv_result_content'", TextView.class);
        target.et_result_content = Utils.findRequiredViewAsType(source, R.id.et_result_content, "field 'et_result_content'", EditText.class);
        target.rv_result_enclosure = Utils.findRequiredViewAsType(source, R.id.rv_result_enclosure, "field 'rv_result_enclosure'", RecyclerView.class);
        target.tv_no_data_summary = Utils.findRequiredViewAsType(source,R.id.tv_no_data_summary, "field 'tv_no_data_summary'", TextView.class);
        target.tv_no_data_result = Utils.findRequiredViewAsType(source,R.id.tv_no_data_result, "field 'tv_no_data_result'", TextView.class);
    }

    @Override
    public void unbind() {
        MeetingSummaryFragment target = this.target;
        // unbind can succeed only once, because target is nulled right after this check, so a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields drops the fragment's references to the views after unbinding.
        target.rv_enclosure = null;
        target.et_content = null;
        target.tv_content = null;
        target.tv_result_content = null;
        target.et_result_content = null;
        target.rv_result_enclosure = null;
        target.tv_no_data_summary = null;
        target.tv_no_data_result = null;
    }
}
