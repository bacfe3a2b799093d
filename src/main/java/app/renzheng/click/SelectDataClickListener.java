/*
 * Reloads the selection list for the current level on click. activity.type 0 to 3 maps to
 * projects, buildings, units and rooms.
 */
package app.renzheng.click;

import android.view.View;

import com.valtatra.wz.business.renzheng.activity.RenZhengSelectDataActivity;

public class SelectDataClickListener implements View.OnClickListener {
	public final RenZhengSelectDataActivity activity;

	public SelectDataClickListener(RenZhengSelectDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (activity.type) {
			case 0:
				activity.loadProjects();
				break;
			case 1:
				activity.loadBuildings();
				break;
			case 2:
				activity.loadUnits();
				break;
			case 3:
				activity.loadRooms();
				break;

			// Any other type value does nothing.
			default:
				break;
		}
	}
}
