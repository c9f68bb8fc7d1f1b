// Stand-in for RongCloud IMKit's ConversationFragment: the real one is a chat screen on RongCloud's service. This
// plain fragment keeps the conversation URI it is given (rong://<package>/conversation/<type>?targetId=<id>) and
// shows which conversation it is, with no messages, as none can be had without the service.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {
    private Uri uri;
    private TextView label;

    public void setUri(Uri uri) {
        this.uri = uri;
        show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        label = new TextView(inflater.getContext());
        label.setGravity(Gravity.CENTER);
        show();
        return label;
    }

    private void show() {
        if (label == null || uri == null) return;
        label.setText(uri.getLastPathSegment() + " " + uri.getQueryParameter("targetId"));
    }
}
