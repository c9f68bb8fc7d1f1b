package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 下载进度回调（在主线程调用）
 */
public abstract class ProgressListener {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * progress and total are byte counts; total is -1 when the server does not send a length.
     */
    protected abstract void onProgress(long progress, long total, boolean done);

    void update(final long progress, final long total, final boolean done) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(progress, total, done);
            }
        });
    }
}
