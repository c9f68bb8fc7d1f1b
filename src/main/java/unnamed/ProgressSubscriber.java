/*
 * Subscriber that shows a loading indicator when the subscription starts and closes it when the
 * stream completes or fails. Items and errors are forwarded to an optional ResultCallback.
 * Timeouts and connection failures also show a toast, and other errors with a message are logged.
 */
package unnamed;

import rx.Subscriber;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.taldedor.intelligentparty.MyApplication;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * 请求开始时通知显示加载进度，请求结束时通知关闭
 * 调用者自己对请求数据进行处理
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    // 回调借口
    private ResultCallback<T> callback;
    // 加载进度处理
    private ProgressHandler handler;

    public ProgressSubscriber(Context context, ResultCallback<T> callback) {
        this.callback = callback;
        // The handler receives this subscriber and a false flag.
        handler = new ProgressHandler(context, this, false);
    }
    /**
     * 通知显示加载进度
     */
    private void sendStart() {
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }
    /**
     * 通知关闭加载进度，并释放handler
     */
    private void sendComplete() {
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
            // Clearing the handler after the first close means a later onError or onCompleted
            // sends nothing more, and sendStart also becomes a no-op.
            handler = null;
        }
    }
    /**
     * 订阅开始时调用，显示加载进度
     */
    @Override
    public void onStart() {
        super.onStart();
        sendStart();
    }
    /**
     * 请求完成时关闭加载进度
     */
    @Override
    public void onCompleted() {
        sendComplete();
    }
    /**
     * 对异常进行处理
     * 网络超时或连接失败时进行Toast提示，其余记录日志
     *
     * @param e 异常
     */
    @Override
    public void onError(Throwable e) {
        if (callback!=null){
            // The callback sees the error before the toast or log and before the loading indicator
            // is closed.
            callback.onError(e);
        }
        if (e instanceof SocketTimeoutException) {
            // The toast uses the application context rather than the context passed to the
            // constructor.
            Toast.makeText(MyApplication.getmContext(), "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else if (e instanceof ConnectException) {
            Toast.makeText(MyApplication.getmContext(), "网络中断，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        } else {
            if (e!=null&&e.getMessage()!=null){
                Log.e("message",String.valueOf(e.getMessage()));
            }
        }
        // 关闭加载进度
        sendComplete();
    }
    /**
     * 传输数据
     * @param t 数据实体
     */
    @Override
    public void onNext(T t) {
        // Items are passed on as they are, including null.
        if (callback!=null){
            callback.onNext(t);
        }
    }
}
