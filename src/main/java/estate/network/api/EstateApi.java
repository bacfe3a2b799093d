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
import i.b_2;

/**
 * Request bodies for the estate module's endpoints. Each method sends its request model as the
 * body and returns the typed result for the path beside it. All paths sit under EstateManagement
 * version 1 and have no leading slash.
 */
public interface EstateApi
{
    //查询项目列表
    @i.k0.l("EstateManagement/version/1/app/SmCommonProjectInfoList")
    b_2<PesonSelectAreaData> listProjects(@i.k0.a_2 SelectHouseRequestModel model);

    //查询房间号列表
    @i.k0.l("EstateManagement/version/1/app/SmCommonRoomInfoList")
    b_2<PesonSelectNumData> listRooms(@i.k0.a_2 SelectNumRequestModel model);

    //查询单元号列表
    @i.k0.l("EstateManagement/version/1/app/SmCommonUnitInfoList")
    b_2<PesonSelectUnitData> listUnits(@i.k0.a_2 SelectUnitRequestModel model);

    //查询楼栋号列表
    @i.k0.l("EstateManagement/version/1/app/SmCommonBuildingInfoList")
    b_2<PesonSelectZhuangData> listBuildings(@i.k0.a_2 SelectZhuangRequestModel model);

    //提交房间认证
    @i.k0.l("EstateManagement/version/1/app/SmUserHouseAttestation")
    b_2<SubmitHouseResultData> submitHouseAttestation(@i.k0.a_2 FyzHouseInfoRequestModel model);

    //提交活体检测
    @i.k0.l("EstateManagement/version/1/app/SmUserLivingAttestation")
    b_2<ApiResult> submitLivingAttestation(@i.k0.a_2 HuoTiJianCeRequestModel model);

    //民族信息列表
    @i.k0.l("EstateManagement/version/1/app/SmParameterList")
    b_2<NationalData> listParameters(@i.k0.a_2 NationalRequestModel model);

    //实名认证
    @i.k0.l("EstateManagement/version/1/app/SmUserAutoVerification")
    b_2<RenZhengSmrzSubmitZiDongData> submitAutoVerification(@i.k0.a_2 RenZhengSmrzSubmitZiDongRequestModel model);

    //验证授权码
    @i.k0.l("EstateManagement/version/1/app/SmAuthorizedCodeCheck")
    b_2<ApiResult> checkAuthorizationCode(@i.k0.a_2 SqmmRequestModel model);

    //提交授权码
    @i.k0.l("EstateManagement/version/1/app/SmAuthorizedSubmit")
    b_2<ApiResult> submitAuthorization(@i.k0.a_2 SqmmRequestModel model);
}
