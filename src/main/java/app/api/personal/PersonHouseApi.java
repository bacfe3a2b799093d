/*
 * Declares the Retrofit POST endpoints behind the personal-centre screens. These cover the owner's
 * and registered house lists, joining or removing a house, repair lists and details, tenant lists,
 * and the account settings calls for basic info, code, photo, password, cancellation and user-info
 * refresh. Four endpoints list the projects, buildings, units and houses the user has not joined,
 * so a house can be picked level by level. Every path is relative, so Retrofit appends it to the
 * base URL's path. Each method only builds a Call, which the caller executes or enqueues. Most
 * calls that change state answer with the plain ApiResult envelope.
 */
package app.api.personal;

import com.valtatra.wz.business.personal.model.request.CheXiaoRequestModel;
import com.valtatra.wz.business.personal.model.request.MyTenantsRequestModel;
import com.valtatra.wz.business.personal.model.request.PersonAddHouseRequestModel;
import com.valtatra.wz.business.personal.model.request.PersonHouseRequestModel;
import com.valtatra.wz.business.personal.model.request.RepairDetailRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectNumRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.wz.business.personal.model.request.SettingRequestModel;
import com.valtatra.wz.business.personal.model.request.UpdateAuzCodeRequestModel;
import com.valtatra.wz.business.personal.model.request.UpdateHeadPicRequestModel;
import com.valtatra.wz.business.personal.model.request.UpdatePasswordRequestModel;
import com.valtatra.wz.business.personal.model.request.XiaoHuRequestModel;
import com.valtatra.wz.business.personal.model.request.ZuKeRequestModel;
import com.valtatra.wz.business.personal.model.result.FeiYeZhuListData;
import com.valtatra.wz.business.personal.model.result.PersonHouseData;
import com.valtatra.wz.business.personal.model.result.PersonZkHouseData;
import com.valtatra.wz.business.personal.model.result.PesonSelectAreaData;
import com.valtatra.wz.business.personal.model.result.PesonSelectNumData;
import com.valtatra.wz.business.personal.model.result.PesonSelectUnitData;
import com.valtatra.wz.business.personal.model.result.PesonSelectZhuangData;
import com.valtatra.wz.business.personal.model.result.RepairDetailData;
import com.valtatra.wz.business.personal.model.result.RepairListData;
import com.valtatra.wz.business.personal.model.result.ZuKeOrChengYuanListData;
import com.valtatra.wz.business.renzheng.model.result.UpdateResultModel;
import com.valtatra.wz.business.wxzj.model.request.WxzjRequestModel;

import app.account.model.AccountModel;
import app.base.result.ApiResult;
import app.page.query.VersionedRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonHouseApi {
    /**
     * Takes the generic VersionedRequest body, as do listNotJoinProjects and refreshUserInfo.
     * These endpoints need no fields beyond what that type carries.
     */
    @POST("EstateManagement/version/1/app/SmUserOwnerHouseList")
    Call<FeiYeZhuListData> listOwnerHouses(@Body VersionedRequest familayAndZkRequestModel);

    /**
     * Answers with ApiResult only, so callers can check the status but get no updated list. They
     * must call listOwnerHouses again to see the change.
     */
    @POST("EstateManagement/version/1/app/SmUserOwnerHouseRemove")
    Call<ApiResult> removeOwnerHouse(@Body CheXiaoRequestModel cheXiaoRequestModels);

    @POST("EstateManagement/version/1/app/SmPersonRegisterHouseList")
    Call<PersonZkHouseData> listRegisteredHouses(@Body MyTenantsRequestModel myzukeRequestModel);

    @POST("EstateManagement/version/1/app/SmUserJoinHouseInfo")
    Call<ApiResult> joinHouse(@Body PersonAddHouseRequestModel personAddHouseRequestModel);

    @POST("EstateManagement/version/1/app/SmUserCommonHouseList")
    Call<PersonHouseData> listCommonHouses(@Body PersonHouseRequestModel personHouseRequestModel);

    @POST("EstateManagement/version/1/app/SmUserCommonRepairAppDetail")
    Call<RepairDetailData> getRepairDetail(@Body RepairDetailRequestModel personHouseRequestModel);

    /**
     * Lowest of the four not-joined lookups. Its SelectNumRequestModel body is separate from the
     * unit, building and project request types.
     */
    @POST("EstateManagement/version/1/app/SmUserNotJoinHouseInfoList")
    Call<PesonSelectNumData> listNotJoinHouses(@Body SelectNumRequestModel personNumRequestModel);

    @POST("EstateManagement/version/1/app/SmUserNotJoinUnitInfoList")
    Call<PesonSelectUnitData> listNotJoinUnits(@Body SelectUnitRequestModel personUnitRequestModel);

    @POST("EstateManagement/version/1/app/SmUserNotJoinBuildingList")
    Call<PesonSelectZhuangData> listNotJoinBuildings(@Body SelectZhuangRequestModel personZhunagRequestModel);

    /**
     * Top of the not-joined chain. Unlike the building, unit and house lookups, it sends no
     * selection-specific model, only VersionedRequest.
     */
    @POST("EstateManagement/version/1/app/SmUserNotJoinProjectList")
    Call<PesonSelectAreaData> listNotJoinProjects(@Body VersionedRequest personAreaRequestModel);

    @POST("EstateManagement/version/1/app/SmUserAppChangeBaisc")
    Call<ApiResult> changeBasicInfo(@Body SettingRequestModel settingRequestModel);

    @POST("EstateManagement/version/1/app/SmUserEditCode")
    Call<ApiResult> editCode(@Body UpdateAuzCodeRequestModel updateAuzCodeRequestModel);

    /**
     * The one settings call that returns UpdateResultModel instead of ApiResult, so callers get a
     * typed result for the photo change.
     */
    @POST("EstateManagement/version/1/app/SmUserAppChangePhoto")
    Call<UpdateResultModel> changePhoto(@Body UpdateHeadPicRequestModel updateHeadPicRequestModel);

    @POST("EstateManagement/version/1/app/SmUserAppChangePassword")
    Call<ApiResult> changePassword(@Body UpdatePasswordRequestModel updatePasswordRequestModel);

    @POST("EstateManagement/version/1/app/SmUserAppCancel")
    Call<ApiResult> cancelAccount(@Body XiaoHuRequestModel xiaoHuRequestModel);

    /**
     * The result type is shared between tenant and member lists, so the ZuKeRequestModel body
     * decides which rows come back.
     */
    @POST("EstateManagement/version/1/app/SmTenantList")
    Call<ZuKeOrChengYuanListData> listTenants(@Body ZuKeRequestModel zuKeRequestModel);

    /**
     * The body type comes from the wxzj package, not the personal request models, though the
     * endpoint sits with the other repair calls.
     */
    @POST("EstateManagement/version/1/app/SmUserCommonRepairAppList")
    Call<RepairListData> listRepairs(@Body WxzjRequestModel wxzjRequestModel);

    /**
     * Answers directly with an AccountModel. The response type is the refreshed account data
     * itself, with no separate result wrapper declared.
     */
    @POST("EstateManagement/version/1/app/SmUserInfoRefreshApp")
    Call<AccountModel> refreshUserInfo(@Body VersionedRequest versionedRequest);
}
