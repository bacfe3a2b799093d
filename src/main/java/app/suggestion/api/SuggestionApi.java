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
import i.b_2;
import i.k0.a_2;
import i.k0.l;

/**
 * Each method binds one fixed path under EstateManagement/version/1/app to one request body type
 * and one result model. The path strings, including trailing digits such as SmSuggestSaveBasic1,
 * must match the server exactly. Pairing is not by name: revokeSuggestion uses SmSuggestAfRevoke
 * and revokeResponse uses SmSuggestRevoke. saveSuggestBasic and uploadSuggestAttach both return
 * SuggestSaveBasicModel.
 */
public interface SuggestionApi {

    /**
     * 保存建议基本信息
     */
    @l("EstateManagement/version/1/app/SmSuggestSaveBasic1")
    b_2<SuggestSaveBasicModel> saveSuggestBasic(@a_2 SuggestSaveBasicRequestBody suggestSaveBasicRequestBody);

    /**
     * 建议反馈列表
     */
    @l("EstateManagement/version/1/app/SmSuggestList")
    b_2<SuggestionListModel> getSuggestionList(@a_2 SuggestionListRequestBody typeAndHouseRequestBody);

    /**
     * 建议分类 & 关联房屋
     */
    @l("EstateManagement/version/1/app/SmSuggestTypeList1")
    b_2<SuggestionTypeAndHouseModel> getSuggestionTypeAndHouse(@a_2 TypeAndHouseRequestBody typeAndHouseRequestBody);

    /**
     * 上传附件
     */
    @l("EstateManagement/version/1/app/SmSuggestUpload")
    b_2<SuggestSaveBasicModel> uploadSuggestAttach(@a_2 SuggestSaveAttachRequestBody suggestSaveAttachRequestBody);

    /**
     * 建议反馈得详情
     */
    @l("EstateManagement/version/1/app/SmSuggestLaunchDetail")
    b_2<SuggestionDetailModel> getSuggestionLaunchDetail(@a_2 SuggestionDetailRequestBody detailRequestBody);

    /**
     * 建议反馈的响应详情
     */
    @l("EstateManagement/version/1/app/SmSuggestResponseDetail")
    b_2<ResponseDetailModel> getResponseDetail(@a_2 SuggestionDetailRequestBody detailRequestBody);

    /**
     * 撤销建议
     */
    @l("EstateManagement/version/1/app/SmSuggestAfRevoke")
    b_2<ApiResult> revokeSuggestion(@a_2 RevokeSuggestionRequestBody revokeSuggestionRequestBody);

    /**
     * 撤销回复
     */
    @l("EstateManagement/version/1/app/SmSuggestRevoke")
    b_2<ApiResult> revokeResponse(@a_2 RevokeResponseRequestBody revokeResponseRequestBody);

    /**
     * Takes the same FaceIdentifyRequestBody as livingAttestation below. Only the path differs, so
     * the caller picks the endpoint, not the body type.
     */
    @l("EstateManagement/version/1/app/SmUserLivingJump")
    b_2<ApiResult> livingJump(@a_2 FaceIdentifyRequestBody faceIdentifyRequestBody);

    /**
     * 人脸识别居住认证
     */
    @l("EstateManagement/version/1/app/SmUserLivingAttestation")
    b_2<ApiResult> livingAttestation(@a_2 FaceIdentifyRequestBody faceIdentifyRequestBody);

}
