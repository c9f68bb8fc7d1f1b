/*
 * Lazily builds a popup for a MenuBuilder. It picks a cascading popup when the display's smallest
 * side reaches an appcompat dimension, and a standard one otherwise. Anchor, gravity, callback and
 * icon forcing are kept in fields and copied into the popup when it is built. setForceShowIcon and
 * setCallback also forward to a popup that already exists, while setAnchorView and setGravity only
 * update the fields. tryShow and showAt both go through showPopup. A dismissal clears the popup
 * reference before the caller's dismiss listener runs, so the next show creates a new popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

/**
 * Presents a menu as a small, simple popup anchored to another view.
 */
public class MenuPopupHelper {
    private final Context context;
    private final MenuBuilder menu;
    private View anchorView;
    private final boolean overflowOnly;

    private final int defStyleAttr;
    private final int defStyleRes;
    private PopupWindow.OnDismissListener dismissListener;
    private MenuPresenter.Callback callback;
    private MenuPopup popup;
    private boolean forceShowIcon;

    // Default gravity for popup. Can be set explicitly after construction.
    private int gravity = Gravity.START;

    /**
     * Installed on every popup that createPopup builds, so any dismissal goes through onDismissed.
     */
    private final PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            onDismissed();
        }
    };

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView,
                           boolean overflowOnly, int menuStyleAttr) {
        this(context, menu, anchorView, overflowOnly, menuStyleAttr, 0);
    }

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView,
                           boolean overflowOnly,
                           int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = popupStyleAttr;
        this.defStyleRes = popupStyleRes;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Sets the anchor view for the popup.
     *
     * @param anchor the view which will be used to anchor the result
     */
    public void setAnchorView(View anchor) {
        anchorView = anchor;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
        if (popup != null) {
            popup.b(forceShowIcon);
        }
    }

    /**
     * Set the suggested gravity for the menu popup relative to its anchor view.
     *
     * @param gravity the desired gravity
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Throws only when tryShow returns false, which happens when nothing is showing and anchorView
     * is null.
     */
    public void ensureAnchor() {
        if (!tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * Returns the popup.
     *
     * @return the popup
     */
    public MenuPopup getPopup() {
        if (popup == null) {
            popup = createPopup();
        }
        return popup;
    }

    /**
     * Returns true at once if already showing and false when there is no anchor. Otherwise it
     * calls showPopup with zero offsets, useOffsets false and showTitle false.
     */
    public boolean tryShow() {
        if (isShowing()) {
            return true;
        }

        if (anchorView == null) {
            return false;
        }

        showPopup(0, 0, false, false);
        return true;
    }

    /**
     * Makes the same checks as tryShow, but passes the caller's x and y and sets both useOffsets
     * and showTitle to true.
     */
    public boolean showAt(int x, int y) {
        if (isShowing()) {
            return true;
        }

        if (anchorView == null) {
            return false;
        }

        showPopup(x, y, true, true);
        return true;
    }

    @SuppressWarnings("deprecation")
    private MenuPopup createPopup() {
        final WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();

        final Point displaySize = new Point();
        // getRealSize exists from API 17 and gives the full display size. Older versions fall back
        // to getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(displaySize);
        } else {
            display.getSize(displaySize);
        }

        // Using the smaller dimension means orientation does not change the choice. For example, a
        // 1080x1920 display compares 1080 against the appcompat minimum in pixels.
        final int smallestWidth = Math.min(displaySize.x, displaySize.y);
        final int minSmallestWidthCascading = context.getResources().getDimensionPixelSize(
                R.dimen.abc_cascading_menus_min_smallest_width);
        final boolean enableCascadingSubmenus = smallestWidth >= minSmallestWidthCascading;

        final MenuPopup popup;
        if (enableCascadingSubmenus) {
            popup = new CascadingMenuPopup(context, anchorView, defStyleAttr, defStyleRes,
                    overflowOnly);
        } else {
            popup = new StandardMenuPopup(context, menu, anchorView, defStyleAttr, defStyleRes,
                    overflowOnly);
        }

        // Assign immediate data requirements.
        popup.addMenu(menu);
        popup.setOnDismissListener(internalDismissListener);
        popup.setAnchorView(anchorView);
        popup.setCallback(callback);
        popup.b(forceShowIcon);
        popup.a(gravity);

        return popup;
    }

    private void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        final MenuPopup popup = getPopup();
        popup.c(showTitle);

        if (useOffsets) {
            // Adjust the x position we're using, if necessary, so that the
            // popup stays on-screen.
            final int hgrav = GravityCompat.getAbsoluteGravity(gravity,
                    ViewCompat.getLayoutDirection(anchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK;
            // Gravity START resolves to RIGHT in right-to-left layouts, and then x is shifted left
            // by the anchor width. For example, x 300 with a 100-px anchor becomes 200.
            if (hgrav == Gravity.RIGHT) {
                xOffset -= anchorView.getWidth();
            }

            popup.b(xOffset);
            popup.c(yOffset);

            final float density = context.getResources().getDisplayMetrics().density;

            // Half the side of a 48 dp square centred on the offset point. At density 2.0,
            // halfSize is 48, giving a 96-px square around (x, y).
            final int halfSize = (int) (48 * density / 2);
            popup.setEpicenterBounds(new Rect(xOffset - halfSize, yOffset - halfSize, xOffset + halfSize,
                    yOffset + halfSize));
        }

        popup.d_();
    }

    /**
     * Does nothing when no popup is showing.
     */
    public void dismiss() {
        if (isShowing()) {
            popup.d();
        }
    }

    /**
     * Drops the popup reference before notifying the caller's listener, so a show call made from
     * that listener builds a new popup.
     */
    protected void onDismissed() {
        popup = null;

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * False whenever no popup has been built or the last one was dismissed.
     */
    public boolean isShowing() {
        return popup != null && popup.e();
    }

    public void setCallback(MenuPresenter.Callback cb) {
        callback = cb;
        if (popup != null) {
            popup.setCallback(cb);
        }
    }
}
