/*
 * Retrofit endpoint that POSTs a login body and returns an AccountModel; the leading slash
 * resolves it from the host root.
 */
package app.account.api;

import app.account.model.AccountModel;
import app.account.model.LoginRequestModel;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Body;

public interface AccountApi {
    @POST("/EstateManagement/version/1/app/SmUserAppLogin")
    Call<AccountModel> login(@Body LoginRequestModel body);
}
