package app.selection;

/**
 * Says whether the row at a position may be selected.
 */
public interface SelectableItemCallback {
    boolean isSelectable(int position);
}
