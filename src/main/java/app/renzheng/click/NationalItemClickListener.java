/*
 * Ends the nationality picker. It returns the tapped nationality's value as the nationalName extra
 * with RESULT_OK, then finishes the activity.
 */
package app.renzheng.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valtatra.wz.business.renzheng.activity.NationalListSelectActivity;
import com.valtatra.wz.business.renzheng.model.National;

public class NationalItemClickListener implements AdapterView.OnItemClickListener {
	public final NationalListSelectActivity activity;

	public NationalItemClickListener(NationalListSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.nationals, which the list callback has sorted and which
		// backs the adapter.
		National obj = activity.nationals.get(position);

		Intent intent = new Intent();
		intent.putExtra("nationalName", obj.getValue());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
