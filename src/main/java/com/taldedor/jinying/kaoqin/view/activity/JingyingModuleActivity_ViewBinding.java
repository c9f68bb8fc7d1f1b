/*
 * Connects a JingyingModuleActivity to its views: the constructor looks up the title text, module
 * list and back button in the given root view and stores them in the activity's fields. Each
 * lookup requires the view to exist with the expected type. unbind then clears those fields and
 * the target.
 */
package com.taldedor.jinying.kaoqin.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

public class JingyingModuleActivity_ViewBinding implements Unbinder {
    private JingyingModuleActivity target;

    public JingyingModuleActivity_ViewBinding(JingyingModuleActivity jingyingModuleActivity, View view) {
        this.target = jingyingModuleActivity;
        jingyingModuleActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        jingyingModuleActivity.rvModuleList = Utils.findRequiredViewAsType(view, com.taldedor.intelligentparty.R.id.rv_module_list, "field 'rvModuleList'", RecyclerView.class);
        jingyingModuleActivity.iv_back = Utils.findRequiredViewAsType(view, com.taldedor.intelligentparty.R.id.iv_back, "field 'iv_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        JingyingModuleActivity jingyingModuleActivity = this.target;
        if (jingyingModuleActivity == null) {
            // A second unbind call throws here, because the first call set the target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        jingyingModuleActivity.tvTitle = null;
        jingyingModuleActivity.rvModuleList = null;
        jingyingModuleActivity.iv_back = null;
    }
}
