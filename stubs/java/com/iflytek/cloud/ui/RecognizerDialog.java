// Stand-in for iFlytek MSC's RecognizerDialog: the real dialog records speech and recognises it in iFlytek's
// native engine. Here no engine can start: the InitListener hears the error code, and the dialog, when shown,
// says recognition is not available and reports a SpeechError "not available" to its listener.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog extends Dialog {
    private final Map<String, String> parameters = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, final InitListener initListener) {
        super(context);
        TextView message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setText("Speech recognition is not available");
        setContentView(message);
        if (initListener != null) handler.post(() -> initListener.onInit(SpeechError.ERROR_NOT_AVAILABLE));
    }

    /** Keeps a recognition parameter; a null value removes it. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        final RecognizerDialogListener current = listener;
        if (current != null) {
            handler.post(() -> current.onError(new SpeechError(SpeechError.ERROR_NOT_AVAILABLE, "not available")));
        }
    }
}
