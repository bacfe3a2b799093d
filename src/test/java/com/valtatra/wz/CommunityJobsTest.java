/*
 * Robolectric tests that drive the community screens: each test logs in through the base class,
 * opens a screen directly or from the home page, clicks views, and checks the texts shown, the
 * activities started next and the records the fake server stores. Static helpers gather the texts
 * under a view, find a view by its exact text, lay out a RecyclerView so its rows exist, and tap
 * buttons in the latest dialog. Navigation keeps a fixed order: drainStarted empties the queue of
 * started intents, a click starts a screen, then openNext reads that intent and opens it, so an
 * intent left from an earlier step is not taken for the new one. Repair tests also write an image
 * file and, for the gallery case, register the Gallery provider that serves it.
 */
package com.valtatra.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.house.activity.AddPersonRepairCreateActivity;
import com.valtatra.wz.business.house.activity.HouseDetailActivity;
import com.valtatra.wz.business.house.activity.HousePolicyListActivity;
import com.valtatra.wz.business.house.activity.HouseRepairNoteActivity;
import com.valtatra.wz.business.house.activity.HouseSheBeiActivity;
import com.valtatra.wz.business.house.activity.HouseSheBeiDetailActivity;
import com.valtatra.wz.business.house.activity.HouseSzqkActivity;
import com.valtatra.wz.business.house.activity.PersonRepairCreateActivity;
import com.valtatra.wz.business.personal.activity.PersonMyRepairActivity;
import com.valtatra.wz.business.personal.model.Repair;

import app.house.listener.HouseSheBeiRefreshListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

/** Community jobs O1–O13: the communities tab, the home shortcuts and the screens they open. */
public class CommunityJobsTest extends AppTestBase {
    /**
     * Base64 text of the image bytes that photoAt writes; it is decoded with Base64.DEFAULT, so it
     * has to stay valid Base64.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR4nGOo2FJBEmIY1TCqYfhqAABIvaQQEfBi+gAAAABJRU5ErkJggg==";

    /** The texts shown under a view, one a line. */
    static String texts(View v) {
        // A view that is not VISIBLE adds nothing, and the recursion stops here, so texts inside
        // an INVISIBLE or GONE parent are left out even though they are still attached.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder sb = new StringBuilder();
        // Each text is followed by a newline, so a wanted string that runs across two views only
        // matches if it includes that newline.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        // A RecyclerView has child views only for rows it has laid out, so it is laid out before
        // its children are read; without this its rows would be missing from the result.
        if (v instanceof RecyclerView) layout((RecyclerView) v);
        if (v instanceof ViewGroup) {
            // Children are walked depth first in index order, so texts come out in the order of
            // the view tree.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Each wanted string is polled for up to 5000 ms because screens fill from network replies;
     * the failure message carries the whole screen text read after the wait.
     */
    static void shows(Activity a, String... wanted) {
        for (String w : wanted) {
            assertTrue(w + " not in:\n" + texts(a), waitFor(() -> texts(a).contains(w), 5000));
        }
    }

    static void layout(RecyclerView list) {
        // Width is exactly 1080 px; a height spec of 0 is UNSPECIFIED with size 0, so the list
        // measures to the height its content wants.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        // The layout height is at least 4000 px so that many rows get bound at once; a list
        // measured at 600 px, for example, is still laid out 4000 tall.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
    }

    /** Row i of a list, once the list holds it. */
    static View row(RecyclerView list, int i) {
        // Waits until the adapter holds more than i items, so for i = 1 at least two items must
        // have arrived.
        assertTrue("no row " + i, waitFor(() -> list.getAdapter().getItemCount() > i, 5000));
        // Layout must come after the data arrives, since that is what creates the view holders;
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i + " not laid out", h);
        return h.itemView;
    }

    /** The first view under root showing exactly text. */
    static View byText(View root, String text) {
        // Only TextViews match, buttons included since Button extends TextView, and the whole text
        // must be equal, not a substring.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first match in depth-first order wins, so when two views carry the same text
                // the earlier one in the tree is returned.
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the button labelled text in the dialog now showing. */
    static void tapInDialog(String text) {
        // Only the most recently shown dialog is searched, so buttons of a dialog covered by a
        // newer one cannot be reached here.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog showing", d != null && d.isShowing());
        View v = byText(d.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        v.performClick();
        // The condition never holds; the wait only gives the click's effects time to run before
        // the caller continues.
        waitFor(() -> false, 200);
    }

    int id(String name) {
        // Resolves a view id from its resource name at run time, so ids can be kept in string
        // tables; an unknown name gives 0.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    void drainStarted() {
        // Pops queued started-activity intents until none is left, so the next intent read was
        // started after this call.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) { }
    }

    /** The screen the app starts next, opened. */
    <T extends Activity> T openNext(String cls) {
        Intent next = nextStarted(3000);
        assertNotNull("nothing started, wanted " + cls, next);
        // The class name must end with a dot plus cls, so a class whose name merely ends with the
        // same letters does not pass.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("." + cls));
        // The activity is opened from the intent the app itself built, so its extras reach the
        // screen just as they would in the app.
        return open(next);
    }

    /** Starts a screen the way its caller does, and opens it. */
    <T extends Activity> T via(Runnable caller, String cls) {
        // Clearing first means the intent read after caller runs is the one caller started.
        drainStarted();
        caller.run();
        return openNext(cls);
    }

    /** The call dialog's 呼叫 places the call to phone. */
    void callsThrough(String phone) {
        drainStarted();
        tapInDialog("呼叫");
        Intent call = nextStarted(2000);
        assertNotNull("no call placed", call);
        // The call must be ACTION_CALL with the number exactly as given, dashes kept:
        // 0571-88001234 must give tel:0571-88001234.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    static JsonObject repairWith(String illustrate) {
        // Returns the first stored repair record whose reportRepairIllustrate equals illustrate,
        // or null when none does; a record without that field throws in get(...).getAsString().
        for (JsonObject r : server.store.records("repair")) {
            if (illustrate.equals(r.get("reportRepairIllustrate").getAsString())) return r;
        }
        return null;
    }

    /** A photo a person takes or picks: a small PNG at path. */
    static void photoAt(String path) throws Exception {
        File f = new File(path);
        // Parent folders are created first because the form's photo path may point into a folder
        // that does not exist yet; mkdirs' result is ignored, so a failure surfaces as an
        // exception from FileOutputStream.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Every call writes the same bytes, so any two photos made here have identical
            // content.
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
    }

    /** After the success dialog's 确定, the personal centre's repair list (P11) holds the report. */
    void listedInMyRepairs(String illustrate) {
        // The submit reply arrives asynchronously, so this polls until a showing dialog contains
        // the success message.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("提交成功，感谢您的报修！"), 5000));
        // The queue is cleared before 确定 so that the repair-list intent is the next one read.
        drainStarted();
        tapInDialog("确定");
        PersonMyRepairActivity mine = openNext("PersonMyRepairActivity");
        // The adapter's items stay null until the list reply arrives, hence the null check; each
        // item is cast to Repair, so any other element type would throw.
        assertTrue(waitFor(() -> {
            List<?> items = mine.adapter.items;
            if (items == null) return false;
            // Matching on the description works because callers make it unique with
            // System.nanoTime().
            for (Object o : items) {
                if (illustrate.equals(((Repair) o).getReportRepairIllustrate())) return true;
            }
            return false;
        }, 5000));
    }

    @Test
    public void o1_communityTabListsProjectsAndOpensEachScreen() {
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_owner);
        View row = row(home.ownerFragment.recyclerView, 0);
        assertTrue(texts(row), texts(row).contains("阳光花园"));
        assertTrue(texts(row).contains("杭州市西湖区文三路1号"));
        // The picture tap opens a dialog rather than an activity, so the check looks at the latest
        // dialog.
        row.findViewById(R.id.item_main_house_img).performClick();
        assertTrue("no picture viewer", ShadowDialog.getLatestDialog().isShowing());
        // Each pair holds a view id name inside the row and the class-name suffix of the activity
        // its click must start.
        String[][] opens = {
                {"item_main_house_xiangmu_info", "HouseDetailActivity"},
                {"item_main_house_szqk", "HouseSzqkActivity"},
                {"item_main_house_sbss", "HouseSheBeiSheShiActivity"},
                {"item_main_house_wuye", "HouseWuyeActivity"},
                {"item_main_house_yezhu_tuan", "YezhuUnionActivity"},
                {"item_main_house_policy", "HousePolicyListActivity"}};
        // The same row view serves every click; clearing the queue each time makes each check read
        // only that click's intent.
        for (String[] o : opens) {
            drainStarted();
            row.findViewById(id(o[0])).performClick();
            Intent next = nextStarted(1000);
            assertNotNull(o[0], next);
            // The suffix here is matched without a leading dot, unlike in openNext.
            assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith(o[1]));
        }
    }

    @Test
    public void o1_tabAsksToLogInOrToVerify() {
        // No login is made before this open, and the owner tab must show the unverified layout
        // only.
        HomeActivity guest = open(HomeActivity.class);
        click(guest, R.id.rb_owner);
        assertEquals(View.VISIBLE, guest.ownerFragment.unverifiedLayout.getVisibility());
        assertEquals(View.GONE, guest.ownerFragment.verifiedLayout.getVisibility());

        loginAs("13800000002");
        HomeActivity fresh = open(HomeActivity.class);
        click(fresh, R.id.rb_owner);
        assertEquals(View.VISIBLE, fresh.ownerFragment.verifiedLayout.getVisibility());
        assertEquals(View.GONE, fresh.ownerFragment.unverifiedLayout.getVisibility());
        drainStarted();
        fresh.ownerFragment.identityButton.performClick();
        // Two dialogs in turn: choosing 业主认证 and then confirming with 确定 is what starts the
        // verification screen.
        tapInDialog("业主认证");
        tapInDialog("确定");
        Intent next = nextStarted(1000);
        assertTrue(next.getComponent().getClassName().endsWith("RenZhengYeZhuActivity"));
    }

    @Test
    public void o2_communityAndBuildingDetail() {
        loginAs(OWNER);
        HouseDetailActivity detail = via(() -> HouseDetailActivity.start(app, 1L), "HouseDetailActivity");
        shows(detail, "阳光花园", "文三社区居委会", "阳光物业服务有限公司", "2010", "楼幢名称：2幢");
        drainStarted();
        // The click goes to the item_main_xiangmu_lhxx view inside row 1, which must start
        // LouDongActivity.
        row(detail.detailRecycler, 1).findViewById(R.id.item_main_xiangmu_lhxx).performClick();
        Activity building = openNext("LouDongActivity");
        shows(building, "2幢", "文三路1号2幢", "小区西侧", "钢混结构", "12");
    }

    @Test
    public void o3_incomeAndExpenseOpensEachTransaction() {
        loginAs(OWNER);
        HouseSzqkActivity szqk = via(() -> HouseSzqkActivity.start(app, "P001"), "HouseSzqkActivity");
        shows(szqk, "阳光花园", "公共收益", "电梯维修", "XM0002");
        drainStarted();
        // Row 1 is tapped as a whole view, not through a child button.
        row(szqk.recyclerView, 1).performClick();
        Activity detail = openNext("WxzjDetailMingXiActivity");
        shows(detail, "支出", "电梯维修", "YW-XM0002", "1幢电梯钢丝绳更换");
    }

    @Test
    public void o4_facilityCategoriesFromHomeShortcutWithSearch() {
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        // The shortcut depends on the project list, so the test waits until getProjectList is
        // non-null before clicking.
        assertTrue(waitFor(() -> home.getProjectList() != null, 5000));
        drainStarted();
        home.homeFragment.getView().findViewById(R.id.home_title_right_icon).performClick();
        com.valtatra.wz.business.house.activity.HouseSheBeiSheShiActivity sorts = openNext("HouseSheBeiSheShiActivity");
        // Unfiltered, the project has two categories; the keyword 消防 must narrow the list to one
        // and drop the 电梯 entry.
        assertTrue(waitFor(() -> sorts.equipmentAdapter.getItemCount() == 2, 5000));
        assertTrue(texts(sorts.equipmentList), texts(sorts.equipmentList).contains("消防设施"));

        // The first view in the title bar's right container toggles the search panel.
        sorts.titleBar.rightContainer.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, sorts.searchPanel.getVisibility());
        type(sorts, R.id.house_wxgd_edit_keyword, "消防");
        sorts.searchButton.performClick();
        assertTrue(waitFor(() -> sorts.equipmentAdapter.getItemCount() == 1, 5000));
        assertFalse(texts(sorts.equipmentList).contains("电梯"));

        drainStarted();
        row(sorts.equipmentList, 0).findViewById(R.id.category_item_img).performClick();
        Intent next = nextStarted(1000);
        assertTrue(next.getComponent().getClassName().endsWith("HouseSheBeiActivity"));
        // The category row passes its own sort code and the project code as extras; after the
        // filter that must be S02 under P001.
        assertEquals("S02", next.getStringExtra("sortECode"));
        assertEquals("P001", next.getStringExtra("projectECode"));
    }

    @Test
    public void o5_equipmentListSortsAndFiltersByBuildingAndUnit() {
        loginAs(OWNER);
        HouseSheBeiActivity list = via(() -> HouseSheBeiActivity.start(app, "P001", "S01", "阳光花园"), "HouseSheBeiActivity");
        assertTrue(waitFor(() -> list.adapter.getItemCount() == 3, 5000));
        assertTrue(texts(row(list.recyclerView, 1)).contains("2幢1单元客梯"));
        // a page past the end, then the other sort: that list starts again at page 1
        new HouseSheBeiRefreshListener(list).onLoadMore(list.refreshLayout);
        // Same never-true wait as in tapInDialog, giving the page request time to finish.
        waitFor(() -> false, 1000);

        // 名称排序
        ((ViewGroup) list.sortTabLayout.getChildAt(0)).getChildAt(1).performClick();
        // row() waits for the row and lays the list out again on every poll, so the changed order
        // is seen once the new page is bound.
        assertTrue(waitFor(() -> texts(row(list.recyclerView, 1)).contains("1幢1单元货梯"), 5000));

        // the filter panel; the unit picker needs a building first
        list.titleBar.rightContainer.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, list.filterPanel.getVisibility());
        click(list, R.id.house_shebei_button_unit);
        // With no building chosen, the unit button does nothing but show this toast.
        assertEquals("请先选择楼幢", latestToast());

        drainStarted();
        click(list, R.id.house_shebei_button_build);
        // The building picker is a separate activity started for a result; the test opens it, taps
        // row 1 and hands its result intent back to the list through receiveResult with RESULT_OK.
        Intent ask = nextStarted(1000);
        Activity buildings = open(ask);
        row(((RecyclerView) buildings.findViewById(R.id.rv_data)), 1).performClick();
        Shadows.shadowOf(list).receiveResult(ask, Activity.RESULT_OK, Shadows.shadowOf(buildings).getResultIntent());
        assertEquals("2幢", list.buildNameText.getText().toString());

        drainStarted();
        click(list, R.id.house_shebei_button_unit);
        // The unit picker is only reachable now that a building is set; row 0 is tapped and its
        // result is handed back the same way.
        ask = nextStarted(1000);
        Activity units = open(ask);
        row(((RecyclerView) units.findViewById(R.id.rv_data)), 0).performClick();
        Shadows.shadowOf(list).receiveResult(ask, Activity.RESULT_OK, Shadows.shadowOf(units).getResultIntent());
        assertEquals("1单元", list.unitNameText.getText().toString());

        // With building, unit and keyword 客梯 all set, the search must leave exactly one device.
        type(list, R.id.house_wxgd_edit_keyword, "客梯");
        click(list, R.id.house_shebei_button_search);
        assertTrue(waitFor(() -> list.adapter.getItemCount() == 1, 5000));
        assertTrue(texts(row(list.recyclerView, 0)).contains("2幢1单元客梯"));
        // closing the filter after a page past the end lists page 1 again
        new HouseSheBeiRefreshListener(list).onLoadMore(list.refreshLayout);
        waitFor(() -> false, 1000);
        // Toggling the filter panel closed must bring back all three devices of the unfiltered
        // list.
        list.titleBar.rightContainer.getChildAt(1).performClick();
        assertTrue(waitFor(() -> list.adapter.getItemCount() == 3, 5000));
    }

    @Test
    public void o6_equipmentDetailCallsMaintenance() {
        loginAs(OWNER);
        HouseSheBeiActivity list = via(() -> HouseSheBeiActivity.start(app, "P001", "S02", "阳光花园"), "HouseSheBeiActivity");
        drainStarted();
        row(list.recyclerView, 0).findViewById(R.id.shebei_xq).performClick();
        HouseSheBeiDetailActivity detail = openNext("HouseSheBeiDetailActivity");
        shows(detail, "1幢室内消火栓", "浙江消防器材厂", "杭州消防维保有限公司", "陈师傅", "2025-02-15");
        // five stars of level 5: two full, the third half
        int[] stars = new int[3];
        // Each star image is identified by the drawable resource it was created from, read through
        // its shadow.
        for (int i = 0; i < 3; i++) {
            stars[i] = Shadows.shadowOf(detail.photoViews[i].getDrawable()).getCreatedFromResId();
        }
        assertEquals(R.drawable.icon_star_selected, stars[1]);
        assertEquals(R.drawable.icon_star_half_selected, stars[2]);
        click(detail, R.id.shebei_list_button_phone);
        callsThrough("13900000012");
    }

    @Test
    public void o7_reportRepairForListedDeviceWithPhoto() throws Exception {
        // A different account from OWNER; its number must appear prefilled as the contact phone.
        loginAs("13800000003");
        HouseSheBeiActivity list = via(() -> HouseSheBeiActivity.start(app, "P001", "S01", "阳光花园"), "HouseSheBeiActivity");
        drainStarted();
        row(list.recyclerView, 0).findViewById(R.id.shebei_zbfx).performClick();
        PersonRepairCreateActivity form = openNext("PersonRepairCreateActivity");
        shows(form, "1幢1单元客梯", "阳光花园1幢1单元");
        assertEquals("13800000003", form.contactPhoneEdit.getText().toString());

        // visit time: a year later on the picker, confirmed
        int year = Calendar.getInstance().get(Calendar.YEAR);
        click(form, R.id.tv_xsdz);
        // The first wheel is the year; NumberPicker.setValue does not notify the listener, so the
        // test calls onValueChange itself with the old and new value.
        NumberPicker years = (NumberPicker) form.picker.wheels.getChildAt(0);
        years.setValue(year + 1);
        Shadows.shadowOf(years).getOnValueChangeListener().onValueChange(years, year, year + 1);
        tapInDialog("确定");
        String when = form.timeText.getText().toString();
        // The text must start with next year and then follow the digit pattern -MM-DD HH:MM.
        assertTrue(when, when.matches((year + 1) + "-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // nanoTime makes the description unique, so the list check and repairWith find this report
        // even when the store holds earlier ones.
        String fault = "轿厢异响" + System.nanoTime();
        type(form, R.id.et_rmk, fault);
        // a photo from the camera
        drainStarted();
        // Row 0 of the photo list carries the add button; one accepted photo must bring the
        // adapter to two items.
        row(form.photoRecycler, 0).findViewById(R.id.ll_add).performClick();
        tapInDialog("拍照");
        Intent camera = nextStarted(1000);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The form picked photoPath before starting the camera, so the image is written there
        // before RESULT_OK is returned with no data intent.
        photoAt(form.photoPath);
        Shadows.shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(2, form.photoAdapter.getItemCount());

        click(form, R.id.btn_pub);
        listedInMyRepairs(fault);
        JsonObject stored = repairWith(fault);
        // A report made from a listed device is stored as choice with that device's id and name,
        // and its time equals the text the form showed.
        assertEquals("choice", stored.get("repairType").getAsString());
        assertEquals(61, stored.get("equipmentTableId").getAsLong());
        assertEquals("1幢1单元客梯", stored.get("equipmentName").getAsString());
        assertEquals(when, stored.get("reportRepairTime").getAsString());
        assertEquals(1, stored.getAsJsonArray("SmAttachementList").size());
    }

    /** The gallery a person picks from: one image, the file at path. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by a test before the provider is registered; query hands it back as the only row.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void o8_reportRepairByHandWithGalleryPhoto() throws Exception {
        loginAs("13800000003");
        HouseSheBeiActivity list = via(() -> HouseSheBeiActivity.start(app, "P001", "S02", "阳光花园"), "HouseSheBeiActivity");
        drainStarted();
        list.titleBar.rightContainer.getChildAt(0).performClick();
        AddPersonRepairCreateActivity form = openNext("AddPersonRepairCreateActivity");
        String fault = "漏水" + System.nanoTime();
        type(form, R.id.ms_name, "3幢地下室排水泵");
        type(form, R.id.ms_phone, "3幢地下室");
        type(form, R.id.ms_description, fault);
        type(form, R.id.ms_address, "王先生");
        type(form, R.id.ms_area, "13900001111");
        click(form, R.id.ms_date);
        tapInDialog("确定");

        Gallery.path = app.getCacheDir() + "/picked.png";
        photoAt(Gallery.path);
        Robolectric.setupContentProvider(Gallery.class, "media");
        drainStarted();
        row(form.photoRecycler, 0).findViewById(R.id.ll_add).performClick();
        tapInDialog("从相册选择");
        Intent pick = nextStarted(1000);
        // The gallery choice must start ACTION_PICK; the result carries a content uri instead of a
        // file path.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));

        click(form, R.id.ms_submit);
        listedInMyRepairs(fault);
        JsonObject stored = repairWith(fault);
        // A hand-entered report is stored as handput, with the category code that the list screen
        // was opened with.
        assertEquals("handput", stored.get("repairType").getAsString());
        assertEquals("S02", stored.get("sortECode").getAsString());
        assertEquals("3幢地下室", stored.get("address").getAsString());
        assertEquals("王先生", stored.get("reportRepairPerson").getAsString());
        assertEquals("13900001111", stored.get("reportRepairPhone").getAsString());
        assertEquals(1, stored.getAsJsonArray("SmAttachementList").size());
    }

    @Test
    public void repairFormsRefuseIncompleteInput() {
        loginAs(OWNER);
        PersonRepairCreateActivity chosen = via(() -> PersonRepairCreateActivity.start(app, 61L, "S01", "P001", "阳光花园"), "PersonRepairCreateActivity");
        // Each click shows the toast of the first failing check only: fault text, then phone
        // format, then photo.
        click(chosen, R.id.btn_pub);
        assertEquals("请输入故障现象", latestToast());
        type(chosen, R.id.et_rmk, "门不关");
        type(chosen, R.id.edit_phone_number, "12345");
        click(chosen, R.id.btn_pub);
        assertEquals("请输入正确的手机号码", latestToast());
        // An empty phone passes the phone check, so the remaining complaint is the missing photo.
        type(chosen, R.id.edit_phone_number, "");
        click(chosen, R.id.btn_pub);
        assertEquals("请上传图片", latestToast());
        // Leaving asks for confirmation first; 确定 is what finishes the screen.
        chosen.titleBar.getLeftArrow().performClick();
        tapInDialog("确定");
        assertTrue("leaving asks first, then closes", chosen.isFinishing());

        AddPersonRepairCreateActivity byHand = via(() -> AddPersonRepairCreateActivity.start(app, "S01", "P001", "阳光花园"), "AddPersonRepairCreateActivity");
        // Each step submits, expects that toast, then fills that field; the last step clears the
        // phone so the photo check comes next.
        String[][] steps = {{"ms_name", "请输入设备名称", "路灯"}, {"ms_phone", "请输入设备位置", "北门"},
                {"ms_description", "请输入故障现象", "不亮"}, {"ms_area", "请输入正确的手机号码", ""}};
        // Phone is preset to 888 so the phone check fails once the three text fields are filled.
        type(byHand, R.id.ms_area, "888");
        for (String[] s : steps) {
            click(byHand, R.id.ms_submit);
            assertEquals(s[1], latestToast());
            type(byHand, id(s[0]), s[2]);
        }
        click(byHand, R.id.ms_submit);
        assertEquals("请上传图片", latestToast());
    }

    @Test
    public void o9_repairHistorySearchAndDetail() {
        loginAs(OWNER);
        HouseRepairNoteActivity notes = via(() -> HouseRepairNoteActivity.start(app, "E001"), "HouseRepairNoteActivity");
        // Equipment E001 has one repair record; a keyword with no match must empty the list and
        // show the empty view.
        assertTrue(waitFor(() -> notes.adapter.getItemCount() == 1, 5000));
        notes.keywordInput.setText("油漆");
        click(notes, R.id.search_confirm);
        assertTrue(waitFor(() -> notes.adapter.getItemCount() == 0 && notes.emptyView.getVisibility() == View.VISIBLE, 5000));
        notes.keywordInput.setText("钢丝绳");
        click(notes, R.id.search_confirm);
        drainStarted();
        row(notes.recyclerView, 0).performClick();
        Activity detail = openNext("HouseRepairDetailActivity");
        shows(detail, "杭州电梯维保有限公司", "刘师傅", "大修", "钢丝绳磨损超标，整体更换");
        // The repair button must be visible on this record, since o10 starts from it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.repairButton).getVisibility());
        click(detail, R.id.callLayout);
        callsThrough("13900000011");
    }

    @Test
    public void o10_fundUseContractorsAndMaterials() {
        loginAs(OWNER);
        Activity detail = via(() -> com.valtatra.wz.business.house.activity.HouseRepairDetailActivity.start(app, "WX001"), "HouseRepairDetailActivity");
        shows(detail, "钢丝绳磨损超标，整体更换");
        drainStarted();
        click(detail, R.id.repairButton);
        Activity fund = openNext("HouseRepairWxzjActivity");
        shows(fund, "YS2024001", "1幢电梯钢丝绳更换", "业主表决", "JS2024001", "35200.00");

        drainStarted();
        click(fund, R.id.confirmLayout);
        Activity parties = openNext("HouseDiSanFangActivity");
        shows(parties, "施工单位：杭州电梯维保有限公司", "监理机构：浙江工程监理有限公司");
        // The empty text must be absent here, while the JS-NONE case at the end must show it.
        assertFalse(texts(parties).contains("暂无数据"));
        drainStarted();
        // The attachment preview starts the PDF viewer; only the started intent's class is
        // checked.
        row((RecyclerView) parties.findViewById(R.id.ms_recycler_photo), 0).findViewById(R.id.attachment_preview).performClick();
        Intent pdf = nextStarted(1000);
        assertTrue(pdf.getComponent().getClassName().endsWith("PdfLoaderActivity"));

        drainStarted();
        click(fund, R.id.detailButton);
        Activity materials = openNext("HouseRelationCaiLiaoActivity");
        shows(materials, "维修方案");

        Activity none = via(() -> com.valtatra.wz.business.house.activity.HouseDiSanFangActivity.start(app, "JS-NONE"), "HouseDiSanFangActivity");
        shows(none, "暂无数据");
    }

    @Test
    public void o11_propertyCompanyStaffAndContractsFromHomeShortcut() {
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        assertTrue(waitFor(() -> home.getProjectList() != null, 5000));
        drainStarted();
        home.homeFragment.getView().findViewById(R.id.voteInvestigationButton).performClick();
        Activity company = openNext("HouseWuyeActivity");
        shows(company, "阳光物业服务有限公司", "阳光花园物业服务中心", "周经理", "0571-88001234");
        click(company, R.id.txt_my_wy_cphone);
        callsThrough("0571-88001234");

        drainStarted();
        // Both sub-screens are started from the same company screen, which stays open during the
        // test.
        click(company, R.id.tv_wyzyx_item8);
        Activity staff = openNext("WuyeServersActivity");
        shows(staff, "吴主管", "客服主管");
        // Row 1's call icon must dial that row's staff number, not the company's.
        row((RecyclerView) staff.findViewById(R.id.recycler_view), 1).findViewById(R.id.iv_call_service).performClick();
        callsThrough("13900000022");

        drainStarted();
        click(company, R.id.tv_wyzyx_item9);
        Activity contracts = openNext("WuYeRelatedActivity");
        shows(contracts, "2023/01/01 00:00:00");
        drainStarted();
        // Tapping a contract row starts the PDF viewer.
        row((RecyclerView) contracts.findViewById(R.id.recycleview_decisions_related), 0).performClick();
        Intent pdf = nextStarted(1000);
        assertTrue(pdf.getComponent().getClassName().endsWith("PdfLoaderActivity"));
    }

    @Test
    public void o12_ownersCommitteeAndMembersFromHomeShortcut() {
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        assertTrue(waitFor(() -> home.getProjectList() != null, 5000));
        drainStarted();
        home.homeFragment.getView().findViewById(R.id.ChainServiceButton).performClick();
        Activity union = openNext("YezhuUnionActivity");
        // The committee screen shows its founding date, a member name and a member count.
        shows(union, "阳光花园业主委员会", "2018-05-01", "孙副主任", "5");
        click(union, R.id.contact_phone_text);
        callsThrough("13900000031");

        drainStarted();
        // The document button starts the PDF viewer directly rather than a list.
        click(union, R.id.document_button);
        Intent pdf = nextStarted(1000);
        assertTrue(pdf.getComponent().getClassName().endsWith("PdfLoaderActivity"));

        drainStarted();
        click(union, R.id.members_button);
        Activity members = openNext("YezhuUnionMembersActivity");
        shows(members, "钱主任", "职务：副主任", "任职日期：2021/05/01", "在任");
    }

    @Test
    public void o13_communityNoticesSearchAndDetail() {
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.rb_owner);
        drainStarted();
        // The notice list opens from the policy button of the first project row on the owner tab.
        row(home.ownerFragment.recyclerView, 0).findViewById(R.id.item_main_house_policy).performClick();
        HousePolicyListActivity notices = openNext("HousePolicyListActivity");
        shows(notices, "1幢电梯维修公示");
        notices.keywordInput.setText("停水");
        click(notices, R.id.searchButton);
        // A keyword with no matching notice must show the empty view; searching 电梯 then brings the
        // notice back for the detail tap.
        assertTrue(waitFor(() -> notices.emptyView.getVisibility() == View.VISIBLE, 5000));
        notices.keywordInput.setText("电梯");
        click(notices, R.id.searchButton);
        drainStarted();
        row(notices.recyclerView, 0).performClick();
        Activity detail = openNext("HousePolicyDetailActivity");
        shows(detail, "1幢电梯维修公示", "2024/02/01", "公示", "阳光物业服务有限公司");
    }
}
