/*
 * Handles a pick in the ID-type popup. It stores the chosen type on the activity, closes the
 * popup, and switches the form between resident-ID mode and other-ID mode.
 */
package app.renzheng.click;

import android.view.View;
import android.widget.AdapterView;

import com.valtatra.wz.business.renzheng.activity.RenZhengRealNameActivity;

public class IdTypeItemClickListener implements AdapterView.OnItemClickListener {
	public final RenZhengRealNameActivity activity;

	public IdTypeItemClickListener(RenZhengRealNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes typeAdapter.items, so that list must be the one the popup shows.
		activity.idCardType = activity.typeAdapter.items.get(position).toString();
		activity.idTypeText.setText(activity.idCardType);
		activity.popupWindow.dismiss();
		// 居民身份证的国籍固定为中国
		if ("居民身份证".equals(activity.idCardType)) {
			activity.nationality = "中国";
			activity.nationalityText.setText("中国");
			activity.idTypeText.setText(activity.idCardType);

			// Locks the nationality choice while a resident ID is selected.
			activity.nationalityEnabled = false;
			activity.frontHintView.setVisibility(View.GONE);
			activity.backHintView.setVisibility(View.GONE);
			activity.faceCheckView.setVisibility(View.GONE);
		} else {
			// Unlocks the choice but leaves the nationality as it is. After switching away from a
			// resident ID it stays 中国 until the user picks another.
			activity.nationalityEnabled = true;
			activity.frontHintView.setVisibility(View.VISIBLE);
			activity.backHintView.setVisibility(View.VISIBLE);
			activity.faceCheckView.setVisibility(View.VISIBLE);
		}
	}
}
