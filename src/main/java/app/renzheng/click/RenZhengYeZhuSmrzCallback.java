/*
 * Handles the result of the owner real-name submission, closing loading through
 * dismissLoadingOfRealName on both paths. If the response is ok and its feedback is "success", the
 * cached account's real-name state is set, saved, and refreshVerifyState is called. State 1 is
 * used for a resident ID card and 2 for any other type. Any other outcome only shows a toast.
 */
package app.renzheng.click;

import app.account.storage.AccountStorage;
import app.base.callback.ResponseCallback;
import app.base.result.ApiResult;
import app.util.AppUtils;
import app.util.StringUtils;
import com.google.gson.Gson;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;
import com.valtatra.wz.business.renzheng.model.result.RenZhengSmrzSubmitZiDongData;

public class RenZhengYeZhuSmrzCallback extends ResponseCallback {
    private final RenZhengYeZhuActivity activity;

    public RenZhengYeZhuSmrzCallback(RenZhengYeZhuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String error) {
        RenZhengYeZhuActivity.dismissLoadingOfRealName(activity);
        AppUtils.showToast(error, null);
    }

    @Override
    public void onSuccess(final ApiResult object) {
        RenZhengSmrzSubmitZiDongData data = (RenZhengSmrzSubmitZiDongData) object;
        RenZhengYeZhuActivity.dismissLoadingOfRealName(activity);

        System.out.println(StringUtils.newBuilder("----").append(new Gson().toJson(data)).toString());
        if (data.isOk()) {
            if (data.getFeedBack().equals("success")) {
                // The constant comes first, so a null idCardType counts as not a resident ID card
                // and gives state 2.
                if ("居民身份证".equals(activity.idCardType)) {
                    activity.themeConfig.setRealNameState(1);
                } else {
                    activity.themeConfig.setRealNameState(2);
                }
                // The account is saved after the state change, so the stored copy already holds
                // the new value when the view refreshes.
                AccountStorage.getInstance().saveAccount(activity.themeConfig);
                activity.refreshVerifyState();
            } else {
                // This covers an ok response whose feedback is anything other than "success".
                AppUtils.showToast("您输入的证件号未能通过校验，请您核实填写的身份信息是否正确或者联系客服！", null);
            }
        } else {
            AppUtils.showToast(data.getInfo(), null);
        }
    }
}
