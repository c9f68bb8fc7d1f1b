package unnamed;

import android.view.View;

/**
 * A {@link ViewAnimationListener} that does nothing, for subclasses that need only one callback.
 */
public class ViewAnimationListenerAdapter implements ViewAnimationListener {
    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }
}
