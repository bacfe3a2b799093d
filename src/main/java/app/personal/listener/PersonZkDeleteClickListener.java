/*
 * Closes the activity's dialog, then passes the list given at construction to
 * PersonZkAndFaimalyActivity.deleteSelected. The list object is captured when the listener is
 * built, so it is that same object that gets deleted, not a fresh read of the selection.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonZkAndFaimalyActivity;

import java.util.List;

import app.util.AppUtils;

/**
 * 删除按钮点击监听器
 */
public class PersonZkDeleteClickListener implements View.OnClickListener {
    public final PersonZkAndFaimalyActivity activity;
    public final List items;

    public PersonZkDeleteClickListener(PersonZkAndFaimalyActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        AppUtils.dismissDialog(activity.dialog);
        PersonZkAndFaimalyActivity.deleteSelected(activity, items);
    }
}
