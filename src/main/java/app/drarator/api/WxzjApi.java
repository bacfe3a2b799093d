package app.drarator.api;

import com.valtatra.wz.business.wxzj.model.request.WxzjDetailMingXiRequestModel;
import com.valtatra.wz.business.wxzj.model.request.WxzjDetailRequestModel;
import com.valtatra.wz.business.wxzj.model.request.WxzjRequestModel;
import com.valtatra.wz.business.wxzj.model.result.WxzjData;
import com.valtatra.wz.business.wxzj.model.result.WxzjDetailData;
import com.valtatra.wz.business.wxzj.model.result.WxzjDetailMingXiData;

import i.b_2;
import i.k0.l;

public interface WxzjApi {

    /**房屋账户列表 */
    @l("EstateManagement/version/1/app/AccHouseAccountAppList")
    b_2<WxzjData> fetchAccHouseAccountList(@i.k0.a_2 WxzjRequestModel requestModel);

    /**交易明细 */
    @l("EstateManagement/version/1/app/TransactionDetailInfoList")
    b_2<WxzjDetailData> fetchTransactionDetailList(@i.k0.a_2 WxzjDetailRequestModel requestModel);

    /**交易明细详情 */
    @l("EstateManagement/version/1/app/TransactionDetailInfo")
    b_2<WxzjDetailMingXiData> fetchTransactionDetail(@i.k0.a_2 WxzjDetailMingXiRequestModel requestModel);

}
