/*
 * Butter Knife binding that assigns the camera surface view from the source view. unbind nulls
 * that field and throws if it is called a second time.
 */
package com.taldedor.intelligentparty.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.ui.view.CameraSurfaceView;

public class SharkItOffActivity_ViewBinding implements Unbinder {
    private SharkItOffActivity target;

    public SharkItOffActivity_ViewBinding(SharkItOffActivity target, View source) {
        this.target = target;

        target.mCameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraSurfaceView, "field 'mCameraSurfaceView'", CameraSurfaceView.class);
    }

    @Override
    public void unbind() {
        SharkItOffActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCameraSurfaceView = null;
    }
}
