// Stands in for the backend's owner-decision services: decision votes, committee elections and
// questionnaires (lists by tab, ballots confirmed by face or password, read-back of one's own
// ballot, results counted from the stored ballots and replies), the counters on the home and vote
// tabs, the home page, the version check and the vote-result web page.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Each handler reads the request through Call, writes its answer into r, and shares state only
 * through the Store records. Open and closed checks compare Store.now() with stored dates as text,
 * which orders correctly only for dates in the same yyyy/MM/dd HH:mm:ss form. newBallot stores an
 * unconfirmed ballot with the voter's house area. confirmBallot confirms it and drops the user's
 * other ballots for that target, and counts and results read confirmed ballots only.
 * electionResult rounds to two decimals: 2 of 3 ballots gives round(6666.67) = 6667, so 66.67
 * percent.
 */
final class Votes {
    static boolean running(JsonObject rec, String start, String end) {
        String now = Store.now();
        return now.compareTo(String.valueOf(Store.s(rec, start))) >= 0 && !ended(rec, end);
    }

    static boolean ended(JsonObject rec, String end) {
        return Store.now().compareTo(String.valueOf(Store.s(rec, end))) > 0;
    }

    /** The session user's latest confirmed (or pending) ballot for a vote or election. */
    static JsonObject ballotOf(Call c, String entity, String field, long id, boolean confirmed) {
        JsonObject found = null;
        for (JsonObject b : c.store.where(entity, field, String.valueOf(id))) {
            if (Store.n(b, "userId") == c.uid() && (Store.n(b, "confirmed") == 1) == confirmed) found = b;
        }
        return found;
    }

    /** The user's house in a project (its room code is the owner's vote code there), or null. */
    static JsonObject houseIn(Call c, String projectCode) {
        for (JsonObject h : c.store.where("house", "userId", String.valueOf(c.uid()))) {
            if (String.valueOf(projectCode).equals(Store.s(h, "projectCode"))) return h;
        }
        return null;
    }

    static JsonObject mineIn(Call c, String entity) {
        List<JsonObject> found = Routes.select(c, entity, "tableId", "projects:projectCode");
        if (found.isEmpty()) throw new Fail("记录不存在");
        return found.get(0);
    }

    static String voteState(Call c, JsonObject v) {
        long id = Store.n(v, "tableId");
        if (ballotOf(c, "voteBallot", "voteId", id, true) != null) return "已表决";
        if (ended(v, "voteEndDate")) return "已过期";
        return ballotOf(c, "voteBallot", "voteId", id, false) != null ? "表决中" : "未表决";
    }

    static String electionState(Call c, JsonObject e) {
        if (ended(e, "voteEndDate")) return "已结束";
        return ballotOf(c, "electionBallot", "electionId", Store.n(e, "tableId"), true) != null ? "选举中" : "未选举";
    }

    /** Tab "0" = to do, "1" = done (voted or closed). */
    static void voteList(Call c, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : Routes.select(c, "vote", "projects:projectCode")) {
            String state = voteState(c, v);
            if (("已表决".equals(state) || "已过期".equals(state)) != "1".equals(c.str("type"))) continue;
            JsonObject o = v.deepCopy();
            JsonObject b = ballotOf(c, "voteBallot", "voteId", Store.n(v, "tableId"), true);
            o.addProperty("voteState", state);
            o.addProperty("hasExist", b != null ? "1" : "0");
            o.addProperty("isReader", "1");
            o.addProperty("ownerVoteOpinCode", Store.s(houseIn(c, Store.s(v, "projectCode")), "roomeCode"));
            JsonArray results = new JsonArray();
            if (b != null) {
                JsonObject res = new JsonObject();
                for (String k : new String[]{"voteDateTime", "voteOpin", "votePerson"}) res.addProperty(k, Store.s(b, k));
                results.add(res);
            }
            o.add("voteResultList", results);
            out.add(o);
        }
        Routes.page(c, r, "MtplOwnerVoteList", out);
        r.addProperty("webUrl", c.base + "EstateManagement/version/1/voteResult");
    }

    static void avgAmount(Call c, JsonObject r) {
        JsonObject v = c.store.byId("vote", c.num("tableId"));
        r.add("AVGAMONUT", v != null && v.has("AVGAMONUT") ? v.get("AVGAMONUT") : null);
    }

    /** SmCastVoteGoHandleApp: the vote with the user's own confirmed ballot, if any. */
    static void ballot(Call c, JsonObject r) {
        JsonObject v = mineIn(c, "vote");
        JsonObject m = new JsonObject();
        for (String k : new String[]{"tableId", "decisionSubject", "decisionItem", "decisionType"}) m.add(k, v.get(k));
        m.addProperty("ownerVoteOpinCode", Store.s(houseIn(c, Store.s(v, "projectCode")), "roomeCode"));
        JsonObject b = ballotOf(c, "voteBallot", "voteId", Store.n(v, "tableId"), true);
        if (b != null) {
            JsonObject o = new JsonObject();
            o.addProperty("voteResult", Store.s(b, "voteResult"));
            o.addProperty("autograph", Store.s(b, "autograph"));
            m.add("VoteObligeeAppModel", o);
        }
        r.add("MtplOwnerVoteModel", m);
    }

    static void submitVote(Call c, JsonObject r) {
        JsonObject v = mineIn(c, "vote");
        if (!running(v, "voteStartDate", "voteEndDate")) throw new Fail("不在表决时间内");
        JsonArray options = Store.arr(v, "options");
        String sent = String.valueOf(c.str("voteResult"));
        int choice = sent.matches("\\d") ? Integer.parseInt(sent) : -1;
        if (choice < 0 || choice >= options.size()) throw new Fail("请进行投票");
        if (c.str("autograph") == null) throw new Fail("请点击空白签字");
        JsonObject b = newBallot(c, "voteBallot", "voteId", v);
        b.addProperty("voteOpin", String.valueOf(choice));
        r.addProperty("tableId", Store.n(b, "tableId"));
    }

    static JsonObject newBallot(Call c, String entity, String field, JsonObject target) {
        JsonObject b = Routes.create(c, entity);
        b.addProperty(field, Store.n(target, "tableId"));
        b.addProperty("confirmed", 0);
        b.addProperty("votePerson", Store.s(c.user, "theName"));
        b.addProperty("voteDateTime", Store.now());
        JsonObject house = houseIn(c, Store.s(target, "projectCode"));
        b.addProperty("area", house != null && house.has("area") ? house.get("area").getAsDouble() : 0);
        return b;
    }

    /** A confirmed ballot replaces the user's earlier one for the same vote or election. */
    static void confirmBallot(Call c, String entity, String field, long id) {
        JsonObject b = Routes.mine(c, entity, id);
        String target = Store.s(b, field);
        c.store.all(entity).removeIf(o -> o != b && Store.n(o, "userId") == c.uid() && target.equals(Store.s(o, field)));
        b.addProperty("confirmed", 1);
        b.addProperty("voteDateTime", Store.now());
    }

    static void electionList(Call c, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Routes.select(c, "election", "projects:projectCode")) {
            String state = electionState(c, e);
            if (!"未选举".equals(state) != "1".equals(c.str("type"))) continue;
            JsonObject o = e.deepCopy();
            o.remove("candidateList");
            o.addProperty("voteState", state);
            o.addProperty("isReader", "1");
            o.addProperty("ownerVoteOpinCode", Store.s(houseIn(c, Store.s(e, "projectCode")), "roomeCode"));
            out.add(o);
        }
        Routes.page(c, r, "MtplOwnerVoteList", out);
    }

    /** SmElectionDetail / SmElectionHandle: the election with the user's confirmed choice. */
    static void election(Call c, JsonObject r) {
        JsonObject o = mineIn(c, "election").deepCopy();
        JsonObject b = ballotOf(c, "electionBallot", "electionId", Store.n(o, "tableId"), true);
        JsonArray chosen = b == null ? new JsonArray() : Store.arr(b, "selectList");
        for (JsonElement e : Store.arr(o, "candidateList")) {
            e.getAsJsonObject().addProperty("isChecked", chosen.contains(e.getAsJsonObject().get("code")) ? "1" : "0");
        }
        o.add("selectionList", chosen);
        r.add("MtplOwnerVoteModel", o);
        r.addProperty("code", "200");
    }

    static void submitElection(Call c, JsonObject r) {
        JsonObject e = mineIn(c, "election");
        if (!running(e, "voteStartDate", "voteEndDate")) throw new Fail("不在选举时间内");
        JsonArray chosen = Store.arr(c.body, "selectList");
        long min = Store.n(e, "candidateNum");
        long max = Store.n(e, "candidateMaxNum");
        if (chosen.size() < min || chosen.size() > max) throw new Fail("请选择" + min + "至" + max + "名候选人");
        JsonArray codes = new JsonArray();
        for (JsonElement cand : Store.arr(e, "candidateList")) codes.add(cand.getAsJsonObject().get("code"));
        for (JsonElement code : chosen) {
            if (!codes.contains(code)) throw new Fail("候选人不存在");
        }
        if (c.str("autograph") == null) throw new Fail("请点击空白签字");
        r.addProperty("tableId", Store.n(newBallot(c, "electionBallot", "electionId", e), "tableId"));
    }

    /** Share of confirmed ballots (and of their area) naming each candidate, in percent; code "300" before any ballot. */
    static void electionResult(Call c, JsonObject r) {
        JsonObject o = mineIn(c, "election").deepCopy();
        List<JsonObject> ballots = new ArrayList<>();
        double area = 0;
        for (JsonObject b : c.store.where("electionBallot", "electionId", Store.s(o, "tableId"))) {
            if (Store.n(b, "confirmed") == 1) {
                ballots.add(b);
                area += b.get("area").getAsDouble();
            }
        }
        r.add("MtplOwnerVoteModel", o);
        if (ballots.isEmpty()) {
            r.addProperty("code", "300");
            return;
        }
        for (JsonElement e : Store.arr(o, "candidateList")) {
            JsonObject cand = e.getAsJsonObject();
            int n = 0;
            double a = 0;
            for (JsonObject b : ballots) {
                if (Store.arr(b, "selectList").contains(cand.get("code"))) {
                    n++;
                    a += b.get("area").getAsDouble();
                }
            }
            cand.addProperty("agreeProportion", Math.round(n * 10000.0 / ballots.size()) / 100.0);
            cand.addProperty("agreeAreaProportion", area == 0 ? 0 : Math.round(a * 10000.0 / area) / 100.0);
        }
        r.addProperty("code", "200");
    }

    static boolean replied(Call c, long questionnaireId, String room) {
        for (JsonObject rep : c.store.where("questionReply", "questionnaireId", String.valueOf(questionnaireId))) {
            if (String.valueOf(room).equals(Store.s(rep, "roomNo"))) return true;
        }
        return false;
    }

    static int openQuestionnaires(Call c, JsonObject house) {
        int n = 0;
        for (JsonObject q : c.store.where("questionnaire", "projectCode", Store.s(house, "projectCode"))) {
            if (running(q, "startTime", "endTime") && !replied(c, Store.n(q, "tableId"), Store.s(house, "roomeCode"))) n++;
        }
        return n;
    }

    /** The user's houses with their open questionnaires; roomNo is the room code. */
    static void questionHouses(Call c, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : c.store.where("house", "userId", String.valueOf(c.uid()))) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"address", "projectCode", "pictureUrl", "projectName", "userRole"}) o.addProperty(k, Store.s(h, k));
            o.addProperty("roomNo", Store.s(h, "roomeCode"));
            o.addProperty("examineNum", openQuestionnaires(c, h));
            out.add(o);
        }
        Routes.page(c, r, "QuestionHouseList", out);
    }

    static void questionnaires(Call c, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : Routes.select(c, "questionnaire", "projectCode")) {
            boolean done = replied(c, Store.n(q, "tableId"), c.str("roomNo"));
            if ((done || ended(q, "endTime")) != "1".equals(c.str("type"))) continue;
            JsonObject o = q.deepCopy();
            o.remove("examsList");
            o.addProperty("questionState", done ? "已完成" : "未参与");
            out.add(o);
        }
        Routes.page(c, r, "MtplQuestionList", out);
    }

    /** A room of the user may answer an open questionnaire once. */
    static JsonObject checkRoom(Call c) {
        JsonObject q = c.store.byId("questionnaire", c.num("tableId"));
        if (q == null) throw new Fail("调查不存在");
        if (!Routes.houses(c, "roomeCode").contains(c.str("roomNo"))) throw new Fail("您不是该房屋的住户");
        if (replied(c, Store.n(q, "tableId"), c.str("roomNo"))) throw new Fail("该房屋已参与本次调查");
        if (!running(q, "startTime", "endTime")) throw new Fail("调查不在有效期内");
        return q;
    }

    static void reply(Call c, JsonObject r) {
        JsonObject q = checkRoom(c);
        JsonObject rec = Routes.create(c, "questionReply");
        rec.addProperty("questionnaireId", Store.n(q, "tableId"));
        rec.addProperty("signPicture", c.store.keep(c.str("signPicture")));
        r.addProperty("info", "提交成功");
    }

    /**
     * Per question: types 0/1 count the replies ticking each option ("1" flags in replyOptions),
     * type 2 counts non-empty text answers, type 3 sums the stars; as agressUsers on each exam and
     * in tj by question number, with validUser = number of replies.
     */
    static void replies(Call c, JsonObject r) {
        JsonObject q = c.store.byId("questionnaire", c.num("tableId"));
        if (q == null) throw new Fail("调查不存在");
        List<JsonObject> reps = c.store.where("questionReply", "questionnaireId", Store.s(q, "tableId"));
        JsonArray exams = Store.arr(q, "examsList").deepCopy();
        JsonObject tj = new JsonObject();
        for (JsonElement e : exams) {
            JsonObject exam = e.getAsJsonObject();
            long type = Store.n(exam, "type");
            long[] counts = new long[type < 2 ? Store.arr(exam, "options").size() : 1];
            for (JsonObject rep : reps) {
                for (JsonElement a : Store.arr(rep, "exams")) {
                    JsonObject ans = a.getAsJsonObject();
                    if (Store.n(ans, "no") != Store.n(exam, "no")) continue;
                    if (type < 2) {
                        JsonArray flags = Store.arr(ans, "replyOptions");
                        for (int i = 0; i < counts.length && i < flags.size(); i++) {
                            if ("1".equals(flags.get(i).getAsString())) counts[i]++;
                        }
                    } else if (type == 2) {
                        counts[0] += Store.s(ans, "replyText") == null || Store.s(ans, "replyText").isEmpty() ? 0 : 1;
                    } else {
                        counts[0] += Store.n(ans, "replySatisfaction");
                    }
                }
            }
            JsonArray agree = new JsonArray();
            for (long n : counts) agree.add(String.valueOf(n));
            exam.add("agressUsers", agree);
            exam.addProperty("totalUsers", reps.size());
            exam.addProperty("totalOptions", exams.size());
            tj.add(Store.s(exam, "no"), type < 2 ? agree : agree.get(0));
        }
        r.add("mtplExams", exams);
        r.add("tj", tj);
        r.addProperty("validUser", reps.size());
    }

    /** Open votes / elections without the user's confirmed ballot, open questionnaires not answered for the user's rooms. */
    static void counters(Call c, JsonObject r) {
        int votes = 0;
        int elections = 0;
        int questions = 0;
        for (JsonObject v : Routes.select(c, "vote", "projects:projectCode")) {
            if (running(v, "voteStartDate", "voteEndDate") && ballotOf(c, "voteBallot", "voteId", Store.n(v, "tableId"), true) == null) votes++;
        }
        for (JsonObject e : Routes.select(c, "election", "projects:projectCode")) {
            if (running(e, "voteStartDate", "voteEndDate") && ballotOf(c, "electionBallot", "electionId", Store.n(e, "tableId"), true) == null) elections++;
        }
        for (JsonObject h : c.store.where("house", "userId", String.valueOf(c.uid()))) questions += openQuestionnaires(c, h);
        r.addProperty("ownerVoteNum", votes);
        r.addProperty("electionNum", elections);
        r.addProperty("examineNum", questions);
    }

    static void homePage(Call c, JsonObject r) {
        counters(c, r);
        int unread = 0;
        for (JsonObject m : c.store.where("message", "userId", String.valueOf(c.uid()))) {
            if (Store.n(m, "isReader") == 0) unread++;
        }
        r.addProperty("messageNum", unread);
        r.add("SmPolicyRecordList", Store.toArray(c.store.all("policy")));
        JsonArray banners = new JsonArray();
        for (JsonObject b : c.store.all("banner")) {
            JsonObject o = new JsonObject();
            o.addProperty("theLink", c.url(Store.s(b, "fileUuid")));
            banners.add(o);
        }
        r.add("SmAttachmentsList", banners);
    }

    /** nowVersion 1 when the app's commonVersion is at least the seeded current version, else 0 with the download URL. */
    static void version(Call c, JsonObject r) {
        List<JsonObject> all = c.store.all("version");
        JsonObject v = all.get(all.size() - 1);
        String[] have = String.valueOf(c.str("commonVersion")).split("\\D+");
        String[] want = Store.s(v, "commonVersion").split("\\D+");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < Math.max(have.length, want.length); i++) {
            cmp = Long.compare(i < have.length && !have[i].isEmpty() ? Long.parseLong(have[i]) : 0, i < want.length ? Long.parseLong(want[i]) : 0);
        }
        r.addProperty("nowVersion", c.str("commonVersion") == null || cmp >= 0 ? 1 : 0);
        r.addProperty("nowVersionUrl", c.url(Store.s(v, "fileUuid")));
    }

    /** The vote-result page (DecisionsModel.webUrl): confirmed ballots per option. */
    static String resultPage(Store store, String tableId) {
        JsonObject v = tableId == null ? null : store.first("vote", "tableId", tableId);
        if (v == null) return "<html><body><p>暂无表决结果</p></body></html>";
        JsonArray options = Store.arr(v, "options");
        int[] counts = new int[options.size()];
        int total = 0;
        for (JsonObject b : store.where("voteBallot", "voteId", tableId)) {
            if (Store.n(b, "confirmed") == 1) {
                counts[(int) Store.n(b, "voteResult")]++;
                total++;
            }
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                .append(Store.s(v, "decisionSubject")).append("</h3><table>");
        for (int i = 0; i < counts.length; i++) {
            html.append("<tr><td>").append(options.get(i).getAsString()).append("</td><td>").append(counts[i]).append("</td></tr>");
        }
        return html.append("</table><p>有效表决 ").append(total).append(" 票</p></body></html>").toString();
    }
}
