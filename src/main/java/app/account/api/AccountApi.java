package app.account.api;

import app.account.model.AccountModel;
import app.account.model.LoginRequestModel;

import i.b_2;
import i.k0.l;

public interface AccountApi {
    @l("/EstateManagement/version/1/app/SmUserAppLogin")
    b_2<AccountModel> login(@i.k0.a_2 LoginRequestModel body);
}
