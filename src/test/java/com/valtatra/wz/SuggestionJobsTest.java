/*
 * Drives the suggestion screens end to end against the in-process backend store: opening the list
 * from several Home entries, launching a suggestion through form, sub-type, photo, signature and
 * face or password authorization, viewing details, and withdrawing suggestions and responses.
 * Robolectric does not carry results between activities, so child() records the intent of each
 * screen opened for a result and back() feeds that screen's result code and intent to its host
 * with receiveResult. Every child() therefore needs a matching back() once the child finishes.
 * Records are inserted into or read from server.store to set up cases and to check what the app
 * saved.
 */
package com.valtatra.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import app.suggestion.fragment.FaceAuthFragment;
import app.suggestion.fragment.ReceivedSuggestionFragment;
import app.suggestion.fragment.SentSuggestionFragment;
import app.suggestion.fragment.SuggestionAttachFragment;
import app.suggestion.fragment.SuggestionFormFragment;
import app.ui.dialog.PasswordDialog;
import backend.Store;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.suggestion.activity.ResponseDetailActivity;
import com.valtatra.wz.business.suggestion.activity.RevokeResponseActivity;
import com.valtatra.wz.business.suggestion.activity.RevokeSuggestionActivity;
import com.valtatra.wz.business.suggestion.activity.SuggestionActivity;
import com.valtatra.wz.business.suggestion.activity.SuggestionContentActivity;
import com.valtatra.wz.business.suggestion.activity.SuggestionDetailActivity;
import com.valtatra.wz.business.suggestion.activity.SuggestionSubTypeActivity;
import com.valtatra.wz.business.suggestion.model.SuggestionItem;
import com.valtatra.wz.business.vote.activity.SignActivity;

/** G1–G6: my suggestions and responses, launching one, the details and the withdrawals (倡议). */
public class SuggestionJobsTest extends AppTestBase {
    /**
     * Maps each child opened by child() to its starting intent; back() removes the entry, so a
     * child is handed back once, and a child never opened through child() would be handed back
     * with a null intent.
     */
    private final Map<Activity, Intent> startedBy = new HashMap<>();

    /** Opens 我的倡议 as the owner does: a Home tab, then the suggestion entry on it. */
    private SuggestionActivity suggestions(int tab, int entry) {
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        click(home, tab);
        click(home, entry);
        Intent next = started(SuggestionActivity.class);
        // The list is expected to be scoped to project P001 through the "code" extra.
        assertEquals("P001", next.getStringExtra("code"));
        return open(next);
    }

    /** The next screen of this class the app starts (others started meanwhile are passed over). */
    private Intent started(Class<?> cls) {
        // A one-element array lets the lambda record the match, since it cannot assign a local
        // variable.
        final Intent[] hit = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Drains the started-activity queue: intents for other classes are consumed here and
            // will not be seen by a later call.
            while ((i = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
                // The assignment stores the match and, as i is non-null, returns true to end the
                // wait.
                if (i.getComponent().getClassName().equals(cls.getName())) return (hit[0] = i) != null;
            }
            return false;
        }, 5000);
        assertNotNull("not started: " + cls.getSimpleName(), hit[0]);
        return hit[0];
    }

    /** Waits for the host to start a screen for a result, by class name or by action. */
    private ShadowActivity.IntentForResult forResult(Activity host, String name) {
        ShadowActivity shadow = Shadows.shadowOf(host);
        final ShadowActivity.IntentForResult[] hit = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult r;
            // Same draining as started(), but on the host's queue of activities started for a
            // result.
            while ((r = shadow.getNextStartedActivityForResult()) != null) {
                Intent i = r.intent;
                // An implicit intent such as the camera's is matched by action, an explicit one by
                // component class; the null check keeps implicit intents from throwing, and &&
                // binds before ||.
                if (name.equals(i.getAction()) || i.getComponent() != null && name.equals(i.getComponent().getClassName())) {
                    return (hit[0] = r) != null;
                }
            }
            return false;
        }, 5000);
        assertNotNull("not started for a result: " + name, hit[0]);
        return hit[0];
    }

    /** Runs the screen the host started for a result. */
    private <T extends Activity> T child(Activity host, Class<T> cls) {
        Intent intent = forResult(host, cls.getName()).intent;
        T child = open(intent);
        // Recorded so back() can return the result against the intent that started this child.
        startedBy.put(child, intent);
        return child;
    }

    /** Hands the finished child's result back to the host, as Android does. */
    private void back(Activity host, Activity child) {
        // The child must finish first, otherwise its result code and intent are not yet set.
        assertTrue(waitFor(child::isFinishing, 5000));
        Shadows.shadowOf(host).receiveResult(startedBy.remove(child), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
        // A condition that never holds makes the wait run its whole span, giving the host time to
        // handle the result.
        waitFor(() -> false, 300);
    }

    /** Draws one stroke on the signature pad and confirms it. */
    private void sign(Activity host) {
        SignActivity pad = child(host, SignActivity.class);
        // All three events share the down time t; the move and up follow 10 and 20 ms later,
        // tracing (20,20) to (120,60) to (200,90), so the pad receives a stroke of real length
        // before OK is clicked.
        long t = SystemClock.uptimeMillis();
        pad.paintView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.paintView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
        pad.paintView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 200, 90, 0));
        click(pad, R.id.bt_ok);
        back(host, pad);
    }

    /** Runs the liveness screen the host started until it reports back. */
    private void faceCheck(Activity host) {
        // The liveness screen is opened and handed back without any action, so its own default
        // result is what the host receives.
        back(host, child(host, LivenessActivity.class));
    }

    private static Dialog dialog() {
        // Always the newest dialog, so each call after a click sees the one that click opened.
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Lets the click's effects, such as a new dialog or screen, take place before the caller
        // looks.
        waitFor(() -> false, 300);
    }

    private static <T> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> cls) {
        // Returns the first attached fragment of the class, failing the test if none is attached.
        for (Object f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** G2 up to the face step: form with one sub-type, one photo, the signature. */
    private SuggestionContentActivity launch(SuggestionActivity list, String remark) throws Exception {
        // The first view in the title bar's right container opens the launch confirmation dialog.
        list.titleBar.rightContainer.getChildAt(0).performClick();
        assertEquals("发起倡议", ((TextView) dialog().findViewById(R.id.confirm_title)).getText().toString());
        press(dialog(), R.id.btn_ok);
        SuggestionContentActivity content = child(list, SuggestionContentActivity.class);
        SuggestionFormFragment form = fragment(content, SuggestionFormFragment.class);
        // The form's house list arrives from the backend; until then houses is null and the house
        // text is not filled.
        waitFor(() -> form.houses != null, 3000);
        assertEquals("阳光花园1幢1单元101", form.houseText.getText().toString());

        // Row 0 of the item list is the type whose title later reads ◆电梯维修.
        form.listView.performItemClick(null, 0, 0);
        SuggestionSubTypeActivity sub = child(content, SuggestionSubTypeActivity.class);
        sub.typeListView.performItemClick(null, 0, 0);
        sub.remarkEdit.setText(remark);
        click(sub, R.id.confirmButton);
        // Returning the sub-type screen's result gives the form its one chosen item and remark.
        back(content, sub);
        form.submitButton.performClick();
        waitFor(() -> false, 200);
        // Submitting shows a confirmation naming the chosen type; confirming moves the pager to
        // page 1, the attachments.
        assertEquals("◆电梯维修", ((TextView) dialog().findViewById(R.id.titleText)).getText().toString());
        press(dialog(), R.id.confirmBtn);
        assertTrue(waitFor(() -> content.pager.getCurrentItem() == 1, 3000));

        SuggestionAttachFragment attach = fragment(content, SuggestionAttachFragment.class);
        waitFor(() -> false, 300);
        // Adapter position 0 is the photo tile whose picture opens the photo source dialog.
        attach.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.adapter_suggestion_image_pic).performClick();
        press(dialog(), R.id.take_photo);
        // the camera: a photo lands where the app asked for it
        ShadowActivity.IntentForResult camera = forResult(content, MediaStore.ACTION_IMAGE_CAPTURE);
        try (FileOutputStream out = new FileOutputStream(attach.photoPath)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(content).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> false, 300);
        assertEquals(1, attach.attachments.size());

        attach.signImage.performClick();
        sign(content);
        attach.submitButton.performClick();
        // Page 2 holds the authorization step that the callers finish with face or password.
        assertTrue(waitFor(() -> content.pager.getCurrentItem() == 2, 3000));
        return content;
    }

    /** The message of a ConfirmDialog ("" for another dialog). */
    private static String shown(Dialog dialog) {
        // A missing dialog or one without this title view yields "", so the polling checks keep
        // waiting instead of throwing.
        TextView title = dialog == null ? null : dialog.findViewById(R.id.dailog_title);
        return title == null ? "" : title.getText().toString();
    }

    /** Types the code into the password dialog and confirms. */
    private static void password(PasswordDialog d, String code) {
        d.passwordView.setText(code);
        d.confirmButton.performClick();
        waitFor(() -> false, 500);
    }

    /** The liveness screen reports a failed check through its own finishWithResult. */
    private void failFace(Activity host) {
        Intent intent = forResult(host, LivenessActivity.class.getName()).intent;
        // The liveness screen is only created, not resumed, and then made to finish through its
        // own finishWithResult with the error message, so its result has the shape the app
        // produces on a failed check.
        LivenessActivity live = Robolectric.buildActivity(LivenessActivity.class, intent).create().get();
        LivenessActivity.finishWithResult(live, R.string.liveness_error, "");
        Shadows.shadowOf(host).receiveResult(intent, Shadows.shadowOf(live).getResultCode(), Shadows.shadowOf(live).getResultIntent());
        waitFor(() -> false, 300);
    }

    /** A neighbour's (13800000003) suggestion the owner has responded to. */
    private static JsonObject respondedSuggestion() {
        JsonObject s = new JsonObject();
        s.addProperty("userId", 3);
        s.addProperty("projectCode", "P001");
        s.addProperty("projectName", "阳光花园");
        // The nanoTime suffix makes each run's suggestion name unique in the shared store.
        s.addProperty("itemName", "增设充电桩 " + System.nanoTime());
        s.addProperty("sugEplain", "建议在地下车库增设充电桩");
        s.addProperty("startDate", "2024/05/01 00:00:00");
        s.addProperty("endDate", "2099/12/31 00:00:00");
        s.addProperty("dtlState", 0);
        // The end date lies far ahead, keeping the suggestion open whenever the test runs.
        s.addProperty("isDelete", 1);
        s.addProperty("respondNum", 1);
        s.add("SmAttachements", new com.google.gson.JsonArray());
        server.store.insert("suggest", s);
        JsonObject r = new JsonObject();
        // The tableId is read from s after the insert, so the store's insert is what assigns it;
        // the response must be inserted second.
        r.addProperty("suggestId", Store.n(s, "tableId"));
        r.addProperty("userId", 1);
        r.addProperty("userName", "张业主");
        r.addProperty("phoneNumber", OWNER);
        r.addProperty("position", "阳光花园1幢1单元101");
        // resState 1 is what the response detail shows as 已响应.
        r.addProperty("resState", 1);
        r.addProperty("responseDate", "2024/05/02 09:00:00");
        server.store.insert("response", r);
        return s;
    }

    private static int row(List<?> items, long tableId) {
        // A null list counts as not found, so waits on row() keep polling while the adapter is
        // still empty; -1 means no row has the id.
        for (int i = 0; items != null && i < items.size(); i++) {
            if (((SuggestionItem) items.get(i)).getTableId() == tableId) return i;
        }
        return -1;
    }

    /** The suggestion the backend holds with this explanation. */
    private static JsonObject suggestion(String remark) {
        // Matches on the explanation, which callers make unique with a nanoTime suffix.
        for (JsonObject s : server.store.records("suggest")) if (remark.equals(Store.s(s, "sugEplain"))) return s;
        throw new AssertionError("not stored: " + remark);
    }

    @Test
    public void g2LaunchWithTheFaceCheckFromThePersonalCentre() throws Exception {
        // Here the list is reached from the personal-centre tab.
        SuggestionActivity list = suggestions(R.id.rb_my, R.id.suggestion_linearLayout);
        String remark = "电梯异响 " + System.nanoTime();
        SuggestionContentActivity content = launch(list, remark);
        fragment(content, FaceAuthFragment.class).faceButton.performClick();
        faceCheck(content);
        assertTrue(waitFor(() -> shown(dialog()).contains("您的倡议已成功提交审核"), 3000));
        dialog().cancel();
        back(list, content);

        JsonObject saved = suggestion(remark);
        assertEquals("电梯维修", Store.s(saved, "itemName"));
        // A freshly launched suggestion is stored with dtlState 0 (the withdrawal test expects 4
        // afterwards), one attachment and a signature.
        assertEquals(0, Store.n(saved, "dtlState"));
        assertEquals(1, Store.arr(saved, "SmAttachements").size());
        assertNotNull(Store.s(saved, "homeownerSign"));
        // The sent list must refresh after the content screen returns and include the new record.
        assertTrue(waitFor(() -> list.contentFragment.adapter.items.stream()
                .anyMatch(i -> ((SuggestionItem) i).getTableId() == Store.n(saved, "tableId")), 3000));
    }

    @Test
    public void g1MySuggestionsAndResponsesFromTheVoteHub() {
        SuggestionActivity list = suggestions(R.id.rb_suggestion, R.id.vote_content_layout_suggestion);
        waitFor(() -> list.contentFragment.adapter.items != null && list.responseFragment.adapter.items != null, 3000);
        // Counts the owner's (userId 1) P001 suggestions in the store, which the sent list must
        // match exactly.
        long mine = 0;
        for (JsonObject s : server.store.records("suggest")) {
            if (Store.n(s, "userId") == 1 && "P001".equals(Store.s(s, "projectCode"))) mine++;
        }
        assertEquals(mine, list.contentFragment.adapter.items.size());
        List<SuggestionItem> responded = list.responseFragment.adapter.items;
        // The responses list must include the suggestion named 停车秩序管理 from the store.
        assertTrue(responded.stream().anyMatch(i -> "停车秩序管理".equals(i.getItemName())));
    }

    @Test
    public void g2PasswordLaunchIsListedThenShownAndWithdrawnFromItsDetail() throws Exception {
        SuggestionActivity list = suggestions(R.id.rb_home, R.id.Suggestion);
        String remark = "路灯不亮 " + System.nanoTime();
        SuggestionContentActivity content = launch(list, remark);
        fragment(content, FaceAuthFragment.class).faceButton.performClick();
        // After the failed face check, the dialog's "no" button switches to password
        // authorization, and 123456 is accepted.
        failFace(content);
        press(dialog(), R.id.no); // 密码授权
        password(fragment(content, FaceAuthFragment.class).passwordDialog, "123456");
        assertTrue(waitFor(() -> shown(dialog()).contains("您的倡议已成功提交审核"), 3000));
        dialog().cancel();
        back(list, content);
        long id = Store.n(suggestion(remark), "tableId");

        // G1 lists it, G3 shows it
        SentSuggestionFragment sent = list.contentFragment;
        assertTrue(waitFor(() -> row(sent.adapter.items, id) >= 0, 3000));
        // The row index is looked up again because the list may have changed since the wait.
        sent.listView.performItemClick(null, row(sent.adapter.items, id), 0);
        SuggestionDetailActivity detail = child(list, SuggestionDetailActivity.class);
        assertTrue(waitFor(() -> detail.detail != null, 3000));
        assertEquals("电梯维修", detail.itemNameView.getText().toString());
        assertEquals(remark, detail.sugEplainView.getText().toString());
        assertEquals("征集中", detail.stateView.getText().toString());
        assertEquals(1, detail.attachAdapter.getItemCount());
        // The withdraw area is visible on the owner's own suggestion and gone on another owner's
        // in the g3 test.
        assertEquals(View.VISIBLE, detail.deleteLayout.getVisibility());

        // G4 withdraws it
        click(detail, R.id.actionButton);
        RevokeSuggestionActivity revoke = child(detail, RevokeSuggestionActivity.class);
        revoke.reasonInput.setText("已与物业沟通解决");
        revoke.signImage.performClick();
        sign(revoke);
        click(revoke, R.id.submitButton);
        // Flipper child 1 is the authorization step reached once reason and signature pass.
        assertTrue(waitFor(() -> revoke.flipper.getDisplayedChild() == 1, 3000));
        click(revoke, R.id.faceButton);
        faceCheck(revoke);
        assertTrue(waitFor(() -> shown(dialog()).equals("您的已成功撤回议题为\"电梯维修\"的倡议！"), 3000));
        dialog().cancel();
        back(detail, revoke);
        assertTrue(waitFor(() -> "已撤回".equals(detail.stateView.getText().toString()), 3000));
        assertEquals("已与物业沟通解决", detail.remarkView.getText().toString());
        // A withdrawn suggestion is stored with dtlState 4.
        assertEquals(4, Store.n(suggestion(remark), "dtlState"));
    }

    @Test
    public void g3AnotherOwnersSuggestionFromTheSubTypeLink() {
        loginAs(OWNER);
        // Opened directly with the project code in "eCode", skipping the list.
        SuggestionContentActivity content = open(new Intent(app, SuggestionContentActivity.class).putExtra("eCode", "P001"));
        SuggestionFormFragment form = fragment(content, SuggestionFormFragment.class);
        waitFor(() -> form.houses != null, 3000);
        // Row 2 of the item list is 停车秩序管理.
        form.listView.performItemClick(null, 2, 0); // 停车秩序管理
        SuggestionSubTypeActivity sub = child(content, SuggestionSubTypeActivity.class);
        // The view in the first sub-type row opens that existing suggestion's detail rather than
        // selecting the type.
        sub.typeListView.getChildAt(0).findViewById(R.id.activity_suggestion_sub_type_item_check).performClick();
        SuggestionDetailActivity detail = child(sub, SuggestionDetailActivity.class);
        assertTrue(waitFor(() -> detail.detail != null, 3000));
        assertEquals("停车秩序管理", detail.itemNameView.getText().toString());
        assertEquals("倡议成功", detail.stateView.getText().toString());
        // Another owner's suggestion offers no withdraw area.
        assertEquals(View.GONE, detail.deleteLayout.getVisibility());
    }

    @Test
    public void checksOfTheLaunchAndWithdrawForms() {
        loginAs(OWNER);
        SuggestionContentActivity content = open(new Intent(app, SuggestionContentActivity.class).putExtra("eCode", "P001"));
        SuggestionFormFragment form = fragment(content, SuggestionFormFragment.class);
        waitFor(() -> form.houses != null, 3000);
        form.phoneEdit.setText("");
        form.submitButton.performClick();
        // The checks fire in a fixed order, each toast read right after its click: empty phone,
        // then the seven-digit 1380000, then no item, then an empty remark, then a missing
        // signature.
        assertEquals("请输入手机号", latestToast());
        form.phoneEdit.setText("1380000");
        form.submitButton.performClick();
        assertEquals("手机号格式不正确", latestToast());
        form.phoneEdit.setText(OWNER);
        form.submitButton.performClick();
        assertEquals("请选择倡议项", latestToast());
        form.listView.performItemClick(null, 0, 0);
        SuggestionSubTypeActivity sub = child(content, SuggestionSubTypeActivity.class);
        sub.typeListView.performItemClick(null, 0, 0);
        click(sub, R.id.confirmButton);
        assertEquals("请输入倡议说明", latestToast());
        fragment(content, SuggestionAttachFragment.class).submitButton.performClick();
        assertEquals("请点击签字区签字", latestToast());

        // Opened directly with an id and name; both form checks fire on submit before the
        // signature step is passed.
        RevokeSuggestionActivity revoke = open(new Intent(app, RevokeSuggestionActivity.class).putExtra("id", 1L).putExtra("name", "x"));
        click(revoke, R.id.submitButton);
        assertEquals("请输入撤回原因", latestToast());
        revoke.reasonInput.setText("不再需要");
        click(revoke, R.id.submitButton);
        assertEquals("请点击签字区签字", latestToast());
    }

    @Test
    public void g5ResponseDetailFromMyResponses() {
        JsonObject s = respondedSuggestion();
        SuggestionActivity list = suggestions(R.id.rb_home, R.id.Suggestion);
        // Page 1 of the list holds the suggestions the owner responded to.
        list.viewPager.setCurrentItem(1);
        ReceivedSuggestionFragment received = list.responseFragment;
        long id = Store.n(s, "tableId");
        assertTrue(waitFor(() -> row(received.adapter.items, id) >= 0, 3000));
        received.listView.performItemClick(null, row(received.adapter.items, id), 0);
        ResponseDetailActivity detail = child(list, ResponseDetailActivity.class);
        assertTrue(waitFor(() -> detail.detail != null, 3000));
        assertEquals(Store.s(s, "itemName"), detail.tvItemName.getText().toString());
        assertEquals("已响应", detail.tvResState.getText().toString());
        assertEquals("张业主", detail.tvUserName.getText().toString());
        // The responded section shows because the inserted response has resState 1.
        assertEquals(View.VISIBLE, detail.layoutResponded.getVisibility());
    }

    @Test
    public void g6WithdrawMyResponseWithThePassword() {
        JsonObject s = respondedSuggestion();
        long id = Store.n(s, "tableId");
        loginAs(OWNER);
        ResponseDetailActivity detail = open(new Intent(app, ResponseDetailActivity.class).putExtra("id", id));
        assertTrue(waitFor(() -> detail.detail != null, 3000));
        click(detail, R.id.btn_revoke);
        RevokeResponseActivity revoke = child(detail, RevokeResponseActivity.class);
        click(revoke, R.id.btn_submit);
        assertEquals("请输入撤回原因", latestToast());
        revoke.etReason.setText("误操作");
        click(revoke, R.id.btn_submit);
        assertEquals("请点击签字区签字", latestToast());
        revoke.ivSignature.performClick();
        sign(revoke);
        click(revoke, R.id.btn_submit);
        assertTrue(waitFor(() -> revoke.viewFlipper.getDisplayedChild() == 1, 3000));

        click(revoke, R.id.btn_face);
        failFace(revoke);
        press(dialog(), R.id.no); // 密码授权
        // The same dialog is reused: five digits give the length error, 654321 fails verification,
        // and only 123456 is accepted.
        password(revoke.passwordDialog, "12345");
        assertEquals("请输入六位授权密码", revoke.passwordDialog.errorView.getText().toString());
        password(revoke.passwordDialog, "654321");
        assertEquals("数字授权密码校验失败", revoke.passwordDialog.errorView.getText().toString());
        password(revoke.passwordDialog, "123456");
        assertTrue(waitFor(() -> shown(dialog()).equals("您的已成功撤回对\"" + Store.s(s, "itemName") + "\"议题的响应！"), 3000));
        dialog().cancel();
        back(detail, revoke);
        assertTrue(waitFor(() -> "已撤回".equals(detail.tvResState.getText().toString()), 3000));
        assertEquals("误操作", detail.tvRecallContent.getText().toString());
        // Every response row for this suggestion must now be stored with resState 0.
        for (JsonObject r : server.store.records("response")) {
            if (Store.n(r, "suggestId") == id) assertEquals(0, Store.n(r, "resState"));
        }
    }
}
