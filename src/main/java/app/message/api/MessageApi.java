package app.message.api;

import app.base.result.ApiResult;

import com.valtatra.wz.business.message.body.MessageDelRequestBody;
import com.valtatra.wz.business.message.body.MessageDetailRequestBody;
import com.valtatra.wz.business.message.body.MessageListRequestBody;
import com.valtatra.wz.business.message.model.MessageDetailModel;
import com.valtatra.wz.business.message.model.MessageListModel;

import i.b_2;
import i.k0.l;

/**
 * Message list, detail and delete endpoints, all under the same versioned EstateManagement app
 * path.
 */
public interface MessageApi {
    @l("EstateManagement/version/1/app/CommonMessageAppList")
    public b_2<MessageListModel> getMessageList(@i.k0.a_2 MessageListRequestBody requestBody);

    @l("EstateManagement/version/1/app/CommonMessageAppDetail")
    public b_2<MessageDetailModel> getMessageDetail(@i.k0.a_2 MessageDetailRequestBody requestBody);

    /**
     * Delete returns only the base ApiResult, so callers get just isOk and info.
     */
    @l("EstateManagement/version/1/app/CommonMessageAppDelete")
    b_2<ApiResult> deleteMessage(@i.k0.a_2 MessageDelRequestBody requestBody);
}
