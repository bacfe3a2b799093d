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

import i.b_2;
import i.k0.a_2;
import i.k0.l;

/**
 * Endpoints for votes, elections and investigations, all sharing one versioned path prefix. Each
 * call sends one request model as its single annotated parameter. checkRateHandle is the gate used
 * by ParticipateClickListener: the rating screen opens only when its ApiResult is ok, otherwise
 * its info is shown. Several request types are shared. getElectionList and getCastVoteList both
 * take DecisionsRequestModel. getElectionResult, getElectionDetail and handleElection all take
 * VoteGoHandleRequestModel and return ElectionGoHandleModel, while getCastVoteDetail takes the
 * same request but returns VoteGoHandleModel. Both face checks use FaceCheckRequestModel and
 * FaceCheckModel. A change to any shared model therefore affects every call that uses it.
 * uploadQuestionnaireReply, like checkRateHandle, returns only a bare ApiResult.
 */
public interface InvestigationApi {
    //未处理的通用消息
    @l("/EstateManagement/version/1/app/CommonMessageAppNotHandle")
    b_2<VoteModel> getUnhandledMessages(@a_2 VersionedRequest request);

    //用户表决明细列表
    @l("/EstateManagement/version/1/app/SmUserVoteDetailList")
    b_2<DecisionInventoryModel> getDecisionInventory(@a_2 DecisionInventoryRequestModel requestModel);

    //表决详情,接口
    @l("/EstateManagement/version/1/app/SmUserVoteDetail")
    b_2<DecisionsDetailModel> getDecisionsDetail(@a_2 DecisionsDetailRequestModel requestModel);

    //选举列表接口
    @l("/EstateManagement/version/1/app/SmElectionListApp")
    b_2<ElectionModel> getElectionList(@a_2 DecisionsRequestModel requestModel);

    //选举投票提交
    @l("/EstateManagement/version/1/app/SmSubmitElection")
    b_2<VoteSubmitModel> submitElection(@a_2 ElectionSignRequestModel requestModel);

    //选举流程人脸比对
    @l("/EstateManagement/version/1/app/SmElectionFaceCheck")
    b_2<FaceCheckModel> checkElectionFace(@a_2 FaceCheckRequestModel requestModel);

    //调查评价房屋列表接口
    @l("/EstateManagement/version/1/app/SmQuestionnaireHouseListApp")
    b_2<IncestigationRateHouseModel> getInvestigationHouses(@a_2 InvestigationCommunityRequestModel requestModel);

    //获取调查问卷的回复
    @l("/EstateManagement/version/1/app/getQuestionnaireReply")
    b_2<InvestigationQuestionnaireReplyModel> getQuestionnaireReply(@a_2 InvestigationQuestionnaireReplyRequestModel requestModel);

    //调查评价参与调查接口的校验
    @l("/EstateManagement/version/1/app/SmQuestionnaireGoHandleCheckApp")
    b_2<ApiResult> checkRateHandle(@a_2 InvestigationRateToRequestModel requestModel);

    //调查评价列表接口
    @l("/EstateManagement/version/1/app/SmQuestionnaireListApp")
    b_2<InvestigationModel> getInvestigationList(@a_2 InvestigationRequestModel requestModel);

    //调查评价查看结果接口
    @l("/EstateManagement/version/1/app/SmQuestionnaireGoHandleApp")
    b_2<InvestigationResultModel> getInvestigationResult(@a_2 InvestigationResultRequestModel requestModel);

    //调查评价参与调查中,提交调查的接口
    @l("/EstateManagement/version/1/app/uploadQuestionnaireReply")
    b_2<ApiResult> uploadQuestionnaireReply(@a_2 InvestigationResultUploadModel resultUploadModel);

    //（查看结果的接口)
    @l("/EstateManagement/version/1/app/SmElectionResult")
    b_2<ElectionGoHandleModel> getElectionResult(@a_2 VoteGoHandleRequestModel requestModel);

    //表决详情的提交
    @l("/EstateManagement/version/1/app/SmCastVoteSubmitApp")
    b_2<VoteSubmitModel> submitCastVote(@a_2 VoteSubmitRequestModel requestModel);

    //表决详情的列表
    @l("/EstateManagement/version/1/app/SmCastVoteListApp")
    b_2<DecisionsModel> getCastVoteList(@a_2 DecisionsRequestModel requestModel);

    //表决的人脸比对
    @l("/EstateManagement/version/1/app/SmUserFaceCheck")
    b_2<FaceCheckModel> checkUserFace(@a_2 FaceCheckRequestModel requestModel);

    //选举投票查询详情
    @l("/EstateManagement/version/1/app/SmElectionDetail")
    b_2<ElectionGoHandleModel> getElectionDetail(@a_2 VoteGoHandleRequestModel requestModel);

    //选举处理投票流程
    @l("/EstateManagement/version/1/app/SmElectionHandle")
    b_2<ElectionGoHandleModel> handleElection(@a_2 VoteGoHandleRequestModel requestModel);

    //表决详情的提交的流程
    @l("/EstateManagement/version/1/app/SmCastVoteGoHandleApp")
    b_2<VoteGoHandleModel> getCastVoteDetail(@a_2 VoteGoHandleRequestModel requestModel);
}
