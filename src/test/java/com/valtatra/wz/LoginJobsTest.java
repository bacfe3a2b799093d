/*
 * Robolectric tests for the login area drive real activities through the base class's open, type,
 * click and toast helpers, then check the outcome on screen, in the backend's stored records or in
 * the app's shared preferences. A flow that leaves a screen is followed by reading the next
 * started intent and opening it, so a multi-screen path such as register then log in runs inside
 * one test. Code-based flows read the sent code from BackendServer once sendCode has seen the
 * resend countdown start, and the countdown is cancelled when the flow is done. Local helpers
 * resolve view ids by name, make fresh phone numbers and open the register or reset screens from
 * the login page.
 */
package com.valtatra.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.manager.AccountManager;
import app.base.callback.ApiClient;
import app.login.fragment.LoginFragment2;
import app.preferences.PreferenceStore;
import app.util.AppUtils;
import backend.BackendServer;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.login.LiveTablayout;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.login.activity.AccountRegisterActivity;
import com.valtatra.wz.business.login.activity.ForgetPasswordActivity;
import com.valtatra.wz.business.login.activity.UserAgreementRefuseActivity;
import com.valtatra.wz.business.personal.activity.NotLoginActivity;

/** L1–L6 and S4: login by password or SMS code, register, reset password, not-logged-in prompt, logout, refusal. */
public class LoginJobsTest extends AppTestBase {

    // ---- L1 ----

    @Test
    public void passwordLoginOpensHomeWithTheServersAccount() {
        AccountLoginActivity login = open(AccountLoginActivity.class);
        type(login, R.id.phoneInput, OWNER);
        type(login, R.id.passwordInput, PASSWORD);
        click(login, R.id.loginButton);
        assertScreen(HomeActivity.class, nextStarted(5000));
        assertEquals("张业主", AccountManager.getInstance().getCurrentAccount().getTheName());
        // A successful login writes the typed phone and a hasLogin flag under the "account"
        // preferences; whatever form the saved password takes, it must not be the typed plain
        // text.
        SharedPreferences prefs = app.getSharedPreferences("account", Context.MODE_PRIVATE);
        assertEquals(OWNER, prefs.getString("input_phone_number", null));
        assertEquals("hasLogin", prefs.getString("hasLogin", null));
        assertNotEquals(PASSWORD, prefs.getString("input_password", null));
    }

    @Test
    public void passwordLoginChecksItsFields() {
        // Each tap on the login button stops at the first failing check, so the expected messages
        // give the order: empty phone, then a ten-digit phone, then empty password, then the
        // server's rejection of a wrong password, after which no account is current.
        AccountLoginActivity login = open(AccountLoginActivity.class);
        assertEquals("手机号不能为空", toastOn(login, R.id.loginButton));
        type(login, R.id.phoneInput, "1380000000");
        assertEquals("请输入正确的手机号", toastOn(login, R.id.loginButton));
        type(login, R.id.phoneInput, OWNER);
        assertEquals("密码不能为空", toastOn(login, R.id.loginButton));
        type(login, R.id.passwordInput, "wrong123");
        assertEquals("账号或密码错误", toastOn(login, R.id.loginButton));
        assertNull(AccountManager.getInstance().getCurrentAccount());
    }

    // ---- L2 ----

    @Test
    public void smsCodeLoginFromTheSecondTabOpensHome() {
        AccountLoginActivity login = open(AccountLoginActivity.class);
        LiveTablayout tabs = login.findViewById(R.id.tl_root);
        assertEquals("手机验证登录", tabs.getTitleView(1).getText().toString());
        ((View) tabs.getTitleView(1).getParent()).performClick();
        // The tab is switched by clicking the title's parent, as a user tap would. The 300 ms wait
        // on a condition that never holds only lets time pass, so the pager and the tab strip can
        // both settle on index 1 before they are checked.
        waitFor(() -> false, 300);
        assertEquals(1, login.viewPager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());

        type(login, R.id.et_phone, "13800000003");
        String code = sendCode(login, R.id.btn_send_verification_code, "13800000003");
        // The wrong code is built so it always differs from the real one: if the sent code is
        // 000000 the test types 000001, otherwise it types 000000.
        type(login, R.id.et_code, "000000".equals(code) ? "000001" : "000000");
        assertEquals("验证码错误", toastOn(login, R.id.tv_login));
        type(login, R.id.et_code, code);
        click(login, R.id.tv_login);
        assertScreen(HomeActivity.class, nextStarted(5000));
        assertEquals("13800000003", AccountManager.getInstance().getCurrentAccount().getPhoneNumber());
        ((LoginFragment2) login.pageFragments.get(1)).cancelCountdown();
    }

    @Test
    public void smsCodeLoginChecksItsFields() {
        // Every check here comes from the login tap except the last. 23800000003 differs from the
        // accepted 13800000003 only in its first digit, and an unregistered number is reported as
        // soon as a code is requested, before any code exists.
        AccountLoginActivity login = open(AccountLoginActivity.class);
        assertEquals("手机号不能为空", toastOn(login, R.id.tv_login));
        type(login, R.id.et_phone, "23800000003");
        assertEquals("请输入正确的手机号", toastOn(login, R.id.tv_login));
        type(login, R.id.et_phone, "13800000003");
        assertEquals("验证码不能为空", toastOn(login, R.id.tv_login));
        type(login, R.id.et_phone, "13712345678");
        assertEquals("该手机号尚未注册", toastOn(login, R.id.btn_send_verification_code));
    }

    // ---- L3 ----

    @Test
    public void registerWithCodeAndAgreementThenLogIn() {
        // uniquePhone keeps the registration from hitting an account already in the backend store.
        AccountRegisterActivity reg = openFromLogin(R.id.registerButton);
        String phone = uniquePhone();
        type(reg, R.id.reg_phone_input, phone);
        String code = sendCode(reg, R.id.reg_send_code, phone);
        type(reg, R.id.reg_code_input, code);
        type(reg, R.id.reg_password_input, "Abc12345");
        // The tip under the password field changes as the password is typed, before the form is
        // submitted.
        assertEquals("密码格式符合要求", ((TextView) reg.findViewById(R.id.reg_tip)).getText().toString());
        type(reg, R.id.reg_confirm_password_input, "Abc12345");
        click(reg, R.id.reg_next);
        // The next-step button opens the agreement dialog. Toasts are reset so that latestToast
        // can only report what the accept tap shows. Accepting without the checkbox is refused;
        // with it checked, accept sets agreed and dismisses the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        dialog.findViewById(R.id.am_accept).performClick();
        assertEquals("请先阅读并同意用户协议", latestToast());
        ((CheckBox) dialog.findViewById(R.id.agreement_checkbox)).setChecked(true);
        dialog.findViewById(R.id.am_accept).performClick();
        assertTrue(reg.agreed);
        assertFalse(dialog.isShowing());

        assertEquals("注册成功", toastOn(reg, R.id.reg_register));
        // The backend record must hold the password as AppUtils.encodePassword encodes it, not the
        // typed text.
        JsonObject account = server.store.first("account", "phoneNumber", phone);
        assertEquals(AppUtils.encodePassword("Abc12345"), account.get("passWord").getAsString());
        Intent next = nextStarted(3000);
        assertScreen(AccountLoginActivity.class, next);
        reg.cancelCountdown();

        // The login screen started after registration arrives with the new phone already filled
        // in, so only the password has to be typed.
        AccountLoginActivity login = open(next);
        assertEquals(phone, ((EditText) login.findViewById(R.id.phoneInput)).getText().toString());
        type(login, R.id.passwordInput, "Abc12345");
        click(login, R.id.loginButton);
        assertScreen(HomeActivity.class, nextStarted(5000));
    }

    @Test
    public void registerChecksItsFieldsInOrder() {
        AccountRegisterActivity reg = openFromLogin(R.id.registerButton);
        // Each row names a field, the value typed into it and the toast the register tap must then
        // show. Read in order, the rows give the check order. The composition rule fails only once
        // both password fields are filled ("abcdefgh" is lowercase only), and the mismatch appears
        // after the first field becomes "Abc12345".
        String[][] steps = {
                {null, null, "手机号不能为空"},
                {"reg_phone_input", "1234567", "请输入正确的手机号"},
                {"reg_phone_input", uniquePhone(), "密码不能为空"},
                {"reg_password_input", "abcdefgh", "确认密码不能为空"},
                {"reg_confirm_password_input", "abcdefgh", "8-16位数字/大写字母/小写字母/符号三种以上组合"},
                {"reg_password_input", "Abc12345", "两次输入的密码不一致"},
                {"reg_confirm_password_input", "Abc12345", "验证码不能为空"},
                {"reg_code_input", "123456", "请先阅读并同意《用户协议》"},
        };
        // A null field name means nothing is typed before the tap, which is how the empty-phone
        // check is reached.
        for (String[] step : steps) {
            if (step[0] != null) type(reg, id(step[0]), step[1]);
            assertEquals(step[2], toastOn(reg, R.id.reg_register));
        }
        // The already-registered check belongs to the send-code button, not to the register
        // button's sequence.
        type(reg, R.id.reg_phone_input, OWNER);
        assertEquals("该手机号已注册", toastOn(reg, R.id.reg_send_code));
    }

    // ---- S4 ----

    @Test
    public void refusingTheAgreementLetsTheUserBrowseAsGuest() {
        AccountRegisterActivity reg = openFromLogin(R.id.registerButton);
        UserAgreementRefuseActivity refuse = refuseAgreement(reg);
        click(refuse, R.id.ua_refuse_confirm);
        Intent home = nextStarted(2000);
        assertScreen(HomeActivity.class, home);
        assertTrue(home.getBooleanExtra("is_tourist_identity", false));
        // The confirm path starts home with the tourist flag set. Both the register and refusal
        // screens must finish, which may happen after home is started, so the test polls for up to
        // 2 s.
        assertTrue(waitFor(() -> reg.isFinishing() && refuse.isFinishing(), 2000));
    }

    @Test
    public void refusingTheAgreementAndCancellingClosesTheApp() {
        AccountRegisterActivity reg = openFromLogin(R.id.registerButton);
        UserAgreementRefuseActivity refuse = refuseAgreement(reg);
        click(refuse, R.id.ua_refuse_cancel);
        // Cancelling finishes both screens at once and starts no screen within 300 ms.
        assertTrue(reg.isFinishing() && refuse.isFinishing());
        assertNull(nextStarted(300));
    }

    // ---- L4 ----

    @Test
    public void resetForgottenPasswordThenLogInWithIt() {
        // The account is inserted straight into the backend store with its password already
        // encoded, so the reset starts from a known old password.
        String phone = uniquePhone();
        JsonObject account = new JsonObject();
        account.addProperty("theAccount", phone);
        account.addProperty("phoneNumber", phone);
        account.addProperty("passWord", AppUtils.encodePassword("Old12345"));
        server.store.insert("account", account);

        ForgetPasswordActivity forget = openFromLogin(R.id.forgotPasswordView);
        type(forget, R.id.reg_phone_input, phone);
        String code = sendCode(forget, R.id.reg_send_code, phone);
        type(forget, R.id.reg_code_input, code);
        type(forget, R.id.reg_password_input, "New12345");
        type(forget, R.id.reg_confirm_password_input, "New12345");
        // The reset must replace the stored password with the encoded new one before the login
        // screen is started.
        assertEquals("密码重置成功", toastOn(forget, R.id.forget_pass_login));
        assertEquals(AppUtils.encodePassword("New12345"),
                server.store.first("account", "phoneNumber", phone).get("passWord").getAsString());
        Intent next = nextStarted(3000);
        assertScreen(AccountLoginActivity.class, next);
        // The login screen is started with the reset phone as its phoneNumber extra.
        assertEquals(phone, next.getStringExtra("phoneNumber"));
        forget.cancelCountdown();

        AccountLoginActivity login = open(next);
        type(login, R.id.passwordInput, "New12345");
        click(login, R.id.loginButton);
        assertScreen(HomeActivity.class, nextStarted(5000));
    }

    @Test
    public void resetPasswordChecksItsFields() {
        // The order differs from register: the composition rule is checked before the confirmation
        // is required ("abc12345" has only two kinds of characters), and the code comes last,
        // where 000000 is refused as wrong.
        ForgetPasswordActivity forget = openFromLogin(R.id.forgotPasswordView);
        assertEquals("手机号不能为空", toastOn(forget, R.id.forget_pass_login));
        type(forget, R.id.reg_phone_input, "13800000002");
        assertEquals("密码不能为空", toastOn(forget, R.id.forget_pass_login));
        type(forget, R.id.reg_password_input, "abc12345");
        assertEquals("8-16位数字/大写字母/小写字母/符号三种以上组合", toastOn(forget, R.id.forget_pass_login));
        type(forget, R.id.reg_password_input, "New12345");
        assertEquals("确认密码不能为空", toastOn(forget, R.id.forget_pass_login));
        type(forget, R.id.reg_confirm_password_input, "New12346");
        assertEquals("两次输入的密码不一致", toastOn(forget, R.id.forget_pass_login));
        type(forget, R.id.reg_confirm_password_input, "New12345");
        assertEquals("验证码不能为空", toastOn(forget, R.id.forget_pass_login));
        type(forget, R.id.reg_code_input, "000000");
        assertEquals("验证码错误", toastOn(forget, R.id.forget_pass_login));
    }

    // ---- L5 ----

    @Test
    public void gatedEntryWithoutAccountPromptsLoginAndOpensIt() {
        // With no account logged in, the right icon in the home title leads to the not-logged-in
        // screen. Its login button opens the login page and finishes both the home and the prompt
        // screens.
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.home_title_right_icon);
        Intent prompt = nextStarted(2000);
        assertScreen(NotLoginActivity.class, prompt);
        NotLoginActivity notLogin = open(prompt);
        click(notLogin, R.id.btn_login);
        assertScreen(AccountLoginActivity.class, nextStarted(2000));
        assertTrue(home.isFinishing() && notLogin.isFinishing());
    }

    @Test
    public void expiredSessionSendsTheUserToLogin() {
        loginAs(OWNER);
        app.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE).edit().clear().commit();
        ApiClient.instance = null; // the stored account stays, its session cookie is gone
        // The stored account is still present but there is no cookie, so opening home ends on the
        // login page with the please-log-in toast.
        open(HomeActivity.class);
        assertScreen(AccountLoginActivity.class, nextStarted(3000));
        assertEquals("请先登录", latestToast());
    }

    // ---- L6 ----

    @Test
    public void logoutFromPersonalCentreForgetsTheAccount() {
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_my);
        // the personal centre saves the account its refresh brings back: let those replies land first
        waitFor(() -> ApiClient.getInstance().httpClient.dispatcher().runningCallsCount() == 0, 5000);
        // The dispatcher count covers only calls in flight, so a further 100 ms passes before the
        // logout tap.
        waitFor(() -> false, 100);
        click(home, R.id.tv_logout);
        assertScreen(AccountLoginActivity.class, nextStarted(2000));
        assertEquals("退出成功！", latestToast());
        assertTrue(home.isFinishing());
        // Logout must clear both the in-memory current account and the password entry kept in the
        // "account" preferences.
        assertNull(AccountManager.getInstance().getCurrentAccount());
        SharedPreferences prefs = app.getSharedPreferences("account", Context.MODE_PRIVATE);
        assertNull(prefs.getString("input_password", null));
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private <T extends Activity> T openFromLogin(int linkId) {
        // The register and forgot-password links both start their screen with an empty phoneNumber
        // extra. The cast to T is unchecked, so the caller's declared type must match the screen
        // the link opens.
        AccountLoginActivity login = open(AccountLoginActivity.class);
        click(login, linkId);
        Intent next = nextStarted(2000);
        assertEquals("", next.getStringExtra("phoneNumber"));
        return (T) open(next);
    }

    /**
     * Rejecting the agreement in the dialog turns default_user_agreement off; reading it with a
     * default of true makes a missing key fail the check as well. The refusal screen that the
     * dialog started is opened and returned, so the caller can confirm or cancel.
     */
    private UserAgreementRefuseActivity refuseAgreement(AccountRegisterActivity reg) {
        click(reg, R.id.reg_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.am_refuse_reject).performClick();
        assertFalse(PreferenceStore.InstanceHolder.INSTANCE.getPreferences().getBoolean("default_user_agreement", true));
        Intent next = nextStarted(2000);
        assertScreen(UserAgreementRefuseActivity.class, next);
        return open(next);
    }

    /** Taps the send-code button, waits for the countdown the app starts, and reads the code the "SMS" carried. */
    private static String sendCode(Activity a, int sendId, String phone) {
        click(a, sendId);
        TextView send = a.findViewById(sendId);
        assertTrue(waitFor(() -> send.getText().toString().startsWith("重新发送"), 30000)); // the countdown runs on a real Timer: about 1 s
        // The code is read from the backend, not from the screen, and only after the button text
        // has changed to the resend form.
        return BackendServer.code(phone);
    }

    /**
     * The phone is "139" followed by the microsecond clock modulo 100000000, zero-padded to eight
     * digits. For example, nanoTime 123456789012345 gives 123456789012 µs, then 56789012, so the
     * phone is 13956789012. Two calls within the same microsecond would give the same number.
     */
    private static String uniquePhone() {
        return String.format("139%08d", System.nanoTime() / 1000 % 100000000);
    }

    /**
     * Reads the R.id field of that name by reflection; for example, "reg_phone_input" gives
     * R.id.reg_phone_input. An unknown name fails the test with an AssertionError instead of
     * returning an id.
     */
    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
