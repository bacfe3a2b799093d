/*
 * Highlights the new-password row while its field has focus, and restores the normal input-box
 * background when focus leaves.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.UpdatePasswordActivity;

/**
 * 新密码的输入焦点事件
 */
public class UpdatePasswordNewFocusListener implements View.OnFocusChangeListener {


    public final UpdatePasswordActivity activity;

    public UpdatePasswordNewFocusListener(UpdatePasswordActivity activity) {this.activity = activity;}

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The row container, not the focused view v, gets the background, so the highlight
            // covers the whole row.
            activity.newPasswordRow.setBackgroundResource(R.mipmap.input_box_focus);
        } else {
            activity.newPasswordRow.setBackgroundResource(R.mipmap.input_box_normal);
        }
    }
}
