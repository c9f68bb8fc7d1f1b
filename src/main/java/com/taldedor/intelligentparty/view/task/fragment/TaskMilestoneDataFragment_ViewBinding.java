/*
 * Binds the three annotated views of TaskMilestoneDataFragment from the inflated layout by id, and
 * clears them again on unbind.
 */
package com.taldedor.intelligentparty.view.task.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;

public class TaskMilestoneDataFragment_ViewBinding implements Unbinder {
    private TaskMilestoneDataFragment target;

    public TaskMilestoneDataFragment_ViewBinding(TaskMilestoneDataFragment target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws, naming the field in the message.
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
        target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file_list, "field 'rvFile'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TaskMilestoneDataFragment target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the fragment stops holding the old views.
        target.wvContent = null;
        target.tvFile = null;
        target.rvFile = null;
    }
}
