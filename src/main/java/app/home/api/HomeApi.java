/*
 * Retrofit service interface for the home screen: each method maps to one POST endpoint under the
 * same app path, sends its argument as the request body and returns a Call that the caller must
 * execute or enqueue to get the typed model.
 */
package app.home.api;

import app.page.query.VersionedRequest;

import com.valtatra.wz.business.home.body.VersionRequestBody;
import com.valtatra.wz.business.home.model.HomeDataModel;
import com.valtatra.wz.business.home.model.ParkNewsDataModel;
import com.valtatra.wz.business.home.model.VersionModel;

import retrofit2.http.POST;
import retrofit2.Call;
import retrofit2.http.Body;

public interface HomeApi {
  @POST("EstateManagement/version/1/app/SmCommonHomePage")
  Call<HomeDataModel> getHomeData(@Body VersionedRequest versionedRequest);

  @POST("EstateManagement/version/1/app/SmCommonVersion")
  Call<VersionModel> getVersion(@Body VersionRequestBody versionedRequest);

  @POST("EstateManagement/version/1/app/queryMediaConvergences")
  Call<ParkNewsDataModel> getMediaNews(@Body VersionedRequest versionedRequest);
}
