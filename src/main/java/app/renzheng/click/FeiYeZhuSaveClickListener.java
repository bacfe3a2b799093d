package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;

public class FeiYeZhuSaveClickListener implements View.OnClickListener {
	public final RenZhengFeiYeZhuActivity activity;

	public FeiYeZhuSaveClickListener(RenZhengFeiYeZhuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// All work is delegated to the activity's static helpers. This listener keeps no state of
		// its own.
		RenZhengFeiYeZhuActivity.getActivityContext(RenZhengFeiYeZhuActivity.getDialogContext(activity));
	}
}
