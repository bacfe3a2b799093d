/*
 * Brings the adapter's selection in line with the select-all box on click. When the box is checked
 * and the adapter is selectable, selected is replaced with selectedBeans and the adapter redraws.
 * When the box is unchecked, clearSelection runs whatever the selectable flag is.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonZkAndFaimalyActivity;

/**
 * 全选点击监听器
 */
public class PersonZkSelectAllClickListener implements View.OnClickListener {
    public final PersonZkAndFaimalyActivity activity;

    public PersonZkSelectAllClickListener(PersonZkAndFaimalyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectAllBox.isChecked()) {
            if (activity.adapter.selectable) {
                activity.adapter.selected.clear();
                activity.adapter.selected.addAll(activity.adapter.selectedBeans);
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            activity.adapter.clearSelection();
        }
    }
}
