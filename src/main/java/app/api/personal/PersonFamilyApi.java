/*
 * Declares the Retrofit POST endpoints for the person-register records (the SmPersonRegister list,
 * add, handle and delete calls) and for reading an ID card. Retrofit generates the implementation,
 * and each method only builds a Call, which the caller must execute or enqueue. Each request model
 * is serialized as the JSON body.
 */
package app.api.personal;

import com.valtatra.wz.business.personal.model.request.AddFamilayAndZkRequestModel;
import com.valtatra.wz.business.personal.model.request.DeleFamilayAndZkRequestModel;
import com.valtatra.wz.business.personal.model.request.FamilayAndZkRequestModel;
import com.valtatra.wz.business.personal.model.request.IdCardKuangRequestModel;
import com.valtatra.wz.business.personal.model.request.ToBeCnFamilyAndZkRequestModel;
import com.valtatra.wz.business.personal.model.result.IdCardKuangData;
import com.valtatra.wz.business.personal.model.result.PersonAddZkAndFaimalyData;
import com.valtatra.wz.business.personal.model.result.PersonZkAndFaimalyData;

import app.base.result.ApiResult;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PersonFamilyApi {
    /**
     * Relative path, so Retrofit appends it to the base URL's path. The same holds for the next
     * three endpoints.
     */
    @POST("EstateManagement/version/1/app/SmPersonRegisterList")
    Call<PersonZkAndFaimalyData> listFamilyAndZk(@Body FamilayAndZkRequestModel familayAndZkRequestModel);

    @POST("EstateManagement/version/1/app/SmPersonRegisterAdd")
    Call<PersonAddZkAndFaimalyData> addFamilyAndZk(@Body AddFamilayAndZkRequestModel familayAndZkRequestModel);

    /**
     * The handle and delete calls return only the shared ApiResult envelope, with no payload type
     * of their own.
     */
    @POST("EstateManagement/version/1/app/SmPersonRegisterHandle")
    Call<ApiResult> handleFamilyAndZk(@Body ToBeCnFamilyAndZkRequestModel familayAndZkRequestModel);

    @POST("EstateManagement/version/1/app/SmPersonRegisterDelete")
    Call<ApiResult> deleteFamilyAndZk(@Body DeleFamilayAndZkRequestModel deleFamilayAndZkRequestModel);

    /**
     * 读取身份证
     */
    @POST("/EstateManagement/version/1/app/EpElectronicPassCardIdCardRead")
    Call<IdCardKuangData> readIdCard(@Body IdCardKuangRequestModel familayAndZkRequestModel);

}
