/*
 * Switches the revoke note container's background between a focused and a normal drawable as the
 * watched view gains or loses focus.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.PersonCheXiaoActivity;

/**
 * 撤销备注的焦点事件
 */

public class PersonCheXiaoFocusListener implements View.OnFocusChangeListener {

    public final PersonCheXiaoActivity activity;

    public PersonCheXiaoFocusListener(PersonCheXiaoActivity activity) {this.activity = activity;}

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The background goes on contentLayout, not on the view v whose focus changed.
            activity.contentLayout.setBackgroundResource(R.drawable.edit_text_box_focus);
        } else {
            activity.contentLayout.setBackgroundResource(R.drawable.img_edit);
        }
    }
}
