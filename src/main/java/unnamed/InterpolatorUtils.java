/*
 * Shared time interpolators and helpers for linear interpolation of ints and floats.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;


public class InterpolatorUtils {

    public static final TimeInterpolator LINEAR = new LinearInterpolator();

    public static final TimeInterpolator EASE_IN = new AccelerateInterpolator();

    public static final TimeInterpolator EASE_OUT = new DecelerateInterpolator();

    public static final TimeInterpolator EASE_IN_OUT = new EaseInOutInterpolator();

    /**
     * Same kind as EASE_OUT, held as a separate instance.
     */
    public static final TimeInterpolator DECELERATE = new DecelerateInterpolator();


    public static int lerp(int start, int end, float amount) {
        // Rounds the step, not the sum: lerp(0, 10, 0.25f) gives 0 + round(2.5) = 3.
        return start + Math.round(amount * (end - start));
    }

    public static float lerp(float start, float end, float amount) {
        // An amount outside 0..1 extrapolates past the ends.
        return start + (amount *(end - start));
    }
}
