/*
 * Paints a bitmap through a BitmapShader, so the shape is drawn and filled with the image instead
 * of clipping the canvas. When the bounds change, the shader matrix is recomputed so the bitmap
 * centre-crops into the new bounds. draw then fills a circle on the shorter side, or a rounded
 * rectangle, and strokes a border inside the same shape. Alpha is applied to both paints, while a
 * colour filter is applied only to the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap cropped to a circle (or to a rectangle with rounded corners) with an optional
 * border of the given colour and width. A null bitmap draws only the border.
 */
public class RoundBitmapDrawable extends Drawable {
    /**
     * May be null. Every method that touches the bitmap or its shader checks for that first.
     */
    private final Bitmap bitmap;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int borderWidth;
    private final boolean circle;
    /**
     * Reused on each draw and reset from the bounds every time, so the border inset never piles up
     * across frames.
     */
    private final RectF rect = new RectF();

    public RoundBitmapDrawable(Bitmap bitmap, int borderColor, int borderWidth, boolean circle) {
        this.bitmap = bitmap;
        this.borderWidth = borderWidth;
        this.circle = circle;
        if (bitmap != null) {
            // CLAMP stretches the edge pixels, though the centre crop below means the image
            // already covers the bounds.
            bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // With no bitmap, the paint has no shader, so this return also keeps getShader from being
        // called on null.
        if (bitmap == null || bounds.isEmpty()) {
            return;
        }
        // Scale so the bitmap covers the bounds (centre crop).
        float scale = Math.max((float) bounds.width() / bitmap.getWidth(), (float) bounds.height() / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2f,
                bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2f);
        bitmapPaint.getShader().setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A stroke is centred on its path, so moving the path in by half the width keeps the whole
        // border inside the bounds.
        float inset = borderWidth / 2f;
        if (circle) {
            // In 100×60 bounds the radius is 30, so the circle is centred and touches the shorter
            // sides.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            if (bitmap != null) {
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, bitmapPaint);
            }
            if (borderWidth > 0) {
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius - inset, borderPaint);
            }
        } else {
            // The corner radius is a tenth of the shorter side, so 100×60 bounds give 6.
            float corner = Math.min(bounds.width(), bounds.height()) / 10f;
            rect.set(bounds);
            if (bitmap != null) {
                canvas.drawRoundRect(rect, corner, corner, bitmapPaint);
            }
            if (borderWidth > 0) {
                rect.inset(inset, inset);
                canvas.drawRoundRect(rect, corner, corner, borderPaint);
            }
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells the framework there is no intrinsic size.
        return bitmap == null ? -1 : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap == null ? -1 : bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        bitmapPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The border paint keeps its own colour, unaffected by the filter.
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the pixels outside the circle or the rounded corners
        // stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
