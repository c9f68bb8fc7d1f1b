/*
 * Shows and hides one loading dialog in answer to messages. A message with what 1 shows the
 * dialog, 2 dismisses it, and any other value is ignored. The dialog is built on the first show
 * and dropped on dismiss, so each show after a dismiss builds a new one.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.apkfuns.xprogressdialog.XProgressDialog;

import rx.Subscription;

/**
 * 加载进度框：消息 1 显示，消息 2 关闭。When cancelable, cancelling the dialog unsubscribes the
 * request it stands for.
 */
public class ProgressHandler extends Handler {

    private final Context context;
    private final Subscription subscription;
    private final boolean cancelable;
    private XProgressDialog dialog;

    public ProgressHandler(Context context, Subscription subscription, boolean cancelable) {
        // Bound to the main looper so the dialog calls always run on the UI thread, even when a
        // worker thread sends the messages.
        super(Looper.getMainLooper());
        this.context = context;
        this.subscription = subscription;
        this.cancelable = cancelable;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                showDialog();
                break;
            case 2:
                dismissDialog();
                break;
        }
    }

    private void showDialog() {
        // Built lazily, so repeated show messages reuse one dialog instead of stacking copies.
        if (dialog == null) {
            dialog = new XProgressDialog(context, "加载中..", 2);
            dialog.setCancelable(cancelable);
            // A tap outside never cancels; only the back key does, and only when cancelable is
            // true.
            dialog.setCanceledOnTouchOutside(false);
            if (cancelable) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        subscription.unsubscribe();
                    }
                });
            }
        }
        // A show message for a dialog that is already visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the next show builds a fresh dialog with
        // a fresh cancel listener.
        dialog = null;
    }
}
