/*
 * Retrofit declaration of the estate-management endpoints used for picking a home, verifying
 * identity and checking authorization codes. Each method posts its request model as the body to a
 * path relative to the Retrofit base URL and returns a Call that the caller must enqueue or
 * execute. Nothing is sent until then.
 */
package estate.network.api;

import com.valtatra.wz.business.personal.model.request.SelectHouseRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectNumRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.wz.business.personal.model.result.PesonSelectAreaData;
import com.valtatra.wz.business.personal.model.result.PesonSelectNumData;
import com.valtatra.wz.business.personal.model.result.PesonSelectUnitData;
import com.valtatra.wz.business.personal.model.result.PesonSelectZhuangData;
import com.valtatra.wz.business.renzheng.model.request.FyzHouseInfoRequestModel;
import com.valtatra.wz.business.renzheng.model.request.HuoTiJianCeRequestModel;
import com.valtatra.wz.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.wz.business.renzheng.model.request.RenZhengSmrzSubmitZiDongRequestModel;
import com.valtatra.wz.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.wz.business.renzheng.model.result.NationalData;
import com.valtatra.wz.business.renzheng.model.result.RenZhengSmrzSubmitZiDongData;
import com.valtatra.wz.business.renzheng.model.result.SubmitHouseResultData;

import app.base.result.ApiResult;
import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Body;

/**
 * The four list calls return their own result types. submitLivingAttestation,
 * checkAuthorizationCode and submitAuthorization return a plain ApiResult. The last two share
 * SqmmRequestModel, so one model instance can be checked and then submitted.
 */
public interface EstateApi
{
    //查询项目列表
    @POST("EstateManagement/version/1/app/SmCommonProjectInfoList")
    Call<PesonSelectAreaData> listProjects(@Body SelectHouseRequestModel model);

    //查询房间号列表
    @POST("EstateManagement/version/1/app/SmCommonRoomInfoList")
    Call<PesonSelectNumData> listRooms(@Body SelectNumRequestModel model);

    //查询单元号列表
    @POST("EstateManagement/version/1/app/SmCommonUnitInfoList")
    Call<PesonSelectUnitData> listUnits(@Body SelectUnitRequestModel model);

    //查询楼栋号列表
    @POST("EstateManagement/version/1/app/SmCommonBuildingInfoList")
    Call<PesonSelectZhuangData> listBuildings(@Body SelectZhuangRequestModel model);

    //提交房间认证
    @POST("EstateManagement/version/1/app/SmUserHouseAttestation")
    Call<SubmitHouseResultData> submitHouseAttestation(@Body FyzHouseInfoRequestModel model);

    //提交活体检测
    @POST("EstateManagement/version/1/app/SmUserLivingAttestation")
    Call<ApiResult> submitLivingAttestation(@Body HuoTiJianCeRequestModel model);

    //民族信息列表
    @POST("EstateManagement/version/1/app/SmParameterList")
    Call<NationalData> listParameters(@Body NationalRequestModel model);

    //实名认证
    @POST("EstateManagement/version/1/app/SmUserAutoVerification")
    Call<RenZhengSmrzSubmitZiDongData> submitAutoVerification(@Body RenZhengSmrzSubmitZiDongRequestModel model);

    //验证授权码
    @POST("EstateManagement/version/1/app/SmAuthorizedCodeCheck")
    Call<ApiResult> checkAuthorizationCode(@Body SqmmRequestModel model);

    //提交授权码
    @POST("EstateManagement/version/1/app/SmAuthorizedSubmit")
    Call<ApiResult> submitAuthorization(@Body SqmmRequestModel model);
}
