/*
 * Swaps the background of the activity's oldCodeLayout between a highlighted and a plain input
 * drawable as the watched field gains or loses focus.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;

public class CodeFocusListener implements View.OnFocusChangeListener {
    public final MyAuthorizationCodeActivity activity;

    public CodeFocusListener(MyAuthorizationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each focus change sets one of the two drawables, so the row always matches the latest
        // focus state.
        if (hasFocus) {
            activity.oldCodeLayout.setBackgroundResource(R.drawable.nervilization_shape_enter_solid_check);
        } else {
            activity.oldCodeLayout.setBackgroundResource(R.drawable.nervilization_shape_enter_solid);
        }
    }
}
