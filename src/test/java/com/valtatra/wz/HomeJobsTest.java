/*
 * Covers the home tab, the policy list and detail, the version check and the message screens under
 * Robolectric, against the backend reached through server.store. Expected values such as the
 * policy count and the unread count are read from the store rather than fixed, so they hold
 * however many records earlier tests added. Tests insert their own records with a nanoTime token,
 * so a keyword search matches exactly one. Static helpers collect or find text in view trees,
 * force a RecyclerView to lay out so rows exist, and shorten a started Intent to its class name.
 * Version records that make the app out of date are removed in finally blocks so the other tests
 * see the usual version.
 */
package com.valtatra.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.framework.widget.wheel.views.WheelView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.message.listener.MessageRefreshListener;
import app.env.AppEnvironment;
import app.util.AppUtils;
import com.valtatra.wz.business.PdfLoaderActivity;
import app.home.listener.PolicyDetailWebViewClient;
import app.preview.FileViewerBuilder;
import com.valtatra.wz.business.home.activity.PolicyDetailActivity;
import com.valtatra.wz.business.home.activity.PolicyListActivity;
import com.valtatra.wz.business.message.activity.MessageActivity;
import com.valtatra.wz.business.message.activity.MessageDetailActivity;
import com.valtatra.wz.business.vote.activity.PolicyAnnouncementsRelatedActivity;

import backend.Store;

/** Home jobs H1–H4, S2, S3, M1, M2: the home tab, policies, the version check and messages. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Collects the text of each visible TextView under v, depth-first, one per line. Only each
     * TextView's own visibility is checked, so text under a hidden parent is still included.
     * Callers only test the result with contains().
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The view under v that shows text, or null. */
    static View withText(View v, String text) {
        // contentEquals compares the CharSequence directly, and visibility is ignored. The first
        // match in depth-first order is returned.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View row(RecyclerView list, int i) {
        // Measuring with 0 specs (UNSPECIFIED) and laying out in a 1080 x 100000 box gives the
        // list room to bind every row, so findViewHolderForAdapterPosition finds rows beyond the
        // first screen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, h);
        return h.itemView;
    }

    static String started(Intent next) {
        assertNotNull("nothing started", next);
        String c = next.getComponent().getClassName();
        // For example, com.valtatra.wz.business.home.activity.PolicyDetailActivity becomes
        // PolicyDetailActivity. A null Intent fails the assertion above instead of throwing here.
        return c.substring(c.lastIndexOf('.') + 1);
    }

    @Test
    public void h1_homeTabsOpenAndDashboardShowsBackendData() {
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        // Taking the count from the store keeps the test valid after other tests have inserted
        // policies.
        int policies = server.store.records("policy").size();
        assertTrue(waitFor(() -> home.homeFragment.policyAdapter.getItemCount() == policies, 5000));
        String first = Store.s(server.store.records("policy").get(0), "noticeTheme");
        assertTrue(texts(row(home.homeFragment.policyList, 0)).contains(first));
        // Unread here means userId 1 with isReader 0, and the badge must equal that count for the
        // logged-in OWNER.
        long unread = server.store.records("message").stream()
                .filter(m -> Store.n(m, "userId") == 1 && Store.n(m, "isReader") == 0).count();
        assertEquals(unread, home.badgeView.getBadgeCount());
        row(home.homeFragment.policyList, 0).performClick();
        Intent detail = nextStarted(1000);
        assertEquals("PolicyDetailActivity", started(detail));
        assertEquals(Store.n(server.store.records("policy").get(0), "tableId"), detail.getLongExtra("intent_policy_id", 0));
        // The project list loads asynchronously, and the owner tab's title below reads its size,
        // so it must be present first.
        assertTrue(waitFor(() -> home.getProjectList() != null, 5000));
        int[] tabs = {R.id.rb_suggestion, R.id.rb_owner, R.id.rb_home, R.id.rb_maintenance_funds, R.id.rb_my};
        Fragment[] fragments = {home.voteFragment, home.ownerFragment, home.homeFragment, home.fundsFragment, home.personalFragment};
        // The tab ids and fragments are in matching order, and each click must leave exactly its
        // own fragment visible.
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            for (int j = 0; j < tabs.length; j++) {
                assertEquals("tab " + i + " fragment " + j, i == j, fragments[j].isVisible());
            }
            if (tabs[i] == R.id.rb_owner) {
                assertEquals("小区（" + home.getProjectList().size() + "个）", home.titleBar.getTitle().getText().toString());
            }
        }
        // The loop ends on rb_my, whose title shows the owner's name.
        assertEquals("张业主", home.titleBar.getTitle().getText().toString());
    }

    /** A new account with the seed password, owner or not, with a room in each project given. */
    static String account(int ownerState, String... projects) {
        // nanoTime % 90000000 lies in 0..89999999 for a non-negative nanoTime, so adding 10000000
        // always gives eight digits. For example, 123456789012 gives remainder 66789012, then
        // 76789012, and the phone 13976789012.
        String phone = "139" + (10000000 + System.nanoTime() % 90000000);
        // A deep copy of OWNER's record keeps every other field. tableId is removed so that insert
        // assigns a new one.
        JsonObject user = server.store.first("account", "phoneNumber", OWNER).deepCopy();
        user.remove("tableId");
        // Stored through AppUtils.encodePassword so that a later loginAs with this phone uses
        // PASSWORD.
        user.addProperty("passWord", AppUtils.encodePassword(PASSWORD));
        user.addProperty("phoneNumber", phone);
        user.addProperty("theAccount", phone);
        user.addProperty("ownerState", ownerState);
        long uid = Store.n(server.store.insert("account", user), "tableId");
        for (String project : projects) {
            JsonObject house = new JsonObject();
            house.addProperty("userId", uid);
            house.addProperty("projectCode", project);
            // Room codes join the project and the phone, for example P001-13976789012, so each new
            // account's rooms are distinct.
            house.addProperty("roomeCode", project + "-" + phone);
            server.store.insert("house", house);
        }
        return phone;
    }

    @Test
    public void h1_shortcutsGateOnLoginAndVerification() {
        // No login here: the gated shortcuts and the policy row must open NotLoginActivity, while
        // the announcements list still opens.
        HomeActivity home = open(HomeActivity.class);
        int policies = server.store.records("policy").size();
        assertTrue(waitFor(() -> home.homeFragment.policyAdapter.getItemCount() == policies, 5000));
        click(home, R.id.decision);
        assertEquals("NotLoginActivity", started(nextStarted(1000)));
        row(home.homeFragment.policyList, 0).performClick();
        assertEquals("NotLoginActivity", started(nextStarted(1000)));
        click(home, R.id.announcements);
        assertEquals("PolicyListActivity", started(nextStarted(1000)));
        // A logged-in user with ownerState 0 and no rooms is sent from the title icon to the
        // certification hint.
        loginAs(account(0));
        click(open(HomeActivity.class), R.id.home_title_right_icon);
        assertEquals("PersonRenZhengTiShiActivity", started(nextStarted(1000)));
    }

    @Test
    public void h1_shortcutsOpenTheProjectScreenDirectlyOrThroughThePicker() {
        loginAs(account(1, "P001"));
        HomeActivity owner = open(HomeActivity.class);
        assertTrue(waitFor(() -> owner.getProjectList() != null, 5000));
        click(owner, R.id.home_title_right_icon);
        Intent next = nextStarted(1000);
        assertEquals("HouseSheBeiSheShiActivity", started(next));
        // With one project the title icon skips any picker and passes P001 on. The bundle is
        // checked as a string because the extra's key is not asserted.
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains("P001"));

        // an owner of rooms in both communities picks one
        loginAs(account(1, "P001", "P002"));
        HomeActivity home = open(HomeActivity.class);
        assertTrue(waitFor(() -> home.getProjectList() != null && home.getProjectList().size() == 2, 5000));
        click(home, R.id.voteInvestigationButton);
        // With two projects the shortcut shows a wheel picker, where item 1 selects the second
        // project, P002.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((WheelView) d.findViewById(R.id.wv_room)).setCurrentItem(1);
        d.findViewById(R.id.tv_ok).performClick();
        next = nextStarted(1000);
        assertEquals("HouseWuyeActivity", started(next));
        assertTrue(next.getExtras().toString().contains("P002"));
        click(home, R.id.Suggestion);
        // The wait requires the latest dialog to differ from d, so the old, already-closed picker
        // is not confirmed. The new picker's default item gives P001.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing(), 3000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        next = nextStarted(1000);
        assertEquals("SuggestionActivity", started(next));
        assertTrue(next.getExtras().toString().contains("P001"));
    }

    /** A policy of its own for the policy tests: a PDF and a picture attached. */
    static JsonObject policy(String theme) {
        JsonObject p = new JsonObject();
        // Callers pass a unique theme so a keyword search returns only this policy. policyType 3
        // is the type that h2 counts after picking the 政务动态 category.
        p.addProperty("noticeTheme", theme);
        p.addProperty("noticeType", "政务动态");
        p.addProperty("policyType", "3");
        p.addProperty("noticeDate", "2024/05/01 00:00:00");
        p.addProperty("noticeContent", "<p>" + theme + "正文</p>");
        p.addProperty("noticeCiteSource", "市住建局");
        p.addProperty("pictureUrl", "img-banner");
        // The pdf entry drives the PDF loader and the jpg entry drives the image viewer in h4.
        // img-banner is also the picture shown from the row and from the detail screen.
        p.add("fileList", com.google.gson.JsonParser.parseString("[{\"fileName\":\"方案.pdf\",\"filePath\":\"doc-plan\",\"fileType\":\"pdf\"},"
                + "{\"fileName\":\"现场.jpg\",\"filePath\":\"img-banner\",\"fileType\":\"jpg\"}]"));
        // The returned record carries the tableId assigned by the store, which h3 reads.
        return server.store.insert("policy", p);
    }

    PolicyListActivity searchPolicies(String keyword) {
        PolicyListActivity list = open(PolicyListActivity.class);
        int all = server.store.records("policy").size();
        // Waiting for the full list first ensures the later count of 1 is the search result and
        // not a partial load.
        assertTrue(waitFor(() -> list.listAdapter.getItemCount() == all, 5000));
        // The first right-hand title button opens the filter panel that holds the search field.
        list.titleBar.rightContainer.getChildAt(0).performClick();
        assertTrue(list.filterPanel.isShown());
        list.searchEdit.setText(keyword);
        click(list, R.id.home_notice_search_btn);
        assertTrue(waitFor(() -> list.listAdapter.getItemCount() == 1, 5000));
        return list;
    }

    @Test
    public void h2_policyListSearchesByKeywordAndCategory() {
        String theme = "H2政策" + System.nanoTime();
        policy(theme);
        PolicyListActivity list = searchPolicies(theme);
        assertTrue(texts(row(list.recyclerView, 0)).contains(theme));
        row(list.recyclerView, 0).findViewById(R.id.BannerIv).performClick();
        // The row's picture hands the image viewer a URL built from the backend base URL and the
        // attachment uuid.
        assertEquals(server.baseUrl() + "EstateManagement/version/1/SmAttachments?alfrescoFileUuid=img-banner", FileViewerBuilder.FileViewerBuilderHolder.instance.urls.get(0));
        list.searchEdit.setText("");
        click(list, R.id.tv_type);
        assertTrue(list.categoryPopup.isShowing());
        // Position 3 of the category popup is the category whose label is asserted next. The
        // expected count below tallies policyType 3 in the store.
        list.categoryPopup.listView.performItemClick(null, 3, 3);
        assertEquals("政务动态", list.filterText.getText().toString());
        long type3 = server.store.records("policy").stream().filter(p -> "3".equals(Store.s(p, "policyType"))).count();
        assertTrue(waitFor(() -> list.listAdapter.getItemCount() == type3, 5000));
        // A keyword with no match leaves the content layout shown and the list hidden.
        list.searchEdit.setText("没有这样的政策");
        click(list, R.id.home_notice_search_btn);
        assertTrue(waitFor(() -> list.contentLayout.isShown(), 5000));
        assertFalse(list.recyclerView.isShown());
    }

    @Test
    public void h3_policyDetailShowsTheNoticeAndHandsLinksToTheBrowser() {
        String theme = "H3政策" + System.nanoTime();
        long id = Store.n(policy(theme), "tableId");
        PolicyListActivity list = searchPolicies(theme);
        row(list.recyclerView, 0).performClick();
        Intent next = nextStarted(1000);
        assertEquals("PolicyDetailActivity", started(next));
        assertEquals(id, next.getLongExtra("intent_policy_id", 0));
        PolicyDetailActivity detail = open(next);
        assertTrue(waitFor(() -> theme.contentEquals(detail.themeText.getText()), 5000));
        assertEquals("市住建局", detail.citeSourceText.getText().toString());
        // The notice body reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // data is searched for the body text.
        assertTrue(Shadows.shadowOf(detail.contentView).getLastLoadDataWithBaseURL().data.contains(theme + "正文"));
        click(detail, R.id.home_policy_detail_picture_btn);
        assertTrue(detail.imageBanner.dialog.isShowing());
        assertEquals(server.baseUrl() + "EstateManagement/version/1/SmAttachments?alfrescoFileUuid=img-banner", detail.imageBanner.data.get(0));
        // Calls the WebView client directly as if a link were tapped, and the http URL must leave
        // the app as an ACTION_VIEW intent.
        new PolicyDetailWebViewClient(detail).shouldOverrideUrlLoading(detail.contentView, "http://example.org/notice");
        Intent browser = nextStarted(1000);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.org/notice", browser.getDataString());
    }

    @Test
    public void h4_policyAttachmentsOpenThePdfLoaderAndTheImageViewer() {
        String theme = "H4政策" + System.nanoTime();
        policy(theme);
        PolicyListActivity list = searchPolicies(theme);
        TextView link = row(list.recyclerView, 0).findViewById(R.id.details);
        assertEquals("相关材料", link.getText().toString());
        link.performClick();
        Intent next = nextStarted(1000);
        assertEquals("PolicyAnnouncementsRelatedActivity", started(next));
        PolicyAnnouncementsRelatedActivity files = open(next);
        // The two rows are the two fileList entries from policy(), in order: the PDF, then the
        // picture.
        assertEquals(2, files.recyclerView.getAdapter().getItemCount());
        row(files.recyclerView, 0).performClick();
        Intent pdf = nextStarted(1000);
        assertEquals("PdfLoaderActivity", started(pdf));
        assertEquals(server.baseUrl() + "EstateManagement/version/1/SmAttachments?alfrescoFileUuid=doc-plan", pdf.getStringExtra("uri"));
        PdfLoaderActivity reader = open(pdf);
        // The loader page receives the PDF's URL as its query string.
        assertTrue(Shadows.shadowOf(reader.webView).getLastLoadedUrl().endsWith("PDFLoader.html?" + pdf.getStringExtra("uri")));
        row(files.recyclerView, 1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertEquals(server.baseUrl() + "EstateManagement/version/1/SmAttachments?alfrescoFileUuid=img-banner", FileViewerBuilder.FileViewerBuilderHolder.instance.urls.get(0));
    }

    /** Raises the backend's current version so the app is out of date, until undone. */
    static JsonObject newerVersion() {
        JsonObject v = new JsonObject();
        // 99.0 is set so the app sees itself as out of date. fileUuid names the APK bytes held in
        // server.store.files.
        v.addProperty("commonVersion", "99.0");
        v.addProperty("fileUuid", "apk-latest");
        return server.store.insert("version", v);
    }

    @Test
    public void s2_forcedUpdateDownloadsTheApkAndInstallsItThroughTheFileProvider() throws Exception {
        JsonObject newer = newerVersion();
        try {
            HomeActivity home = open(HomeActivity.class);
            assertTrue(waitFor(() -> home.updateDialog != null && home.updateDialog.isShowing(), 5000));
            View dialog = home.updateDialog.getWindow().getDecorView();
            assertTrue(texts(dialog).contains("已有新的版本，请立即更新"));
            withText(dialog, "立即下载").performClick();
            // Takes the first started Intent, waiting up to 5000 ms. The loop below skips others
            // until the install intent arrives.
            Intent install = nextStarted(5000);
            // a visitor's other tabs may meet "请先登录" first and open the login screen
            while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) install = nextStarted(5000);
            assertNotNull(install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.valtatra.wz.provider", install.getData().getAuthority());
            // The download is written to the cache directory as the app name plus .apk, and its
            // bytes must equal the stored file exactly.
            File apk = new File(AppEnvironment.cacheDir, home.getString(R.string.app_name) + ".apk");
            assertTrue(Arrays.equals(server.store.files.get("apk-latest"), Files.readAllBytes(apk.toPath())));
            assertTrue(home.isFinishing());
        } finally {
            // Removing the record restores the usual version for later tests, even when an
            // assertion above fails.
            server.store.all("version").remove(newer);
        }
    }

    @Test
    public void s2_refusingTheUpdateOrTheStoragePermissionClosesHome() {
        JsonObject newer = newerVersion();
        try {
            HomeActivity home = open(HomeActivity.class);
            assertTrue(waitFor(() -> home.updateDialog != null && home.updateDialog.isShowing(), 5000));
            withText(home.updateDialog.getWindow().getDecorView(), "取消").performClick();
            assertTrue(home.isFinishing());

            // With both storage permissions denied, the download button requests them instead of
            // downloading.
            Shadows.shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            HomeActivity again = open(HomeActivity.class);
            assertTrue(waitFor(() -> again.updateDialog != null && again.updateDialog.isShowing(), 5000));
            withText(again.updateDialog.getWindow().getDecorView(), "立即下载").performClick();
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(again).getLastRequestedPermission();
            // Request code 100 is the one the activity used. The result is replayed by hand with
            // both grants as -1, which is PackageManager.PERMISSION_DENIED.
            assertEquals(100, asked.requestCode);
            again.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{-1, -1});
            AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(hint.isShowing());
            // Declining the hint that follows the denial finishes home.
            hint.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertTrue(waitFor(again::isFinishing, 1000));
        } finally {
            server.store.all("version").remove(newer);
        }
    }

    @Test
    public void s3_updateNotesShowUntilConfirmed() {
        HomeActivity home = open(HomeActivity.class);
        // The update-notes dialog shows on the first open, with no login and no version record
        // added.
        assertTrue(home.noticeDialog.isShowing());
        View notice = home.noticeDialog.getWindow().getDecorView();
        assertTrue(texts(notice).contains("本次更新内容"));
        assertTrue(texts(notice).contains("1、列表显示优化"));
        withText(notice, "确定").performClick();
        assertFalse(home.noticeDialog.isShowing());
        // Once the notes are confirmed, a new HomeActivity leaves noticeDialog null, so the
        // confirmation outlasts the instance.
        assertNull(open(HomeActivity.class).noticeDialog);
    }

    static JsonObject message(String theme, int read) {
        // Every test message belongs to user 1, the logged-in OWNER. read is stored as isReader,
        // where 1 is read and 0 is unread.
        JsonObject m = new JsonObject();
        m.addProperty("userId", 1);
        m.addProperty("theTheme", theme);
        m.addProperty("theContent", theme + "的内容");
        m.addProperty("releaser", "阳光物业");
        m.addProperty("sendDate", "2024/06/01 10:00:00");
        m.addProperty("isReader", read);
        return server.store.insert("message", m);
    }

    static boolean held(JsonObject m) {
        // True while the store still has a record with m's tableId, meaning no delete has removed
        // it.
        return server.store.byId("message", Store.n(m, "tableId")) != null;
    }

    @Test
    public void m1_messageListSearchesAndDeletesSelectedAndHeldRows() {
        String tok = "M1消息" + System.nanoTime();
        JsonObject a = message(tok + "甲", 1), b = message(tok + "乙", 1), c = message(tok + "丙", 0);
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        home.messageLayout.performClick();
        Intent next = nextStarted(1000);
        assertEquals("MessageActivity", started(next));
        MessageActivity list = open(next);
        long mine = server.store.records("message").stream().filter(m -> Store.n(m, "userId") == 1).count();
        // The first page holds at most 20 messages, so the expected size is the smaller of the
        // user's total and 20.
        assertTrue(waitFor(() -> list.messages.size() == Math.min(mine, 20), 5000));

        // Load-more is triggered through the listener directly, and a fixed 1000 ms pause lets it
        // finish. The search below then narrows the list to the three test messages.
        new MessageRefreshListener(list).onLoadMore(list.refreshLayout);
        waitFor(() -> false, 1000);
        list.titleBar.rightContainer.getChildAt(0).performClick();
        assertTrue(list.searchBar.isShown());
        list.searchEdit.setText(tok);
        click(list, R.id.search_button);
        assertTrue(waitFor(() -> list.messages.size() == 3, 5000));

        // The second title button enters edit mode, where deleting with nothing selected only
        // shows a toast.
        list.titleBar.rightContainer.getChildAt(1).performClick();
        assertTrue(list.editBar.isShown());
        click(list, R.id.delete);
        assertEquals("请选择消息", latestToast());
        click(list, R.id.select_all_checkbox);
        // Select-all picks two of the three rows. c, the message stored unread, is left out and
        // survives the delete.
        assertEquals(2, list.adapter.selected.size());
        click(list, R.id.delete);
        assertTrue(waitFor(() -> list.messages.size() == 1, 5000));
        assertEquals("删除成功", latestToast());
        assertFalse(held(a) || held(b));
        assertTrue(held(c));

        // After the third title button, a long press on the remaining row opens a menu whose first
        // item deletes it and empties the list.
        list.titleBar.rightContainer.getChildAt(2).performClick();
        list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, 0, 0);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(waitFor(() -> list.messages.isEmpty(), 5000));
        assertFalse(held(c));
        assertTrue(list.emptyView.isShown());
    }

    @Test
    public void m2_messageDetailShowsTheMessageAndMarksItRead() {
        String theme = "M2消息" + System.nanoTime();
        JsonObject m = message(theme, 0);
        loginAs(OWNER);
        MessageActivity list = open(MessageActivity.class);
        list.searchEdit.setText(theme);
        click(list, R.id.search_button);
        assertTrue(waitFor(() -> list.messages.size() == 1, 5000));
        // Tapping the row starts the detail screen and marks the row read in the list before the
        // detail loads.
        list.listView.performItemClick(null, 0, 0);
        Intent next = nextStarted(1000);
        assertEquals("MessageDetailActivity", started(next));
        assertEquals(Store.n(m, "tableId"), next.getLongExtra("intent_msg_id", 0));
        assertEquals(1, list.messages.get(0).getIsReader());
        MessageDetailActivity detail = open(next);
        assertTrue(waitFor(() -> theme.contentEquals(detail.titleView.getText()), 5000));
        assertEquals("阳光物业", detail.senderView.getText().toString());
        assertEquals("2024/06/01 10:00:00", detail.timeView.getText().toString());
        assertEquals(theme + "的内容", detail.contentView.getText().toString());
        // The backend record itself now has isReader 1, not only the list item.
        assertEquals(1, Store.n(server.store.byId("message", Store.n(m, "tableId")), "isReader"));
    }
}
