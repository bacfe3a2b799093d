/*
 * Keeps a wheel picker's rows in a list and hands out the count and each item by index; subclasses
 * supply only the text each row shows.
 */
package app.client.core.framework.widget.wheel.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Items for a WheelView: subclasses say what text each row shows.
 */
public abstract class BaseWheelAdapter<T> {

    public Context context;
    public List<T> items;

    public BaseWheelAdapter(Context context, List<T> items) {
        this.context = context;
        // A null list becomes an empty one, so getItemsCount gives 0 instead of throwing.
        this.items = items != null ? items : new ArrayList<T>();
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public abstract CharSequence getItemText(int index);
}
