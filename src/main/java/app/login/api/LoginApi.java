package app.login.api;

import com.valtatra.wz.business.login.model.ForgetPasswordModel;
import com.valtatra.wz.business.login.model.ForgetPasswordRequestModel;
import com.valtatra.wz.business.login.model.RegistModel;
import com.valtatra.wz.business.login.model.RegistRequestModel;
import com.valtatra.wz.business.login.model.SendVerificationModel;
import com.valtatra.wz.business.login.model.SendVerificationRequestModel;

import i.b_2;
import i.k0.l;

/**
 * Request paths for the login module. Each method takes its request model as the single annotated
 * argument and returns a call typed to the matching response model.
 */
public interface LoginApi {

    @l("/EstateManagement/version/1/app/SmUserAppForget")
    b_2<ForgetPasswordModel> forgetPassword(@i.k0.a_2 ForgetPasswordRequestModel requestModel);

    @l("/EstateManagement/version/1/app/SmUserAppRegist")
    b_2<RegistModel> regist(@i.k0.a_2 RegistRequestModel requestModel);

    @l("/EstateManagement/version/1/app/SendVerificationCode")
    b_2<SendVerificationModel> sendVerificationCode(@i.k0.a_2 SendVerificationRequestModel requestModel);

}
