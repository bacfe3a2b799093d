/*
 * Handles a tap on a dropdown row. If the popup has a listener, it updates the host activity's
 * selection, filter text and filter keyword, then triggers a refresh. The popup is dismissed in
 * every case, with or without a listener.
 */
package app.ui.dropdown;

import android.view.View;
import android.widget.AdapterView;

import app.home.listener.PolicyListDialogListener;

//点击下拉列表中的条目后，显示该条目所对应的内容，并关闭PopupWindow。
public class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownPopup popup;


    public PopupItemClickListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popup.listener != null) {
            // Position indexes popup.items directly, so the adapter rows must be in the same order
            // as items.
            String value = popup.items.get(position);
            PolicyListDialogListener selectionListener = (PolicyListDialogListener) popup.listener;
            selectionListener.activity.categoryPopup.setSelectedPosition(position);
            selectionListener.activity.filterText.setText(value);
            // 第0项表示不按类型筛选
            if (position == 0) {
                selectionListener.activity.keyword = null;
            } else {
                // Example: position 3 sets the keyword "3"; position 0 clears it.
                selectionListener.activity.keyword = Integer.toString(position);
            }
            selectionListener.activity.refreshLayout.autoRefresh();
        }
        // Runs even when there is no listener, so a tap always closes the list.
        popup.dismiss();
    }
}
