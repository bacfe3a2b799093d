/*
 * Highlights the activity's codeRow while the watched field has focus, and restores the plain
 * input background when focus leaves.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.UpdatePasswordActivity;

public class PasswordFocusListener implements View.OnFocusChangeListener{
    public final UpdatePasswordActivity activity;

    public PasswordFocusListener(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus){
        // Each focus change sets one of the two drawables, so the row always matches the latest
        // focus state.
        if(hasFocus){
                activity.codeRow.setBackgroundResource(R.drawable.nervilization_shape_enter_solid_check);
        }else{
                activity.codeRow.setBackgroundResource(R.drawable.nervilization_shape_enter_solid);
        }
    }
}
