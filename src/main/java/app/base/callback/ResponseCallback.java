package app.base.callback;


import app.base.result.ApiResult;
import app.env.AppEnvironment;
import app.ui.dialog2.LogUtils;
import app.util.AppUtils;

import com.valtatra.wz.business.login.activity.AccountLoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 所有接口的返回回调
 * Retrofit 接口回调类，实现了 Callback<T> 接口，用于处理 API 响应。
 * T 是泛型参数，要求其为 ApiResult 的子类。
 */
public abstract class ResponseCallback<T extends ApiResult> implements Callback<T> {

    /**
     * 当接口请求成功并收到响应时调用。
     *
     * @param call Retrofit 的 Call<T> 对象，包含请求信息。
     * @param response Retrofit 的 Response<T> 对象，包含响应信息。
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // 记录请求 URL 和响应内容
        LogUtils.log("url=" +call.request().url()
                + "\nresponse=" + AppUtils.toJson(response.body()));

        // 检查响应体是否为空
        if (response.body() != null) {
            // 处理返回错误信息（例如需要登录）
            if (response.body().getInfo()!=null && response.body().getInfo().contains("请先登录")){
                // If the info text contains the login prompt, the login screen opens instead of
                // calling onSuccess, so subclasses get neither callback for such a reply.
                AccountLoginActivity.start(AppEnvironment.context);
                AppUtils.showMessage("请先登录", null);
            }
            else {
                // 调用成功回调方法
                onSuccess(response.body());
            }
        } else {
            // 空的响应体时调用成功回调，返回null
            onSuccess(null);
        }
    }

    /**
     * 成功响应回调，子类需要实现以处理成功的响应数据。
     *
     * @param data 响应数据，类型为 T（泛型）。
     */
    public abstract void onSuccess(T data);

    /**
     * 当接口请求失败时调用。
     * 可用于处理错误提示，提供用户友好的错误信息。
     *
     * @param call Retrofit 的 Call<T> 对象。
     * @param t 请求失败的异常对象。
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // 提示错误信息给用户
        onError("当前网络无法连接到服务器，请您稍后重试！");
    }

    /**
     * 错误回调，子类需要实现以处理错误情况。
     *
     * @param throwable 错误信息或请求失败的异常内容。
     */
    public abstract void onError(String throwable);
}
