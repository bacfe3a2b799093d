/*
 * Click handler for the activity's loadingDialog2. The confirm button submits through
 * PersonCheXiaoActivity.submit, and every click handled here then dismisses loadingDialog2.
 */
package app.personal.listener;

import android.view.View;

import com.valtatra.wz.R;
import com.valtatra.wz.business.personal.activity.PersonCheXiaoActivity;

public class PersonCheXiaoClickListener2 implements View.OnClickListener{
    public final PersonCheXiaoActivity activity;

    public PersonCheXiaoClickListener2(PersonCheXiaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only R.id.confirm_btn triggers submit; any other id goes straight on to the dismissal.
        switch (v.getId()) {
            case R.id.confirm_btn:
                PersonCheXiaoActivity.submit(activity);
                break;
        }
        activity.loadingDialog2.dismiss();
    }
}
