/*
 * Blends two packed ARGB colors for animators. Each color channel is taken into linear light
 * before blending and back afterwards, and alpha is blended directly. getInstance gives one shared
 * instance.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {

    private static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer colors, or the casts fail.
        return evaluateArgb(fraction, ((Integer) startValue).intValue(), ((Integer) endValue).intValue());
    }

    public static ArgbEvaluator getInstance() {
        return INSTANCE;
    }

    // Color channels are interpolated in linear space (gamma 2.2), alpha directly.
    public Integer evaluateArgb(float fraction, Integer startValue, Integer endValue) {
        float startA = ((startValue >> 24) & 0xff) / 255.0f;
        // Channel bytes are scaled to 0..1 and raised to 2.2. For example, red 0x80 gives 128/255
        // ≈ 0.502, then 0.502^2.2 ≈ 0.22.
        float startR = (float) Math.pow(((startValue >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startValue >>  8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow(((startValue      ) & 0xff) / 255.0f, 2.2);

        float endA = ((endValue >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endValue >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endValue >>  8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow(((endValue      ) & 0xff) / 255.0f, 2.2);

        // Fraction 0 yields the start value and 1 the end value; values between blend linearly.
        float alpha = startA + fraction * (endA - startA);
        float red = startR + fraction * (endR - startR);
        float green = startG + fraction * (endG - startG);
        float blue = startB + fraction * (endB - startB);

        // Each channel is raised to 1/2.2, scaled to 0..255 and shifted back into place. Halfway
        // from black to white gives 0.5^(1/2.2)·255 ≈ 186 rather than 128.
        return Math.round(alpha * 255) << 24 |
                Math.round((float) Math.pow(red, 1.0 / 2.2) * 255) << 16 |
                Math.round((float) Math.pow(green, 1.0 / 2.2) * 255) << 8 |
                Math.round((float) Math.pow(blue, 1.0 / 2.2) * 255);
    }
}
