/*
 * Dismisses the activity's dialog through AppUtils.dismissDialog on any click. The dialog is read
 * from the activity at click time, not captured at construction.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonZkAndFaimalyActivity;

import app.util.AppUtils;

/**
 * 关闭对话框点击监听器
 */
public class PersonZkStatusClickListener implements View.OnClickListener {
    public final PersonZkAndFaimalyActivity activity;

    public PersonZkStatusClickListener(PersonZkAndFaimalyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.dismissDialog(activity.dialog);
    }
}
