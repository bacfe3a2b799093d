/*
 * Declares the Retrofit HTTP contract for suggestion feedback and for the residence face
 * attestation calls. Every method is a POST whose single @Body object becomes the request body.
 * Each returns an unexecuted Call, so nothing is sent until the caller enqueues or executes it.
 * Saving basic info and uploading an attachment share the SuggestSaveBasicModel response type. The
 * launch detail and response detail calls take the same SuggestionDetailRequestBody. The two
 * revoke calls and the two living calls return the bare ApiResult, so callers can read only its
 * status and info.
 */
package app.suggestion.api;

import com.valtatra.wz.business.suggestion.body.FaceIdentifyRequestBody;
import com.valtatra.wz.business.suggestion.body.RevokeResponseRequestBody;
import com.valtatra.wz.business.suggestion.body.RevokeSuggestionRequestBody;
import com.valtatra.wz.business.suggestion.body.SuggestSaveAttachRequestBody;
import com.valtatra.wz.business.suggestion.body.SuggestSaveBasicRequestBody;
import com.valtatra.wz.business.suggestion.body.SuggestionDetailRequestBody;
import com.valtatra.wz.business.suggestion.body.SuggestionListRequestBody;
import com.valtatra.wz.business.suggestion.body.TypeAndHouseRequestBody;
import com.valtatra.wz.business.suggestion.model.ResponseDetailModel;
import com.valtatra.wz.business.suggestion.model.SuggestSaveBasicModel;
import com.valtatra.wz.business.suggestion.model.SuggestionDetailModel;
import com.valtatra.wz.business.suggestion.model.SuggestionListModel;
import com.valtatra.wz.business.suggestion.model.SuggestionTypeAndHouseModel;

import app.base.result.ApiResult;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths are relative, so Retrofit resolves them against the base URL of whatever Retrofit
 * instance creates this interface; that base URL must end in a slash.
 */
public interface SuggestionApi {

    /**
     * 保存建议基本信息
     */
    @POST("EstateManagement/version/1/app/SmSuggestSaveBasic1")
    Call<SuggestSaveBasicModel> saveSuggestBasic(@Body SuggestSaveBasicRequestBody suggestSaveBasicRequestBody);

    /**
     * 建议反馈列表
     */
    @POST("EstateManagement/version/1/app/SmSuggestList")
    Call<SuggestionListModel> getSuggestionList(@Body SuggestionListRequestBody typeAndHouseRequestBody);

    /**
     * 建议分类 & 关联房屋
     */
    @POST("EstateManagement/version/1/app/SmSuggestTypeList1")
    Call<SuggestionTypeAndHouseModel> getSuggestionTypeAndHouse(@Body TypeAndHouseRequestBody typeAndHouseRequestBody);

    /**
     * 上传附件
     */
    @POST("EstateManagement/version/1/app/SmSuggestUpload")
    Call<SuggestSaveBasicModel> uploadSuggestAttach(@Body SuggestSaveAttachRequestBody suggestSaveAttachRequestBody);

    /**
     * 建议反馈得详情
     */
    @POST("EstateManagement/version/1/app/SmSuggestLaunchDetail")
    Call<SuggestionDetailModel> getSuggestionLaunchDetail(@Body SuggestionDetailRequestBody detailRequestBody);

    /**
     * 建议反馈的响应详情
     */
    @POST("EstateManagement/version/1/app/SmSuggestResponseDetail")
    Call<ResponseDetailModel> getResponseDetail(@Body SuggestionDetailRequestBody detailRequestBody);

    /**
     * 撤销建议
     */
    @POST("EstateManagement/version/1/app/SmSuggestAfRevoke")
    Call<ApiResult> revokeSuggestion(@Body RevokeSuggestionRequestBody revokeSuggestionRequestBody);

    /**
     * 撤销回复
     */
    @POST("EstateManagement/version/1/app/SmSuggestRevoke")
    Call<ApiResult> revokeResponse(@Body RevokeResponseRequestBody revokeResponseRequestBody);

    /**
     * Takes the same FaceIdentifyRequestBody as livingAttestation but posts it to a different
     * path, and likewise yields only a plain ApiResult.
     */
    @POST("EstateManagement/version/1/app/SmUserLivingJump")
    Call<ApiResult> livingJump(@Body FaceIdentifyRequestBody faceIdentifyRequestBody);

    /**
     * 人脸识别居住认证
     */
    @POST("EstateManagement/version/1/app/SmUserLivingAttestation")
    Call<ApiResult> livingAttestation(@Body FaceIdentifyRequestBody faceIdentifyRequestBody);

}
