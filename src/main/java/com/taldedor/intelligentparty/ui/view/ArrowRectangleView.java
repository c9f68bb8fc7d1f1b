/*
 * Custom ViewGroup that paints a filled rounded rectangle with a triangular arrow rising from its
 * top edge, plus an optional outer blur shadow, and stacks its children inside it. The constructor
 * takes size and colour overrides from XML attributes. onMeasure and onLayout reserve the arrow
 * band at the top and shadowRadius at the right and bottom. dispatchDraw paints the background
 * shapes and then lets the children draw over them.
 */
package com.taldedor.intelligentparty.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.taldedor.intelligentparty.R;

/**
 * 箭头矩形框
 */

public class ArrowRectangleView extends ViewGroup {
    //箭头尺寸
    private int arrowWidth = 40;
    /**
     * Also the height of the band above the rectangle body; the body is drawn from y = arrowHeight
     * down.
     */
    private int arrowHeight = 20;
    private int arrowOffset=0;//箭头起点距右边的距离

    //矩形尺寸
    private int cornerRadius = 18;//圆角矩形半径

    // 阴影颜色
    private int shadowColor = Color.BLACK;
    // 阴影模糊半径
    private int shadowRadius = 0;
    //填充色
    private int fillColor = Color.WHITE;

    public ArrowRectangleView(Context context) {
        this(context, null);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Looping over getIndexCount and getIndex visits only attributes actually set in XML or a
     * style, so every other field keeps its default.
     */
    public ArrowRectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArrowRectangleView, defStyleAttr, 0);

        int cCount = obtainStyledAttributes.getIndexCount();

        for (int i = 0; i < cCount; i++) {
            int attr = obtainStyledAttributes.getIndex(i);
            switch (attr) {
                case R.styleable.ArrowRectangleView_arrowHeight:
                    arrowHeight = obtainStyledAttributes.getDimensionPixelSize(attr, arrowHeight);
                    break;
                case R.styleable.ArrowRectangleView_arrowOffset:
                    arrowOffset = obtainStyledAttributes.getDimensionPixelSize(attr, arrowOffset);
                    break;
                case R.styleable.ArrowRectangleView_arrowWidth:
                    arrowWidth = obtainStyledAttributes.getDimensionPixelSize(attr, arrowWidth);
                    break;
                case R.styleable.ArrowRectangleView_fillColor:
                    fillColor = obtainStyledAttributes.getColor(attr, fillColor);
                    break;
                case R.styleable.ArrowRectangleView_cornerRadius:
                    cornerRadius = obtainStyledAttributes.getDimensionPixelSize(attr, cornerRadius);
                    break;
                case R.styleable.ArrowRectangleView_shadowColor:
                    shadowColor = obtainStyledAttributes.getColor(attr, shadowColor);
                    break;
                case R.styleable.ArrowRectangleView_shadowRadius:
                    shadowRadius = obtainStyledAttributes.getDimensionPixelSize(attr, shadowRadius);
                    break;
            }
        }

        // Returns the TypedArray to the framework's pool; it must not be read after this.
        obtainStyledAttributes.recycle();

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cCount = getChildCount();
        int widthMax = 0;
        // Starts from the arrow band plus one full corner radius; e.g. with defaults, no padding
        // or shadow, and one 100×50 child without margins, the view measures 100 × (20+18+50) =
        // 100×88.
        int heightAll = arrowHeight + cornerRadius;

        for (int i = 0; i < cCount; i++) {
            View cView = getChildAt(i);
            // The cast needs MarginLayoutParams, which generateLayoutParams supplies for
            // XML-inflated children.
            MarginLayoutParams cParams = (MarginLayoutParams) cView.getLayoutParams();
            if(cView.getVisibility() != View.GONE){
                measureChild(cView, widthMeasureSpec, heightMeasureSpec);
                widthMax = Math.max(widthMax,
                        cView.getMeasuredWidth() + cParams.leftMargin + cParams.rightMargin);

                heightAll += cView.getMeasuredHeight() + cParams.topMargin + cParams.bottomMargin;
            }
        }

        // shadowRadius widens the view at the right and the bottom only, where dispatchDraw ends
        // the body that many pixels short of the edges.
        setMeasuredDimension(widthMax + getPaddingLeft() + getPaddingRight() + shadowRadius,
                heightAll + getPaddingTop() + getPaddingBottom() + shadowRadius);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //摆放子布局
        int cCount = getChildCount();
        // Children are placed in this view's own coordinates (l, t, r, b are the parent's): they
        // start below the arrow plus half a corner radius; the defaults give 20 + 9.
        int top = arrowHeight + cornerRadius/2;
        int bottom;
        int left = 0;
        int right;

        int cHeight = 0;

        for (int i = 0; i < cCount; i++) {
            View cView = getChildAt(i);
            cHeight = cView.getMeasuredHeight();
            // Each child is offset by its index times its own height, so children of equal height
            // stack edge to edge; left stays 0.
            int childTop = top + i * cHeight;
            bottom = childTop + cView.getMeasuredHeight();
            // The right edge is the view's own width less half a corner radius and the shadow;
            // e.g. width 200 with defaults gives 200 − 9 − 0 = 191.
            right = r - l - cornerRadius/2-shadowRadius;
            cView.layout(left, childTop, right, bottom);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //利用滤镜
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        final Paint fillPaint = new Paint();
        //设置为抗锯齿
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        // DST_OVER paints each new shape beneath the pixels already drawn, so the shadow, drawn
        // last, lands underneath the body and arrow.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        fillPaint.setColor(fillColor);
        //圆角矩形
        RectF rectF = new RectF(0, arrowHeight, getMeasuredWidth() - shadowRadius, getMeasuredHeight() - shadowRadius);

        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,fillPaint);

        //画箭头三角形
        Path path = new Path();
        // The arrow's base lies on the body's top edge with its apex at y = 0; e.g. width 300,
        // arrowOffset 60 and arrowWidth 40 give a base from x 240 to 280 and an apex at x 260.
        int startX = getMeasuredWidth() - arrowOffset;//起始点距右边arrowOffset
        path.moveTo(startX, arrowHeight);
        path.lineTo(startX + arrowWidth, arrowHeight);
        path.lineTo(startX + arrowWidth/2, 0);
        path.close();
        canvas.drawPath(path, fillPaint);
        if (shadowRadius > 0) {
            // OUTER blurs only outside the shape's edge, so the fill inside is not tinted by the
            // shadow colour.
            fillPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.OUTER));
            fillPaint.setColor(shadowColor);
            RectF shadowRect = new RectF(shadowRadius, shadowRadius + arrowHeight,
                    getMeasuredWidth() - shadowRadius, getMeasuredHeight() - shadowRadius);
            canvas.drawRoundRect(shadowRect, cornerRadius,cornerRadius,fillPaint);
        }
        super.dispatchDraw(canvas);

    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
