/*
 * ReplacementSpan that draws a bitmap in place of its text. getSize widens the line's metrics so
 * the picture fits, centred on the text's vertical middle, and draw places it at that same centre.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws a picture in place of the spanned text, centred on the text line (the stamp before a
 * question title).
 */
public class BitmapSpan extends ReplacementSpan {
    private final Drawable drawable;

    public BitmapSpan(Bitmap bitmap) {
        // Bounds are the bitmap's own pixel size, which sets both the span width and the height
        // used for centring.
        drawable = new BitmapDrawable(null, bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            // Metrics are relative to the baseline and ascent is negative: ascent -30 and descent
            // 10 give a centre of -10.
            int textCenter = (textMetrics.ascent + textMetrics.descent) / 2;
            // With a 60px picture and the numbers above, top becomes min(-30, -40) = -40 and
            // bottom max(10, 20) = 20, so the line grows just enough to hold the picture.
            fm.ascent = fm.top = Math.min(textMetrics.ascent, textCenter - height / 2);
            fm.descent = fm.bottom = Math.max(textMetrics.descent, textCenter + height / 2);
        }
        // The span advances by the picture's width, whatever the length of the replaced text.
        return drawable.getBounds().width();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline, so adding the same centre offset used in getSize keeps drawing and
        // measuring aligned.
        int textCenter = y + (fm.ascent + fm.descent) / 2;
        canvas.save();
        // Shifts up by half the picture height so its middle sits on the text centre; save and
        // restore keep the translation from leaking into later drawing.
        canvas.translate(x, textCenter - drawable.getBounds().height() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
