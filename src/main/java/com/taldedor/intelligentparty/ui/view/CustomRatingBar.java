/*
 * Draws five stars in code as a row. Each star is painted grey, then painted amber clipped to the
 * share of the star the score covers. setSelectedNumber clamps the score and triggers a redraw.
 * onMeasure asks for 24dp per star, and onDraw fits square stars to the space inside the padding,
 * building one star path that is reused for all five.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars showing a score of 0 to 5; a fractional score fills part of a star (3.5 fills three
 * and a half).
 */
public class CustomRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float selectedNumber;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
        fullPaint.setColor(Color.parseColor("#FFB300"));
    }

    public void setSelectedNumber(float number) {
        // Clamps the score to 0..5, so -1 becomes 0 and 7 becomes 5, and onDraw never fills past
        // the last star.
        selectedNumber = Math.max(0, Math.min(STAR_COUNT, number));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (24 * getResources().getDisplayMetrics().density);
        // resolveSize uses this preferred size only as far as the parent allows. At density 2 each
        // star wants 48 pixels, so the row asks for 240 plus horizontal padding.
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Stars are square, sized by the smaller of the inner height and a fifth of the inner
        // width: 300x40 inside gives 40, and 100x40 gives 20.
        float size = Math.min(height, width / (float) STAR_COUNT);
        // When padding leaves no room, nothing is drawn and the path is not built.
        if (size <= 0) {
            return;
        }
        buildStar(size);
        // Centres the row vertically when the inner height is larger than a star.
        float top = getPaddingTop() + (height - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * size;
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(star, emptyPaint);
            // Share of star i covered by the score: for 3.5, stars 0 to 2 get 1, star 3 gets 0.5
            // and star 4 gets 0.
            float fill = Math.max(0f, Math.min(1f, selectedNumber - i));
            if (fill > 0f) {
                // The clip sits between save and restore, so it narrows only this star's amber
                // copy to fill times its width.
                canvas.clipRect(0, 0, size * fill, size);
                canvas.drawPath(star, fullPaint);
            }
            canvas.restore();
        }
    }

    private void buildStar(float size) {
        star.reset();
        float cx = size / 2f;
        float cy = size / 2f;
        // An outer radius of 45% of the size leaves a small margin inside the square, and the
        // notches sit at 40% of that radius.
        float outer = size * 0.45f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up at -90 degrees; even indices are
            // the tips and odd ones the notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
