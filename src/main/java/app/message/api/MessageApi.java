/*
 * Retrofit declarations for the message list, detail and delete endpoints. Each method POSTs its
 * request object as the body, serialized by the configured converter, to a path relative to the
 * base URL. It returns a Call that does nothing until the caller executes or enqueues it.
 */
package app.message.api;

import app.base.result.ApiResult;

import com.valtatra.wz.business.message.body.MessageDelRequestBody;
import com.valtatra.wz.business.message.body.MessageDetailRequestBody;
import com.valtatra.wz.business.message.body.MessageListRequestBody;
import com.valtatra.wz.business.message.model.MessageDetailModel;
import com.valtatra.wz.business.message.model.MessageListModel;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Body;

public interface MessageApi {
    @POST("EstateManagement/version/1/app/CommonMessageAppList")
    public Call<MessageListModel> getMessageList(@Body MessageListRequestBody requestBody);

    @POST("EstateManagement/version/1/app/CommonMessageAppDetail")
    public Call<MessageDetailModel> getMessageDetail(@Body MessageDetailRequestBody requestBody);

    /**
     * Delete has no model of its own and returns only the shared ApiResult.
     */
    @POST("EstateManagement/version/1/app/CommonMessageAppDelete")
    Call<ApiResult> deleteMessage(@Body MessageDelRequestBody requestBody);
}
