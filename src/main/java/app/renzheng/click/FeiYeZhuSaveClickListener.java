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
		// Reopens the identity choice (承租人 / 业主家庭成员). This listener keeps no state of its own.
		activity.showIdentityDialog();
	}
}
