// Stand-in for RongCloud IMLib's Conversation: here only its kinds (ConversationType), which name conversation URIs.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM;

        /** The name used in conversation URIs ("group", "private", ...). */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
