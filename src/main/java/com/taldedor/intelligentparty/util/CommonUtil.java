package com.taldedor.intelligentparty.util;

import android.hardware.Camera;

public class CommonUtil {

    /**
     * Whether the camera can be opened now (false when the permission is missing or another app
     * holds it). The camera is released again at once.
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
