/*
 * Handles the nationality list response for the owner activity and fills nationalityList. Loading
 * is closed through dismissLoadingOfSmrz on both paths. An error or a non-ok result shows a toast.
 * An ok, non-empty list either creates nationalityAdapter, preselected with the nameLabel text, or
 * replaces the items of the existing adapter.
 */
package app.renzheng.click;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;
import app.renzheng.adapter.StringAdapter;
import app.ui.dialog2.LogUtils;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;
import com.valtatra.wz.business.renzheng.model.result.NationalData;

public class RenZhengYeZhuNationalCallback extends ResponseCallback {
    private final RenZhengYeZhuActivity activity;

    public RenZhengYeZhuNationalCallback(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String error) {
        RenZhengYeZhuActivity.dismissLoadingOfSmrz(activity);
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(final ApiResult object) {
        // The cast expects the request to have been made for a NationalData result.
        NationalData data = (NationalData) object;
        LogUtils.log(AppUtils.toJson(data));
        // Loading is dismissed before isOk is checked, so it also closes on a failed response.
        // onError dismisses it as well.
        RenZhengYeZhuActivity.dismissLoadingOfSmrz(activity);
        if (data.isOk()) {
            // A null or empty list changes nothing and shows no message.
            if (data.getSmParameterList() != null && data.getSmParameterList().size() > 0) {
                // The adapter is created once and kept on the activity. Later responses swap its
                // items and keep the existing selected value.
                if (activity.nationalityAdapter == null) {
                    // The selection comes from nameLabel, the same text
                    // RenZhengYeZhuPopupShowListener writes into selected each time the popup
                    // opens.
                    activity.nationalityAdapter = new StringAdapter(activity.getActivityContext(), data.getSmParameterList(), activity.nameLabel.getText().toString());
                    activity.nationalityList.setAdapter(activity.nationalityAdapter);
                } else {
                    activity.nationalityAdapter.items = data.getSmParameterList();
                    activity.nationalityAdapter.notifyDataSetChanged();
                    activity.nationalityAdapter.notifyDataSetChanged();
                }
            }
        } else {
            AppUtils.showToast(data.getInfo(), null);
        }
    }
}
