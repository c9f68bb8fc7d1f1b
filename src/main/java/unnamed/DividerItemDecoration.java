/*
 * Draws a divider after each visible RecyclerView child: below it in a vertical list, or to its
 * right in a horizontal one. The constructor reads the theme's list divider drawable, and the
 * four-argument form adds a solid Paint with a given color and thickness. getItemOffsets reserves
 * dividerHeight pixels on the matching side of each item, and onDraw paints into that gap using
 * the drawable, the paint, or both when both exist.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    //系统提供的分隔线样式
    private static final int[] DIVIDER_ATTRS = {android.R.attr.listDivider};

    private int orientation;

    /**
     * Thickness in pixels, 2 by default. It sets both the reserved offset and the drawn bounds,
     * whatever size the drawable has itself.
     */
    private int dividerHeight = 2;

    /**
     * Null if the theme defines no listDivider. In that case only the paint, if present, draws.
     */
    private Drawable divider;
    /**
     * Set only by the four-argument constructor. Otherwise it stays null and no rectangle is
     * drawn.
     */
    private Paint dividerPaint;


    public DividerItemDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientations are accepted. Any other value throws
        // before the theme is read.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        //通过程序获取系统设置主题中的分隔线样式
        final TypedArray ta = context.obtainStyledAttributes(DIVIDER_ATTRS);
        divider = ta.getDrawable(0);
        // A TypedArray must be recycled once its values have been read.
        ta.recycle();
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Reserves space only under each item, e.g. 2 px at the bottom with the default
            // height.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }


    /**
     * @param dividerColor  分隔线的颜色
     */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        // This still loads the theme drawable, so when both exist the colored rectangle is painted
        // over it.
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }


    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The divider spans the parent's width inside its left and right padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // getChildCount covers only the children currently attached, so off-screen items get no
        // divider.
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts after the child's bottom margin. Example: bottom 100, margin 8
            // and height 2 give a divider from 108 to 110.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerHeight;
            //将分隔线绘制到底部
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

        }


    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Same as the vertical case turned sideways: it starts after the child's right edge
            // plus its right margin and runs the padded height of the parent.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }

        }
    }


}
