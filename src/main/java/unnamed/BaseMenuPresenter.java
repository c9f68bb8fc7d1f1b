/*
 * Shows an androidx MenuBuilder as a container view with one child view per shown item; subclasses
 * fill each child in bindItemView. initForMenu must store the menu before getMenuView runs,
 * because getMenuView hands that menu to the new container and fills it at once. updateMenuView
 * walks the visible items in order and reuses the child at the same index when it is an item view.
 * It then removes the children left over. Close and sub-menu events go to the Callback given
 * through setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

import java.util.ArrayList;

public abstract class BaseMenuPresenter implements MenuPresenter {
    /**
     * context and inflater come from the constructor and build the container and item views.
     * menuContext and menuInflater come from initForMenu.
     */
    protected Context context;
    protected Context menuContext;
    protected LayoutInflater inflater;
    protected LayoutInflater menuInflater;
    public MenuBuilder menu;
    public MenuView menuView;
    private int menuLayoutRes;
    private int itemLayoutRes;
    private Callback callback;
    private int id;

    public BaseMenuPresenter(Context context, int menuLayoutRes, int itemLayoutRes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.menuLayoutRes = menuLayoutRes;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu){
        menuContext = context;
        menuInflater = LayoutInflater.from(context);
        this.menu = menu;
    }

    /**
     * Inflates the container only on the first call and fills it then; later calls return the same
     * view without refreshing it.
     */
    public MenuView getMenuView(ViewGroup root) {
        if (menuView == null) {
            menuView = (MenuView) inflater.inflate(menuLayoutRes, root, false);
            menuView.initialize(this.menu);
            updateMenuView(true);
        }
        return menuView;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        // Until getMenuView has built the container there is nothing to update.
        final ViewGroup parent = (ViewGroup) menuView;
        if (parent == null) {
            return;
        }
        int childIndex = 0;
        if (menu != null) {
            // Lets the menu sort items into action and overflow items before the visible list is
            // read.
            menu.flagActionItems();
            final ArrayList<MenuItemImpl> items = menu.getVisibleItems();
            int itemCount = items.size();
            for (int i = 0; i < itemCount; i++) {
                final MenuItemImpl item = items.get(i);
                // childIndex counts only the items shown so far. It serves both as the position in
                // the container and as the argument to isItemVisible.
                if (isItemVisible(childIndex,item)) {
                    final View convertView = parent.getChildAt(childIndex);
                    final MenuItemImpl oldItem = convertView instanceof MenuView.ItemView
                            ? ((MenuView.ItemView) convertView).getItemData() : null;
                    final View itemView = getItemView(item, convertView, parent);
                    // When a reused view now holds a different item, its pressed state and
                    // drawable animations are reset so the old item's look does not carry over.
                    if (item != oldItem) {
                        itemView.setPressed(false);
                        itemView.jumpDrawablesToCurrentState();
                    }
                    // Only a newly inflated view needs inserting; a reused one already sits at
                    // this index.
                    if (itemView != convertView) {
                        addItemView(itemView, childIndex);
                    }
                    childIndex++;
                }
            }
        }
        // Removes every child past the last shown item. If a subclass's removeItemView keeps a
        // child, the index moves past it so the loop still ends.
        while (childIndex < parent.getChildCount()) {
            if (!removeItemView(parent, childIndex)) {
                childIndex++;
            }
        }
    }

    protected void addItemView(View itemView, int childIndex){
        // Detaches the view from any earlier parent first, since addView rejects a view that
        // already has one.
        final ViewGroup currentParent = (ViewGroup) itemView.getParent();
        if (currentParent != null) {
            currentParent.removeView(itemView);
        }
        ((ViewGroup) menuView).addView(itemView, childIndex);
    }

    protected boolean removeItemView(ViewGroup parent, int childIndex){
        parent.removeViewAt(childIndex);
        return true;
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback(){
        return callback;
    }

    public MenuView.ItemView createItemView(ViewGroup parent) {
        return (MenuView.ItemView) inflater.inflate(itemLayoutRes, parent, false);
    }

    public abstract void bindItemView(MenuItemImpl item, MenuView.ItemView itemView);

    /**
     * The default shows every visible item; subclasses can filter by position or item.
     */
    public boolean isItemVisible(int childIndex, MenuItemImpl item) {
        return true;
    }

    public View getItemView(MenuItemImpl item, View convertView, ViewGroup parent) {
        MenuView.ItemView itemView;
        // Reuses convertView only when it is an item view, otherwise inflates a new one. Either
        // way the subclass binds the item to it.
        if (convertView instanceof MenuView.ItemView) {
            itemView = (MenuView.ItemView) convertView;
        } else {
            itemView = createItemView(parent);
        }
        bindItemView(item, itemView);
        return (View) itemView;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder subMenu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onCloseMenu(subMenu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // Without a callback the sub-menu is reported as not handled.
        if (callback != null) {
            return callback.onOpenSubMenu(subMenu);
        }
        return false;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
