/*
 * Declares the HTTP endpoints used by the voting, election and investigation screens. Callers
 * obtain an implementation through `AppUtils.createService` and then enqueue the returned Call, as
 * the participate listener does. Every endpoint is a POST whose request model travels as the body.
 * The response model decides what the caller receives. `checkRateHandle` and
 * `uploadQuestionnaireReply` return only the generic ApiResult, whose ok flag and info message are
 * all a caller reads.
 */
package vote.investigation.api;

import com.valtatra.wz.business.vote.model.DecisionInventoryModel;
import com.valtatra.wz.business.vote.model.DecisionInventoryRequestModel;
import com.valtatra.wz.business.vote.model.DecisionsDetailModel;
import com.valtatra.wz.business.vote.model.DecisionsDetailRequestModel;
import com.valtatra.wz.business.vote.model.DecisionsModel;
import com.valtatra.wz.business.vote.model.DecisionsRequestModel;
import com.valtatra.wz.business.vote.model.ElectionGoHandleModel;
import com.valtatra.wz.business.vote.model.ElectionModel;
import com.valtatra.wz.business.vote.model.ElectionSignRequestModel;
import com.valtatra.wz.business.vote.model.FaceCheckModel;
import com.valtatra.wz.business.vote.model.FaceCheckRequestModel;
import com.valtatra.wz.business.vote.model.IncestigationRateHouseModel;
import com.valtatra.wz.business.vote.model.InvestigationCommunityRequestModel;
import com.valtatra.wz.business.vote.model.InvestigationModel;
import com.valtatra.wz.business.vote.model.InvestigationQuestionnaireReplyModel;
import com.valtatra.wz.business.vote.model.InvestigationQuestionnaireReplyRequestModel;
import com.valtatra.wz.business.vote.model.InvestigationRateToRequestModel;
import com.valtatra.wz.business.vote.model.InvestigationRequestModel;
import com.valtatra.wz.business.vote.model.InvestigationResultModel;
import com.valtatra.wz.business.vote.model.InvestigationResultRequestModel;
import com.valtatra.wz.business.vote.model.InvestigationResultUploadModel;
import com.valtatra.wz.business.vote.model.VoteGoHandleModel;
import com.valtatra.wz.business.vote.model.VoteGoHandleRequestModel;
import com.valtatra.wz.business.vote.model.VoteModel;
import com.valtatra.wz.business.vote.model.VoteSubmitModel;
import com.valtatra.wz.business.vote.model.VoteSubmitRequestModel;

import app.page.query.VersionedRequest;
import app.base.result.ApiResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each path starts with a slash, so Retrofit resolves it from the root of the base URL's host and
 * drops any path segment in the base URL. Several request models serve more than one endpoint.
 * DecisionsRequestModel feeds both the election list and the cast-vote list. FaceCheckRequestModel
 * feeds both face checks. VoteGoHandleRequestModel feeds the election result, detail and handle
 * calls plus the cast-vote detail. A field change to any of these therefore reaches every endpoint
 * that shares it.
 */
public interface InvestigationApi {
    //未处理的通用消息
    @POST("/EstateManagement/version/1/app/CommonMessageAppNotHandle")
    Call<VoteModel> getUnhandledMessages(@Body VersionedRequest request);

    //用户表决明细列表
    @POST("/EstateManagement/version/1/app/SmUserVoteDetailList")
    Call<DecisionInventoryModel> getDecisionInventory(@Body DecisionInventoryRequestModel requestModel);

    //表决详情,接口
    @POST("/EstateManagement/version/1/app/SmUserVoteDetail")
    Call<DecisionsDetailModel> getDecisionsDetail(@Body DecisionsDetailRequestModel requestModel);

    //选举列表接口
    @POST("/EstateManagement/version/1/app/SmElectionListApp")
    Call<ElectionModel> getElectionList(@Body DecisionsRequestModel requestModel);

    //选举投票提交
    @POST("/EstateManagement/version/1/app/SmSubmitElection")
    Call<VoteSubmitModel> submitElection(@Body ElectionSignRequestModel requestModel);

    //选举流程人脸比对
    @POST("/EstateManagement/version/1/app/SmElectionFaceCheck")
    Call<FaceCheckModel> checkElectionFace(@Body FaceCheckRequestModel requestModel);

    //调查评价房屋列表接口
    @POST("/EstateManagement/version/1/app/SmQuestionnaireHouseListApp")
    Call<IncestigationRateHouseModel> getInvestigationHouses(@Body InvestigationCommunityRequestModel requestModel);

    //获取调查问卷的回复
    @POST("/EstateManagement/version/1/app/getQuestionnaireReply")
    Call<InvestigationQuestionnaireReplyModel> getQuestionnaireReply(@Body InvestigationQuestionnaireReplyRequestModel requestModel);

    //调查评价参与调查接口的校验
    @POST("/EstateManagement/version/1/app/SmQuestionnaireGoHandleCheckApp")
    Call<ApiResult> checkRateHandle(@Body InvestigationRateToRequestModel requestModel);

    //调查评价列表接口
    @POST("/EstateManagement/version/1/app/SmQuestionnaireListApp")
    Call<InvestigationModel> getInvestigationList(@Body InvestigationRequestModel requestModel);

    //调查评价查看结果接口
    @POST("/EstateManagement/version/1/app/SmQuestionnaireGoHandleApp")
    Call<InvestigationResultModel> getInvestigationResult(@Body InvestigationResultRequestModel requestModel);

    //调查评价参与调查中,提交调查的接口
    @POST("/EstateManagement/version/1/app/uploadQuestionnaireReply")
    Call<ApiResult> uploadQuestionnaireReply(@Body InvestigationResultUploadModel resultUploadModel);

    //（查看结果的接口)
    @POST("/EstateManagement/version/1/app/SmElectionResult")
    Call<ElectionGoHandleModel> getElectionResult(@Body VoteGoHandleRequestModel requestModel);

    //表决详情的提交
    @POST("/EstateManagement/version/1/app/SmCastVoteSubmitApp")
    Call<VoteSubmitModel> submitCastVote(@Body VoteSubmitRequestModel requestModel);

    //表决详情的列表
    @POST("/EstateManagement/version/1/app/SmCastVoteListApp")
    Call<DecisionsModel> getCastVoteList(@Body DecisionsRequestModel requestModel);

    //表决的人脸比对
    @POST("/EstateManagement/version/1/app/SmUserFaceCheck")
    Call<FaceCheckModel> checkUserFace(@Body FaceCheckRequestModel requestModel);

    //选举投票查询详情
    @POST("/EstateManagement/version/1/app/SmElectionDetail")
    Call<ElectionGoHandleModel> getElectionDetail(@Body VoteGoHandleRequestModel requestModel);

    //选举处理投票流程
    @POST("/EstateManagement/version/1/app/SmElectionHandle")
    Call<ElectionGoHandleModel> handleElection(@Body VoteGoHandleRequestModel requestModel);

    //表决详情的提交的流程
    @POST("/EstateManagement/version/1/app/SmCastVoteGoHandleApp")
    Call<VoteGoHandleModel> getCastVoteDetail(@Body VoteGoHandleRequestModel requestModel);
}
