/*
 * Lets a list ask, position by position, whether the item there is enabled and can be chosen.
 */
package app.adapter.selection;

/**
 * 列表项是否可选
 */
public interface Selectable {
    boolean isItemEnabled(int position);
}
