/*
 * Fills the activity's certificate-type spinner from the server's list. On success with a
 * non-empty list, it prepends a placeholder, stores a StringSpinnerAdapter on the activity and
 * attaches a CertTypeSelectedListener that reaches the activity through this callback. The loading
 * indicator is dismissed on both success and error.
 */
package app.personal.listener;

import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.house.adapter.StringSpinnerAdapter;
import app.ui.dialog2.LogUtils;

import app.util.AppUtils;

import com.valtatra.wz.business.personal.activity.AddZkAndFamialyActivity;
import com.valtatra.wz.business.renzheng.model.result.NationalData;

import java.util.List;

/**
 * 证件类型数据的回调
 */
public class AddZkNationalDataCallback extends ResponseCallback {

    public final AddZkAndFamialyActivity activity;

    public AddZkNationalDataCallback(AddZkAndFamialyActivity activity) {this.activity = activity;}

    @Override
    public void onError(String message) {
        activity.dismissLoadingDelayed();
        AppUtils.showToast(message,null);
    }

    @Override
    public void onSuccess(ApiResult result) {
        // The untyped callback receives an ApiResult. The cast assumes the request was declared to
        // return NationalData.
        NationalData data = (NationalData) result;
        LogUtils.log(AppUtils.toJson(data));
        activity.dismissLoadingDelayed();

        if (data.isOk()) {
            // A null or empty list leaves the spinner as it was.
            if (data.getSmParameterList() == null || data.getSmParameterList().size() <= 0) {
            } else {
                List<String> list = data.getSmParameterList();
                // The placeholder at index 0 must be exactly the string CertTypeSelectedListener
                // compares against. Inserting it changes the list held by data.
                list.add(0, "请选择证件类型");
                String[] arr = list.toArray(new String[list.size()]);

                activity.adapter = new StringSpinnerAdapter(activity,arr);
                activity.identitySpinner.setAdapter(activity.adapter);
                // Passing this callback lets the listener write idCardType through its activity
                // field.
                activity.identitySpinner.setOnItemSelectedListener(new CertTypeSelectedListener(AddZkNationalDataCallback.this));
            }
        } else {
            AppUtils.showToast(data.getInfo(),null);
        }
    }
}
