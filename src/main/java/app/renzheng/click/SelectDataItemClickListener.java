/*
 * Returns the tapped row's code and name to the caller of the selection screen, as the codeString
 * and nameString extras with RESULT_OK, then finishes the activity. activity.type decides which
 * two map keys are read.
 */
package app.renzheng.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.view.callback.ItemClickListener;
import com.valtatra.wz.business.renzheng.activity.RenZhengSelectDataActivity;

import java.util.Map;

public class SelectDataItemClickListener implements ItemClickListener {
	public final RenZhengSelectDataActivity activity;

	public SelectDataItemClickListener(RenZhengSelectDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
		// Each adapter item must be a Map, and it must hold both keys for the current type, since
		// each value is read with toString.
		Map<String, Object> map = (Map<String, Object>) activity.adapter.getItem(position);
		String codeString = "";
		String nameString = "";
		switch (activity.type) {
			case 0:
				// The key names here, such as projecteCode, must match the row maps exactly as
				// spelled.
				codeString = map.get("projecteCode").toString();
				nameString = map.get("projectName").toString();
				break;
			case 1:
				codeString = map.get("buildingeCode").toString();
				nameString = map.get("buildingName").toString();
				break;
			case 2:
				codeString = map.get("uniteCode").toString();
				nameString = map.get("unitName").toString();
				break;
			case 3:
				codeString = map.get("roomeCode").toString();
				nameString = map.get("roomName").toString();
				break;

			// For any other type both extras stay empty strings, but the result is still
			// RESULT_OK.
			default:
				break;
		}
		Intent intent = new Intent();
		intent.putExtra("codeString", codeString);
		intent.putExtra("nameString", nameString);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
