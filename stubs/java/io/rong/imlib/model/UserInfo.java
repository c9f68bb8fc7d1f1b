// Stand-in for RongCloud IMLib's UserInfo: a user's id, display name and portrait address.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
