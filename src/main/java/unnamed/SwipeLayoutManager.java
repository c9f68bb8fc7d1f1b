/*
 * Process-wide singleton that remembers at most one SwipeLayout as the current one. isCurrent
 * treats an empty slot as a match, so any layout counts as current until one is set. reset closes
 * the tracked layout, then forgets it.
 */
package unnamed;

import com.taldedor.intelligentparty.ui.view.SwipeLayout;

public class SwipeLayoutManager {
    private static SwipeLayoutManager instance = new SwipeLayoutManager();
    private SwipeLayout currentLayout;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return instance;
    }

    public void setCurrentLayout(SwipeLayout layout) {
        this.currentLayout = layout;
    }

    public void reset() {
        closeCurrent();
        currentLayout = null;
    }

    public boolean isCurrent(SwipeLayout layout) {
        if (currentLayout == null) return true;
        return currentLayout == layout;
    }

    public void closeCurrent() {
        if (currentLayout != null) {
            currentLayout.close();
        }
    }


}
