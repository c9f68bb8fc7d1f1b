/*
 * Picasso Transformation: it crops the largest centred square, paints it through a shader onto a
 * circle of the same size, and returns the new bitmap under the cache key "circle".
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the picture to a centred circle.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // A 200x100 source gives size 100, x 50 and y 0, which keeps the middle square.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop is the full image. It is
        // recycled only when a new bitmap was made, as Picasso requires when a transform returns a
        // different bitmap.
        if (square != source) {
            source.recycle();
        }
        // getConfig can be null for some bitmaps, so ARGB_8888 is the fallback; it also keeps an
        // alpha channel for the transparent corners.
        Bitmap.Config config = square.getConfig() != null ? square.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(square, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // The square is no longer needed once its pixels are drawn into the output.
        square.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // The key is constant because the transform takes no parameters; Picasso uses it to cache
        // the result.
        return "circle";
    }
}
