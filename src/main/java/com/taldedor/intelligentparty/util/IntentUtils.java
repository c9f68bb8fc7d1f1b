package com.taldedor.intelligentparty.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import unnamed.FileOpenUtil;

public class IntentUtils {
    private static final String WPS_PACKAGE = "cn.wps.moffice_eng";

    /**
     * Opens a downloaded file in WPS Office; without WPS it is offered to any app that can view it.
     */
    public static void openWps(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(WPS_PACKAGE);
        intent.setData(Uri.fromFile(new File(path)));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            FileOpenUtil.openFile(context, path);
        }
    }
}
