/*
 * Handles the nationality list response for the non-owner activity and fills its option list. On
 * error, loading is dismissed and the error is shown. On success, a non-ok result shows the server
 * info. An ok, non-empty list either builds the adapter, preselected with the current
 * nationalityText, or swaps the items of the existing one.
 */
package app.renzheng.click;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;
import app.renzheng.adapter.StringAdapter;
import app.ui.dialog2.LogUtils;
import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.model.result.NationalData;

public class RenZhengFeiYeZhuNationalCallback extends ResponseCallback {
    private final RenZhengFeiYeZhuActivity activity;

    public RenZhengFeiYeZhuNationalCallback(RenZhengFeiYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String error) {
        activity.dismissLoadingDelayed();
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(final ApiResult object) {
        // The cast expects the request to have been made for a NationalData result.
        NationalData data = (NationalData) object;
        LogUtils.log(AppUtils.toJson(data));
        // Runs before isOk is checked, so it also runs on a failed response; onError runs it too.
        activity.dismissLoadingDelayed();
        if (data.isOk()) {
            // A null or empty list leaves the adapter and its items unchanged and shows no
            // message.
            if (data.getSmParameterList() != null && data.getSmParameterList().size() > 0) {
                // The adapter is created once and kept on the activity. Later responses only
                // replace its items, and the earlier selected text stays in place.
                if (activity.adapter == null) {
                    activity.adapter = new StringAdapter(activity.getActivityContext(), data.getSmParameterList(), activity.nationalityText.getText().toString());
                    activity.optionList.setAdapter(activity.adapter);
                } else {
                    activity.adapter.items = data.getSmParameterList();
                    activity.adapter.notifyDataSetChanged();
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } else {
            AppUtils.showToast(data.getInfo(), null);
        }
    }
}
