/*
 * Holds the measurements of one line of items in a flex layout. These are the line's index and
 * item range, its main and cross sizes, flex grow and shrink totals, baseline and padding.
 * updateExtent grows a bounding box of the line's views and margins one view at a time.
 */
package unnamed;

import android.view.View;

import com.google.android.flexbox.FlexItem;

import java.util.ArrayList;
import java.util.List;

public class FlexLine {

    FlexLine() {
        itemIndices = new ArrayList<>();
    }

    public int lineIndex;

    public int firstIndex;

    public int lastIndex;

    public int mainSize;

    public int crossSize;

    /**
     * The box starts inverted at MAX and MIN values, so the first updateExtent sets all four
     * edges.
     */
    public int minLeft = Integer.MAX_VALUE;

    public int minTop = Integer.MAX_VALUE;

    public int maxRight = Integer.MIN_VALUE;

    public int maxBottom = Integer.MIN_VALUE;

    float totalFlexGrow;

    float totalFlexShrink;

    public int maxBaseline;

    List<Integer> itemIndices;

    int mainPadding;

    int crossPadding;

    public int itemCount;

    boolean hasFlexGrow;

    boolean hasFlexShrink;

    public int getMainSize() {
        return mainSize;
    }

    public int getCrossSize() {
        return crossSize;
    }

    /**
     * Cross size less the padding counted into it.
     */
    public int getCrossSizeWithoutPadding() {
        return crossSize - crossPadding;
    }

    /**
     * The view's layout params must implement FlexItem. For example, a view at left 40 with left
     * margin 8 and leftOffset 2 lowers minLeft to 30 when it was larger.
     */
    public void updateExtent(View view, int leftOffset, int topOffset, int rightOffset,
            int bottomOffset) {
        FlexItem flexItem = (FlexItem) view.getLayoutParams();
        minLeft = Math.min(minLeft, view.getLeft() - flexItem.getMarginLeft() -
                leftOffset);
        minTop = Math.min(minTop, view.getTop() - flexItem.getMarginTop() -
                topOffset);
        maxRight = Math.max(maxRight, view.getRight() + flexItem.getMarginRight() +
                rightOffset);
        maxBottom = Math.max(maxBottom, view.getBottom() + flexItem.getMarginBottom() +
                bottomOffset);
    }
}
