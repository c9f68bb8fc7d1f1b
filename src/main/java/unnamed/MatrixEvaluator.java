/*
 * Animates between two 3x3 matrices by blending each of the nine entries linearly.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {
    /**
     * The scratch arrays and result matrix are reused on every call. The returned matrix therefore
     * changes on the next evaluate, and one instance cannot serve two animations at once.
     */
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix tempMatrix = new Matrix();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return evaluateMatrix(fraction, (Matrix) startValue, (Matrix) endValue);
    }

    public Matrix evaluateMatrix(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            // The end array is overwritten in place. For example, scale entries 1 and 3 at
            // fraction 0.5 give 2.
            endValues[i] = startValues[i] + (fraction * diff);
        }
        tempMatrix.setValues(endValues);
        return tempMatrix;
    }
}
