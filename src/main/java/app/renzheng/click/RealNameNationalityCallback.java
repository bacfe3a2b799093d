/*
 * Fills the ID-type popup from a parameter-list response, even though its data type is
 * NationalData. It closes the loading indicator on both paths and shows the server's message when
 * the result is not ok.
 */
package app.renzheng.click;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.renzheng.adapter.StringAdapter;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;
import com.valtatra.wz.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.wz.business.renzheng.model.result.NationalData;

public class RealNameNationalityCallback extends ResponseCallback {
	public final RenZhengRealNameActivity activity;

	public RealNameNationalityCallback(RenZhengRealNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String errorInfo) {
		activity.dismissLoadingDelayed();
		AppUtils.showToast(errorInfo, null);
	}

	@Override
	public void onSuccess(ApiResult response) {
		NationalData result = (NationalData) response;
		LogUtils.log(AppUtils.toJsonString(result));
		activity.dismissLoadingDelayed();
		if (result.isOk()) {
			if (result.getSmParameterList() != null && result.getSmParameterList().size() > 0) {
				// The StringAdapter is built once, with the text currently shown in idTypeText.
				// Later responses replace its items in place.
				if (activity.typeAdapter == null) {
					activity.typeAdapter = new StringAdapter(activity.getActivityContext(),
							result.getSmParameterList(), activity.idTypeText.getText().toString());
					activity.popupList.setAdapter(activity.typeAdapter);
				} else {
					// Replaces the items with the new list. An empty or missing list leaves the
					// old items in place.
					activity.typeAdapter.items = result.getSmParameterList();
					activity.typeAdapter.notifyDataSetChanged();
					activity.typeAdapter.notifyDataSetChanged();
				}
			}
		} else {
			AppUtils.showToast(result.getInfo(), null);
		}
	}
}
