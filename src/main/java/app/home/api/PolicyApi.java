package app.home.api;

import com.valtatra.wz.business.home.body.PolicyDetailRequestBody;
import com.valtatra.wz.business.home.body.PolicyListRequestBody;
import com.valtatra.wz.business.home.model.PolicyDetailModel;
import com.valtatra.wz.business.home.model.PolicyListModel;

import i.k0.l;

/**
 * Policy endpoints: one returns the record list and the other the detail of one record. Each takes
 * its own request body type.
 */
public interface PolicyApi {
  @l("EstateManagement/version/1/app/SmPolicyRecordAppList")
  i.b_2<PolicyListModel> getPolicyList(@i.k0.a_2 PolicyListRequestBody policyListRequestBody);

  @l("EstateManagement/version/1/app/SmPolicyRecordAppDetail")
  i.b_2<PolicyDetailModel> getPolicyDetail(@i.k0.a_2 PolicyDetailRequestBody policyDetailRequestBody);
}
