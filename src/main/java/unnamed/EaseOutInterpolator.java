package unnamed;

import android.view.animation.Interpolator;

/**
 * Starts fast and slows down (quadratic).
 */
public class EaseOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return 1f - (1f - input) * (1f - input);
    }
}
