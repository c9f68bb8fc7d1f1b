package unnamed;

import android.view.View;

/**
 * Start and end of a {@link ViewAnimation}; the view is the animated one.
 */
public interface ViewAnimationListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);
}
