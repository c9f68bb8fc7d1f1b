/*
 * Stand-in for BGABanner (cn.bingoogolapple.bgabanner, not served by any registry), written from the app's calls:
 * the largest and smallest size local banner images are decoded at.
 */
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {

    private final int maxWidth;
    private final int maxHeight;
    /** The smallest size: kept for the caller, decoding only looks at the largest. */
    private final float minWidth;
    private final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
