/*
 * A click listener that forwards to onSafeClick at most once per second.
 */
package unnamed;

import android.view.View;

import java.util.Calendar;

public abstract class SafeClickListener implements View.OnClickListener {

    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        // Only accepted clicks move the timestamp: after a click accepted at t, a tap at t+800 ms
        // is dropped and one at t+1200 ms goes through.
        if (time - lastClickTime > 1000) {
            lastClickTime = time;
            onSafeClick(view);
        }
    }

    public abstract void onSafeClick(View view);
}
