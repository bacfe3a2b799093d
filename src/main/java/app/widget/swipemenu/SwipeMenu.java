/*
 * Holds the ordered menu items for one row together with the Context they belong to, and items
 * keep the order they were added in.
 */
package app.widget.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu items shown for one list row.
 */
public class SwipeMenu {

    public Context context;
    public List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0 to size minus one.
     */
    public SwipeMenuItem getMenuItem(int index) {
        return menuItems.get(index);
    }
}
