/*
 * Reports this app's installed version code and name by asking the package manager for its own
 * package, falling back to 0 or an empty string when that lookup fails. It also hands an APK file
 * that exists on disk to the system installer.
 */
package com.taldedor.intelligentparty.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class AppUtils {

    /**
     * The installed version code, or 0 when it cannot be read.
     */
    public static int getLocalVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The installed version name, or "" when it cannot be read.
     */
    public static String getLocalVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Hands the downloaded APK to the system installer.
     */
    public static void installApk(Context context, String apkPath) {
        // A null path or a missing file returns silently, so the caller gets no sign that nothing
        // was opened.
        if (apkPath == null) {
            return;
        }
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Without FLAG_ACTIVITY_NEW_TASK, startActivity from a non-Activity context, such as the
        // application context, throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info only, which already holds versionCode and
            // versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
