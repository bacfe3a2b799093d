/*
 * Robolectric tests for the personal centre open HomeActivity's personal tab and the screens its
 * rows, title icon and settings page lead to. They check both what the screens show and what the
 * backend's in-memory store holds. Tests that change data first copy a seeded account and house
 * under a fresh phone with newOwner, log in with loginAs, and read or edit the live backend
 * records through account, myHouse and Store's accessors. For-result starts are answered by hand
 * with receiveResult. System properties steer spinner selection in every test, and position and
 * scanned code in p7; they are cleared after use.
 */
package com.valtatra.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import org.robolectric.Shadows;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.manager.AccountManager;
import app.account.model.AccountModel;
import app.account.storage.AccountStorage;
import app.personal.listener.HouseRefreshListener;
import app.env.AppEnvironment;
import app.util.AppUtils;
import app.util.ToastUtil;

import backend.BackendServer;
import backend.Store;

import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.home.activity.ScanResultActivity;
import com.valtatra.wz.business.login.activity.AccountLoginActivity;
import com.valtatra.wz.business.personal.activity.AddZkAndFamialyActivity;
import com.valtatra.wz.business.personal.activity.MyAuthorizationCodeActivity;
import com.valtatra.wz.business.personal.activity.MyPassDzActivity;
import com.valtatra.wz.business.personal.activity.MyTenantsActivity;
import com.valtatra.wz.business.personal.activity.PersonCheXiaoActivity;
import com.valtatra.wz.business.personal.activity.PersonFeiYeZhuListActivity;
import com.valtatra.wz.business.personal.activity.PersonHouseActivity;
import com.valtatra.wz.business.personal.activity.PersonHouseAddActivity;
import com.valtatra.wz.business.personal.activity.PersonKfzxActivity;
import com.valtatra.wz.business.personal.activity.PersonMyRepairActivity;
import com.valtatra.wz.business.personal.activity.PersonMyRepairDetailActivity;
import com.valtatra.wz.business.personal.activity.PersonRenZhengActivity;
import com.valtatra.wz.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.wz.business.personal.activity.PersonSelectDataActivity;
import com.valtatra.wz.business.personal.activity.PersonYhzxxyActivity;
import com.valtatra.wz.business.personal.activity.PersonYszcActivity;
import com.valtatra.wz.business.personal.activity.PersonZanWeiKaiFangActivity;
import com.valtatra.wz.business.personal.activity.PersonZkAndFaimalyActivity;
import com.valtatra.wz.business.personal.activity.SettingActivity;
import com.valtatra.wz.business.personal.activity.UpdatePasswordActivity;
import com.valtatra.wz.business.personal.activity.ZhaqActivity;
import com.valtatra.wz.business.personal.activity.ZxzhActivity;
import com.valtatra.wz.business.personal.model.result.PersonZkHouseData;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

/** P1–P16: the personal centre tab (HomeActivity rb_my, PersonalFragment) and the screens it opens. */
public class PersonalJobsTest extends AppTestBase {
    /**
     * newOwner adds this counter to the millisecond clock, so numbers made within the same
     * millisecond still differ. Being static, it keeps counting across all tests of this class in
     * one run.
     */
    private static int seq;

    @Before
    public void realSpinners() {
        // a picked spinner item is selected through layout, as on a device, so its view exists
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * System properties are shared by the whole JVM, so the spinner setting is removed after every
     * test and does not reach later ones.
     */
    @After
    public void restoreSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    // ---- P1 ----

    @Test
    public void p1TabShowsTheProfileTheServerHolds() {
        String phone = newOwner();
        loginAs(phone);
        // account returns the backend's own record, so the two edits below change what the server
        // will send before the tab is even opened.
        JsonObject account = account(phone);
        account.addProperty("ownerState", 2);
        account.addProperty("theName", "改名" + phone);
        HomeActivity home = personalTab();
        // Opening the tab fetches the profile again. With ownerState 2 the owner badge is hidden
        // and the real-name badge shown, and the fetched state and name are saved to local
        // storage, where loadAccount reads them back.
        assertEquals(View.GONE, home.findViewById(R.id.iv_owner_badge).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_real_name_badge).getVisibility());
        AccountModel stored = AccountStorage.getInstance().loadAccount();
        assertEquals(2, stored.getOwnerState());
        assertEquals("改名" + phone, stored.getTheName());
    }

    @Test
    public void p1AnotherAccountOnTheServerSendsBackToLogin() {
        loginAs(OWNER);
        // The locally stored account is given another seeded phone number, so the profile the tab
        // fetches no longer matches it; the app then starts the login page and finishes home.
        AccountModel stored = AccountStorage.getInstance().loadAccount();
        stored.setPhoneNumber("13800000003");
        AccountStorage.getInstance().saveAccount(stored);
        HomeActivity home = personalTab();
        assertScreen(AccountLoginActivity.class, nextStarted(3000));
        assertTrue(home.isFinishing());
    }

    // ---- P2 ----

    @Test
    public void p2AvatarPickedFromTheAlbumIsUploadedAndShown() throws Exception {
        String phone = newOwner();
        loginAs(phone);
        HomeActivity home = personalTab();
        click(home, R.id.iv_head_avatar);
        // The album entry of the avatar dialog starts a pick intent for result; the test answers
        // it itself below.
        clickText(ShadowDialog.getLatestDialog(), "从相册选择");
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // An 8 by 8 PNG written to the cache directory serves as the chosen image.
        File photo = new File(app.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // The resolver's cursor for the picked URI reports a first row, answers 0 for every column
        // name and returns the PNG's path for any column. Reading the URI's file path therefore
        // yields the file written above; close does nothing.
        Shadows.shadowOf(home.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return photo.getPath();
            }

            @Override
            public void close() {
            }
        });
        // Toasts are reset just before the result is delivered, so the success toast awaited below
        // can only come from this upload.
        ShadowToast.reset();
        Shadows.shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(waitFor(() -> "修改成功".equals(latestToast()), 5000));
        // The uploaded file's id is read from the server's account record; it must exist among the
        // store's files and equal the headPicture kept locally.
        String uuid = Store.s(account(phone), "headPicture");
        assertTrue(server.store.files.containsKey(uuid));
        assertEquals(uuid, AccountStorage.getInstance().loadAccount().getHeadPicture());
    }

    @Test
    public void p2AvatarTakenWithTheCameraIsUploaded() throws Exception {
        String phone = newOwner();
        loginAs(phone);
        HomeActivity home = personalTab();
        click(home, R.id.iv_head_avatar);
        clickText(ShadowDialog.getLatestDialog(), "拍摄");
        ShadowActivity.IntentForResult shot = Shadows.shadowOf(home).getNextStartedActivityForResult();
        // The camera entry is started with request code 3, and its EXTRA_OUTPUT URI tells the test
        // where the photo has to be written.
        assertEquals(3, shot.requestCode);
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the photo where EXTRA_OUTPUT points (FileProvider path "external" = storage root)
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        // For example, an output path of /external/Pictures/a.jpg maps to Pictures/a.jpg under the
        // external storage root. Missing parent folders are created before the JPEG is written.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowToast.reset();
        // The result carries no data intent, because the photo is found at the output location
        // rather than through the result.
        Shadows.shadowOf(home).receiveResult(shot.intent, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> "修改成功".equals(latestToast()), 5000));
        assertTrue(server.store.files.containsKey(Store.s(account(phone), "headPicture")));
    }

    // ---- P3 ----

    @Test
    public void p3SettingsSaveNicknameQqAndWechat() {
        String phone = newOwner();
        loginAs(phone);
        HomeActivity home = personalTab();
        // The settings icon starts SettingActivity for result, so its intent comes from the
        // for-result queue. It is kept so the result can be handed back to home afterwards.
        home.settingView.performClick();
        Intent started = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        SettingActivity setting = open(started);
        type(setting, R.id.nameInput, "Neo_1");
        type(setting, R.id.qqInput, "10001");
        type(setting, R.id.weixinInput, "wx-neo");
        // On this screen logoutView acts as save. The screen must finish with RESULT_OK, and the
        // backend record must hold the nickname in theName and the other two values in QQ and
        // WeiXin.
        click(setting, R.id.logoutView);
        assertTrue(waitFor(setting::isFinishing, 3000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(setting).getResultCode());
        JsonObject account = account(phone);
        assertEquals("Neo_1", Store.s(account, "theName"));
        assertEquals("10001", Store.s(account, "QQ"));
        assertEquals("wx-neo", Store.s(account, "WeiXin"));
        // Handing RESULT_OK back to home makes it show the new nickname in its title bar.
        Shadows.shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
        assertEquals("Neo_1", home.titleBar.getTitle().getText().toString());
    }

    @Test
    public void p3NicknameTakesOnlyLettersDigitsAndDashesUpTo16Units() {
        loginAs(OWNER);
        SettingActivity setting = open(SettingActivity.class);
        // Typing "a b" leaves the field empty instead of keeping the allowed letters. The ten CJK
        // characters are cut to the first eight, which fits the 16-unit limit in the test name if
        // each such character counts as two.
        type(setting, R.id.nameInput, "a b");
        assertEquals("", text(setting, R.id.nameInput));
        type(setting, R.id.nameInput, "业主名字很长的名字啊");
        assertEquals("业主名字很长的名", text(setting, R.id.nameInput));
    }

    // ---- P4 ----

    @Test
    public void p4ChangedPasswordIsTheOneThatLogsIn() {
        String phone = newOwner();
        loginAs(phone);
        // The settingAvatar button of the settings page opens this form. Going by the expected
        // messages, oldPasswordInput holds the prefilled phone, newPasswordInput the current
        // password, confirmPasswordInput the new password and codeInput its repeat.
        UpdatePasswordActivity screen = open(fromSettings(R.id.settingAvatar));
        assertEquals(phone, text(screen, R.id.oldPasswordInput));
        type(screen, R.id.newPasswordInput, PASSWORD);
        type(screen, R.id.confirmPasswordInput, "New#2024x");
        type(screen, R.id.codeInput, "New#2024x");
        // After the change, the login helper must see the old password refused with the
        // wrong-credentials message and the new one accepted (null).
        assertEquals("密码修改成功，请重新登录", toastOn(screen, R.id.logoutView));
        assertScreen(AccountLoginActivity.class, nextStarted(3000));
        assertEquals("账号或密码错误", login(phone, PASSWORD));
        assertEquals(null, login(phone, "New#2024x"));
    }

    @Test
    public void p4PasswordFormChecks() {
        loginAs(OWNER);
        UpdatePasswordActivity screen = open(UpdatePasswordActivity.class);
        // Each step types one field and taps save, so the messages give the check order: phone,
        // phone format (seven digits), current password, new-password rule, confirmation, then
        // match. At step four the new-password field is still empty, so the rule message appears.
        // The last step passes every local check, and the server rejects wrong-old as the current
        // password.
        String[][] steps = {
                {"oldPasswordInput", "", "请输入手机号"},
                {"oldPasswordInput", "1380000", "手机号格式不正确"},
                {"oldPasswordInput", OWNER, "请输入原密码"},
                {"newPasswordInput", "wrong-old", "8-16位数字/大写字母/小写字母/符号三种以上组合"},
                {"confirmPasswordInput", "New#2024x", "请输入确认密码"},
                {"codeInput", "New#2024y", "两次输入的新密码不一致"},
                {"codeInput", "New#2024x", "原密码错误"},
        };
        for (String[] step : steps) {
            type(screen, id(step[0]), step[1]);
            assertEquals(step[2], toastOn(screen, R.id.logoutView));
        }
    }

    // ---- P5 ----

    @Test
    public void p5AccountIsCancelledWithCodeAndPassword() {
        String phone = newOwner();
        loginAs(phone);
        // settingSubmit opens the account-security screen, and its passwordRow opens the
        // cancellation screen, which shows its agreement dialog on opening.
        ZhaqActivity security = open(fromSettings(R.id.settingSubmit));
        click(security, R.id.passwordRow);
        ZxzhActivity screen = open(nextStarted(2000));
        Dialog agreement = ShadowDialog.getLatestDialog();
        ((CheckBox) agreement.findViewById(R.id.agreementCheck)).setChecked(true);
        agreement.findViewById(R.id.confirm).performClick();
        assertTrue(screen.agreed);
        // bt_submit_2_4_1_zxzh requests the code, and the test waits until the backend holds one
        // for this phone. The three fields then take the code, the login password and the reason,
        // and bt_GetCode submits.
        click(screen, R.id.bt_submit_2_4_1_zxzh);
        assertTrue(waitFor(() -> BackendServer.code(phone) != null, 3000));
        type(screen, R.id.et_code_2_4_1_zxzh, BackendServer.code(phone));
        type(screen, R.id.et_codeInput_2_4_1_zxzh, PASSWORD);
        type(screen, R.id.et_password_2_4_1_zxzh, "搬家了");
        click(screen, R.id.bt_GetCode);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the final dialog deletes the backend account, logs the reason in a cancelLog
        // record keyed by phone, and opens the login page. Any later login for that phone gets the
        // unregistered message.
        assertEquals("我已阅读并同意《用户注销协议》，确认注销账号！", ((TextView) confirm.findViewById(R.id.tvTipContent)).getText().toString());
        confirm.findViewById(R.id.comfirm_btn).performClick();
        assertScreen(AccountLoginActivity.class, nextStarted(5000));
        assertEquals(null, account(phone));
        assertEquals("搬家了", Store.s(server.store.first("cancelLog", "phoneNumber", phone), "cancelReason"));
        assertEquals("该手机号尚未注册", login(phone, PASSWORD));
    }

    @Test
    public void p5CancellationNeedsTheAgreementCodeAndPassword() {
        loginAs(OWNER);
        // Cancelling the agreement dialog that appears on opening finishes the screen.
        ZxzhActivity refused = open(ZxzhActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(refused.isFinishing());

        ZxzhActivity screen = open(ZxzhActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Confirming with the box unchecked only shows a toast and keeps the dialog open.
        ShadowToast.reset();
        agreement.findViewById(R.id.confirm).performClick();
        assertEquals("请先阅读并同意投票须知", latestToast());
        assertTrue(agreement.isShowing());
        ((CheckBox) agreement.findViewById(R.id.agreementCheck)).setChecked(true);
        agreement.findViewById(R.id.confirm).performClick();
        // Submit checks the code before the password: with no code it asks for the code, and with
        // a code typed it asks for the password.
        assertEquals("验证码不能为空", toastOn(screen, R.id.bt_GetCode));
        type(screen, R.id.et_code_2_4_1_zxzh, "123456");
        assertEquals("密码不能为空", toastOn(screen, R.id.bt_GetCode));

        // The agreement row opens the terms for result, and confirming there finishes with
        // RESULT_OK. None of these steps removed OWNER's backend account.
        click(screen, R.id.rl_agreement_2_4_1_zxzh);
        ShadowActivity.IntentForResult read = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        PersonYhzxxyActivity terms = open(read.intent);
        click(terms, R.id.btn_confirm);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(terms).getResultCode());
        assertNotNull(server.store.first("account", "phoneNumber", OWNER));
    }

    // ---- P6 ----

    @Test
    public void p6OwnerChangesTheAuthorizationCode() {
        String phone = newOwner();
        loginAs(phone);
        // newOwner set authorizedPwd to 123456, so that is the old code typed here.
        // et_confirm_code takes the new code and et_repeat_code its repeat, after a code request
        // whose value the test reads from the backend.
        MyAuthorizationCodeActivity screen = open(fromTab(R.id.auth_code_linearLayout));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.oldpass).getVisibility());
        click(screen, R.id.btn_send_code);
        assertTrue(waitFor(() -> BackendServer.code(phone) != null, 3000));
        type(screen, R.id.et_verify_code, BackendServer.code(phone));
        type(screen, R.id.et_old_code, "123456");
        type(screen, R.id.et_confirm_code, "246810");
        type(screen, R.id.et_repeat_code, "246810");
        // Success finishes the screen and stores the new six digits in the account's
        // authorizedPwd.
        assertEquals("授权码设置成功", toastOn(screen, R.id.button_ok));
        assertTrue(screen.isFinishing());
        assertEquals("246810", Store.s(account(phone), "authorizedPwd"));
    }

    @Test
    public void p6AuthorizationCodeChecks() {
        loginAs(OWNER);
        MyAuthorizationCodeActivity screen = open(MyAuthorizationCodeActivity.class);
        // The steps give the check order: code empty, old code empty, old code length (five
        // digits), new code empty, new code length (seven digits), repeat empty, repeat mismatch.
        // Only then comes the server-side code check, which rejects 000000.
        String[][] steps = {
                {"et_verify_code", "", "请输入验证码"},
                {"et_verify_code", "000000", "请输入原授权码"},
                {"et_old_code", "12345", "授权码为6位数字"},
                {"et_old_code", "123456", "请输入新授权码"},
                {"et_confirm_code", "1234567", "授权码为6位数字"},
                {"et_confirm_code", "654321", "请确认授权码"},
                {"et_repeat_code", "654320", "请确认两次输入的授权码一致"},
                {"et_repeat_code", "654321", "验证码错误"},
        };
        for (String[] step : steps) {
            type(screen, id(step[0]), step[1]);
            assertEquals(step[2], toastOn(screen, R.id.button_ok));
        }
        // Retyping a six-digit old code gives the oldpass box the
        // nervilization_shape_enter_solid_check background. The failed attempts left OWNER's
        // stored code at 123456.
        type(screen, R.id.et_old_code, "123456");
        assertEquals(R.drawable.nervilization_shape_enter_solid_check,
                Shadows.shadowOf(screen.findViewById(R.id.oldpass).getBackground()).getCreatedFromResId());
        assertEquals("123456", Store.s(account(OWNER), "authorizedPwd"));
    }

    // ---- P7 ----

    @Test
    public void p7PassCodeAndCheckpointScanRecordThePass() {
        loginAs(OWNER);
        // These properties set the position the pass screen sees and the code a scan returns. The
        // finally block clears them, even after a failed assertion, so later tests run without
        // them.
        System.setProperty("location.latitude", "30.2800");
        System.setProperty("location.longitude", "120.1300");
        System.setProperty("camera.qrcode", "KK001");
        try {
            MyPassDzActivity pass = open(fromTab(R.id.pass_linearLayout));
            // Once the nearby checkpoint is found, its name appears in dz_status. Each dz_logo tap
            // flips rt_dz_texts between *** and the holder's name, so two taps show the mask and
            // then the name again.
            assertTrue(waitFor(() -> "阳光花园东门".equals(text(pass, R.id.dz_status)), 5000));
            click(pass, R.id.dz_logo);
            assertEquals("***", text(pass, R.id.rt_dz_texts));
            click(pass, R.id.dz_logo);
            assertEquals("张业主", text(pass, R.id.rt_dz_texts));
            assertNotNull(((ImageView) pass.findViewById(R.id.pass_code)).getDrawable());
            assertEquals(View.VISIBLE, pass.findViewById(R.id.owner_time).getVisibility());
            // The share icon must open a new dialog; this is checked by comparing against the
            // latest dialog from before the tap.
            Dialog before = ShadowDialog.getLatestDialog();
            click(pass, R.id.iv_share);
            assertNotSame(before, ShadowDialog.getLatestDialog());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The scan adds at least one pass record. The result screen shows the in-area status,
            // the checkpoint and the name, and its eye button masks the name.
            int passes = server.store.records("pass").size();
            ScanResultActivity shown = scanCheckpoint(pass);
            assertTrue(server.store.records("pass").size() > passes);
            assertEquals("本区域", text(shown, R.id.scan_result_status));
            assertEquals("阳光花园东门", text(shown, R.id.scan_result_checkpoint));
            assertEquals("张业主", text(shown, R.id.scan_result_name));
            click(shown, R.id.scan_result_eye_btn);
            assertEquals("***", text(shown, R.id.scan_result_name));
            // a user with no house in the checkpoint's project
            loginAs("13800000002");
            // After logging in as the other seeded user, the same scan from a freshly opened pass
            // screen gives the out-of-area status.
            MyPassDzActivity other = open(fromTab(R.id.pass_linearLayout));
            assertTrue(waitFor(() -> "阳光花园东门".equals(text(other, R.id.dz_status)), 5000));
            assertEquals("非本区域", text(scanCheckpoint(other), R.id.scan_result_status));
        } finally {
            System.clearProperty("location.latitude");
            System.clearProperty("location.longitude");
            System.clearProperty("camera.qrcode");
        }
    }

    /** Scans the checkpoint code the camera sees from the pass screen and opens the result it starts. */
    private ScanResultActivity scanCheckpoint(MyPassDzActivity pass) {
        // The scan starts with request code 6. The camera screen is opened and given up to 3 s to
        // finish by itself, and its result code and intent are handed back to the pass screen. The
        // result screen then starts with request code 7 only after further work, so the test polls
        // every 50 ms, up to 60 times (about 3 s), for that start.
        click(pass, R.id.rt_dz_text);
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(pass).getNextStartedActivityForResult();
        assertEquals(6, scan.requestCode);
        Activity camera = open(scan.intent);
        assertTrue(waitFor(camera::isFinishing, 3000));
        Shadows.shadowOf(pass).receiveResult(scan.intent, Shadows.shadowOf(camera).getResultCode(), Shadows.shadowOf(camera).getResultIntent());
        ShadowActivity.IntentForResult result = null;
        for (int i = 0; i < 60 && result == null; i++) {
            waitFor(() -> false, 50);
            result = Shadows.shadowOf(pass).getNextStartedActivityForResult();
        }
        assertEquals(7, result.requestCode);
        return open(result.intent);
    }

    @Test
    public void p7FarFromTheCheckpointTheScanIsRefused() {
        loginAs(OWNER);
        MyPassDzActivity pass = open(MyPassDzActivity.class);
        // With no position properties, no checkpoint is near. The test then calls onActivityResult
        // with request code 6 directly. A type-1 scan of KK001 is refused as out of range, result
        // code 7 reports no passable checkpoint nearby, and type 2 fails at once, so that last
        // toast is read without waiting.
        assertTrue(waitFor(() -> "附近暂无卡点信息".equals(text(pass, R.id.dz_status)), 5000));
        Intent scanned = new Intent().putExtra("result_type", 1).putExtra("result_string", "KK001");
        ShadowToast.reset();
        ToastUtil.lastMessage = null;
        pass.onActivityResult(6, Activity.RESULT_OK, scanned);
        assertTrue(waitFor(() -> "超出打卡范围".equals(latestToast()), 3000));
        ToastUtil.lastMessage = null;
        pass.onActivityResult(6, 7, new Intent());
        assertTrue(waitFor(() -> "附近没有可通行的卡口".equals(latestToast()), 3000));
        ToastUtil.lastMessage = null;
        pass.onActivityResult(6, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("扫描二维码失败", latestToast());
    }

    // ---- P8 ----

    @Test
    public void p8OwnerAddsAHouseThroughTheCascade() {
        String phone = newOwner();
        loginAs(phone);
        PersonHouseActivity houses = open(fromTab(R.id.house_linearLayout));
        // The new owner starts with the single copied house, so the list holds one item.
        assertTrue(waitFor(() -> houses.listAdapter.getItemCount() == 1, 3000));
        assertEquals("3", text(houses, R.id.countView));
        click(houses, R.id.sellButton);
        PersonHouseAddActivity add = open(nextStarted(2000));
        // Each pick fills one level, from area to room, and each level enables the next picker.
        // Saving finishes the screen and adds a backend house for this user with room code R003,
        // which is the room shown as 201.
        pick(add, R.id.selectAreaButton, "阳光花园");
        pick(add, R.id.selectCommunityButton, "2幢");
        pick(add, R.id.selectBuildingButton, "1单元");
        pick(add, R.id.selectUnitButton, "201");
        assertEquals("阳光花园", text(add, R.id.communityView));
        assertEquals("201", text(add, R.id.countView));
        assertEquals("加入成功", toastOn(add, R.id.saveButton));
        assertTrue(add.isFinishing());
        // The list is not refreshed by the add screen here, so loadData is called and the count
        // must reach two.
        long uid = Store.n(account(phone), "tableId");
        assertNotNull(server.store.records("house").stream().filter(h -> Store.n(h, "userId") == uid && "R003".equals(Store.s(h, "roomeCode"))).findFirst().orElse(null));
        houses.loadData();
        assertTrue(waitFor(() -> houses.listAdapter.getItemCount() == 2, 3000));
    }

    @Test
    public void p8APagePastTheLastHouseKeepsTheList() {
        String phone = newOwner();
        // One house is added per room in the store, skipping the room the owner already has, so
        // the owner ends with one house per room and the first load is expected to hold them all.
        JsonObject mine = server.store.where("house", "userId", String.valueOf(Store.n(account(phone), "tableId"))).get(0);
        List<JsonObject> rooms = server.store.records("room");
        for (JsonObject room : rooms) {
            if (Store.s(room, "eCode").equals(Store.s(mine, "roomeCode"))) continue;
            JsonObject h = mine.deepCopy();
            h.remove("tableId");
            h.addProperty("roomeCode", Store.s(room, "eCode"));
            server.store.insert("house", h);
        }
        loginAs(phone);
        PersonHouseActivity houses = open(fromTab(R.id.house_linearLayout));
        assertTrue(waitFor(() -> houses.listAdapter.getItemCount() == rooms.size(), 3000));
        assertEquals(View.GONE, houses.emptyView.getVisibility());
        // Loading past the last page must not show the empty view. The test waits up to 1.5 s in
        // case it appears, and then requires that it did not.
        new HouseRefreshListener(houses).onLoadMore(houses.refreshLayout);
        waitFor(() -> houses.emptyView.getVisibility() == View.VISIBLE, 1500);
        assertEquals(View.GONE, houses.emptyView.getVisibility());
    }

    @Test
    public void p8EachLevelNeedsTheOneAbove() {
        loginAs(OWNER);
        PersonHouseAddActivity add = open(PersonHouseAddActivity.class);
        // Saving before any pick, and opening each picker before the level above it is chosen,
        // both stop with a message.
        assertEquals("请先选择房屋信息", toastOn(add, R.id.saveButton));
        assertEquals("请先选择小区", toastOn(add, R.id.selectCommunityButton));
        assertEquals("请先选择楼幢", toastOn(add, R.id.selectBuildingButton));
        assertEquals("请先选择单元", toastOn(add, R.id.selectUnitButton));
    }

    // ---- P9 ----

    @Test
    public void p9OwnerConfirmsAndRemovesFamilyMembers() {
        String phone = newOwner();
        loginAs(phone);
        // The pending registration has state "2" and the confirmed one has state "1"; confirming
        // below turns "2" into "1".
        long house = myHouse(phone);
        long pending = person(phone, house, "王待定", "2");
        long confirmed = person(phone, house, "赵已认", "1");
        PersonZkAndFaimalyActivity list = familyList(R.id.home_user_linerLayout);
        assertEquals("我的家庭成员", list.titleBar.getTitle().getText().toString());
        assertTrue(waitFor(() -> list.personList.size() == 2, 3000));
        // Tapping the pending member opens a dialog whose title holds the name; confirming sets
        // the member's state to "1" on the server.
        list.listView.performItemClick(null, indexOf(list, "王待定"), 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.title)).getText().toString().contains("王待定"));
        ShadowToast.reset();
        clickText(ask, "确定");
        assertTrue(waitFor(() -> "请求成功!".equals(latestToast()), 3000));
        assertEquals("1", Store.s(server.store.byId("person", pending), "state"));

        // The title bar's first right-side button switches the list to selection for deleting, and
        // deleting with nothing selected is refused.
        list.titleBar.rightContainer.getChildAt(0).performClick();
        assertEquals("请选择信息", toastOn(list, R.id.deleteButton));
        list.listView.performItemClick(null, indexOf(list, "赵已认"), 0);
        click(list, R.id.deleteButton);
        ShadowToast.reset();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(waitFor(() -> "删除成功".equals(latestToast()), 3000));
        // The deleted registration is gone from the store, and the list shrinks to one.
        assertEquals(null, server.store.byId("person", confirmed));
        assertTrue(waitFor(() -> list.personList.size() == 1, 3000));
    }

    // ---- P10 ----

    @Test
    public void p10FamilyMemberAddedWithAFaceCheckIsListed() {
        String phone = newOwner();
        loginAs(phone);
        HomeActivity home = personalTab();
        // nextStarted is called with no wait before the row click, so the start read after the
        // click belongs to this click.
        nextStarted(0);
        click(home, R.id.home_user_linerLayout);
        MyTenantsActivity tenants = open(nextStarted(3000));
        // With a single house, the title bar's add button goes straight to the add form.
        tenants.titleBar.rightContainer.getChildAt(0).performClick();
        Intent addIntent = nextStarted(3000);
        assertScreen(AddZkAndFamialyActivity.class, addIntent);
        AddZkAndFamialyActivity add = open(addIntent);
        fillPerson(add, "11010519491231002X", "李小华", "13912345678");
        click(add, R.id.add_rl_submit);
        // Submitting starts the face check for result only after further work, so the test polls
        // every 50 ms, up to 60 times, for that start.
        ShadowActivity.IntentForResult face = null;
        for (int i = 0; i < 60 && face == null; i++) {
            waitFor(() -> false, 50);
            face = Shadows.shadowOf(add).getNextStartedActivityForResult();
        }
        assertScreen(LivenessActivity.class, face.intent);
        // LivenessActivity (the CERT module's) runs over the liveness stand-in and returns here
        LivenessActivity liveness = open(face.intent);
        assertTrue(waitFor(liveness::isFinishing, 3000));
        // Once the liveness result is handed back, the form shows a dialog with the completion
        // text within 5 s; dismissing that dialog finishes the form.
        Shadows.shadowOf(add).receiveResult(face.intent, Shadows.shadowOf(liveness).getResultCode(), Shadows.shadowOf(liveness).getResultIntent());
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "人脸识别完成,家庭成员添加成功") != null, 5000));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(waitFor(add::isFinishing, 2000));
        // The new person is saved with state "2" and personType "2", the same personType the
        // person helper writes.
        JsonObject added = server.store.first("person", "idCardNumber", "11010519491231002X");
        assertEquals("2", Store.s(added, "state"));
        assertEquals("2", Store.s(added, "personType"));

        // Back on the house list, the first house opens the member list, which must come to
        // include the new name.
        assertTrue(waitFor(() -> tenants.houseRecycler.findViewHolderForAdapterPosition(0) != null, 3000));
        tenants.houseRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        PersonZkAndFaimalyActivity list = open(nextStarted(3000));
        assertTrue(waitFor(() -> indexOf(list, "李小华") >= 0, 3000));
    }

    @Test
    public void p10WithSeveralHousesTheHouseIsPickedFirst() {
        String phone = newOwner();
        // A copy of the owner's house with room code R003 gives the owner two houses. The add
        // button then shows the room picker dialog first. Taking its current choice with tv_ok
        // opens the add form with type 1 for the first house's tableId.
        JsonObject second = server.store.byId("house", myHouse(phone)).deepCopy();
        second.remove("tableId");
        second.addProperty("roomeCode", "R003");
        server.store.insert("house", second);
        loginAs(phone);
        MyTenantsActivity tenants = open(fromTab(R.id.tenants_linerLayout));
        assertEquals("我的租客", tenants.titleBar.getTitle().getText().toString());
        tenants.titleBar.rightContainer.getChildAt(0).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.wv_room) != null, 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent add = nextStarted(2000);
        assertScreen(AddZkAndFamialyActivity.class, add);
        assertEquals(1, add.getIntExtra("type", 0));
        assertEquals(myHouse(phone), ((PersonZkHouseData.SmPersonRegisterHouse) add.getSerializableExtra("smPersonRegisterHouse")).getTableId());
    }

    @Test
    public void p10PersonFormChecks() {
        loginAs(OWNER);
        Intent intent = new Intent(app, AddZkAndFamialyActivity.class).putExtra("type", 1);
        AddZkAndFamialyActivity add = open(intent);
        assertEquals("添加租客", add.titleBar.getTitle().getText().toString());
        // The ID-type spinner fills from a request, so the test waits until it holds more than one
        // entry.
        assertTrue(waitFor(() -> add.identitySpinner.getCount() > 1, 3000));
        assertEquals("请输入证件号", toastOn(add, R.id.add_rl_submit));
        select(add.identitySpinner, "居民身份证");
        // Both refused numbers differ from the accepted 11010519491231002X. The first differs only
        // in its last character; the second also in its eleventh and twelfth digits.
        type(add, R.id.add_et_id_card_number, "110105194912310021");
        assertEquals("请输入有效的身份证号", toastOn(add, R.id.add_rl_submit));
        type(add, R.id.add_et_id_card_number, "110105194913310021");
        assertEquals("请输入有效的身份证号", toastOn(add, R.id.add_rl_submit));
        type(add, R.id.add_et_id_card_number, "11010519491231002X");
        assertEquals("请输入姓名", toastOn(add, R.id.add_rl_submit));
        type(add, R.id.add_et_name, "李小华");
        // An address is required before the phone is checked; confirming the address dialog fills
        // it in.
        assertEquals("请选择地址", toastOn(add, R.id.add_rl_submit));
        click(add, R.id.add_ll_address_select);
        clickText(ShadowDialog.getLatestDialog(), "确定");
        type(add, R.id.add_et_phone, "1391234");
        assertEquals("请输入正确的手机号码", toastOn(add, R.id.add_rl_submit));
        // With the passport type and an empty phone, the form asks for a contact phone. Going back
        // to the spinner's placeholder entry is refused with the choose-type message.
        select(add.identitySpinner, "护照");
        type(add, R.id.add_et_phone, "");
        assertEquals("请输入联系人电话", toastOn(add, R.id.add_rl_submit));
        select(add.identitySpinner, "请选择证件类型");
        assertEquals("请选择证件类型", toastOn(add, R.id.add_rl_submit));
    }

    // ---- P11 ----

    @Test
    public void p11MyRepairsListAndDetail() {
        String phone = newOwner();
        loginAs(phone);
        // The repair is inserted directly into the store for this user with one attachment id, so
        // the list shows one row and the detail shows one photo.
        JsonObject repair = new JsonObject();
        repair.addProperty("userId", Store.n(account(phone), "tableId"));
        repair.addProperty("eCode", "BX-P11");
        repair.addProperty("busiState", "1");
        repair.addProperty("facAndEquName", "1号电梯");
        repair.addProperty("address", "阳光花园1幢");
        repair.addProperty("reportRepairIllustrate", "电梯异响");
        repair.addProperty("reportRepairTime", "2024/05/01 09:00:00");
        repair.addProperty("reportRepairPerson", "张业主");
        repair.addProperty("reportRepairPhone", "13800000001");
        com.google.gson.JsonArray photos = new com.google.gson.JsonArray();
        photos.add("img-project");
        repair.add("SmAttachementList", photos);
        server.store.insert("repair", repair);
        PersonMyRepairActivity list = open(fromTab(R.id.repair_linearLayout));
        assertTrue(waitFor(() -> list.adapter.getItemCount() == 1, 3000));
        waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null, 2000);
        View row = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("BX-P11", ((TextView) row.findViewById(R.id.tv_repair_order)).getText().toString());
        row.findViewById(R.id.txt_see_detail).performClick();
        PersonMyRepairDetailActivity detail = open(nextStarted(2000));
        // The detail shows reportRepairIllustrate in tv_repair_time and facAndEquName in
        // tv_repair_status.
        assertTrue(waitFor(() -> "电梯异响".equals(text(detail, R.id.tv_repair_time)), 3000));
        assertEquals("1号电梯", text(detail, R.id.tv_repair_status));
        assertEquals(1, detail.photoAdapter.getItemCount());
        // The phone view dials reportRepairPhone with ACTION_DIAL, without a confirmation dialog.
        click(detail, R.id.tv_phone);
        Intent dial = nextStarted(2000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    // ---- P12 ----

    @Test
    public void p12CustomerServiceCallsTheCompanyPhone() {
        loginAs(OWNER);
        PersonKfzxActivity screen = open(fromTab(R.id.kfzx_linearLayout));
        // OWNER's company phone and address fill the screen. The phone asks through a dialog
        // before starting ACTION_CALL, and the hotline button opens the not-yet-open page.
        assertEquals("0571-88001234", text(screen, R.id.companyPhoneView));
        assertEquals("杭州市西湖区文三路1号", text(screen, R.id.companyAddressView));
        click(screen, R.id.companyPhoneView);
        clickText(ShadowDialog.getLatestDialog(), "呼叫");
        Intent call = nextStarted(2000);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88001234", call.getDataString());
        click(screen, R.id.hotlineButton);
        PersonZanWeiKaiFangActivity placeholder = open(nextStarted(2000));
        assertEquals("暂未开放", placeholder.titleBar.getTitle().getText().toString());
        // For the other seeded user, both company fields stay empty.
        loginAs("13800000002");
        PersonKfzxActivity noCompany = open(fromTab(R.id.kfzx_linearLayout));
        assertEquals("", text(noCompany, R.id.companyPhoneView));
        assertEquals("", text(noCompany, R.id.companyAddressView));
    }

    // ---- P13 ----

    @Test
    public void p13PrivacyPolicyShowsTheVersion() {
        loginAs(OWNER);
        PersonYszcActivity screen = open(fromTab(R.id.yszc_linearLayout));
        // The version line is the prefix and "v" followed by AppEnvironment.versionName.
        assertEquals("版本:v" + AppEnvironment.versionName, text(screen, R.id.tv_version_name));
    }

    // ---- P14 ----

    @Test
    public void p14PlaceholderRowsOpenTheNotYetOpenPage() {
        loginAs(OWNER);
        HomeActivity home = personalTab();
        // rows and titles are paired by index. Each placeholder row must open the not-yet-open
        // page, titled for that row.
        int[] rows = {R.id.zanwei0_linearLayout, R.id.zanwei1_linearLayout, R.id.zanwei2_linearLayout};
        String[] titles = {"我的账户", "我的社区", "我的邻居"};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            PersonZanWeiKaiFangActivity screen = open(nextStarted(2000));
            assertEquals(titles[i], screen.titleBar.getTitle().getText().toString());
        }
    }

    // ---- P15 ----

    @Test
    public void p15VerificationsHubShowsStatesAndOpensEachFlow() {
        loginAs(OWNER);
        PersonRenZhengActivity hub = open(fromTab(R.id.renzheng_linearLayout));
        // The hub's icons reflect OWNER's states: the real-name item uses icon_renzheng_renzheng
        // and the tenant item icon_renzheng_norenzheng. The three items then open, in order,
        // RenZhengYeZhuActivity, PersonFeiYeZhuListActivity and RenZhengRealNameActivity.
        assertEquals(R.mipmap.icon_renzheng_renzheng, Shadows.shadowOf(((android.widget.ImageView) hub.findViewById(R.id.iv_item_realname)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_renzheng_norenzheng, Shadows.shadowOf(((android.widget.ImageView) hub.findViewById(R.id.iv_item_tenant)).getDrawable()).getCreatedFromResId());
        click(hub, R.id.fl_item_realname);
        assertScreen(RenZhengYeZhuActivity.class, nextStarted(2000));
        click(hub, R.id.fl_item_owner);
        assertScreen(PersonFeiYeZhuListActivity.class, nextStarted(2000));
        click(hub, R.id.fl_item_tenant);
        assertScreen(RenZhengRealNameActivity.class, nextStarted(2000));
    }

    @Test
    public void p15UnverifiedUserGetsThePromptAndChoosesAFlow() {
        loginAs("13800000002");
        // For this user, the tab's house row opens the prompt screen instead of the house list.
        // Its confirm shows a choice dialog, and picking the non-owner item and then confirming
        // opens the non-owner flow.
        PersonRenZhengTiShiActivity prompt = open(fromTab(R.id.house_linearLayout));
        click(prompt, R.id.tv_confirm);
        Dialog choice = ShadowDialog.getLatestDialog();
        clickText(choice, "非业主认证");
        choice.findViewById(R.id.btn_confirm).performClick();
        assertScreen(RenZhengFeiYeZhuActivity.class, nextStarted(2000));
    }

    // ---- P16 ----

    @Test
    public void p16NonOwnerVerificationIsRevokedWithAReason() {
        String phone = newOwner();
        loginAs(phone);
        // The attestation is inserted with the upper-case keys the list shows. insert gives the
        // object its tableId, which is then copied into TABLEID on the same object.
        JsonObject a = new JsonObject();
        a.addProperty("userId", Store.n(account(phone), "tableId"));
        a.addProperty("roomeCode", "R003");
        a.addProperty("ADDRESS", "阳光花园2幢1单元201");
        a.addProperty("HOUSESTATE", "已认证");
        a.addProperty("ATTESTATIONTYPE", "1");
        a.addProperty("ADATE", "2024/03/01 10:00:00");
        a.addProperty("THENAME", "赵房东");
        server.store.insert("attestation", a);
        a.addProperty("TABLEID", Store.n(a, "tableId"));
        PersonRenZhengActivity hub = open(fromTab(R.id.renzheng_linearLayout));
        click(hub, R.id.fl_item_owner);
        PersonFeiYeZhuListActivity list = open(nextStarted(2000));
        assertTrue(waitFor(() -> list.listAdapter.getItemCount() == 1, 3000));
        waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null, 2000);
        View row = list.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("阳光花园2幢1单元201", ((TextView) row.findViewById(R.id.tv_house_info)).getText().toString());
        row.findViewById(R.id.txt_revoke).performClick();
        PersonCheXiaoActivity revoke = open(nextStarted(2000));
        // Submit refuses an empty reason, then asks for confirmation with the house address in the
        // text. Confirming removes the attestation from the store and finishes the screen.
        assertEquals("请输入撤销原因", toastOn(revoke, R.id.cheXiaoSubmit));
        type(revoke, R.id.resultInput, "已退租");
        click(revoke, R.id.cheXiaoSubmit);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您已经取消阳光花园2幢1单元201的非业主认证，是否确认？", ((TextView) ask.findViewById(R.id.content_text)).getText().toString());
        ShadowToast.reset();
        ask.findViewById(R.id.confirm_btn).performClick();
        assertTrue(waitFor(() -> "撤销成功".equals(latestToast()), 3000));
        assertTrue(revoke.isFinishing());
        assertEquals(null, server.store.byId("attestation", Store.n(a, "tableId")));
    }

    // ---- helpers ----

    /** A fresh owner account (a copy of the seed owner with its house) for jobs that change it. */
    private static String newOwner() {
        // For example, a clock of 1234567890 ms and seq 0 give 12345678900 % 100000000 = 45678900,
        // so the phone is 13945678900. A second call in the same millisecond gets seq 1 and ends
        // in 901.
        String phone = String.format("139%08d", (System.currentTimeMillis() * 10 + seq++) % 100000000);
        // The records with table ids 1 and 41 are copied without their tableId, so insert gives
        // the copies new ids. The house copy points at the new account through userId, and the
        // account gets 123456 as its authorization code.
        JsonObject u = server.store.byId("account", 1).deepCopy();
        u.remove("tableId");
        for (String k : new String[]{"phoneNumber", "theAccount", "userName"}) u.addProperty(k, phone);
        u.addProperty("authorizedPwd", "123456");
        server.store.insert("account", u);
        JsonObject h = server.store.byId("house", 41).deepCopy();
        h.remove("tableId");
        h.addProperty("userId", Store.n(u, "tableId"));
        server.store.insert("house", h);
        return phone;
    }

    /** The table id of the user's (first) house. */
    private static long myHouse(String phone) {
        // userId is matched as text, so the account's numeric tableId is turned into a string for
        // the query.
        return Store.n(server.store.first("house", "userId", String.valueOf(Store.n(account(phone), "tableId"))), "tableId");
    }

    /** A family-member registration on the house, as SmPersonRegisterAdd and the face check leave it. */
    private static long person(String phone, long house, String name, String state) {
        // The ID number, phone and domicile are fixed and personType is "2"; only the name and
        // state vary. The tableId that insert gives the new record is returned.
        JsonObject p = new JsonObject();
        p.addProperty("userId", Store.n(account(phone), "tableId"));
        p.addProperty("roomId", String.valueOf(house));
        p.addProperty("personType", "2");
        p.addProperty("name", name);
        p.addProperty("idCardType", "居民身份证");
        p.addProperty("idCardNumber", "110101200001011234");
        p.addProperty("contactPhone", "13912340000");
        p.addProperty("domicileLocation", "浙江省杭州市西湖区");
        p.addProperty("state", state);
        return Store.n(server.store.insert("person", p), "tableId");
    }

    /** Opens the tab row (tenants or family), then the list of the first house. */
    private PersonZkAndFaimalyActivity familyList(int rowId) {
        // The house list loads by request, so the test waits up to 3 s for its first row before
        // tapping it.
        MyTenantsActivity tenants = open(fromTab(rowId));
        assertTrue(waitFor(() -> tenants.houseRecycler.findViewHolderForAdapterPosition(0) != null, 3000));
        tenants.houseRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        return open(nextStarted(2000));
    }

    /**
     * Returns the position of the first member with exactly that name, or -1 when none matches.
     */
    private static int indexOf(PersonZkAndFaimalyActivity list, String name) {
        for (int i = 0; i < list.personList.size(); i++) {
            if (name.equals(list.personList.get(i).getName())) return i;
        }
        return -1;
    }

    /** Fills the add form: ID type 居民身份证, first relation, the number, name, phone and the picked address. */
    private void fillPerson(AddZkAndFamialyActivity add, String idNumber, String name, String phone) {
        assertTrue(waitFor(() -> add.identitySpinner.getCount() > 1, 3000));
        select(add.identitySpinner, "居民身份证");
        add.cardTypeSpinner.setSelection(1);
        type(add, R.id.add_et_id_card_number, idNumber);
        type(add, R.id.add_et_name, name);
        type(add, R.id.add_et_phone, phone);
        // Confirming the address dialog must leave non-empty address text, so a form filled this
        // way passes the address check.
        click(add, R.id.add_ll_address_select);
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(text(add, R.id.add_tv_address).length() > 0);
    }

    /**
     * Selects the first entry equal to the text, then pauses 100 ms so the layout-driven selection
     * can settle. An absent entry fails the test.
     */
    private static void select(android.widget.Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                waitFor(() -> false, 100);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** Opens a picker of PersonHouseAddActivity, picks the named row and hands the choice back. */
    private void pick(PersonHouseAddActivity add, int buttonId, String name) {
        // The picker is started for result, and its list loads by request. The last row whose map
        // contains the name among its values is chosen and tapped, which finishes the picker, and
        // its result is handed back to the add screen by hand.
        click(add, buttonId);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(add).getNextStartedActivityForResult();
        PersonSelectDataActivity picker = open(started.intent);
        assertTrue(waitFor(() -> picker.adapter.getItemCount() > 0, 3000));
        int pos = -1;
        for (int i = 0; i < picker.adapter.getItemCount(); i++) {
            if (((java.util.Map<?, ?>) picker.adapter.getItem(i)).containsValue(name)) pos = i;
        }
        final int at = pos;
        waitFor(() -> picker.listRecyclerView.findViewHolderForAdapterPosition(at) != null, 2000);
        picker.listRecyclerView.findViewHolderForAdapterPosition(at).itemView.performClick();
        assertTrue(picker.isFinishing());
        Shadows.shadowOf(add).receiveResult(started.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
    }

    /** The backend's own account record (live, not a copy). */
    private static JsonObject account(String phone) {
        return server.store.first("account", "phoneNumber", phone);
    }

    /** Opens Home and switches to the personal centre tab. */
    private HomeActivity personalTab() {
        // The 300 ms pause after the tab click lets the tab's content come up before callers read
        // it.
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_my);
        waitFor(() -> false, 300);
        return home;
    }

    /** The screen a row of the personal centre tab starts. */
    private Intent fromTab(int rowId) {
        // The queue is drained with a zero wait first, so the intent returned is the one the row
        // click starts.
        HomeActivity home = personalTab();
        nextStarted(0);
        click(home, rowId);
        return nextStarted(3000);
    }

    /** The screen a button of the settings page (title icon of the tab) starts. */
    private Intent fromSettings(int buttonId) {
        // Settings is started for result, so its intent comes from the for-result queue, while the
        // button's own start is read from the plain queue.
        HomeActivity home = personalTab();
        home.settingView.performClick();
        SettingActivity setting = open(Shadows.shadowOf(home).getNextStartedActivityForResult().intent);
        nextStarted(0);
        click(setting, buttonId);
        return nextStarted(3000);
    }

    /** Logs in as the login screen does; null on success, else the message. */
    private static String login(String phone, String password) {
        // out[0] starts as the sentinel "no reply" and either callback overwrites it. If no reply
        // comes within 5 s, the sentinel itself is returned. The password is encoded with
        // AppUtils.encodePassword before the call.
        final String[] out = {"no reply"};
        AccountManager.getInstance().login(phone, null, AppUtils.encodePassword(password),
                new app.account.listener.LoginCallback() {
                    @Override
                    public void onSuccess(AccountModel account) {
                        out[0] = null;
                    }

                    @Override
                    public void onFailure(String msg) {
                        out[0] = msg;
                    }
                });
        waitFor(() -> !"no reply".equals(out[0]), 5000);
        return out[0];
    }

    /** Taps into the field (its focus listener runs) and types. */
    private int id(String name) {
        // Resolves a view id from its resource name in the app's package; an unknown name gives 0
        // rather than failing.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }


    /** Clicks the view showing exactly this text inside a dialog. */
    private static void clickText(Dialog dialog, String label) {
        // The search starts at the dialog window's decor view. The 200 ms pause after the click
        // lets whatever the click starts get under way.
        View v = find(dialog.getWindow().getDecorView(), label);
        if (v == null) throw new AssertionError("no \"" + label + "\" in the dialog");
        v.performClick();
        waitFor(() -> false, 200);
    }

    /**
     * Searches depth-first in child order, testing each view before its children; the first
     * TextView, subclasses included, whose whole text equals the label is returned.
     */
    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), label);
                if (hit != null) return hit;
            }
        }
        return null;
    }

}
