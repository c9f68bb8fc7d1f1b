package unnamed;

import android.view.animation.Interpolator;

/**
 * Starts slowly and speeds up (quadratic).
 */
public class EaseInInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return input * input;
    }
}
