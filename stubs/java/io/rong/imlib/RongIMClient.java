// Stand-in for RongCloud IMLib's RongIMClient: the real client talks to RongCloud's servers through native code.
// This one has no server to reach, so what needs the server answers ErrorCode.RC_NET_UNAVAILABLE; callbacks come
// on the main thread, as the real ones do.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;

public class RongIMClient {
    public enum ErrorCode {
        /** No connection to the IM server. */
        RC_NET_UNAVAILABLE
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Removes the conversation's messages kept on the server before the given time: there is no server here. */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
            final OperationCallback callback) {
        if (callback != null) handler.post(() -> callback.onError(ErrorCode.RC_NET_UNAVAILABLE));
    }
}
