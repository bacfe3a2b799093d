/*
 * Drives the certification screens end to end under Robolectric. Each test inserts a fresh account
 * into the backend store through newAccount, which also logs in, and reaches the screen under test
 * through the verifications hub with fromHub. It then fills fields with type, taps with click, and
 * checks both what the screen shows and what the backend stored. passLiveness, photo and pick
 * complete the screens the app starts for a result (liveness capture, camera, estate picker) and
 * feed their result back with receiveResult. Tests read screen fields such as panels, dialogs and
 * adapters directly to wait for asynchronous replies.
 */
package com.valtatra.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

import app.ui.dialog.PasswordDialog;
import app.util.AppUtils;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.personal.activity.PersonFeiYeZhuListActivity;
import com.valtatra.wz.business.personal.activity.PersonHouseActivity;
import com.valtatra.wz.business.personal.activity.PersonRenZhengActivity;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.renzheng.activity.NationalListSelectActivity;
import com.valtatra.wz.business.renzheng.activity.NotSqmmTiShiActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengSelectDataActivity;
import com.valtatra.wz.business.renzheng.activity.RenZhengYeZhuActivity;

/** R1–R4: real-name, owner and non-owner certification, and the shared liveness capture. */
public class CertificationJobsTest extends AppTestBase {
    /**
     * Seeded from the clock modulo a million and incremented once per account, so every account
     * created in a run gets its own phone number.
     */
    static long seq = System.nanoTime() % 1000000;

    /** A new account in the backend, logged in; idCard null means not real-named. */
    private JsonObject newAccount(String idCard, int existAuthorize) {
        // A non-null idCard means real-named (state 1); null means state 0.
        return newAccount(idCard == null ? 0 : 1, idCard, existAuthorize);
    }

    /**
     * realNameState is set apart from idCard, so a test can have an account that is real-named but
     * has no ID number on record.
     */
    private JsonObject newAccount(int realNameState, String idCard, int existAuthorize) {
        JsonObject u = new JsonObject();
        // The counter is zero-padded to eight digits after the fixed prefix; for example, seq 4321
        // gives a number ending in 00004321.
        String phone = "137" + String.format("%08d", ++seq);
        u.addProperty("phoneNumber", phone);
        u.addProperty("theAccount", phone);
        u.addProperty("userName", phone);
        u.addProperty("theName", idCard == null ? "" : "李" + seq);
        // Stored in the same encoded form that loginAs sends, so logging in with PASSWORD succeeds
        // against this record.
        u.addProperty("passWord", AppUtils.encodePassword(PASSWORD));
        u.addProperty("realNameState", realNameState);
        u.addProperty("ownerState", 0);
        u.addProperty("tenantState", 0);
        u.addProperty("existAuthorize", existAuthorize);
        // Fixed authorization password for accounts with existAuthorize set; the failing-password
        // test enters other values against it.
        u.addProperty("authorizedPwd", "135790");
        if (idCard != null) {
            u.addProperty("idCardType", "居民身份证");
            u.addProperty("idCardNumber", idCard);
        }
        // Tests later read tableId from this same object after the insert, so the record must be
        // inserted before that lookup.
        server.store.insert("account", u);
        // Logging in last means the app's account manager already holds this user before any
        // screen opens.
        loginAs(phone);
        return u;
    }

    /** Opens the verifications hub and taps the row that starts the given screen. */
    private <T extends Activity> T fromHub(Class<T> screen) {
        // Each row is tapped in turn, and the intent it started, if any, is taken off the queue.
        // The first intent whose class matches is opened, so the test need not know which row
        // leads where.
        PersonRenZhengActivity hub = open(PersonRenZhengActivity.class);
        for (int row : new int[]{R.id.fl_item_realname, R.id.fl_item_owner, R.id.fl_item_tenant}) {
            click(hub, row);
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) return open(next);
        }
        throw new AssertionError("no row of the hub opens " + screen.getSimpleName());
    }

    /** Runs the liveness screen the caller started and hands its result back to the caller. */
    public static void passLiveness(Activity caller) {
        // Takes the intent the caller started most recently. This must run right after the tap
        // that launches liveness, before anything else starts a screen.
        Intent started = Shadows.shadowOf(caller.getApplication()).getNextStartedActivity();
        assertEquals(LivenessActivity.class.getName(), started.getComponent().getClassName());
        LivenessActivity liveness = Robolectric.buildActivity(LivenessActivity.class, started).setup().get();
        // The liveness screen finishes on its own within the wait. Its result code and data are
        // then delivered to the caller, as onActivityResult would receive them.
        assertTrue(waitFor(liveness::isFinishing, 3000));
        ShadowActivity live = Shadows.shadowOf(liveness);
        Shadows.shadowOf(caller).receiveResult(started, live.getResultCode(), live.getResultIntent());
    }

    /** The personal centre tab (which refreshes the stored account) and the hub it opens. */
    private PersonRenZhengActivity hubFromPersonalCentre() {
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_my);
        // Gives the account refresh triggered by the personal tab half a second of looper time
        // before the hub opens, so the hub shows the states the backend now holds.
        waitFor(() -> false, 500);
        click(home, R.id.renzheng_linearLayout);
        return open(nextStarted(1000));
    }

    private static int icon(Activity a, int id) {
        // Compares icons by the resource id that Robolectric's shadow records for the drawable.
        return Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void r1RealNameWithAnIdCardIsStoredAndShown() {
        JsonObject u = newAccount(null, 0);
        RenZhengRealNameActivity screen = fromHub(RenZhengRealNameActivity.class);
        type(screen, R.id.et_name, "李四");
        type(screen, R.id.et_id, "11010119900307123X");
        type(screen, R.id.et_mobile, u.get("phoneNumber").getAsString());
        click(screen, R.id.btn_preview_submit);
        // Success is detected from the message panel's text. The backend record is then checked
        // for real-name state 1 and the typed ID number.
        assertTrue(waitFor(() -> text(screen, R.id.tv_msg).startsWith("恭喜实名认证成功"), 3000));
        JsonObject stored = server.store.first("account", "phoneNumber", u.get("phoneNumber").getAsString());
        assertEquals(1, stored.get("realNameState").getAsInt());
        assertEquals("11010119900307123X", stored.get("idCardNumber").getAsString());
        // The success screen leads on to owner certification.
        click(screen, R.id.zhiyeyezhu);
        assertEquals(RenZhengYeZhuActivity.class.getName(),
                nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void r1ChecksTheFieldsAndShowsTheServersRejection() {
        JsonObject u = newAccount(null, 0);
        RenZhengRealNameActivity screen = fromHub(RenZhengRealNameActivity.class);
        // Validation goes in field order (name, ID, then phone format), so each tap reports only
        // the first missing or bad field.
        click(screen, R.id.btn_preview_submit);
        assertEquals("请输入姓名", latestToast());
        type(screen, R.id.et_name, "李四");
        click(screen, R.id.btn_preview_submit);
        assertEquals("请输入证件号码", latestToast());
        type(screen, R.id.et_id, "12345");
        type(screen, R.id.et_mobile, "1380000");
        click(screen, R.id.btn_preview_submit);
        assertEquals("手机号格式不正确", latestToast());
        // With a well-formed phone the short ID passes the local checks and reaches the backend.
        // Its rejection toast is asserted, and the stored account keeps state 0 with no ID number.
        type(screen, R.id.et_mobile, "13912345678");
        click(screen, R.id.btn_preview_submit);
        assertTrue(waitFor(() -> "您输入的证件号未能通过校验，请您核实填写的身份信息是否正确或者联系客服！".equals(latestToast()), 3000));
        JsonObject stored = server.store.first("account", "phoneNumber", u.get("phoneNumber").getAsString());
        assertFalse(stored.has("idCardNumber"));
        assertEquals(0, stored.get("realNameState").getAsInt());
    }

    /** The backend holds the account in manual review, with the realName face check it took. */
    private void inManualReviewWithAFaceCheck(JsonObject u) {
        long uid = u.get("tableId").getAsLong();
        // The account must be in state 2 here, as against state 1 after a verified real-name in
        // the first test.
        assertEquals(2, server.store.byId("account", uid).get("realNameState").getAsInt());
        // Also requires a living record of type realName for this user, showing that the face
        // capture reached the backend.
        assertTrue(server.store.records("living").stream().anyMatch(l -> l.get("userId").getAsLong() == uid
                && "realName".equals(l.get("livingType").getAsString())));
    }

    @Test
    public void r1ForeignCardFaceCheckGoesToManualReview() {
        JsonObject u = newAccount(null, 0);
        RenZhengRealNameActivity screen = fromHub(RenZhengRealNameActivity.class);
        // The ID type list loads asynchronously; selecting an entry before typeAdapter exists
        // would find nothing to pick.
        assertTrue(waitFor(() -> screen.typeAdapter != null, 3000));
        click(screen, R.id.id_type_select);
        // Selecting the second entry of the type popup is what makes the face check view visible,
        // as asserted next.
        screen.popupList.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, screen.faceCheckView.getVisibility());
        click(screen, R.id.tv_face_hint);
        passLiveness(screen);
        assertTrue(waitFor(() -> screen.verifiedPanel.getVisibility() == View.VISIBLE, 3000));
        assertEquals("已提交至社区居委会，\n请携带相关证件前往社区居委会进行人工核验", text(screen, R.id.tv_msg));
        inManualReviewWithAFaceCheck(u);
    }

    @Test
    public void r2OwnerCertificationThenFaceCheckMakesTheOwnerVerified() {
        JsonObject u = newAccount(null, 0);
        RenZhengYeZhuActivity screen = fromHub(RenZhengYeZhuActivity.class);
        type(screen, R.id.ed_identity_name, "陈业主");
        type(screen, R.id.ed_identity_id_card, "110101199202022345");
        click(screen, R.id.iv_nationality_arrow);
        // Tapping this view submits the name and ID. The test waits for the unverified-owner panel
        // before starting the face check from it.
        assertTrue(waitFor(() -> screen.ownerUnverifiedPanel.getVisibility() == View.VISIBLE, 3000));
        click(screen, R.id.tv_go_auth);
        passLiveness(screen);
        // After a passed face check, the screen starts the house list and finishes itself.
        Intent next = nextStarted(3000);
        assertEquals(PersonHouseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        long uid = u.get("tableId").getAsLong();
        JsonObject stored = server.store.byId("account", uid);
        assertEquals(1, stored.get("ownerState").getAsInt());
        // Exactly one owner living record must exist for this user, so the flow posts the face
        // check once.
        assertEquals(1, server.store.records("living").stream()
                .filter(l -> l.get("userId").getAsLong() == uid && "owner".equals(l.get("livingType").getAsString())).count());
        // The hub, reopened after a refresh, shows the owner and real-name icons for the new
        // states.
        PersonRenZhengActivity hub = hubFromPersonalCentre();
        assertEquals(R.mipmap.icon_renzheng_souquan, icon(hub, R.id.iv_item_owner));
        assertEquals(R.mipmap.icon_renzheng_renzheng, icon(hub, R.id.iv_item_realname));
    }

    /** Takes a photo through the row's camera choice, as the camera app would write it. */
    private void photo(RenZhengYeZhuActivity screen, int row) throws Exception {
        click(screen, row);
        ShadowDialog.getLatestDialog().findViewById(R.id.item_open_photo).performClick();
        Intent camera = nextStarted(1000);
        // cameraPhotoPath is where the screen asked the camera to write. The test creates that
        // file with a few bytes and reports RESULT_OK with an empty intent, as a camera app
        // writing to the given path would.
        File file = new File(screen.cameraPhotoPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        Shadows.shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void r2ForeignCardGoesToManualReview() throws Exception {
        JsonObject u = newAccount(null, 0);
        RenZhengYeZhuActivity screen = fromHub(RenZhengYeZhuActivity.class);
        // The nationality list loads asynchronously, so the test waits for its adapter before
        // picking.
        assertTrue(waitFor(() -> screen.nationalityAdapter != null, 3000));
        click(screen, R.id.rl_id_card_layout);
        screen.nationalityList.performItemClick(null, 1, 1);
        // Picking the second entry sets idCardType and shows the liveness button, which the other
        // foreign-card test uses.
        assertEquals("护照", screen.idCardType);
        assertEquals(View.VISIBLE, screen.livenessButton.getVisibility());
        // Submitting before a nationality is chosen opens the nationality picker. The test runs
        // the picker, finds the wanted country's index in its loaded list, and returns the
        // picker's result intent to the screen.
        click(screen, R.id.captain_user_submit);
        Intent started = nextStarted(1000);
        NationalListSelectActivity nations = open(started);
        assertTrue(waitFor(() -> nations.adapter != null, 3000));
        int usa = nations.nationals.stream().map(n -> n.getValue()).collect(Collectors.toList()).indexOf("美国");
        nations.listView.performItemClick(null, usa, usa);
        Shadows.shadowOf(screen).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(nations).getResultIntent());
        assertEquals("美国", text(screen, R.id.tv_nationality));
        type(screen, R.id.ed_identity_name, "John Smith");
        type(screen, R.id.ed_identity_id_card, "E12345678");
        click(screen, R.id.iv_nationality_arrow);
        // Submission asks for the front photo, then the back photo, before it goes ahead.
        assertEquals("请上传证件照正面图片", latestToast());
        photo(screen, R.id.rg_nationality);
        click(screen, R.id.iv_nationality_arrow);
        assertEquals("请上传证件照反面图片", latestToast());
        photo(screen, R.id.rl_user_id_card);
        click(screen, R.id.iv_nationality_arrow);
        // The confirmation dialog's yes button sends the request. The stored account then has
        // state 2, the chosen nationality, and a front-image key that exists in the backend's file
        // store.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(waitFor(() -> screen.pendingPanel.getVisibility() == View.VISIBLE, 3000));
        long uid = u.get("tableId").getAsLong();
        JsonObject stored = server.store.byId("account", uid);
        assertEquals(2, stored.get("realNameState").getAsInt());
        assertEquals("美国", stored.get("nationality").getAsString());
        assertTrue(server.store.files.containsKey(stored.get("thumbnailJust").getAsString()));
    }

    @Test
    public void r2ForeignCardFaceCheckGoesToManualReview() {
        JsonObject u = newAccount(null, 0);
        RenZhengYeZhuActivity screen = fromHub(RenZhengYeZhuActivity.class);
        assertTrue(waitFor(() -> screen.nationalityAdapter != null, 3000));
        click(screen, R.id.rl_id_card_layout);
        screen.nationalityList.performItemClick(null, 1, 1);
        // Same card choice as above, but this takes the face check path instead of uploading
        // photos.
        click(screen, R.id.btn_submit_liveness);
        passLiveness(screen);
        assertTrue(waitFor(() -> screen.pendingPanel.getVisibility() == View.VISIBLE, 3000));
        // The pending panel replaces the unverified one rather than showing alongside it.
        assertEquals(View.GONE, screen.unverifiedPanel.getVisibility());
        inManualReviewWithAFaceCheck(u);
    }

    @Test
    public void r2FailedFaceCheckOffersTheAuthorizationPassword() {
        // real-named on the device, but the backend holds no ID number: it refuses the face check
        newAccount(1, null, 1);
        RenZhengYeZhuActivity screen = fromHub(RenZhengYeZhuActivity.class);
        click(screen, R.id.tv_go_auth);
        passLiveness(screen);
        // The failure dialog appears only after the backend replies, hence the wait on
        // faceFailDialog.
        assertTrue(waitFor(() -> screen.faceFailDialog != null && screen.faceFailDialog.isShowing(), 3000));
        assertEquals("抱歉，人脸识别未通过！", ((TextView) screen.faceFailDialog.findViewById(R.id.tv_bj_info)).getText().toString());
        // With existAuthorize 1, cancelling the failure dialog opens the authorization password
        // dialog held in presenter.
        screen.faceFailDialog.findViewById(R.id.tv_cancel).performClick();
        PasswordDialog pwd = screen.presenter;
        assertTrue(pwd.dialog.isShowing());
        // A four-digit entry is rejected locally with the six-digit message. Six wrong digits go
        // to the backend, which refuses them and produces the verification error.
        pwd.passwordView.setText("1357");
        pwd.confirmButton.performClick();
        assertEquals("请输入六位授权密码", pwd.errorView.getText().toString());
        pwd.passwordView.setText("000000");
        pwd.confirmButton.performClick();
        assertTrue(waitFor(() -> "数字授权密码校验失败".equals(pwd.errorView.getText().toString()), 3000));
    }

    @Test
    public void r2WithoutAnAuthorizationPasswordTheRequestGoesToTheOwner() {
        // existAuthorize 0: the account has no authorization password, so the failure leads to an
        // owner request instead.
        JsonObject u = newAccount(1, null, 0);
        RenZhengYeZhuActivity screen = fromHub(RenZhengYeZhuActivity.class);
        click(screen, R.id.tv_go_auth);
        passLiveness(screen);
        assertTrue(waitFor(() -> screen.faceFailDialog != null && screen.faceFailDialog.isShowing(), 3000));
        screen.faceFailDialog.findViewById(R.id.tv_cancel).performClick();
        // The screen starts a notice screen titled for owner certification, and the backend
        // records an owner authRequest for this user.
        Intent next = nextStarted(3000);
        assertEquals(NotSqmmTiShiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("业主认证", next.getStringExtra("title"));
        long uid = u.get("tableId").getAsLong();
        assertTrue(server.store.records("authRequest").stream().anyMatch(r -> r.get("userId").getAsLong() == uid
                && "owner".equals(r.get("livingType").getAsString())));
    }

    /** Taps a row that opens the estate picker, picks the named entry and hands it back. */
    private void pick(Activity screen, int row, String name) {
        click(screen, row);
        Intent started = nextStarted(1000);
        RenZhengSelectDataActivity picker = open(started);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        assertTrue(waitFor(() -> list.getChildCount() > 0, 3000));
        // Only rows already laid out as children are searched, so the wanted entry must appear on
        // the first screenful. A tap on it must finish the picker, and the picker's result goes
        // back to the screen that asked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (name.equals(text(item, R.id.tv_name))) item.performClick();
        }
        assertTrue(picker.isFinishing());
        ShadowActivity result = Shadows.shadowOf(picker);
        Shadows.shadowOf(screen).receiveResult(started, result.getResultCode(), result.getResultIntent());
    }

    /** The non-owner list of the hub, its "+" and the identity asked first. */
    private RenZhengFeiYeZhuActivity nonOwnerScreen(int identity) {
        PersonFeiYeZhuListActivity list = fromHub(PersonFeiYeZhuListActivity.class);
        // The first child of the title bar's right container is the add control that opens the
        // form.
        list.titleBar.rightContainer.getChildAt(0).performClick();
        RenZhengFeiYeZhuActivity screen = open(nextStarted(1000));
        // The identity dialog is shown as soon as the form opens; checking the given radio button
        // and confirming must close it.
        Dialog ask = screen.identityDialog;
        assertEquals("请选择您的身份", text(ask.getWindow().getDecorView(), R.id.pay_title));
        ((RadioButton) ask.findViewById(identity)).setChecked(true);
        ask.findViewById(R.id.ensure_pay).performClick();
        assertFalse(ask.isShowing());
        return screen;
    }

    @Test
    public void r3TenantCertifiesAHouseAndItIsListed() {
        JsonObject u = newAccount("330102199612120011", 0);
        RenZhengFeiYeZhuActivity screen = nonOwnerScreen(R.id.normal_online_pay);
        assertEquals("承租人", text(screen, R.id.nonbusiness_owner_identity_text));
        // Picks estate, building, unit and room in turn; each pick runs the picker screen and
        // returns its choice.
        pick(screen, R.id.bottom_bar_btn_right, "阳光花园");
        pick(screen, R.id.housing_type_value, "2幢");
        pick(screen, R.id.housing_type_bar, "1单元");
        pick(screen, R.id.user_center_support_page, "201");
        // The owner's name is typed into two fields, and tapping house_area_bar submits.
        // ownerSubmitted turns true once the backend accepts it, and only then is the face check
        // started.
        type(screen, R.id.housing_type_options, "赵房东");
        type(screen, R.id.building_options, "赵房东");
        click(screen, R.id.house_area_bar);
        assertTrue(waitFor(() -> screen.ownerSubmitted, 3000));
        click(screen, R.id.user_center_techsupport_page);
        passLiveness(screen);
        assertTrue(waitFor(() -> screen.pendingReviewPanel.getVisibility() == View.VISIBLE, 3000));
        long uid = u.get("tableId").getAsLong();
        // The new record is looked up by the tableId the screen kept. It must belong to this user,
        // carry the expected room code and the certified state, and the account's tenantState must
        // become 1.
        JsonObject stored = server.store.byId("attestation", screen.tableId);
        assertEquals(uid, stored.get("userId").getAsLong());
        assertEquals("R003", stored.get("roomeCode").getAsString());
        assertEquals("已认证", stored.get("HOUSESTATE").getAsString());
        assertEquals(1, server.store.byId("account", uid).get("tenantState").getAsInt());
        // After a refresh, the hub shows the tenant icon, and the non-owner list shows exactly one
        // row for the chosen house.
        PersonRenZhengActivity hub = hubFromPersonalCentre();
        assertEquals(R.mipmap.icon_renzheng_zuke, icon(hub, R.id.iv_item_tenant));
        PersonFeiYeZhuListActivity list = fromHub(PersonFeiYeZhuListActivity.class);
        RecyclerView rows = list.recyclerView;
        assertTrue(waitFor(() -> rows.getChildCount() == 1, 3000));
        assertTrue(text(rows.getChildAt(0), R.id.tv_house_info).contains("阳光花园2幢1单元201"));
    }

    @Test
    public void r3ChecksTheHouseAndTheOwnersName() {
        newAccount("330102199612120012", 0);
        RenZhengFeiYeZhuActivity screen = nonOwnerScreen(R.id.cross_border_pay);
        assertEquals("业主家庭成员", text(screen, R.id.nonbusiness_owner_identity_text));
        // Each submit reports the first gap: the estate, then the unit (with only a building
        // picked), then the owner's name. A name the backend does not match gives the
        // verification-failure toast, and ownerSubmitted stays false.
        click(screen, R.id.house_area_bar);
        assertEquals("请选择小区", latestToast());
        pick(screen, R.id.bottom_bar_btn_right, "阳光花园");
        pick(screen, R.id.housing_type_value, "2幢");
        click(screen, R.id.house_area_bar);
        assertEquals("请选择单元", latestToast());
        pick(screen, R.id.housing_type_bar, "1单元");
        pick(screen, R.id.user_center_support_page, "201");
        click(screen, R.id.house_area_bar);
        assertEquals("请输入房屋所有人", latestToast());
        type(screen, R.id.building_options, "钱某");
        click(screen, R.id.house_area_bar);
        assertTrue(waitFor(() -> "信息核验失败，请检查！".equals(latestToast()), 3000));
        assertFalse(screen.ownerSubmitted);
    }

    @Test
    public void r4LivenessReturnsTheSuccessCodeToItsCaller() throws Exception {
        // A bare Activity is the caller, so only LivenessActivity's own contract is tested: the
        // request code passes through, the result is RESULT_OK, and the data holds a JSON string.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LivenessActivity.startForResult(caller, 500);
        ShadowActivity.IntentForResult started = Shadows.shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(500, started.requestCode);
        LivenessActivity liveness = Robolectric.buildActivity(LivenessActivity.class, started.intent).setup().get();
        assertTrue(waitFor(liveness::isFinishing, 3000));
        ShadowActivity live = Shadows.shadowOf(liveness);
        assertEquals(Activity.RESULT_OK, live.getResultCode());
        JSONObject result = new JSONObject(live.getResultIntent().getStringExtra("result"));
        // resultcode is checked against a fixed literal and against R.string.liveness_success, so
        // the two must be the same resource id.
        assertEquals(0x7f1000a4, result.getInt("resultcode"));
        assertEquals(R.string.liveness_success, result.getInt("resultcode"));
        // imagePath is only checked to be longer than 100 characters, not opened as a file.
        assertTrue(result.getString("imagePath").length() > 100);
    }
}
