/*
 * Retrofit service interface for policy records: one POST call fetches a list from a list request
 * body, and another fetches one record's detail from a detail request body.
 */
package app.home.api;

import com.valtatra.wz.business.home.body.PolicyDetailRequestBody;
import com.valtatra.wz.business.home.body.PolicyListRequestBody;
import com.valtatra.wz.business.home.model.PolicyDetailModel;
import com.valtatra.wz.business.home.model.PolicyListModel;

import retrofit2.http.POST;
import retrofit2.Call;
import retrofit2.http.Body;

public interface PolicyApi {
  @POST("EstateManagement/version/1/app/SmPolicyRecordAppList")
  Call<PolicyListModel> getPolicyList(@Body PolicyListRequestBody policyListRequestBody);

  @POST("EstateManagement/version/1/app/SmPolicyRecordAppDetail")
  Call<PolicyDetailModel> getPolicyDetail(@Body PolicyDetailRequestBody policyDetailRequestBody);
}
