/*
 * Runs the voting features end to end under Robolectric against the test backend: the vote tab of
 * the home screen, owner decisions, committee elections and questionnaires. Static helpers find
 * shown texts, scroll lists to a row, tap tabs and dialog buttons, and hand a child screen's
 * result back to its caller, since open builds each screen on its own and results are not routed
 * between them. Signature and face steps go through sign, faceCheck and signAndConfirm, which take
 * the next started intent, so each must be called right after the tap that starts that screen.
 * Assertions finally read the ballots, replies and files the backend stored.
 */
package com.valtatra.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.suggestion.ElectionListFragment;
import app.suggestion.VoteHomeFragment;
import com.valtatra.wz.business.home.activity.HomeActivity;
import com.valtatra.wz.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.wz.business.HtmlActivity;
import com.valtatra.wz.business.PdfLoaderActivity;
import com.valtatra.wz.business.vote.activity.CostOfActivity;
import com.valtatra.wz.business.vote.activity.DecisionInventoryActivity;
import com.valtatra.wz.business.vote.activity.DecisionsActivity;
import com.valtatra.wz.business.vote.activity.DecisionsDetailActivity;
import com.valtatra.wz.business.vote.activity.DecisionsRelatedActivity;
import com.valtatra.wz.business.vote.activity.CandidatedetailsActivity;
import com.valtatra.wz.business.vote.activity.ElectionDetailActivity;
import com.valtatra.wz.business.vote.activity.ElectionResultActivity;
import com.valtatra.wz.business.vote.activity.ElectionStagingActivity;
import com.valtatra.wz.business.vote.activity.GoToElectionActivity;
import com.valtatra.wz.business.vote.activity.GoToDecisionsActivity;
import com.valtatra.wz.business.vote.activity.VoteFaceVerifyActivity;
import com.valtatra.wz.business.renzheng.activity.LivenessActivity;
import com.valtatra.wz.business.vote.activity.PublicOrderRelatedActivity;
import com.valtatra.wz.business.vote.activity.ElectionActivity;
import com.valtatra.wz.business.vote.activity.InvestigationActivity;
import com.valtatra.wz.business.vote.activity.InvestigationRateActivity;
import app.ui.dialog2.UiUtils;
import com.valtatra.wz.business.vote.activity.InvestigationRateCommunityActivity;

/**
 * V1-V11: the vote hub, owner decisions (list, detail, cast and change a vote), committee elections
 * (list, detail, ballot, result) and questionnaires (houses, list, answer and sign, results). Each
 * test makes its own vote, election or questionnaire in the owner's project (copies of the seeded
 * ones under unique titles), as the backend's administrators would, so tests don't depend on order.
 */
public class VoteJobsTest extends AppTestBase {

    /** A new open vote in the owner's project, copied from the seeded one under a unique subject. */
    static JsonObject newVote(String subject) {
        // deepCopy leaves the seeded vote 231 untouched; removing tableId lets the store assign a
        // fresh id on insert. Callers set fields such as voteEndDate on the returned object
        // afterwards and rely on it being the record the backend reads.
        JsonObject v = server.store.byId("vote", 231).deepCopy();
        v.remove("tableId");
        v.addProperty("decisionSubject", subject);
        return server.store.insert("vote", v);
    }

    /**
     * Prints the view tree, two spaces deeper per level, before a lookup fails, so the failure log
     * shows what was on screen.
     */
    static void dump(View v, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        // A nonzero top byte marks a resource id; ids from View.generateViewId stay below it and
        // have no entry name.
        if (v.getId() > 0 && (v.getId() >>> 24) != 0) {
            try {
                sb.append(" id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception e) {
                // getResourceEntryName throws when the id has no entry, so the raw number is
                // printed instead.
                sb.append(" id=").append(v.getId());
            }
        }
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INV");
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    /** Every shown TextView under root whose text contains text. */
    static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        // Matches on contains, not equality, so "同意" also finds longer labels holding it; hidden
        // views are skipped through isShown.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            out.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), text));
        }
        // Results come in depth-first order, so index 0 is the first match down the tree.
        return out;
    }

    static TextView text(Activity a, String text) {
        List<TextView> found = texts(a.getWindow().getDecorView(), text);
        if (found.isEmpty()) {
            // The tree is dumped before failing, so a missing text shows what the screen held
            // instead.
            dump(a.getWindow().getDecorView(), "");
            throw new AssertionError("no text " + text);
        }
        return found.get(0);
    }

    /** The row of a list that shows text, scrolling the list to it. */
    static View row(RecyclerView rv, String text) {
        // Walks every adapter position because only attached rows exist as views; a row far down
        // the list is found once scrolling brings it on screen.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            // A 60 ms pause lets the RecyclerView lay out the newly visible rows before they are
            // searched.
            waitFor(() -> false, 60);
            for (int c = 0; c < rv.getChildCount(); c++) {
                // Returns the attached child that shows the text, which may appear before position
                // i reaches its item, since every visible row is checked.
                if (!texts(rv.getChildAt(c), text).isEmpty()) return rv.getChildAt(c);
            }
        }
        dump(rv, "");
        throw new AssertionError("no row " + text);
    }

    /** Taps tab i of a segment tab bar (its page listener turns the pager). */
    static void selectTab(ViewGroup tabs, int i) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        // The pause lets the page listener turn the pager before callers check getCurrentItem.
        waitFor(() -> false, 300);
    }

    static String started(Activity a) {
        // Takes the next intent the activity started and removes it from the shadow's queue; null
        // when it started nothing.
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Hands what the finished callee set as its result back to the caller that started it. */
    static void returnResult(Activity caller, Intent request, Activity callee) {
        // The callee must have finished, as it does when it sets a result and closes.
        assertTrue(callee.isFinishing());
        // Passes the callee's own result code and data, so the caller's onActivityResult sees
        // exactly what the callee set.
        Shadows.shadowOf(caller).receiveResult(request, Shadows.shadowOf(callee).getResultCode(),
                Shadows.shadowOf(callee).getResultIntent());
        // The pause lets work the caller starts from the result, such as uploads or dialogs, run
        // before the next step.
        waitFor(() -> false, 200);
    }

    /** One pen stroke on a signature pad (PaintView). */
    static void stroke(View paint) {
        long t = SystemClock.uptimeMillis();
        // Down at (20,20), move to (120,90), up at (220,60), 10 ms apart: enough for the pad to
        // hold a drawn line.
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        paint.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 220, 60, 0));
    }

    /** Signs on the pad the caller opens (SignActivity): an empty pad is refused, then one stroke is confirmed. */
    void sign(Activity caller) {
        // The pad is the next screen the caller started, so sign must follow the tap that opens
        // it.
        Intent request = nextStarted(1000);
        Activity pad = open(request);
        click(pad, R.id.bt_ok);
        // Confirming a blank pad is refused with "暂无签名" and the pad stays open for the stroke.
        assertEquals("暂无签名", latestToast());
        stroke(pad.findViewById(R.id.painter));
        click(pad, R.id.bt_ok);
        returnResult(caller, request, pad);
    }

    /**
     * The face check the caller opens (VoteFaceVerifyActivity): its button starts LivenessActivity,
     * which passes on the liveness stand-in, or fails as it does on the engine's failure code.
     */
    void faceCheck(Activity caller, boolean pass) {
        Intent request = nextStarted(2000);
        assertEquals(VoteFaceVerifyActivity.class.getName(), request.getComponent().getClassName());
        Activity face = open(request);
        click(face, R.id.bt_face_verify);
        Intent live = nextStarted(1000);
        // LivenessActivity is built directly from the intent the face screen started, so it runs
        // its own setup and detection.
        LivenessActivity liveness = Robolectric.buildActivity(LivenessActivity.class, live).setup().get();
        // For a failing check the screen is closed through finishWithResult with the
        // liveness_error string, the path a detection failure takes.
        if (!pass) LivenessActivity.finishWithResult(liveness, R.string.liveness_error, "");
        assertTrue(waitFor(liveness::isFinishing, 3000));
        // Results go back innermost first: the face screen gets the liveness result, then the
        // caller gets the face screen's result; the other order would return to the caller before
        // the face screen had its answer.
        returnResult(face, live, liveness);
        returnResult(caller, request, face);
    }

    /** The showing dialog with this text, waiting for it up to 3 s. */
    static Dialog dialog(String text) {
        // A one-element array holds the match because the lambda can only use effectively final
        // locals.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Every shown dialog is checked and a later match replaces an earlier one, so the
                // most recent dialog with the text wins; with an empty text any showing dialog
                // with a shown TextView matches.
                if (d.isShowing() && !texts(d.getWindow().getDecorView(), text).isEmpty()) found[0] = d;
            }
            return found[0] != null;
        }, 3000);
        if (found[0] == null) throw new AssertionError("no dialog with " + text);
        return found[0];
    }

    static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        // The 700 ms pause lets the button's work, including requests to the backend, finish
        // before the test goes on.
        waitFor(() -> false, 700);
    }

    /** The vote hub tab of the home screen, with its counters loaded. */
    VoteHomeFragment voteTab(HomeActivity home) {
        // The radio button switches the home screen to the vote tab, whose fragment loads its
        // counters.
        home.findViewById(R.id.rb_suggestion).performClick();
        waitFor(() -> false, 300);
        return home.voteFragment;
    }

    @Test
    public void v1VoteHubShowsCountsAndOpensEachCard() {
        loginAs(OWNER);
        HomeActivity home = open(HomeActivity.class);
        // Takes and drops any screen the home screen starts on opening, so later nextStarted calls
        // see only the card taps.
        nextStarted(300);
        VoteHomeFragment tab = voteTab(home);
        waitFor(() -> tab.ownerVoteBadge.isShown(), 3000);
        // The counter before the new vote; after refresh it must be one higher, for example "3"
        // becoming "4".
        int before = Integer.parseInt(tab.ownerVoteBadge.getText().toString());
        newVote("V1计数" + System.nanoTime());
        // refresh reloads the counters from the backend, which now holds the new open vote.
        VoteHomeFragment.refresh(tab);
        assertTrue(waitFor(() -> tab.ownerVoteBadge.getText().toString().equals(String.valueOf(before + 1)), 3000));

        tab.decisionCard.performClick();
        assertEquals(DecisionsActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        tab.electionCard.performClick();
        assertEquals(ElectionActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        tab.investigationCard.performClick();
        assertEquals(InvestigationRateCommunityActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void v1VoteCardsAskAUserWithoutVerificationToVerify() {
        // This account has no verification, so a vote card starts the verification prompt instead
        // of the decision list.
        loginAs("13800000002");
        HomeActivity home = open(HomeActivity.class);
        nextStarted(300);
        VoteHomeFragment tab = voteTab(home);
        tab.decisionCard.performClick();
        assertEquals(PersonRenZhengTiShiActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void v2DecisionListsShowPendingAndDoneVotesAndTheResultPage() {
        loginAs(OWNER);
        String open = "V2待表决" + System.nanoTime();
        String closed = "V2已过期" + System.nanoTime();
        newVote(open);
        JsonObject old = newVote(closed);
        // Setting voteEndDate on the inserted record ends the vote, so it must appear only in the
        // second tab.
        old.addProperty("voteEndDate", "2023/12/31 23:59:59");
        DecisionsActivity list = open(DecisionsActivity.class);
        RecyclerView pending = list.getPagerAdapter().fragments.get(0).getView().findViewById(R.id.recyclerView);
        View row = row(pending, open);
        // A pending row offers "前往决策" and its result area does not take taps.
        assertEquals("前往决策", ((TextView) row.findViewById(R.id.tv_goto_investigation)).getText().toString());
        assertTrue(!row.findViewById(R.id.container_result).isClickable());
        assertTrue(texts(pending, closed).isEmpty());

        selectTab(list.segmentTabLayout, 1);
        assertEquals(1, list.viewPager.getCurrentItem());
        RecyclerView done = list.getPagerAdapter().fragments.get(1).getView().findViewById(R.id.recyclerView);
        View doneRow = row(done, closed);
        // A finished row reverses this: no vote button, but a tappable result.
        assertTrue(!doneRow.findViewById(R.id.container_goto_investigation).isClickable());
        assertTrue(doneRow.findViewById(R.id.container_result).isClickable());
        doneRow.findViewById(R.id.container_result).performClick();
        Intent page = nextStarted(1000);
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        HtmlActivity html = open(page);
        String url = Shadows.shadowOf(html.webView).getLastLoadedUrl();
        // The result page is served by the test server and must name this vote's tableId in its
        // query.
        assertTrue(url, url.startsWith(server.baseUrl()) && url.contains("tableId=" + old.get("tableId").getAsLong()));

        doneRow.findViewById(R.id.container_view_details).performClick();
        Intent detail = nextStarted(1000);
        assertEquals(DecisionsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The details tap passes the same tableId to DecisionsDetailActivity.
        assertEquals(old.get("tableId").getAsLong(), detail.getLongExtra("tableId", 0));
    }

    DecisionsDetailActivity detail(long tableId) {
        // Builds the intent as the decision list does for a pending vote, including the owner's
        // room code.
        Intent i = new Intent(app, DecisionsDetailActivity.class).putExtra("isDecisionsCompleted", false)
                .putExtra("tableId", tableId).putExtra("ownerVoteOpinCode", "R001");
        DecisionsDetailActivity d = open(i);
        // ownerVoteModel is set once the detail arrives from the backend; the returned screen may
        // still be loading if 3 s pass.
        waitFor(() -> d.ownerVoteModel != null, 3000);
        return d;
    }

    @Test
    public void v3DecisionDetailOpensItsMaterials() {
        loginAs(OWNER);
        // Seeded vote 231 has materials, costs, an owner list and notices, so each area opens a
        // screen.
        DecisionsDetailActivity d = detail(231);
        text(d, "1幢电梯钢丝绳更换使用维修资金");
        text(d, "36000");
        click(d, R.id.layoutVote);
        // Each area tap starts one screen, read straight from the detail screen's shadow before
        // the next tap.
        DecisionsRelatedActivity related = open(Shadows.shadowOf(d).getNextStartedActivity());
        row(related.findViewById(R.id.recyclerFiles), "2024/01/10").performClick();
        Intent pdf = Shadows.shadowOf(related).getNextStartedActivity();
        assertEquals(PdfLoaderActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("uri").endsWith("doc-plan"));

        click(d, R.id.layoutResult);
        CostOfActivity cost = open(Shadows.shadowOf(d).getNextStartedActivity());
        text(cost, "施工单位：杭州电梯维保有限公司");
        assertTrue(texts(cost.getWindow().getDecorView(), "暂无数据").isEmpty());
        click(d, R.id.viewAgree);
        DecisionInventoryActivity inventory = open(Shadows.shadowOf(d).getNextStartedActivity());
        // The owner list loads asynchronously, so the wait comes before the text lookup that would
        // fail at once.
        waitFor(() -> !texts(inventory.getWindow().getDecorView(), "阳光花园1幢1单元102").isEmpty(), 3000);
        text(inventory, "阳光花园1幢1单元102");
        click(d, R.id.viewReject);
        // The remaining two areas only need to start the right screen, so started checks their
        // class names.
        assertEquals(PublicOrderRelatedActivity.class.getName(), started(d));
        click(d, R.id.viewOpinion);
        assertEquals(PdfLoaderActivity.class.getName(), started(d));
    }

    @Test
    public void v3DecisionWithoutMaterialsSaysSo() {
        loginAs(OWNER);
        // Seeded vote 232 has none of these, so every tap gives its own toast and starts nothing.
        DecisionsDetailActivity d = detail(232);
        click(d, R.id.layoutVote);
        assertEquals("暂无决策相关材料", latestToast());
        click(d, R.id.layoutResult);
        assertEquals("暂无费用组成", latestToast());
        click(d, R.id.viewReject);
        assertEquals("暂无公示单相关材料", latestToast());
        click(d, R.id.viewOpinion);
        assertEquals("暂无相关信息", latestToast());
        // Null proves no screen was started by any of the four taps.
        assertEquals(null, started(d));
    }

    /** A decision row's "前往决策/修改决策" with its confirm dialog, from the list the hub opens. */
    GoToDecisionsActivity goToDecision(int tab, String subject) {
        DecisionsActivity list = open(DecisionsActivity.class);
        // Tab 0 holds pending votes and tab 1 finished or already cast ones, so a changed vote is
        // found under tab 1.
        selectTab(list.segmentTabLayout, tab);
        RecyclerView rv = list.getPagerAdapter().fragments.get(tab).getView().findViewById(R.id.recyclerView);
        row(rv, subject).findViewById(R.id.container_goto_investigation).performClick();
        // The confirm dialog whose text contains "前往" starts the voting screen.
        tap(dialog("前往"), R.id.tv_dialog_home_investigation);
        GoToDecisionsActivity go = open(nextStarted(1000));
        // The decision text appears once the voting screen has loaded its data.
        waitFor(() -> go.decisionItemView.getText().length() > 0, 3000);
        return go;
    }

    List<JsonObject> ballots(JsonObject vote) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : server.store.records("voteBallot")) {
            // Only confirmed ballots count; a ballot of another vote or one not yet confirmed is
            // left out.
            if (b.get("voteId").getAsLong() == vote.get("tableId").getAsLong() && b.get("confirmed").getAsInt() == 1) out.add(b);
        }
        return out;
    }

    @Test
    public void v4CastADecisionVoteWithSignatureAndFaceThenChangeItByPassword() throws Exception {
        loginAs(OWNER);
        String subject = "V4表决" + System.nanoTime();
        JsonObject vote = newVote(subject);
        GoToDecisionsActivity go = goToDecision(0, subject);
        click(go, R.id.submitButton);
        // Checks run in order: no option picked gives "请进行投票", then no signature gives "请点击空白签字",
        // and only then the face check starts.
        assertEquals("请进行投票", latestToast());
        click(go, R.id.voteOptionOne);
        click(go, R.id.submitButton);
        assertEquals("请点击空白签字", latestToast());
        click(go, R.id.signatureImage);
        sign(go);
        click(go, R.id.submitButton);
        faceCheck(go, true);
        // The success dialog mentions changing by voting again; confirming it closes the screen.
        tap(dialog("再次表决来修改"), R.id.tvSure);
        assertTrue(go.isFinishing());
        List<JsonObject> cast = ballots(vote);
        assertEquals(1, cast.size());
        // voteOpin "0" is the first option, the one picked.
        assertEquals("0", cast.get(0).get("voteOpin").getAsString());

        // the vote now counts on the result page and comes back, signed and chosen, under "已完成"
        String page = new String(new java.net.URL(server.baseUrl() + "EstateManagement/version/1/voteResult?tableId="
                + vote.get("tableId").getAsLong()).openStream().readAllBytes(), "UTF-8");
        // The page must count one "同意" vote and one valid vote in total.
        assertTrue(page, page.contains("<td>同意</td><td>1</td>") && page.contains("有效表决 1 票"));
        GoToDecisionsActivity again = goToDecision(1, subject);
        assertTrue(again.voteOptionOne.isSelected());
        // Reopening a cast vote shows the earlier ballot in a dialog naming the voter, with one
        // "同意".
        Dialog earlier = dialog("张业主");
        assertEquals(1, texts(earlier.getWindow().getDecorView(), "同意").size());
        tap(earlier, R.id.tvMemberList);

        click(again, R.id.voteOptionTwo);
        click(again, R.id.submitButton);
        // This time the face check fails, and the dialog's right button offers the authorization
        // password instead.
        faceCheck(again, false);
        tap(dialog("人脸识别未通过"), R.id.tvRight);
        app.ui.dialog.PasswordDialog pwd = again.passwordDialog;
        pwd.passwordView.setText("12345");
        pwd.confirmButton.performClick();
        // Five digits are refused on the spot, before any request.
        assertEquals("请输入六位授权密码", pwd.errorView.getText().toString());
        pwd.passwordView.setText("654321");
        pwd.confirmButton.performClick();
        waitFor(() -> false, 1000);
        // A six-digit password the backend rejects shows "数字授权密码校验失败" after its reply.
        assertEquals("数字授权密码校验失败", pwd.errorView.getText().toString());
        pwd.passwordView.setText("123456");
        pwd.confirmButton.performClick();
        tap(dialog("再次表决来修改"), R.id.tvSure);
        assertTrue(again.isFinishing());
        cast = ballots(vote);
        // Still one confirmed ballot, now with voteOpin "1": changing a vote replaces the ballot
        // instead of adding one.
        assertEquals(1, cast.size());
        assertEquals("1", cast.get(0).get("voteOpin").getAsString());
    }

    /** A new open election in the owner's project (pick 1 to 2 of C1-C3), copied from the seeded one. */
    static JsonObject newElection(String subject) {
        // Copies seeded election 251 and clears tableId, as newVote does for votes.
        JsonObject e = server.store.byId("election", 251).deepCopy();
        e.remove("tableId");
        e.addProperty("decisionSubject", subject);
        return server.store.insert("election", e);
    }

    /** The row of an election in "我的选举", tab 0 待完成 or 1 已完成. */
    View electionRow(int tab, String subject) {
        ElectionActivity list = open(ElectionActivity.class);
        selectTab(list.tabLayout, tab);
        assertEquals(tab, list.viewPager.getCurrentItem());
        View page = list.getPagerAdapter().fragments.get(tab).getView();
        // The two tab fragments use different list ids: rv_items for pending and recyclerView for
        // finished.
        View row = row(page.findViewById(tab == 0 ? R.id.rv_items : R.id.recyclerView), subject);
        // "暂无数据" must not show beside the found row.
        assertTrue(texts(page, "暂无数据").isEmpty());
        return row;
    }

    /** The candidate row of the go-to-election screen that shows name. */
    static View candidate(GoToElectionActivity go, String name) {
        for (int i = 0; i < go.candidateGroup.getChildCount(); i++) {
            // Candidates are direct children of candidateGroup, so each child is one candidate
            // row.
            if (!texts(go.candidateGroup.getChildAt(i), name).isEmpty()) return go.candidateGroup.getChildAt(i);
        }
        throw new AssertionError("no candidate " + name);
    }

    /** Ticks candidates on the go-to-election screen and goes on to the confirm-and-sign screen. */
    ElectionStagingActivity pick(GoToElectionActivity go, String... names) {
        // Tapping a row's election area toggles that candidate's tick; with no names the current
        // ticks are submitted.
        for (String name : names) candidate(go, name).findViewById(R.id.container_election_type).performClick();
        click(go, R.id.submitButton);
        // The submit button starts the confirm-and-sign screen, which is opened and returned.
        return open(nextStarted(1000));
    }

    GoToElectionActivity goToElection(String subject) {
        electionRow(0, subject).findViewById(R.id.container_goto_investigation).performClick();
        tap(dialog("前往选举"), R.id.tv_dialog_home_investigation);
        GoToElectionActivity go = open(nextStarted(1000));
        // Candidates are added after the election loads, so the wait ends when the first row
        // exists.
        waitFor(() -> go.candidateGroup.getChildCount() > 0, 3000);
        return go;
    }

    /** Signs, submits and confirms the ballot by face on the confirm screen; back to the home screen. */
    void signAndConfirm(ElectionStagingActivity staging) {
        click(staging, R.id.iv_sign_preview);
        sign(staging);
        // Submitting the signature reveals the liveness icon; the face step cannot start before
        // it.
        click(staging, R.id.tv_submit_sign);
        assertTrue(waitFor(() -> staging.findViewById(R.id.liveness_icon).isShown(), 3000));
        click(staging, R.id.liveness_icon);
        Intent live = nextStarted(1000);
        LivenessActivity liveness = Robolectric.buildActivity(LivenessActivity.class, live).setup().get();
        assertTrue(waitFor(liveness::isFinishing, 3000));
        returnResult(staging, live, liveness);
        // Confirming the success dialog closes the screen and starts HomeActivity.
        tap(dialog("您的选举投票已成功"), R.id.dialog_ok);
        assertTrue(staging.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void v5MyElectionsListPendingAndEndedElections() {
        loginAs(OWNER);
        String open = "V5选举" + System.nanoTime();
        String ended = "V5已结束" + System.nanoTime();
        newElection(open);
        // Setting voteEndDate ends the second election, so it must be listed under tab 1.
        newElection(ended).addProperty("voteEndDate", "2023/12/31 23:59:59");
        View pending = electionRow(0, open);
        assertEquals("前往选举", ((TextView) pending.findViewById(R.id.tv_goto_investigation)).getText().toString());
        View done = electionRow(1, ended);
        // A finished row is labelled "修改选举" and its result area takes taps.
        assertEquals("修改选举", ((TextView) done.findViewById(R.id.tv_goto_investigation)).getText().toString());
        assertTrue(done.findViewById(R.id.container_result).isClickable());
        done.findViewById(R.id.container_result).performClick();
        assertEquals(ElectionResultActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        // pulling up past the last page, then coming back to the list, keeps the rows
        ElectionListFragment mine = (ElectionListFragment) open(ElectionActivity.class).getPagerAdapter().fragments.get(0);
        row(mine.mRvItems, open);
        // Asks for a page past the last one; the rows already shown must stay and the empty view
        // must not appear.
        mine.pageNumber++;
        mine.requestNextPage();
        waitFor(() -> false, 1000);
        assertTrue(texts(mine.getView(), "暂无数据").isEmpty());
        // onDone is called again by hand to check that finishing a load also keeps the rows.
        mine.onDone();
        waitFor(() -> false, 1000);
        assertTrue(texts(mine.getView(), "暂无数据").isEmpty());
        row(mine.mRvItems, open);
    }

    @Test
    public void v6ElectionDetailShowsCandidatesFilesAndAProfile() {
        loginAs(OWNER);
        String subject = "V6选举" + System.nanoTime();
        newElection(subject);
        electionRow(0, subject).findViewById(R.id.container_view_details).performClick();
        ElectionDetailActivity detail = open(nextStarted(1000));
        // candidateList is set once the detail arrives, after which files and candidates are
        // listed.
        waitFor(() -> detail.candidateList != null, 3000);
        text(detail, "选举业主委员会委员");
        row(detail.recyclerFiles, "维修方案.pdf").performClick();
        Intent pdf = nextStarted(1000);
        assertEquals(PdfLoaderActivity.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("uri").endsWith("doc-plan"));
        row(detail.recyclerCandidates, "孙副主任").performClick();
        CandidatedetailsActivity profile = open(nextStarted(1000));
        text(profile, "孙副主任");
        text(profile, "普通居民");
        text(profile, "1968年");
    }

    @Test
    public void v7VoteInAnElectionWithinTheMaximumSignAndFace() {
        loginAs(OWNER);
        String subject = "V7选举" + System.nanoTime();
        JsonObject election = newElection(subject);
        GoToElectionActivity go = goToElection(subject);
        // The hint states the maximum of 2 from the election's settings.
        assertTrue(go.hintView.getText().toString().contains("最多不能超过2位"));
        // The check area opens the candidate's profile rather than ticking the row.
        candidate(go, "钱主任").findViewById(R.id.container_check).performClick();
        assertEquals(CandidatedetailsActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        candidate(go, "钱主任").findViewById(R.id.container_election_type).performClick();
        candidate(go, "李委员").findViewById(R.id.container_election_type).performClick();
        // A third tick is refused with a toast and the hint still counts 2.
        candidate(go, "孙副主任").findViewById(R.id.container_election_type).performClick();
        assertEquals("最多可以选择2个选项!", latestToast());
        assertTrue(go.hintView.getText().toString().contains("您当前已选择2位候选人"));
        ElectionStagingActivity staging = pick(go);
        text(staging, "李委员");
        // Submitting without a signature is refused with "请点击空白签字".
        click(staging, R.id.tv_submit_sign);
        assertEquals("请点击空白签字", latestToast());
        signAndConfirm(staging);
        List<JsonObject> ballots = server.store.where("electionBallot", "electionId", election.get("tableId").getAsString());
        assertEquals(1, ballots.size());
        assertEquals(1, ballots.get(0).get("confirmed").getAsInt());
        // One confirmed ballot whose selectList holds the codes of the two accepted candidates, in
        // the stored order.
        assertEquals("[\"C1\",\"C3\"]", ballots.get(0).get("selectList").toString());
    }

    @Test
    public void v8ElectionResultCountsTheBallotsOnceTheElectionEnds() {
        loginAs(OWNER);
        String subject = "V8选举" + System.nanoTime();
        JsonObject election = newElection(subject);
        signAndConfirm(pick(goToElection(subject), "孙副主任"));
        // Ending the election after the ballot moves it to 已完成, where the result opens.
        election.addProperty("voteEndDate", "2024/06/30 23:59:59");
        electionRow(1, subject).findViewById(R.id.container_result).performClick();
        ElectionResultActivity result = open(nextStarted(1000));
        waitFor(() -> result.resultAdapter != null, 3000);
        View sun = row(result.recyclerCandidates, "孙副主任");
        // With one ballot for this candidate he has 100.0% and an unchosen candidate 0.0%, one
        // decimal each.
        assertEquals("100.0%", ((TextView) sun.findViewById(R.id.tv_num2)).getText().toString());
        assertEquals("0.0%", ((TextView) row(result.recyclerCandidates, "钱主任").findViewById(R.id.tv_num2)).getText().toString());

        String none = "V8无投票" + System.nanoTime();
        newElection(none).addProperty("voteEndDate", "2024/06/30 23:59:59");
        electionRow(1, none).findViewById(R.id.container_result).performClick();
        ElectionResultActivity empty = open(nextStarted(1000));
        // An ended election with no ballots shows the empty layout instead of rows.
        assertTrue(waitFor(() -> empty.layoutEmpty.isShown(), 3000));
    }

    /** A new open questionnaire in the owner's project (the seeded four questions), under a unique title. */
    static JsonObject newSurvey(String title) {
        // Copies seeded questionnaire 261 and clears tableId, as the other new* helpers do.
        JsonObject q = server.store.byId("questionnaire", 261).deepCopy();
        q.remove("tableId");
        q.addProperty("title", title);
        return server.store.insert("questionnaire", q);
    }

    /** The questionnaires of the owner's house 阳光花园1幢1单元101, from the house list the hub opens. */
    InvestigationActivity surveys() {
        InvestigationRateCommunityActivity houses = open(InvestigationRateCommunityActivity.class);
        // The house list is ready once its adapter is set; the owner's house row starts the
        // questionnaire list.
        waitFor(() -> houses.adapter != null, 3000);
        row(houses.recyclerView, "阳光花园1幢1单元101").performClick();
        return open(nextStarted(1000));
    }

    static View surveyRow(InvestigationActivity list, int tab, String title) {
        selectTab(list.tabLayout, tab);
        assertEquals(tab, list.viewPager.getCurrentItem());
        // Both tabs of the questionnaire list use rv_items.
        return row(list.getPagerAdapter().fragments.get(tab).getView().findViewById(R.id.rv_items), title);
    }

    /** Taps the shown view with this text, as a touch reaches the nearest view that handles clicks. */
    static void tapText(Activity a, String text) {
        View v = null;
        for (TextView t : texts(a.getWindow().getDecorView(), text)) {
            // texts matches on contains, so only a text equal to the label is kept and "提交" does
            // not pick a longer label.
            if (v == null && t.getText().toString().equals(text)) v = t;
        }
        if (v == null) throw new AssertionError("no button " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> false, 200);
    }

    /** Answers 满意 / 绿化+安保 / a text / four stars (after the unfinished prompt), confirms and signs. */
    InvestigationRateActivity answer(InvestigationActivity list, String title) {
        surveyRow(list, 0, title).findViewById(R.id.container_participate_investigation).performClick();
        InvestigationRateActivity rate = open(nextStarted(2000));
        // totalCount is set once the questions have loaded.
        waitFor(() -> rate.totalCount > 0, 3000);
        click(rate, rate.actionButton.getId());
        // Back asks whether to abandon; cancelling keeps the screen open with the answers.
        rate.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tap(dialog("您是否放弃调查？"), R.id.cancel);
        assertTrue(!rate.isFinishing());
        tapText(rate, "满意");
        tapText(rate, "下一项");
        text(rate, "2、您希望优先改善哪些方面？(最多选2项)(多选题)");
        tapText(rate, "绿化");
        tapText(rate, "安保");
        tapText(rate, "停车");
        // A third choice on this question is refused with a toast, leaving 绿化 and 安保.
        assertEquals("最多可以选择2个选项!", latestToast());
        tapText(rate, "下一项");
        ((TextView) rate.findViewById(R.id.item_view_investigation_type_question_input_edit)).setText("多种树");
        tapText(rate, "下一项");
        tapText(rate, "提交");
        // The first submit stops at a prompt about the unanswered star question; that button
        // closes it.
        tap(dialog("1"), R.id.tvMemberList);
        // a tap gives half a star, a second tap on the same star fills it: four stars are 8 of 10
        rate.findViewById(R.id.item_investigation_type_satisfaction_option_four).performClick();
        rate.findViewById(R.id.item_investigation_type_satisfaction_option_four).performClick();
        tapText(rate, "提交");
        tap(dialog("您是否以当前完成项为本次民意调查结果"), R.id.confirm);
        Intent request = nextStarted(1000);
        Activity pad = open(request);
        stroke(pad.findViewById(R.id.painter));
        // Reset right before tapping bt_ok, so no stored time from the earlier taps in this flow
        // is left when the pad is confirmed.
        UiUtils.lastActionTime = 0;
        click(pad, R.id.bt_ok);
        // An empty text matches any showing dialog, here the one the pad shows after confirming.
        dialog("").findViewById(R.id.btn_download_ok).performClick();
        assertTrue(waitFor(pad::isFinishing, 2000));
        returnResult(rate, request, pad);
        assertTrue(rate.isFinishing());
        return rate;
    }

    @Test
    public void v9SurveysPickAHouseThenListPendingAndDone() {
        loginAs(OWNER);
        String open = "V9调查" + System.nanoTime();
        String closed = "V9已结束" + System.nanoTime();
        newSurvey(open);
        newSurvey(closed).addProperty("endTime", "2023/12/31 23:59:59");
        InvestigationActivity list = surveys();
        // The house row passes the room code on to the list.
        assertEquals("R001", list.roomNo);
        surveyRow(list, 0, open);
        assertTrue(texts(list.getPagerAdapter().fragments.get(0).getView(), closed).isEmpty());
        surveyRow(list, 1, closed);
    }

    @Test
    public void v10AnswerAndSignASurveyOnceForAHouse() {
        loginAs(OWNER);
        String title = "V10调查" + System.nanoTime();
        JsonObject survey = newSurvey(title);
        InvestigationActivity list = surveys();
        answer(list, title);
        List<JsonObject> replies = server.store.where("questionReply", "questionnaireId", survey.get("tableId").getAsString());
        assertEquals(1, replies.size());
        JsonObject reply = replies.get(0);
        assertEquals("R001", reply.get("roomNo").getAsString());
        // One flag per option, 1 for each ticked one: the first option of three here.
        assertEquals("[\"1\",\"0\",\"0\"]", reply.getAsJsonArray("exams").get(0).getAsJsonObject().get("replyOptions").toString());
        // Two of four options ticked, matching the two accepted choices.
        assertEquals("[\"1\",\"0\",\"1\",\"0\"]", reply.getAsJsonArray("exams").get(1).getAsJsonObject().get("replyOptions").toString());
        assertEquals("多种树", reply.getAsJsonArray("exams").get(2).getAsJsonObject().get("replyText").getAsString());
        assertEquals(8, reply.getAsJsonArray("exams").get(3).getAsJsonObject().get("replySatisfaction").getAsInt());
        // The signature file named by signPicture must exist in the store's files, so the picture
        // was uploaded.
        assertTrue(server.store.files.containsKey(reply.get("signPicture").getAsString()));

        // the house may answer once: the row moves to 已完成
        InvestigationActivity again = surveys();
        surveyRow(again, 1, title);
    }

    @Test
    public void v10ASurveyRebuiltBySystemShowsItsQuestions() {
        loginAs(OWNER);
        String title = "V10重建" + System.nanoTime();
        newSurvey(title);
        surveyRow(surveys(), 0, title).findViewById(R.id.container_participate_investigation).performClick();
        // Built through an ActivityController so the same screen can be recreated below.
        ActivityController<InvestigationRateActivity> screen = Robolectric.buildActivity(InvestigationRateActivity.class, nextStarted(2000)).setup();
        waitFor(() -> screen.get().totalCount > 0, 3000);
        // recreate destroys and rebuilds the activity as a configuration change would; the new
        // instance must load its questions again.
        screen.recreate();
        InvestigationRateActivity rate = screen.get();
        assertTrue(waitFor(() -> rate.totalCount > 0, 3000));
        click(rate, rate.actionButton.getId());
        tapText(rate, "满意");
        tapText(rate, "下一项");
        text(rate, "2、您希望优先改善哪些方面？(最多选2项)(多选题)");
    }

    @Test
    public void v11SurveyResultsCountTheAnswers() {
        loginAs(OWNER);
        String title = "V11调查" + System.nanoTime();
        newSurvey(title);
        InvestigationActivity list = surveys();
        answer(list, title);
        InvestigationActivity after = surveys();
        surveyRow(after, 1, title).findViewById(R.id.container_investigation_result).performClick();
        InvestigationRateActivity result = open(nextStarted(1000));
        waitFor(() -> result.totalCount > 0, 3000);
        // The result tap opens the same screen in viewing mode.
        assertTrue(result.viewResult);
        // With one reply, the option it picked holds 100%.
        assertEquals("100%", ((TextView) row(result, "满意", R.id.item_view_investigation_type_single_choice_percent_text)).getText().toString());
        tapText(result, "下一项");
        text(result, "2、您希望优先改善哪些方面？");
        tapText(result, "下一项");
        text(result, "有效回答率：100%");
        tapText(result, "下一项");
        // The average of a single 8 is 8.
        text(result, "平均星级:8");
        tapText(result, "完毕");
        dialog("感谢您的查看");
    }

    /** The view with id in the shown option row whose label is text. */
    static View row(Activity a, String text, int id) {
        // Climbs from the option's label to the nearest ancestor that holds the id, then returns
        // that view within the row.
        View v = text(a, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }
}
