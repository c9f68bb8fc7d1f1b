// Stand-in for RongCloud IMKit's RongIM: the real kit runs chat screens on RongCloud's service. This one keeps the
// current user's info and the messages kept on this device - none, as no message can arrive without the service -
// so clearing a conversation's local messages succeeds, and opens a group's conversation in the app's own screen for it.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UserInfo currentUserInfo;

    /** Nothing to start: there is no IM service to reach. */
    public static void init(Context appContext) {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    /**
     * Opens a group's conversation: the app's screen that answers rong://<package>/conversation/group, given the group
     * (targetId) and its title.
     */
    public void startGroupChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon().appendPath("conversation")
                .appendPath(Conversation.ConversationType.GROUP.getName()).appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        ResolveInfo screen = context.getPackageManager().resolveActivity(intent, 0);
        if (screen != null) {
            intent.setClassName(screen.activityInfo.packageName, screen.activityInfo.name);
        }
        context.startActivity(intent);
    }

    /** Clears the conversation's messages on this device and answers true. */
    public void clearMessages(Conversation.ConversationType type, String targetId,
            final RongIMClient.ResultCallback<Boolean> callback) {
        if (callback != null) handler.post(() -> callback.onSuccess(true));
    }
}
