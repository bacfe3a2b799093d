/*
 * Reports which rule SelectableListAdapter.toggleItem applies: 0 single, 1 multiple.
 */
package app.adapter;

public interface SelectionMode {
    // 0：单选，1：多选
    public int getSelectionMode();
}
