/*
 * Animatable property for an ImageView's image matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {

    private final Matrix tempMatrix = new Matrix();
    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Matrix get(ImageView object) {
        return getMatrix(object);
    }

    @Override
    public void set(ImageView object, Matrix value) {
        setMatrix(object, value);
    }

    public void setMatrix(ImageView iv, Matrix m) {
        iv.setImageMatrix(m);
    }

    public Matrix getMatrix(ImageView iv) {
        // Copies into one reused matrix, so the returned object changes on the next get; callers
        // keeping it must copy it.
        tempMatrix.set(iv.getImageMatrix());
        return tempMatrix;
    }
}
