/*
 * Handles clicks on MessageActivity's select-all checkbox. When the box reads as checked, it
 * rebuilds adapter.checkedMessages from the adapter items whose isReader is 1. In selection mode
 * it also copies those items into adapter.selected and redraws the list. When the box reads as
 * unchecked, it calls adapter.clearSelection.
 */
package app.message.listener;

import android.view.View;

import com.valtatra.wz.business.message.activity.MessageActivity;

public class SelectAllClickListener implements View.OnClickListener {

    public final MessageActivity activity;

    public SelectAllClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectAllCheckBox.isChecked()) {
            activity.adapter.checkedMessages.clear();
            // The list is cleared before rebuilding, so repeated clicks do not pile up entries.
            // The contains check keeps an item out twice even if the same object appears twice in
            // items.
            if (activity.adapter.items != null && activity.adapter.items.size() > 0) {
                for (int i = 0; i < activity.adapter.items.size(); i++) {
                    if (activity.adapter.items.get(i).getIsReader() == 1) {
                        if (!activity.adapter.checkedMessages.contains(activity.adapter.items.get(i))) {
                            activity.adapter.checkedMessages.add(activity.adapter.items.get(i));
                        }
                    }
                }
            }

            // Outside selection mode, checkedMessages is still rebuilt, but selected and the list
            // display stay unchanged.
            if (activity.adapter.selectable) {
                activity.adapter.selected.clear();
                activity.adapter.selected.addAll(activity.adapter.checkedMessages);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.adapter.clearSelection();
        }
    }

}
