/*
 * Declares three Retrofit POST endpoints for the login flow: password reset, account registration
 * and sending a verification code. Each method sends its request model as the body and returns an
 * unexecuted Call. The caller runs that Call itself, as LoginFragment2.sendVerificationCode does
 * with enqueue and a SendCodeCallback.
 */
package app.login.api;

import com.valtatra.wz.business.login.model.ForgetPasswordModel;
import com.valtatra.wz.business.login.model.ForgetPasswordRequestModel;
import com.valtatra.wz.business.login.model.RegistModel;
import com.valtatra.wz.business.login.model.RegistRequestModel;
import com.valtatra.wz.business.login.model.SendVerificationModel;
import com.valtatra.wz.business.login.model.SendVerificationRequestModel;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Body;

public interface LoginApi {

    @POST("/EstateManagement/version/1/app/SmUserAppForget")
    Call<ForgetPasswordModel> forgetPassword(@Body ForgetPasswordRequestModel requestModel);

    @POST("/EstateManagement/version/1/app/SmUserAppRegist")
    Call<RegistModel> regist(@Body RegistRequestModel requestModel);

    /**
     * LoginFragment2 calls this with sendType set to "login" and the phone number from its field.
     */
    @POST("/EstateManagement/version/1/app/SendVerificationCode")
    Call<SendVerificationModel> sendVerificationCode(@Body SendVerificationRequestModel requestModel);

}
