/*
 * Implements an appcompat action mode on top of an ActionBarContextView. Title, subtitle and
 * custom view are stored in that view and read back from it, and a MenuBuilder holds the items.
 * Menu events go to the supplied ActionMode.Callback, which prepares the menu on invalidate,
 * handles item clicks and is told once when the mode finishes.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {

    private Context context;
    private ActionBarContextView actionBarView;
    private ActionMode.Callback callback;
    private MenuBuilder menu;
    private boolean finished;

    private WeakReference<View> customViewRef;
    private boolean focusable;

    public ToolbarActionMode(Context context, ActionBarContextView view,
                             ActionMode.Callback callback, boolean isFocusable) {
        this.context = context;
        this.actionBarView = view;
        this.callback = callback;
        // The menu uses the bar view's context and shows items as actions when there is room.
        // Registering this object as its callback sends selections to onMenuItemSelected.
        menu = new MenuBuilder(view.getContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.setCallback(this);
        focusable = isFocusable;
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBarView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        super.setTitleOptionalHint(titleOptional);
        actionBarView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean isUiFocusable() {
        return focusable;
    }

    @Override
    public void setCustomView(View view) {
        actionBarView.setCustomView(view);
        // Only a weak reference is kept, so the mode does not keep a dropped custom view alive,
        // and getCustomView can then return null.
        customViewRef = (view != null) ? new WeakReference<View>(view) : null;
    }

    @Override
    public void invalidate() {
        // This lets the callback update the menu; nothing in this method refreshes the bar view
        // itself.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public void finish() {
        // The flag makes finish run only once, so the accessibility event and the destroy callback
        // happen at most once.
        if (finished) {
            return;
        }
        finished = true;

        // Accessibility services hear of the window state change before the callback tears the
        // mode down.
        actionBarView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);

        callback.onDestroyActionMode(this);
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public View getCustomView() {
        return (customViewRef != null) ? customViewRef.get() : null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is built on each call, bound to the bar view's context.
        return new SupportMenuInflater(actionBarView.getContext());
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Runs invalidate(), which calls the callback's prepare step, before the bar view is
        // updated.
        invalidate();
        actionBarView.showOverflowMenu();
    }

}
