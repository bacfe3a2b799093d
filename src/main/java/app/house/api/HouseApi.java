/*
 * Declares the Retrofit endpoints used by the app's house, equipment, repair, access-code and
 * committee screens, each as a POST under the same relative path prefix. Every method only builds
 * a Call, and nothing is sent until the caller runs enqueue for an asynchronous reply or execute
 * for a blocking one. A Call can be run once only, so a repeat needs a fresh call or a clone.
 * Request bodies are either typed request models or free-form maps, and each reply is converted
 * into the declared result type.
 */
package app.house.api;

import com.valtatra.wz.business.home.body.ScantDataBody;
import com.valtatra.wz.business.home.model.ScCodeData;
import com.valtatra.wz.business.home.model.ScanCodeModel;
import com.valtatra.wz.business.home.model.ScanDataModel;
import com.valtatra.wz.business.house.model.request.HouseDetailRequestModel;
import com.valtatra.wz.business.house.model.request.HousePolicyDetailRequestModel;
import com.valtatra.wz.business.house.model.request.HousePolicyListRequestModel;
import com.valtatra.wz.business.house.model.request.HouseSzqkRequestModel;
import com.valtatra.wz.business.house.model.request.HouseZhuangRequestModel;
import com.valtatra.wz.business.house.model.request.RelationCaiLiaoRequestModel;
import com.valtatra.wz.business.house.model.request.SheBeiRequestModel;
import com.valtatra.wz.business.house.model.request.SheBeiSheShiRequestModel;
import com.valtatra.wz.business.house.model.request.WuyeInfoRequestModel;
import com.valtatra.wz.business.house.model.request.WuyeServerRequestModel;
import com.valtatra.wz.business.house.model.request.YezhuUnionInfoRequestModel;
import com.valtatra.wz.business.house.model.request.YezhuUnionMemberRequestModel;
import com.valtatra.wz.business.house.model.result.BaoXiuLoadData;
import com.valtatra.wz.business.house.model.result.DiSanFangListData;
import com.valtatra.wz.business.house.model.result.HouseDetailData;
import com.valtatra.wz.business.house.model.result.HouseListData;
import com.valtatra.wz.business.house.model.result.HousePolicyDetailResultModel;
import com.valtatra.wz.business.house.model.result.HousePolicyListResultModel;
import com.valtatra.wz.business.house.model.result.HouseSzqkData;
import com.valtatra.wz.business.house.model.result.HouseZhuangData;
import com.valtatra.wz.business.house.model.result.RelationCaiLiaoListData;
import com.valtatra.wz.business.house.model.result.RepairNoteDetailData;
import com.valtatra.wz.business.house.model.result.RepairNoteListData;
import com.valtatra.wz.business.house.model.result.RepairWxzjDetailData;
import com.valtatra.wz.business.house.model.result.SheBeiDetailData;
import com.valtatra.wz.business.house.model.result.SheBeiListData;
import com.valtatra.wz.business.house.model.result.SheBeiSheShiListData;
import com.valtatra.wz.business.house.model.result.WuyeInfoResultModel;
import com.valtatra.wz.business.house.model.result.WuyeServerListModel;
import com.valtatra.wz.business.house.model.result.YezhuUnionInfoResultModel;
import com.valtatra.wz.business.house.model.result.YezhuUnionMembersListModel;
import com.valtatra.wz.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.wz.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.wz.business.personal.model.result.PesonSelectUnitData;
import com.valtatra.wz.business.personal.model.result.PesonSelectZhuangData;

import app.page.query.VersionedRequest;
import app.base.result.ApiResult;
import app.home.api.PassCodeData;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

/**
 * The paths have no leading slash, so Retrofit resolves them against the base URL's path rather
 * than the host root. Each annotation holds its own full path, so changing the shared prefix means
 * editing every method.
 */
public interface HouseApi {
    /**
     * Both project-list calls send the same VersionedRequest and decode into HouseListData,
     * differing only in endpoint. The owner screen uses the full-list variant below, and its
     * callback casts the reply back to HouseListData.
     */
    @POST("EstateManagement/version/1/app/EmpjProjectInfoAppListBySuggest")
    Call<HouseListData> loadProjectList(@Body VersionedRequest request);

    @POST("EstateManagement/version/1/app/EmpjProjectInfoAppList")
    Call<HouseListData> loadProjectListAll(@Body VersionedRequest request);

    /**
     * Detail, budget and building lookups each take their own request model, so the fields sent
     * are fixed by that model's class rather than chosen at the call site.
     */
    @POST("EstateManagement/version/1/app/EmpjProjectInfoAppDetail")
    Call<HouseDetailData> getHouseDetail(@Body HouseDetailRequestModel model);

    @POST("EstateManagement/version/1/app/EmpjProjectbudgetDetailList")
    Call<HouseSzqkData> getBudgetDetails(@Body HouseSzqkRequestModel model);

    @POST("EstateManagement/version/1/app/EmpjBuildInfoAppDetail")
    Call<HouseZhuangData> getBuildingDetail(@Body HouseZhuangRequestModel model);

    /**
     * The policy list and policy detail calls are separate requests with distinct model pairs; the
     * detail call does not reuse the list's request type.
     */
    @POST("EstateManagement/version/1/app/SmUserProjectMessageList")
    Call<HousePolicyListResultModel> getPolicyList(@Body HousePolicyListRequestModel model);

    @POST("EstateManagement/version/1/app/SmUserProjectMessageDetail")
    Call<HousePolicyDetailResultModel> getPolicyDetail(@Body HousePolicyDetailRequestModel model);

    @POST("EstateManagement/version/1/app/MtplSmAttachmentsAppList")
    Call<RelationCaiLiaoListData> getRelatedMaterials(@Body RelationCaiLiaoRequestModel model);

    /**
     * This call and searchEquipment take the same SheBeiRequestModel and return SheBeiListData.
     * Only the endpoint differs, so one model type serves both the category list and the search
     * list.
     */
    @POST("EstateManagement/version/1/app/EquipmentAllInfoBySortAppList")
    Call<SheBeiListData> getEquipmentBySort(@Body SheBeiRequestModel model);//物联网搜索列表（分类）

    /**
     * This call and getEquipmentFacilities likewise share the SheBeiSheShi request and result
     * types and differ only in endpoint.
     */
    @POST("EstateManagement/version/1/app/EquipmentSortInfoAppByKeyWordList")
    Call<SheBeiSheShiListData> searchFacilitiesByKeyword(@Body SheBeiSheShiRequestModel model);

    /**
     * With a Map body, keys and value types are not checked at compile time. The map's entries are
     * serialized as the JSON object sent, so the caller must supply exactly the field names this
     * endpoint expects. The same holds for the other Map-bodied calls below.
     */
    @POST("EstateManagement/version/1/app/EquipmentInfoApp")
    Call<BaoXiuLoadData> getEquipmentInfo(@Body Map<String, Object> body); //物联网搜索解绑设备列表(全部)

    @POST("EstateManagement/version/1/app/EquipmentInfoAppDetail")
    Call<SheBeiDetailData> getEquipmentDetail(@Body Map<String, Object> body); //物联网明细

    @POST("EstateManagement/version/1/app/EquipmentAllInfoSortAndKeyWordAppList")
    Call<SheBeiListData> searchEquipment(@Body SheBeiRequestModel model);  //物联网搜索列表（搜索）

    @POST("EstateManagement/version/1/app/EquipmentSortInfoAppList")
    Call<SheBeiSheShiListData> getEquipmentFacilities(@Body SheBeiSheShiRequestModel model);  //物联网设施设备（设备）

    /**
     * The three repair lookups all take raw maps, yet each decodes into its own result type: list,
     * record detail and note detail. Passing a map built for one endpoint to another compiles but
     * may not match what that endpoint expects.
     */
    @POST("EstateManagement/version/1/app/MtplMaintenanceApplyList")
    Call<RepairNoteListData> getRepairNoteList(@Body Map<String, Object> bodyMap); //获取我的报修记录

    @POST("EstateManagement/version/1/app/MtplRecordApplyInfo")
    Call<RepairWxzjDetailData> getRepairRecordDetail(@Body Map<String, Object> bodyMap); //获取我的维修记录

    @POST("EstateManagement/version/1/app/MtplMaintenanceApplyDetail")
    Call<RepairNoteDetailData> getRepairNoteDetail(@Body Map<String, Object> bodyMap); //获取我的报修记录明细

    /**
     * Decodes into the base ApiResult, so the caller gets only the shared status fields and no
     * typed payload describing the saved repair.
     */
    @POST("EstateManagement/version/1/app/SmUserCommonRepairAppSave")
    Call<ApiResult> saveCommonRepair(@Body Map<String, Object> bodyMap); //提交报修

    /**
     * This call and jumpScanCheckpoint both take ScanCodeModel but decode into different result
     * types, so the same request object can be sent to either endpoint.
     */
    @POST("EstateManagement/version/1/app/EpElectronicCodeMyPassCode")
    Call<PassCodeData> getElectronicCode(@Body ScanCodeModel request);//通过门禁

    /**
     * Sends only a VersionedRequest, with no extra payload.
     */
    @POST("EstateManagement/version/1/app/SmUserAppGetScCode")
    Call<ScCodeData> getScanCode(@Body VersionedRequest scCodeR);//生成二维码

    /**
     * This call and jumpScanCheckpoint take different bodies but both decode into ScanDataModel,
     * so one handler type can process either reply.
     */
    @POST("EstateManagement/version/1/app/AppScanCheckpointeInfo")
    Call<ScanDataModel> checkScanPoint(@Body ScantDataBody checkW);//判断是否存在该关口

    /**
     * Map-bodied like the repair calls; the result type is DiSanFangListData.
     */
    @POST("EstateManagement/version/1/app/MtplMaintainPlanConMecList")
    Call<DiSanFangListData> getThirdPartyList(@Body Map<String, Object> rodyMap);  //获取第三方维修商列表

    @POST("EstateManagement/version/1/app/AppJumpScanCheckpointeInfo")
    Call<ScanDataModel> jumpScanCheckpoint(@Body ScanCodeModel request);//扫关口码

    /**
     * 选择楼栋
     *
     * @param model body
     * @return 选择楼栋列表
     */
    @POST("EstateManagement/version/1/app/EmpjBuildInfoAppList")
    Call<PesonSelectZhuangData> getBuildingList(@Body SelectZhuangRequestModel model);

    /**
     * 选择单元
     *
     * @param model body
     * @return 单元列表
     */
    @POST("EstateManagement/version/1/app/EmpjUnitInfoAppList")
    Call<PesonSelectUnitData> getUnitList(@Body SelectUnitRequestModel model);


    /**
     * 物业公司委员会详情信息
     */
    @POST("EstateManagement/version/1/app/EmmpCompanyInfoAppDetail")
    Call<WuyeInfoResultModel> getPropertyCompanyInfo(@Body WuyeInfoRequestModel model);

    /**
     * 物业公司委员会人员列表
     */
    @POST("EstateManagement/version/1/app/EmmpQualifiedMemberAppList")
    Call<WuyeServerListModel> getPropertyMembers(@Body WuyeServerRequestModel model);

    /**
     * 业主委员会详情
     */
    @POST("EstateManagement/version/1/app/EmmpHomeownersAssociationInfoAppDetail")
    Call<YezhuUnionInfoResultModel> getOwnersAssociationInfo(@Body YezhuUnionInfoRequestModel model);


    /**
     * 业主委员成员列表
     */
    @POST("EstateManagement/version/1/app/EmmpHomeownersAppList")
    Call<YezhuUnionMembersListModel> getOwnersAssociationMembers(@Body YezhuUnionMemberRequestModel model);

}
