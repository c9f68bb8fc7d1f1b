/*
 * Opens the dialer or the messaging app for a phone number, and shows a toast instead when the
 * number is null or empty.
 */
package com.taldedor.intelligentparty.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 打电话、发短信
 */
public class MessageUtils {

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "暂无电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_DIAL only fills in the number and does not place the call, so it needs no call
        // permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context start the dialer without throwing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the messaging app with a new message to the number.
     */
    public static void sendMessage(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "暂无电话号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // SENDTO with an smsto: URI limits the choice to messaging apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
