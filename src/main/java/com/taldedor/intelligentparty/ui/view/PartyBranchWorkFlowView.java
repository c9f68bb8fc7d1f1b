/*
 * Draws a numbered flow of filled circles in rows of columnCount, with even rows running left to
 * right and odd rows right to left, so the numbering snakes down the view. Horizontal lines join
 * neighbours in a row, and one vertical line joins the first two rows. onMeasure derives the
 * spacing between circles from the measured width and padding, and onDraw takes every coordinate
 * from that gap and viewWidth, so drawing relies on a measure pass having run first. A final text
 * pass draws the digits plus a start label under circle 1 and an end label near the last circle.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PartyBranchWorkFlowView extends View {

    /**
     * Single Paint shared by every pass in onDraw; colour, stroke width, text alignment and size
     * set in one pass carry over into the next.
     */
    private Paint paint;
    /**
     * Horizontal spacing between neighbouring circles, also used as the vertical spacing between
     * rows; recomputed at the end of each onMeasure.
     */
    private float gap;
    private float radius = 40f;
    private int activeColor = Color.parseColor("#32CB0F");

    private int textColor = Color.parseColor("#FFFFFF");
    private int startTextColor = Color.parseColor("#666666");
    private int endTextColor = Color.parseColor("#666666");
    private int totalCircleNum = 8;
    private int columnCount = 6;

    private float textSize = 40f;
    private int viewWidth;

    public PartyBranchWorkFlowView(Context context) {
        this(context, null);
    }

    public PartyBranchWorkFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartyBranchWorkFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
    }

    /**
     * Only invalidates, so the new count is drawn at the height chosen by the last measure pass
     * until something requests a new layout.
     */
    public void setTotalCircleNum(int totalCircleNum) {
        this.totalCircleNum = totalCircleNum;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //如果宽度不是确定的值，则宽度为0；高度不是确定的值时按圆圈行数计算
        int suggestWidth = 0;
        int suggestHeight = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            suggestWidth = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            suggestHeight = heightSize;
        } else {
            // Row count is (totalCircleNum - 1) / columnCount + 1: 8 circles in 6 columns give 2
            // rows, so the circles take 160 px at the 40 px radius; one gap is added per row
            // boundary, plus one more below the last row for the end label.
            float withoutGapHeight = getPaddingTop() + radius * 2 * ((totalCircleNum - 1) / columnCount + 1);
            suggestHeight = (int) (withoutGapHeight + (totalCircleNum - 1) / columnCount * gap + gap + getPaddingBottom());
        }
        setMeasuredDimension(suggestWidth, suggestHeight);
        viewWidth = getMeasuredWidth();
        // Spreads the columnCount circles across the width so the outer ones touch the padding: at
        // 1080 px wide with no padding, gap = (1080 - 6 * 80) / 5 = 120.
        gap = (viewWidth - radius * 2 * columnCount - getPaddingStart() - getPaddingEnd()) / (columnCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(activeColor);
        //绘制圆圈
        for (int j = 1; j <= totalCircleNum; j++) {
            //绘制第一行与第二行之间的竖线
            if (j == columnCount + 1) {
                // The first circle of row 1 sits in the rightmost column: for j 7, j % columnCount
                // is 1, so x is viewWidth - radius - paddingEnd, and the line spans one gap down
                // from the bottom edge of row 0's circles.
                canvas.drawLine(
                        viewWidth - radius * (j % columnCount * 2 - 1) - gap * (j % columnCount - 1) - getPaddingEnd(), radius * 2 + getPaddingTop(),
                        viewWidth - radius * (j % columnCount * 2 - 1) - gap * (j % columnCount - 1) - getPaddingEnd(), radius * 2 + gap + getPaddingTop(),
                        paint);
            }

            // Row (j - 1) / columnCount picks the direction, and (j - 1) % columnCount + 1 the
            // column counted from the row's start. For example j 7 is row 1, placed from the
            // right: column 1 puts its centre radius + paddingEnd in from the right edge, and j 12
            // gets 6, the leftmost column; j 13 starts row 2 at the left again.
            if ((j - 1) / columnCount % 2 == 0) {
                canvas.drawCircle(
                        radius * (((j - 1) % columnCount + 1) * 2 - 1) + gap * ((j - 1) % columnCount) + getPaddingStart(),
                        radius * ((j - 1) / columnCount * 2 + 1) + gap * ((j - 1) / columnCount) + getPaddingTop(), radius, paint);

            } else {
                canvas.drawCircle(
                        viewWidth - radius * (((j - 1) % columnCount + 1) * 2 - 1) - gap * ((j - 1) % columnCount) - getPaddingEnd(),
                        radius * ((j - 1) / columnCount * 2 + 1) + gap * ((j - 1) / columnCount) + getPaddingTop(), radius, paint);
            }
        }

        paint.setStrokeWidth(1);
        //绘制直线
        for (int i = 1; i < totalCircleNum; i++) {
            // In even rows each line starts at circle i's right edge and spans one gap toward
            // circle i + 1; in odd rows it starts at circle i's left edge, counted from the right
            // with i % columnCount, so i 7 runs from viewWidth - 80 - paddingEnd leftward by one
            // gap at the default radius.
            if ((i - 1) / columnCount % 2 == 0) {
                canvas.drawLine(
                        radius * 2 * ((i - 1) % columnCount + 1) + gap * ((i - 1) % columnCount) + getPaddingStart(),
                        radius * ((i - 1) / columnCount * 2 + 1) + gap * ((i - 1) / columnCount) + getPaddingTop(),
                        radius * 2 * ((i - 1) % columnCount + 1) + gap * ((i - 1) % columnCount + 1) + getPaddingStart(),
                        radius * ((i - 1) / columnCount * 2 + 1) + gap * ((i - 1) / columnCount) + getPaddingTop(),
                        paint);

            } else {
                canvas.drawLine(
                        viewWidth - radius * 2 * (i % columnCount) - (i % columnCount - 1) * gap - getPaddingEnd(),
                        radius * ((i - 1) / columnCount * 2 + 1) + gap * ((i - 1) / columnCount) + getPaddingTop(),
                        viewWidth - radius * 2 * (i % columnCount) - gap * (i % columnCount) - getPaddingEnd(),
                        radius * ((i - 1) / columnCount * 2 + 1) + gap * ((i - 1) / columnCount) + getPaddingTop(),
                        paint);
            }
        }

        //绘制文本
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        //文本高度，注意baseline和矩形的垂直中心的差距
        Paint.FontMetricsInt fontMetricsInt;
        for (int k = 1; k <= totalCircleNum; k++) {
            if ((k - 1) / columnCount % 2 == 0) {
                paint.setColor(textColor);
                //计算文字基线，使文字在圆内垂直居中
                fontMetricsInt = paint.getFontMetricsInt();
                // Centres the digits in the circle: with top = centre - radius and bottom = centre
                // + radius, the baseline is top + (bottom - top - fm.bottom + fm.top) / 2 -
                // fm.top, which puts the font's top-to-bottom box midway between the two.
                int baseline = (int) (radius * ((k - 1) / columnCount * 2 + 1) + gap * ((k - 1) / columnCount) + getPaddingTop() - radius) +
                        ((int) (radius * ((k - 1) / columnCount * 2 + 1) + gap * ((k - 1) / columnCount) + getPaddingTop() + radius) -
                                (int) (radius * ((k - 1) / columnCount * 2 + 1) + gap * ((k - 1) / columnCount) + getPaddingTop() - radius) - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
                canvas.drawText(String.valueOf(k), radius * (((k - 1) % columnCount + 1) * 2 - 1) +
                                gap * ((k - 1) % columnCount) + getPaddingStart(),
                        baseline,
                        paint);
                // Only drawn when there are at least two circles, so a single circle gets just the
                // start label; the y passed here, centre + radius + gap / 2, is used directly as
                // the baseline.
                if (k == totalCircleNum && totalCircleNum > 1) {
                    //结束文字
                    paint.setColor(endTextColor);
                    canvas.drawText("结束", radius * (((k - 1) % columnCount + 1) * 2 - 1) +
                                    gap * ((k - 1) % columnCount) + getPaddingStart(),
                            radius * ((k - 1) / columnCount * 2 + 1) + gap * ((k - 1) / columnCount) + radius + gap / 2 + getPaddingTop(), paint);

                }
            } else {
                paint.setColor(textColor);
                fontMetricsInt = paint.getFontMetricsInt();
                int baseline = (int) (radius * ((k - 1) / columnCount * 2 + 1) + gap * ((k - 1) / columnCount) + getPaddingTop() - radius) +
                        ((int) (radius * ((k - 1) / columnCount * 2 + 1) + gap * ((k - 1) / columnCount) + getPaddingTop() + radius) -
                                (int) (radius * ((k - 1) / columnCount * 2 + 1) + gap * ((k - 1) / columnCount) + getPaddingTop() - radius) - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
                canvas.drawText(String.valueOf(k), viewWidth - radius * (((k - 1) % columnCount + 1) * 2 - 1) - gap * ((k - 1) % columnCount) - getPaddingEnd(),
                        baseline,
                        paint);

                if (k == totalCircleNum && totalCircleNum > 1) {
                    //结束文字
                    paint.setColor(endTextColor);
                    // In odd rows the end label is instead centred vertically around centre +
                    // radius + gap / 2, using the same baseline formula as the digits.
                    baseline = (int) (radius * ((k - 1) / columnCount * 2 + 1) + gap * ((k - 1) / columnCount) + radius + gap / 2 + getPaddingTop() - radius) +
                            ((int) (radius * ((k - 1) / columnCount * 2 + 1) + gap * ((k - 1) / columnCount) + radius + gap / 2 + getPaddingTop() + radius) -
                                    (int) (radius * ((k - 1) / columnCount * 2 + 1) + gap * ((k - 1) / columnCount) + radius + gap / 2 + getPaddingTop() - radius) - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
                    canvas.drawText("结束", viewWidth - radius * (((k - 1) % columnCount + 1) * 2 - 1) - gap * ((k - 1) % columnCount) - getPaddingEnd(),
                            baseline, paint);
                }
            }
            // Runs after circle 1's digit is drawn: the start label goes in startTextColor at
            // column 1's centre, centred on radius * 2 + gap / 2 below the top padding, and the
            // next iteration sets the colour back to textColor.
            if (k == 1) {
                //开始文字
                paint.setColor(startTextColor);
                fontMetricsInt = paint.getFontMetricsInt();
                int baseline = (int) (radius * 2 + gap / 2 + getPaddingTop() - radius) +
                        ((int) (radius * 2 + gap / 2 + getPaddingTop() + radius) - (int) (radius * 2 + gap / 2 + getPaddingTop() - radius) - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;

                canvas.drawText("开始", radius + getPaddingStart(), baseline, paint);

            }
        }
    }
}
