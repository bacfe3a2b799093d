/*
 * List adapter that adds a tap-to-select set on top of BaseListAdapter, with the selection rule
 * chosen by the subclass's getSelectionMode. toggleItem and clearSelection change selected and
 * refresh the list, so convert can draw the new state.
 */
package app.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableListAdapter<T> extends BaseListAdapter<T> implements SelectionMode {

    public boolean selectable = true;

    /**
     * Items are matched with equals through contains and remove.
     */
    public List<T> selected = new ArrayList<T>();

    public void toggleItem(T item) {
        // When not selectable, taps neither change the selection nor refresh the list.
        if (!selectable) {
            return;
        }

        // A mode other than 0 or 1 leaves the selection unchanged but still refreshes the list.
        switch (getSelectionMode()) {
            case 0:// 单选
                // Tapping the item that is already selected keeps it selected; only a different
                // item replaces it.
                if (!selected.contains(item)) {
                    selected.clear();
                    selected.add(item);
                }
                break;
            case 1:// 多选
                if (!this.selected.contains(item)) {
                    this.selected.add(item);
                } else {
                    this.selected.remove(item);
                }
                break;
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        this.selected.clear();
        notifyDataSetChanged();
    }

    public void toggleItemAt(int position) {
        T item = getItem(position);
        toggleItem(item);
    }

    public SelectableListAdapter(Context context, List<T> items, int layoutId) {
        super(context, items, layoutId);
    }

    public SelectableListAdapter(Context context, List<T> items, int layoutId, boolean selectable) {
        super(context, items, layoutId);
        this.selectable = selectable;
    }
}
