package unnamed;

import android.view.animation.Interpolator;

/**
 * Slow at both ends, fastest in the middle (quadratic).
 */
public class EaseInOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        if (input < 0.5f) {
            return 2f * input * input;
        }
        return 1f - 2f * (1f - input) * (1f - input);
    }
}
