/*
 * Closes the activity's popup on any touch of the view it is attached to.
 */
package app.renzheng.click;

import android.view.MotionEvent;
import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengRealNameActivity;

public class RealNameTouchListener implements View.OnTouchListener {
	public final RenZhengRealNameActivity activity;

	public RealNameTouchListener(RenZhengRealNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupWindow.dismiss();
		// Returning true consumes the event, so the view does not handle the touch any further.
		return true;
	}

}
