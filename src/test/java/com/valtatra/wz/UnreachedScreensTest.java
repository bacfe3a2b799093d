/*
 * Drives screens under Robolectric and checks what they show, load and start against the test
 * backend whose records sit in server.store. Most tests open a screen directly or through the
 * intent its one caller builds, act on it, then read the started intent or the stored data. Four
 * static helpers carry the checks: layout gives the window a fixed phone size so lists create
 * their rows, text finds the first shown TextView with an exact text, shows combines the two, and
 * started reduces a started Intent to its class name. Tests that read a user's own data call
 * loginAs first.
 */
package com.valtatra.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.huawei.hms.mlsdk.livenessdetection.ui.LivenessDetectActivity;
import com.valtatra.wz.business.HtmlActivity;
import com.valtatra.wz.business.HtmlLoadCaiLiaoActivity;
import com.valtatra.wz.business.home.activity.AccusingActivity;
import com.valtatra.wz.business.home.activity.BrokenActivity;
import com.valtatra.wz.business.home.activity.LegalConsulActivity;
import com.valtatra.wz.business.home.activity.LegalDetailsActivity;
import com.valtatra.wz.business.home.activity.ParkNewsActivity;
import com.valtatra.wz.business.house.activity.HouseBaoYangDetailActivity;
import com.valtatra.wz.business.house.activity.HouseBaoYangNoteActivity;
import com.valtatra.wz.business.house.activity.HouseWxzjQingKuangActivity;
import com.valtatra.wz.business.house.activity.LouDongActivity;
import com.valtatra.wz.business.login.activity.MessageLoginActivity;
import com.valtatra.wz.business.personal.activity.PersonKfryListActivity;
import com.valtatra.wz.business.personal.activity.PersonYhzxxyActivity;
import com.valtatra.wz.business.personal.activity.PersonZuKeOrChengYuanActivity;
import com.valtatra.wz.business.personal.activity.ZxzhActivity;
import com.valtatra.wz.business.personal.model.request.AddFamilayAndZkRequestModel;
import com.valtatra.wz.business.vote.activity.CertificationTipsActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.api.personal.PersonFamilyApi;
import app.house.api.HouseApi;
import app.liveness.api.StringRes;
import app.util.AppUtils;

/** Screens of the first commit that no other screen starts (jobs.md §4.1), as Android or their one caller starts them. */
public class UnreachedScreensTest extends AppTestBase {

    /** Lays a view tree out on a phone-sized screen so lists bind their rows. */
    static void layout(Activity a) {
        // The decor view is the root of the whole window, so searches from it also see title bars
        // and views added outside the content layout.
        View root = a.getWindow().getDecorView();
        // EXACTLY specs force 1080x1920 whatever the layout params ask for; a RecyclerView that is
        // never measured and laid out has no height and creates no child rows, so row texts could
        // not be found.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The shown view whose text is exactly this, or null. */
    static TextView text(View v, String s) {
        // isShown is true only when the view and every ancestor are visible and attached, so texts
        // in GONE or hidden branches are skipped; children are searched in order, so the first
        // match depth-first wins.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        // Null means no shown view has exactly this text; some callers use the result directly
        // without a null check.
        return null;
    }

    /**
     * Lays out again on every call, so inside waitFor the rows bound after a response arrives are
     * measured before each search.
     */
    static boolean shows(Activity a, String s) {
        layout(a);
        return text(a.getWindow().getDecorView(), s) != null;
    }

    static String started(Intent i) {
        // A null intent stays null, so an assertEquals against a class name fails with a message
        // instead of a NullPointerException; getComponent is read directly, so only explicit
        // intents are expected here.
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void parkNewsListsTheBackendNewsAndOpensAnArticle() {
        loginAs(OWNER);
        ParkNewsActivity news = open(ParkNewsActivity.class);
        // The first stored news record; its title is what the test waits for, which shows the list
        // has loaded from the backend.
        JsonObject first = server.store.records("news").get(0);
        assertTrue(waitFor(() -> shows(news, first.get("articleTitle").getAsString()), 3000));
        RecyclerView rv = news.findViewById(R.id.home_park_news_rv);
        // The adapter holds one row per stored record, so every news record is listed.
        assertEquals(server.store.records("news").size(), rv.getAdapter().getItemCount());
        // Child 0 is the top laid-out row, which shows the first record.
        rv.getChildAt(0).performClick();
        Intent next = nextStarted(1000);
        assertEquals(HtmlActivity.class.getName(), started(next));
        // The article address travels in the webUrl extra.
        assertEquals(first.get("articleUrl").getAsString(), next.getStringExtra("webUrl"));
    }

    @Test
    public void legalConsulBannerOpensTheBrokenListWithItsTwoTabs() {
        LegalConsulActivity consul = open(LegalConsulActivity.class);
        // Waits up to 2 s for a banner page whose text is "测试".
        assertTrue(waitFor(() -> shows(consul, "测试"), 2000));
        View page = text(consul.getWindow().getDecorView(), "测试");
        while (!page.hasOnClickListeners()) page = (View) page.getParent();
        page.performClick();
        Intent next = nextStarted(1000);
        assertEquals(BrokenActivity.class.getName(), started(next));

        // Built from the very intent the banner started, so BrokenActivity gets the extras its
        // caller set.
        BrokenActivity broken = open(next);
        assertTrue(shows(broken, "失信被执行人") && shows(broken, "法人/其他组织"));
        // Child 0 of the segment tab layout holds the tab views; child 1 is the second tab.
        ViewGroup tabs = (ViewGroup) broken.segmentTabLayout.getChildAt(0);
        tabs.getChildAt(1).performClick();
        ViewPager pager = broken.viewPager;
        // Tapping the tab turns the pager, and the second fragment must then be attached.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(broken.secondFragment.isAdded());
        // The reverse direction: turning the pager back must move the tab bar to tab 0.
        pager.setCurrentItem(0);
        // A condition that is never true makes the wait a 100 ms pause, giving the page listener
        // time to update the tab bar.
        waitFor(() -> false, 100);
        assertEquals(0, broken.segmentTabLayout.getCurrentTab());
        assertNotNull(broken.firstFragment.legalList);
    }

    @Test
    public void layoutOnlyScreensOpenWithTheirTitles() {
        assertTrue(shows(open(AccusingActivity.class), "非诉令列表"));
        assertTrue(shows(open(LegalDetailsActivity.class), "被执行信息"));
        MessageLoginActivity login = open(MessageLoginActivity.class);
        // This screen is only checked to stay open after it starts.
        assertTrue(!login.isFinishing());
        HouseBaoYangNoteActivity note = open(HouseBaoYangNoteActivity.class);
        assertTrue(shows(note, "我的报修"));
        // The repair list starts empty here, so the adapter has no items.
        assertEquals(0, note.noteAdapter.getItemCount());
    }

    @Test
    public void htmlLoadCaiLiaoLoadsTheGivenUrl() {
        // An address on the test server's file path; only the address handed to the WebView is
        // checked, not what it returns.
        String url = server.baseUrl() + backend.BackendServer.FILES + "none";
        HtmlLoadCaiLiaoActivity page = open(new Intent(app, HtmlLoadCaiLiaoActivity.class)
                .putExtra("url", url).putExtra("title", "维修材料"));
        // The screen also toasts its title extra.
        assertEquals("维修材料", latestToast());
        assertTrue(shows(page, "维修材料"));
        // The WebView shadow records the last URL passed to loadUrl, which must be the url extra
        // unchanged.
        assertEquals(url, Shadows.shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void repairDetailShowsTheStoredRepair() throws Exception {
        loginAs(OWNER);
        // nanoTime makes the device name unique, so the lookup below finds only this test's record
        // even if the store holds others.
        String device = "电梯" + System.nanoTime();
        Map<String, Object> repair = new HashMap<>();
        repair.put("equipmentName", device);
        repair.put("address", "1幢1单元");
        repair.put("reportRepairIllustrate", "电梯异响");
        repair.put("reportRepairPerson", "张业主");
        repair.put("reportRepairPhone", OWNER);
        repair.put("interfaceVersion", 19000101);
        // One resource entry, which becomes the one photo the detail screen shows.
        repair.put("resourceList", Arrays.asList("iVBORw0KGgo="));
        // Saved through the app's own API client, the same call the repair form uses.
        assertTrue(AppUtils.getApi(HouseApi.class).saveCommonRepair(repair).execute().body().isOk());
        // The store keeps equipmentName under facAndEquName and assigns tableId; this reads the id
        // the detail screen needs.
        long id = server.store.records("repair").stream()
                .filter(r -> device.equals(r.get("facAndEquName").getAsString())).findFirst().get().get("tableId").getAsLong();

        HouseBaoYangDetailActivity detail = open(new Intent(app, HouseBaoYangDetailActivity.class).putExtra("tableId", id));
        assertTrue(waitFor(() -> device.equals(detail.nameView.getText().toString()), 3000));
        assertEquals("电梯异响", detail.descriptionView.getText().toString());
        // areaView shows the reporter's phone, OWNER, as the stored record gives it.
        assertEquals(OWNER, detail.areaView.getText().toString());
        assertEquals(1, detail.photoAdapter.getItemCount());

        // tableId -1 matches no record, so the screen reports "记录不存在" as a toast instead of
        // filling the views.
        open(new Intent(app, HouseBaoYangDetailActivity.class).putExtra("tableId", -1L));
        assertTrue(waitFor(() -> "记录不存在".equals(latestToast()), 3000));
    }

    @Test
    public void communityDetailShowsTheProjectAndOpensABuilding() {
        loginAs(OWNER);
        // Opens the seeded project with tableId 1, whose buildings are listed below.
        HouseWxzjQingKuangActivity detail = open(new Intent(app, HouseWxzjQingKuangActivity.class).putExtra("tableId", 1L));
        assertTrue(waitFor(() -> "阳光花园".equals(detail.nameText.getText().toString()), 3000));
        assertEquals("2010", detail.buildYearText.getText().toString());
        assertTrue(shows(detail, "楼幢名称：1幢") && shows(detail, "楼幢名称：2幢"));
        View row = text(detail.getWindow().getDecorView(), "楼幢名称：2幢");
        while (row.getParent() != detail.recyclerView) row = (View) row.getParent();
        row.performClick();
        Intent next = nextStarted(1000);
        assertEquals(LouDongActivity.class.getName(), started(next));
        // The started intent carries the tapped row's tableId; the 0 default would show a missing
        // extra.
        assertEquals(12L, next.getLongExtra("tableId", 0));
    }

    @Test
    public void hotlineTapAsksThenCallsThatNumber() {
        PersonKfryListActivity kf = open(PersonKfryListActivity.class);
        // The number is read from the view, so the test holds whatever hotline the layout shows.
        String number = kf.hotlineView3.getText().toString();
        kf.hotlineView3.performClick();
        // The tap opens a confirm dialog showing the number rather than calling at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(text(dialog.getWindow().getDecorView(), number));
        text(dialog.getWindow().getDecorView(), "呼叫").performClick();
        Intent call = nextStarted(1000);
        // ACTION_CALL places the call directly, with the number as a tel: URI.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
    }

    @Test
    public void tenancyAnOwnerRegistersIsListedForTheTenant() throws Exception {
        loginAs(OWNER);
        // OWNER registers a person of type "1" in room 41 under the phone that logs in next, so
        // that user must see the owner's house.
        AddFamilayAndZkRequestModel add = new AddFamilayAndZkRequestModel();
        add.setRoomId("41");
        add.setPersonType("1");
        add.setName("王邻居");
        add.setContactPhone("13800000003");
        assertTrue(AppUtils.getApi(PersonFamilyApi.class).addFamilyAndZk(add).execute().body().isOk());

        loginAs("13800000003");
        // type 1 opens the list in the mode titled "我的租客".
        PersonZuKeOrChengYuanActivity list = open(new Intent(app, PersonZuKeOrChengYuanActivity.class).putExtra("type", 1));
        assertTrue(waitFor(() -> shows(list, "出租方：阳光花园1幢1单元101"), 3000));
        assertTrue(shows(list, "我的租客") && shows(list, "认证人姓名：张业主"));
        // The empty view is GONE only when the list has rows.
        assertEquals(View.GONE, list.emptyView.getVisibility());
    }

    @Test
    public void cancelAgreementOpensFromTheCancelScreenAndAnswersIt() {
        loginAs(OWNER);
        ZxzhActivity zxzh = open(ZxzhActivity.class);
        click(zxzh, R.id.rl_agreement_2_4_1_zxzh);
        // The shadow keeps the intent and request code of a startActivityForResult call.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(zxzh).getNextStartedActivityForResult();
        assertEquals(PersonYhzxxyActivity.class.getName(), started(asked.intent));
        assertEquals(0, asked.requestCode);

        // Two separate instances from the same intent, one for each answer.
        PersonYhzxxyActivity refuse = open(asked.intent);
        assertTrue(shows(refuse, "安居宝账户注销协议"));
        click(refuse, R.id.btn_cancel);
        assertTrue(refuse.isFinishing());
        // Cancelling finishes the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(refuse).getResultCode());

        PersonYhzxxyActivity agree = open(asked.intent);
        click(agree, R.id.btn_confirm);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(agree).getResultCode());
        // Results are not routed between separately built activities, so the OK result is
        // delivered to the caller by hand.
        Shadows.shadowOf(zxzh).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(zxzh.agreed);
    }

    @Test
    public void certificationTipsOffersTheThreeKinds() {
        CertificationTipsActivity tips = open(CertificationTipsActivity.class);
        click(tips, R.id.btn_sumit_certified_apply);
        // The screen keeps its dialog in a field, so the same instance is checked after each tap.
        Dialog dialog = tips.certificationDialog;
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ownerTag).performClick();
        // Choosing the owner kind closes the dialog and toasts "开始业主认证".
        assertTrue(waitFor(() -> "开始业主认证".equals(latestToast()), 1000));
        assertTrue(!dialog.isShowing());
        // Reopens the same dialog to check that the close button also dismisses it.
        click(tips, R.id.btn_sumit_certified_apply);
        dialog.findViewById(R.id.closeBtn).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void livenessDetectRunsOverTheStandInAndCloses() {
        LivenessDetectActivity detect = open(LivenessDetectActivity.class);
        // The screen finishes by itself within 3 s with no input.
        assertTrue(waitFor(detect::isFinishing, 3000));
        // At that point the prompt shows the identifying text resource.
        assertEquals(detect.getString(StringRes.mlkit_liveness_detect_identifying),
                detect.promptText.getText().toString());
    }
}
