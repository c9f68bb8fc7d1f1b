/*
 * Draws coupon-style decorations for a host view: rows of circles centred on chosen edges, and
 * rows of short bars set in from chosen edges by padding. The constructor reads sizes, colours and
 * edge flags from styled attributes, converting the dp defaults to pixels, and then builds two
 * fill paints. setSize must be called with the view's size before draw, because calculateLayout
 * derives each row's item count and leftover space from width and height. Each setter that changes
 * a value recomputes the layout and invalidates the host view, while the size getters convert
 * stored pixels back to dp.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.taldedor.intelligentparty.R;

public class CouponDrawer {

    /**
     * 画笔对象
     */
    private Paint circlePaint, rectPaint;
    /**
     * 两个凹槽之间的间距
     */
    private float spacing = 4;
    /**
     * 凹槽半径
     */
    private float radius = 4;
    /**
     * 凹槽颜色
     */
    private int circleColor = Color.WHITE;
    /**
     * 水平、垂直方向凹槽的个数
     */
    private int topCircleCount, leftCircleCount;
    /**
     * 上下左右偏移
     */
    private int topOffset, bottomOffset, leftOffset, rightOffset;
    /**
     * 矩形条长度
     */
    private float rectLength = 10;
    /**
     * 矩形条宽度
     */
    private float rectThickness = 1;
    /**
     * 两个矩形条之间的间距
     */
    private float rectGap = 5;
    /***
     * 矩形条颜色
     */
    private int rectColor = Color.WHITE;
    /**
     * 水平、垂直方向矩形条的个数
     */
    private int bottomRectCount, rightRectCount;
    /**
     * 控件宽高
     */
    private int width, height;
    /**
     * 上下左右是否绘制凹槽
     */
    private boolean drawTop = true,  drawBottom = true, drawLeft = false, drawRight = false;
    /**
     * 上下左右矩形条
     */
    private boolean drawTopRect = false, drawBottomRect = false, drawLeftRect = true, drawRightRect = true;
    /**
     * 上下左右矩形条padding
     */
    private float topPadding = 10, bottomPadding = 10, leftPadding = 10, rightPadding = 10;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 宿主view
     */
    private View view;

    public CouponDrawer(View v, Context c, AttributeSet attrs, int defStyleAttr) {
        context = c;
        view = v;
        // The field initialisers act as dp defaults and are converted through dpToPx. For example,
        // a radius of 4 dp at density 2 gives (int)(8 + 0.5) = 8 px. Context must be assigned
        // before this, because dpToPx reads it.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CouponView, defStyleAttr, 0);
        radius = ta.getDimensionPixelSize(R.styleable.CouponView_cv_circle_radius, dpToPx(radius));
        spacing = ta.getDimensionPixelSize(R.styleable.CouponView_cv_circle_spacing, dpToPx(spacing));
        circleColor = ta.getColor(R.styleable.CouponView_cv_circle_color, circleColor);

        rectGap = ta.getDimensionPixelSize(R.styleable.CouponView_cv_rect_gap, dpToPx(rectGap));
        rectThickness = ta.getDimensionPixelSize(R.styleable.CouponView_cv_rect_thickness, dpToPx(rectThickness));
        rectLength = ta.getDimensionPixelSize(R.styleable.CouponView_cv_rect_length, dpToPx(rectLength));
        rectColor = ta.getColor(R.styleable.CouponView_cv_rect_color, rectColor);

        drawTop = ta.getBoolean(R.styleable.CouponView_cv_draw_top, drawTop);
        drawBottom = ta.getBoolean(R.styleable.CouponView_cv_draw_bottom, drawBottom);
        drawLeft = ta.getBoolean(R.styleable.CouponView_cv_draw_left, drawLeft);
        drawRight = ta.getBoolean(R.styleable.CouponView_cv_draw_right, drawRight);

        drawTopRect = ta.getBoolean(R.styleable.CouponView_cv_draw_top_rect, drawTopRect);
        drawBottomRect = ta.getBoolean(R.styleable.CouponView_cv_draw_bottom_rect, drawBottomRect);
        drawLeftRect = ta.getBoolean(R.styleable.CouponView_cv_draw_left_rect, drawLeftRect);
        drawRightRect = ta.getBoolean(R.styleable.CouponView_cv_draw_right_rect, drawRightRect);

        topPadding = ta.getDimensionPixelSize(R.styleable.CouponView_cv_padding_top, dpToPx(topPadding));
        bottomPadding = ta.getDimensionPixelSize(R.styleable.CouponView_cv_padding_bottom, dpToPx(bottomPadding));
        leftPadding = ta.getDimensionPixelSize(R.styleable.CouponView_cv_padding_left, dpToPx(leftPadding));
        rightPadding = ta.getDimensionPixelSize(R.styleable.CouponView_cv_padding_right, dpToPx(rightPadding));

        // Recycling must come after the last read. The paints are built afterwards so they take
        // the final colours.
        ta.recycle();
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setDither(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStyle(Paint.Style.FILL);

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setDither(true);
        rectPaint.setColor(rectColor);
        rectPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置控件宽高
     */
    public void setSize(int w, int h) {
        // This is the only place width and height are set; until it runs they are 0, so every
        // count works out to 0 and draw paints nothing.
        width = w;
        height = h;
        calculateLayout();
    }

    /**
     * 计算布局参数
     */
    private void calculateLayout() {
        // Counts are recomputed only for rows that are switched on. The top and bottom circle rows
        // share topCircleCount and topOffset, and the left and right rows share leftCircleCount
        // and leftOffset.
        if (drawTop || drawBottom) {
            // Each circle needs 2*radius + spacing, plus one leading spacing. Example: width 100,
            // spacing 8, radius 8 gives a pitch of 24, so 92/24 gives 3 circles and a remainder of
            // 20. Half of the remainder shifts the row, so the centres land at 26, 50 and 74,
            // leaving 18 px free at each end.
            topCircleCount = (int) ((width - spacing) / (2 * radius + spacing));
            topOffset = (int) ((width - spacing) % (2 * radius + spacing));
        }
        if (drawLeft || drawRight) {
            leftCircleCount = (int) ((height - spacing) / (2 * radius + spacing));
            leftOffset = (int) ((height - spacing) % (2 * radius + spacing));
        }

        if (drawTopRect || drawBottomRect) {
            // Adding one rectGap is needed because n bars need only n-1 gaps. Example: width 100,
            // left and right padding 10, length 10, gap 5 gives 85/15, so 5 bars with a remainder
            // of 10. The bars then span 15 to 85, 5 px inside each padding. bottomRectCount and
            // bottomOffset serve both the top and bottom bar rows.
            bottomRectCount = (int) ((width + rectGap - leftPadding - rightPadding) / (rectLength + rectGap));
            bottomOffset = (int) ((width + rectGap - leftPadding - rightPadding) % (rectLength + rectGap));
        }
        if (drawLeftRect || drawRightRect) {
            // Same calculation along the height, using top and bottom padding. rightRectCount and
            // rightOffset serve both the left and right bar rows.
            rightRectCount = (int) ((height + rectGap - topPadding - bottomPadding) / (rectLength + rectGap));
            rightOffset = (int) ((height + rectGap - topPadding - bottomPadding) % (rectLength + rectGap));
        }
    }

    /**
     * 开始绘制
     *
     * @param canvas 画布
     */
    public void draw(Canvas canvas) {
        // Circles are centred on y = 0 here and on y = height below, so only half of each lies
        // inside the view and reads as a notch.
        if (drawTop) {
            for (int i = 0; i < topCircleCount; i++) {
                // topOffset / 2 is integer division, so an odd remainder places the row half a
                // pixel off centre.
                canvas.drawCircle(spacing + radius + topOffset / 2 + i * (spacing + 2 * radius), 0, radius, circlePaint);
            }
        }
        if (drawBottom) {
            for (int i = 0; i < topCircleCount; i++) {
                canvas.drawCircle(spacing + radius + topOffset / 2 + i * (spacing + 2 * radius), height, radius, circlePaint);
            }
        }
        // Left circles are centred on x = 0 and right circles on x = width, again showing only
        // half of each.
        if (drawLeft) {
            for (int i = 0; i < leftCircleCount; i++) {
                canvas.drawCircle(0, spacing + radius + leftOffset / 2 + i * (spacing + 2 * radius), radius, circlePaint);
            }
        }
        if (drawRight) {
            for (int i = 0; i < leftCircleCount; i++) {
                canvas.drawCircle(width, spacing + radius + leftOffset / 2 + i * (spacing + 2 * radius), radius, circlePaint);
            }
        }

        if (drawTopRect) {
            for (int i = 0; i < bottomRectCount; i++) {
                // Each bar starts at leftPadding plus half the leftover space and advances by
                // rectLength + rectGap.
                float left = bottomOffset / 2 + leftPadding + i * (rectGap + rectLength);
                canvas.drawRect(left, topPadding, left + rectLength, topPadding + rectThickness, rectPaint);
            }
        }

        if (drawBottomRect) {
            for (int i = 0; i < bottomRectCount; i++) {
                float left = bottomOffset / 2 + leftPadding + i * (rectGap + rectLength);
                // The bottom bar's lower edge sits bottomPadding above the view's bottom, and it
                // is rectThickness tall.
                canvas.drawRect(left, height - rectThickness - bottomPadding, left + rectLength, height - bottomPadding, rectPaint);
            }
        }
        if (drawLeftRect) {
            for (int i = 0; i < rightRectCount; i++) {
                // Vertical bars are rectThickness wide and rectLength tall, stepping down from
                // topPadding plus half the leftover space.
                float top = rightOffset / 2 + topPadding + i * (rectGap + rectLength);
                canvas.drawRect(leftPadding, top, leftPadding + rectThickness, top + rectLength, rectPaint);
            }
        }
        if (drawRightRect) {
            for (int i = 0; i < rightRectCount; i++) {
                float top = rightOffset / 2 + topPadding + i * (rectGap + rectLength);
                // The right bar's right edge sits rightPadding inside the view's width.
                canvas.drawRect(width - rightPadding - rectThickness, top, width - rightPadding, top + rectLength, rectPaint);
            }
        }
    }

    /**
     * dp转px
     *
     * @param dpValue dp值
     * @return px值
     */
    private int dpToPx(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px转dp
     *
     * @param pxValue px值
     * @return dp值
     */
    private int pxToDp(float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Getters use this, so they return a rounded whole dp even though the return type is
        // float.
        return (int) (pxValue / scale + 0.5f);
    }

    public float getSpacing() {
        return pxToDp(spacing);
    }

    /**
     * Setters store the given value as pixels without conversion, while the getter returns dp. At
     * density 2, setSpacing(10) and then getSpacing() gives 5. An unchanged value skips the layout
     * recalculation and the redraw.
     */
    public void setSpacing(float spacing) {
        if (this.spacing != spacing) {
            this.spacing = spacing;
            calculateLayout();
            view.invalidate();
        }
    }

    public float getRadius() {
        return pxToDp(radius);
    }

    public void setRadius(float radius) {
        if (this.radius != radius) {
            this.radius = radius;
            calculateLayout();
            view.invalidate();
        }
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int circleColor) {
        if (this.circleColor != circleColor) {
            this.circleColor = circleColor;
            circlePaint.setColor(circleColor);
            calculateLayout();
            view.invalidate();
        }
    }

    public float getRectLength() {
        return pxToDp(rectLength);
    }

    public void setRectLength(float rectLength) {
        if (this.rectLength != rectLength) {
            this.rectLength = rectLength;
            calculateLayout();
            view.invalidate();
        }
    }

    public float getRectThickness() {
        return pxToDp(rectThickness);
    }

    public void setRectThickness(float rectThickness) {
        if (this.rectThickness != rectThickness) {
            this.rectThickness = rectThickness;
            calculateLayout();
            view.invalidate();
        }
    }

    public float getRectGap() {
        return pxToDp(rectGap);
    }

    public void setRectGap(float rectGap) {
        if (this.rectGap != rectGap) {
            this.rectGap = rectGap;
            calculateLayout();
            view.invalidate();
        }
    }

    public int getRectColor() {
        return rectColor;
    }

    public void setRectColor(int rectColor) {
        if (this.rectColor != rectColor) {
            this.rectColor = rectColor;
            rectPaint.setColor(rectColor);
            calculateLayout();
            view.invalidate();
        }
    }

    /**
     * A recalculation is needed here because calculateLayout skips rows that are off, so a newly
     * enabled edge would otherwise use stale or zero counts.
     */
    public void setDrawTop(boolean drawTop) {
        if (this.drawTop != drawTop) {
            this.drawTop = drawTop;
            calculateLayout();
            view.invalidate();
        }
    }

    public void setDrawBottom(boolean drawBottom) {
        if (this.drawBottom != drawBottom) {
            this.drawBottom = drawBottom;
            calculateLayout();
            view.invalidate();
        }
    }

    public void setDrawLeft(boolean drawLeft) {
        if (this.drawLeft != drawLeft) {
            this.drawLeft = drawLeft;
            calculateLayout();
            view.invalidate();
        }
    }

    public void setDrawRight(boolean drawRight) {
        if (this.drawRight != drawRight) {
            this.drawRight = drawRight;
            calculateLayout();
            view.invalidate();
        }
    }

    public void setDrawTopRect(boolean drawTopRect) {
        if (this.drawTopRect != drawTopRect) {
            this.drawTopRect = drawTopRect;
            calculateLayout();
            view.invalidate();
        }
    }

    public void setDrawBottomRect(boolean drawBottomRect) {
        if (this.drawBottomRect != drawBottomRect) {
            this.drawBottomRect = drawBottomRect;
            calculateLayout();
            view.invalidate();
        }
    }

    public void setDrawLeftRect(boolean drawLeftRect) {
        if (this.drawLeftRect != drawLeftRect) {
            this.drawLeftRect = drawLeftRect;
            calculateLayout();
            view.invalidate();
        }
    }

    public void setDrawRightRect(boolean drawRightRect) {
        if (this.drawRightRect != drawRightRect) {
            this.drawRightRect = drawRightRect;
            calculateLayout();
            view.invalidate();
        }
    }

    public float getTopPadding() {
        return pxToDp(topPadding);
    }

    /**
     * Padding affects only the bars; the circle layout ignores it.
     */
    public void setTopPadding(float topPadding) {
        if (this.topPadding != topPadding) {
            this.topPadding = topPadding;
            calculateLayout();
            view.invalidate();
        }
    }

    public float getBottomPadding() {
        return pxToDp(bottomPadding);
    }

    public void setBottomPadding(float bottomPadding) {
        if (this.bottomPadding != bottomPadding) {
            this.bottomPadding = bottomPadding;
            calculateLayout();
            view.invalidate();
        }
    }

    public float getLeftPadding() {
        return pxToDp(leftPadding);
    }

    public void setLeftPadding(float leftPadding) {
        if (this.leftPadding != leftPadding) {
            this.leftPadding = leftPadding;
            calculateLayout();
            view.invalidate();
        }
    }

    public float getRightPadding() {
        return pxToDp(rightPadding);
    }

    public void setRightPadding(float rightPadding) {
        if (this.rightPadding != rightPadding) {
            this.rightPadding = rightPadding;
            calculateLayout();
            view.invalidate();
        }
    }
}
