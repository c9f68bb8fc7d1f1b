// Stand-in for the scan screen copied from zxing-android (com.google.zxing.activity.CaptureActivity): the real
// one decodes QR codes from the camera preview. With no camera here and no image handed to it by its caller (the
// one caller starts it with a plain Intent and reads "qr_scan_result" under result code 0xA1), it scans nothing
// and finishes with RESULT_CANCELED.
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
