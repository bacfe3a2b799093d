package app.home.api;

import app.page.query.VersionedRequest;

import com.valtatra.wz.business.home.body.VersionRequestBody;
import com.valtatra.wz.business.home.model.HomeDataModel;
import com.valtatra.wz.business.home.model.ParkNewsDataModel;
import com.valtatra.wz.business.home.model.VersionModel;

import i.k0.l;

/**
 * Home-page endpoints. Each returns a call object for the home data, the version check or the
 * media news response.
 */
public interface HomeApi {
  @l("EstateManagement/version/1/app/SmCommonHomePage")
  i.b_2<HomeDataModel> getHomeData(@i.k0.a_2 VersionedRequest versionedRequest);

  @l("EstateManagement/version/1/app/SmCommonVersion")
  i.b_2<VersionModel> getVersion(@i.k0.a_2 VersionRequestBody versionedRequest);

  @l("EstateManagement/version/1/app/queryMediaConvergences")
  i.b_2<ParkNewsDataModel> getMediaNews(@i.k0.a_2 VersionedRequest versionedRequest);
}
