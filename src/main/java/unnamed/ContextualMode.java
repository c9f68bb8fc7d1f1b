package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Base class for a mode with a title, a subtitle, an optional custom view and a menu of actions.
 */
public abstract class ContextualMode {
    /**
     * Only the tag and the title-optional flag are stored here. Subclasses hold the title,
     * subtitle, custom view and menu.
     */
    private Object tag;
    /**
     * False until setTitleOptional is called. Nothing in this class reads it.
     */
    private boolean titleOptional;

    /**
     * Associates an arbitrary object with this mode.
     *
     * @param tag Tag to associate with this mode
     * @see #getTag()
     */
    public void setTag(Object tag) {
        // Any object, including null, is stored as given and returned by getTag.
        this.tag = tag;
    }

    /**
     * Returns the object set by {@link #setTag(Object)}.
     *
     * @return Tag associated with this mode
     * @see #setTag(Object)
     */
    public Object getTag() {
        // Null until setTag is called.
        return tag;
    }

    /**
     * Sets the title.
     *
     * @param resId Resource ID of a string to use as the title
     */
    public abstract void setTitle(int resId);

    /**
     * Sets the title.
     *
     * @param title Title to set
     */
    public abstract void setTitle(CharSequence title);

    /**
     * Sets the subtitle.
     *
     * @param resId Resource ID of a string to use as the subtitle
     */
    public abstract void setSubtitle(int resId);

    /**
     * Sets the subtitle.
     *
     * @param subtitle Subtitle to set
     */
    public abstract void setSubtitle(CharSequence subtitle);

    /**
     * Returns the title of this mode.
     *
     * @return Title of this mode
     */
    public abstract CharSequence getTitle();

    /**
     * Returns the subtitle of this mode.
     *
     * @return Subtitle of this mode
     */
    public abstract CharSequence getSubtitle();

    /**
     * Sets a custom view for this mode.
     *
     * @param view Custom view to use
     */
    public abstract void setCustomView(View view);

    /**
     * Abstract with no contract given here. Each subclass defines what it does.
     */
    public abstract void invalidate();

    public abstract void finish();

    /**
     * Returns the menu of actions for this mode.
     *
     * @return Menu of actions
     */
    public abstract Menu getMenu();

    /**
     * Returns the custom view of this mode.
     *
     * @return Current custom view
     * @see #setCustomView(View)
     */
    public abstract View getCustomView();

    /**
     * Returns a MenuInflater for the menu returned by {@link #getMenu}.
     *
     * @return a MenuInflater
     */
    public abstract MenuInflater getMenuInflater();

    /**
     * Sets whether the title is optional.
     *
     * @param optional {@code true} if the title is optional, {@code false} otherwise
     */
    public void setTitleOptional(boolean optional) {
        titleOptional = optional;
    }

    /**
     * Returns the value set by {@link #setTitleOptional(boolean)}.
     *
     * @return whether the title is optional
     */
    public boolean isTitleOptional() {
        return titleOptional;
    }

    /**
     * Returns {@code false} unless overridden.
     */
    public boolean isUiFocusable() {
        // Always false here; only an override can change this.
        return false;
    }

    /**
     * Callback notified when a mode is created, prepared, has an action clicked or is destroyed.
     */
    public interface ActionModeCallback {
        /**
         * @param mode Mode being created
         * @param menu Menu used to populate action buttons
         */
        boolean onCreateActionMode(ContextualMode mode, Menu menu);


        /**
         * @param mode Mode being prepared
         * @param menu Menu used to populate action buttons
         */
        boolean onPrepareActionMode(ContextualMode mode, Menu menu);

        /**
         * @param mode The current mode
         * @param item The item that was clicked
         */
        boolean onActionItemClicked(ContextualMode mode, MenuItem item);

        /**
         * @param mode The mode being destroyed
         */
        void onDestroyActionMode(ContextualMode mode);
    }
}
