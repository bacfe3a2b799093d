/*
 * Shows the certification choice dialog on click. The first click creates it with a
 * PersonRenZhengTiShiDialogListener and caches it in activity.dialog, so later clicks reshow the
 * same instance.
 */
package app.personal.listener;

import android.view.View;

import app.util.AppUtils;

import com.valtatra.wz.business.personal.activity.PersonRenZhengTiShiActivity;

/**
 * 认证提示：按钮点击监听
 */
public class PersonRenZhengTiShiClickListener implements View.OnClickListener{

    public final PersonRenZhengTiShiActivity activity;

    public PersonRenZhengTiShiClickListener(PersonRenZhengTiShiActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        if (activity.dialog == null) {
            activity.dialog = AppUtils.createChoiceDialog(activity, new PersonRenZhengTiShiDialogListener(activity));
            activity.dialog.show();
        } else {
            activity.dialog.show();
        }
    }
}
