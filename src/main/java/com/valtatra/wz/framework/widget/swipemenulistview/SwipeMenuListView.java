package com.valtatra.wz.framework.widget.swipemenulistview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.widget.swipemenu.SwipeMenu;
import app.widget.swipemenu.SwipeMenuCreator;
import app.widget.swipemenu.SwipeMenuItem;

/**
 * A ListView whose rows carry a menu built by the creator. A long press on a row opens the menu;
 * choosing an entry reports (position, menu, index) to the menu listener. Without a creator, or
 * with an empty menu, a long press does nothing.
 */
public class SwipeMenuListView extends ListView {

    public SwipeMenuCreator menuCreator;
    public OnMenuItemClickListener menuItemClickListener;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return showMenu(position - getHeaderViewsCount());
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    /**
     * Opens the menu of the row at position; false when there is nothing to show.
     */
    public boolean showMenu(final int position) {
        if (menuCreator == null || position < 0) {
            return false;
        }
        final SwipeMenu menu = new SwipeMenu(getContext());
        menuCreator.create(menu);
        if (menu.getMenuItems().isEmpty()) {
            return false;
        }
        String[] titles = new String[menu.getMenuItems().size()];
        for (int i = 0; i < titles.length; i++) {
            SwipeMenuItem item = menu.getMenuItem(i);
            titles[i] = item.getTitle();
        }
        new AlertDialog.Builder(getContext())
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        if (menuItemClickListener != null) {
                            menuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                    }
                })
                .show();
        return true;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
