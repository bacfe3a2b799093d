/*
 * Click handler that closes the agreement screen and reports RESULT_OK to the screen that started
 * it for a result.
 */
package app.personal.listener;

import android.app.Activity;
import android.view.View;

import com.valtatra.wz.business.personal.activity.PersonYhzxxyActivity;

public class AgreementConfirmListener implements View.OnClickListener{
    public final PersonYhzxxyActivity activity;

    public AgreementConfirmListener(PersonYhzxxyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish() so that it is delivered with the closing screen.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
