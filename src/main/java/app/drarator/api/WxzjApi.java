/*
 * Retrofit declarations for three POST endpoints, each taking a request model as its body and
 * returning the matching result type: an account list, a transaction list or the detail of one
 * transaction.
 */
package app.drarator.api;

import com.valtatra.wz.business.wxzj.model.request.WxzjDetailMingXiRequestModel;
import com.valtatra.wz.business.wxzj.model.request.WxzjDetailRequestModel;
import com.valtatra.wz.business.wxzj.model.request.WxzjRequestModel;
import com.valtatra.wz.business.wxzj.model.result.WxzjData;
import com.valtatra.wz.business.wxzj.model.result.WxzjDetailData;
import com.valtatra.wz.business.wxzj.model.result.WxzjDetailMingXiData;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Body;

/**
 * These paths have no leading slash, so Retrofit resolves them against the base URL's path, unlike
 * the login path, which resolves from the host root.
 */
public interface WxzjApi {

    /**房屋账户列表 */
    @POST("EstateManagement/version/1/app/AccHouseAccountAppList")
    Call<WxzjData> fetchAccHouseAccountList(@Body WxzjRequestModel requestModel);

    /**交易明细 */
    @POST("EstateManagement/version/1/app/TransactionDetailInfoList")
    Call<WxzjDetailData> fetchTransactionDetailList(@Body WxzjDetailRequestModel requestModel);

    /**交易明细详情 */
    @POST("EstateManagement/version/1/app/TransactionDetailInfo")
    Call<WxzjDetailMingXiData> fetchTransactionDetail(@Body WxzjDetailMingXiRequestModel requestModel);

}
