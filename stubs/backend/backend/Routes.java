// Stands in for the backend's request mapping: the route table from each path the app calls
// (last segment after /EstateManagement/version/1/app/) to an entity and an operation, with the
// generic operations list, page, one, add and del; the handlers with rules of their own live in
// Accounts, Estate and Votes.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Routes {
    public interface Handler {
        void handle(Call c, JsonObject reply);
    }

    public static final class Route {
        final boolean open;
        final Handler[] parts;

        Route(boolean open, Handler[] parts) {
            this.open = open;
            this.parts = parts;
        }
    }

    public static final Map<String, Route> TABLE = new HashMap<>();

    /** A route that needs a session. */
    static void on(String path, Handler... parts) {
        TABLE.put(path, new Route(false, parts));
    }

    /** A route that works without a session. */
    static void open(String path, Handler... parts) {
        TABLE.put(path, new Route(true, parts));
    }

    /*
     * Filters: "a" or "a=b" keeps records whose field b equals the request's a (skipped when the
     * request has no a); "a~b|c" keeps records whose b or c contains it; "@" keeps the session
     * user's records (userId); "rooms:f" / "projects:f" keep records whose f is one of the user's
     * joined rooms / their projects.
     */
    static boolean matches(Call c, JsonObject rec, String... filters) {
        for (String f : filters) {
            if (f.equals("@")) {
                if (Store.n(rec, "userId") != c.uid()) return false;
                continue;
            }
            if (f.startsWith("rooms:") || f.startsWith("projects:")) {
                Set<String> set = houses(c, f.startsWith("rooms:") ? "roomeCode" : "projectCode");
                if (!set.contains(Store.s(rec, f.substring(f.indexOf(':') + 1)))) return false;
                continue;
            }
            boolean like = f.contains("~");
            String[] kv = f.split(like ? "~" : "=", 2);
            String want = c.str(kv[0]);
            if (want == null) continue;
            boolean hit = false;
            for (String field : (kv.length > 1 ? kv[1] : kv[0]).split("\\|")) {
                String have = Store.s(rec, field);
                hit |= have != null && (like ? have.contains(want) : have.equals(want));
            }
            if (!hit) return false;
        }
        return true;
    }

    static List<JsonObject> select(Call c, String entity, String... filters) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : c.store.all(entity)) {
            if (matches(c, rec, filters)) out.add(rec);
        }
        return out;
    }

    /** A field of the session user's joined houses (roomeCode, projectCode...). */
    static Set<String> houses(Call c, String field) {
        Set<String> out = new HashSet<>();
        for (JsonObject h : c.store.where("house", "userId", String.valueOf(c.uid()))) {
            out.add(Store.s(h, field));
        }
        return out;
    }

    /** The session user's record of an entity, or a failure. */
    static JsonObject mine(Call c, String entity, long id) {
        JsonObject rec = c.store.byId(entity, id);
        if (rec == null || Store.n(rec, "userId") != c.uid()) throw new Fail("记录不存在");
        return rec;
    }

    /** A new record from the request body, owned by the session user. */
    static JsonObject create(Call c, String entity) {
        JsonObject rec = c.body.deepCopy();
        rec.remove("interfaceVersion");
        rec.remove("tableId");
        rec.addProperty("userId", c.uid());
        rec.addProperty("createDate", Store.now());
        return c.store.insert(entity, rec);
    }

    /** Puts one page of the list under key, with the paging fields the app reads. */
    static void page(Call c, JsonObject r, String key, List<JsonObject> list) {
        int per = c.num("countPerPage") > 0 ? (int) c.num("countPerPage") : 10;
        int page = (int) Math.max(1, c.num("pageNumber"));
        int total = list.size();
        r.add(key, Store.toArray(list.subList(Math.min((page - 1) * per, total), Math.min(page * per, total))));
        r.addProperty("countPerPage", per);
        r.addProperty("pageNumber", page);
        r.addProperty("totalCount", total);
        r.addProperty("totalPage", (total + per - 1) / per);
        r.addProperty("keyword", c.str("keyword"));
    }

    static Handler list(String entity, String key, String... filters) {
        return (c, r) -> r.add(key, Store.toArray(select(c, entity, filters)));
    }

    static Handler page(String entity, String key, String... filters) {
        return (c, r) -> page(c, r, key, select(c, entity, filters));
    }

    static Handler one(String entity, String key, String... filters) {
        return (c, r) -> {
            List<JsonObject> found = select(c, entity, filters);
            if (found.isEmpty()) throw new Fail("记录不存在");
            r.add(key, found.get(0));
        };
    }

    static Handler add(String entity, String info) {
        return (c, r) -> {
            r.addProperty("tableId", Store.n(create(c, entity), "tableId"));
            r.addProperty("info", info);
        };
    }

    /** Deletes the session user's records listed in idArr. */
    static Handler del(String entity, String info) {
        return (c, r) -> {
            Set<Long> ids = new HashSet<>();
            for (JsonElement e : Store.arr(c.body, "idArr")) ids.add(e.getAsLong());
            if (!c.store.all(entity).removeIf(o -> ids.contains(Store.n(o, "tableId")) && Store.n(o, "userId") == c.uid())) {
                throw new Fail("记录不存在");
            }
            r.addProperty("info", info);
        };
    }

    static {
        // accounts (Accounts)
        open("SendVerificationCode", Accounts::sendCode);
        open("SmUserAppLogin", Accounts::login);
        open("SmUserAppRegist", Accounts::register);
        open("SmUserAppForget", Accounts::forget);
        open("SmCommonVersion", Votes::version);
        on("SmUserInfoRefreshApp", Accounts::refresh);
        on("SmUserAppChangeBaisc", Accounts::changeBasic);
        on("SmUserAppChangePhoto", Accounts::changePhoto);
        on("SmUserAppChangePassword", Accounts::changePassword);
        on("SmUserEditCode", Accounts::editCode);
        on("SmUserAppCancel", Accounts::cancel);
        on("SmUserAutoVerification", Accounts::realName);
        on("SmUserLivingAttestation", Accounts::living);
        on("SmUserLivingJump", Accounts::living);
        on("SmUserFaceCheck", (c, r) -> Accounts.face(c, "ownerVoteSubmit"));
        on("SmElectionFaceCheck", (c, r) -> Accounts.face(c, "electionSubmit"));
        on("SmAuthorizedCodeCheck", Accounts::codeCheck);
        on("SmAuthorizedSubmit", add("authRequest", "申请已提交"));
        on("EpElectronicPassCardIdCardRead", Accounts::readIdCard);
        on("SmParameterList", Accounts::parameters);
        on("EpElectronicCodeMyPassCode", Accounts::passCode);
        on("SmUserAppGetScCode", (c, r) -> r.addProperty("color", Accounts.color(c.user)));
        on("AppScanCheckpointeInfo", Accounts::scan);
        on("AppJumpScanCheckpointeInfo", Accounts::scan);

        // estate tree pickers and joined houses (Estate)
        on("SmCommonProjectInfoList", Estate.picker(0, "EmpjProjectInfoList", false));
        on("SmCommonBuildingInfoList", Estate.picker(1, "EmpjBuildingInfoList", false));
        on("EmpjBuildInfoAppList", Estate.picker(1, "EmpjBuildingInfoList", false));
        on("SmCommonUnitInfoList", Estate.picker(2, "EmpjUnitInfoList", false));
        on("EmpjUnitInfoAppList", Estate.picker(2, "EmpjUnitInfoList", false));
        on("SmCommonRoomInfoList", Estate.picker(3, "EmpjHouseInfoList", false));
        on("SmUserNotJoinProjectList", Estate.picker(0, "EmpjProjectInfoList", true));
        on("SmUserNotJoinBuildingList", Estate.picker(1, "EmpjBuildingInfoList", true));
        on("SmUserNotJoinUnitInfoList", Estate.picker(2, "EmpjUnitInfoList", true));
        on("SmUserNotJoinHouseInfoList", Estate.picker(3, "EmpjHouseInfoList", true));
        on("SmUserJoinHouseInfo", Estate::joinHouse);
        on("SmUserCommonHouseList", page("house", "EmpjHousingResourcesAppList", "@"), Estate::notJoinNum);
        on("SmPersonRegisterHouseList", page("house", "SmPersonRegisterHouseList", "@"));
        on("SmUserHouseAttestation", Estate::attest);
        on("SmUserOwnerHouseList", list("attestation", "HouseList", "@"));
        on("SmUserOwnerHouseRemove", Estate::removeAttestation);
        on("SmPersonRegisterAdd", Estate::addPerson);
        on("SmPersonRegisterList", Estate::persons);
        on("SmPersonRegisterHandle", Estate::handlePerson);
        on("SmPersonRegisterDelete", del("person", "删除成功"));
        on("SmTenantList", Estate::tenants);

        // projects, buildings, equipment, maintenance (reference data)
        on("EmpjProjectInfoAppList", list("project", "EmpjProjectInfoAppList", "projects:eCode"));
        on("EmpjProjectInfoAppListBySuggest", list("project", "EmpjProjectInfoAppList", "projects:eCode"));
        on("EmpjProjectInfoAppDetail", list("building", "EmpjBuildInfoAppList", "tableId=projectId"), one("project", "EmpjProjectAppInfo", "tableId"));
        on("EmpjBuildInfoAppDetail", one("building", "EmpjBuildInfoApp", "tableId"));
        on("EmpjProjectbudgetDetailList", list("budgetDetail", "ProjectbudgetDetailList", "projectCode"), one("budget", "ProjectbudgetDetail", "projectCode"));
        on("EquipmentAllInfoBySortAppList", Estate.equipment("projecteCode=projectCode", "sortECode", "keyWord~deviceName|equipmentName"));
        on("EquipmentAllInfoSortAndKeyWordAppList", Estate.equipment("projecteCode=projectCode", "sortECode", "buildECode", "unitECode", "keyWord~deviceName|equipmentName|address"));
        on("EquipmentSortInfoAppList", list("equipmentSort", "EquipmentSortInfoList", "projectECode", "keyWord~sortName"), Estate::usedSorts);
        on("EquipmentSortInfoAppByKeyWordList", list("equipmentSort", "EquipmentSortInfoList", "projectECode", "keyWord~sortName"), Estate::usedSorts);
        on("EquipmentInfoApp", one("equipment", "EquipmentInfoApp", "tableId"));
        on("EquipmentInfoAppDetail", one("equipment", "EquipmentInfoApp", "tableId"));
        on("MtplMaintenanceApplyList", list("maintenance", "repairInfoList", "deviceCode", "keyWord~repairContent"));
        on("MtplMaintenanceApplyDetail", one("maintenance", "repairInfo", "repairEcode"));
        on("MtplRecordApplyInfo", one("maintenanceRecord", "MtplRecordApplyInfo", "confirmEcode", "deviceCode"));
        on("MtplMaintainPlanConMecList", list("thirdParty", "MtplMaintainPlanConMecList", "confirmEcode"));
        on("MtplSmAttachmentsAppList", list("material", "SmAttachmentsList", "finalPlanEcode", "deviceCode", "confirmEcode"));
        on("EmmpCompanyInfoAppDetail", one("company", "EmmpCompanyInfoApp", "projectNo"));
        on("EmmpQualifiedMemberAppList", list("companyMember", "EmmpQualifiedMemberAppList", "projectNo", "companyeCode"));
        on("EmmpHomeownersAssociationInfoAppDetail", one("association", "EmmpHomeownersAssociationInfoApp", "projectNo"));
        on("EmmpHomeownersAppList", list("associationMember", "EmmpHomeownersAppList", "associationCode"));
        on("SmUserCommonRepairAppSave", Estate::saveRepair);
        on("SmUserCommonRepairAppList", page("repair", "NsCommonRepairAppList", "@"));
        on("SmUserCommonRepairAppDetail", Estate::repairDetail);

        // maintenance funds
        on("AccHouseAccountAppList", page("fundAccount", "AccHouseAccountList", "rooms:roomeCode"));
        on("TransactionDetailInfoList", one("fundAccount", "AccHouseAccountInfo", "accountNo", "rooms:roomeCode"), list("transaction", "TransactionDetailList", "accountNo"));
        // a project's income and expense rows (EmpjProjectbudgetDetailList) open in the same detail screen
        on("TransactionDetailInfo", (c, r) -> one(select(c, "transaction", "transactionEcode").isEmpty() ? "budgetDetail" : "transaction",
                "TransactionDetailInfo", "transactionEcode").handle(c, r));

        // home, policies, news, messages
        // the home tab, the policy list and its details are shown to visitors too (tourist mode)
        open("SmCommonHomePage", Votes::homePage);
        on("queryMediaConvergences", list("news", "mediaConvergences"));
        open("SmPolicyRecordAppList", list("policy", "SmPolicyRecordList", "keyword~noticeTheme|noticeContent", "policyType"));
        open("SmPolicyRecordAppDetail", one("policy", "SmPolicyRecordModel", "tableId"));
        on("SmUserProjectMessageList", list("projectMessage", "CommonMessageList", "projecteCode=projectCode", "keyword~noticeTheme|noticeContent"));
        on("SmUserProjectMessageDetail", one("projectMessage", "SmPolicyRecordModel", "tableId"));
        on("CommonMessageAppList", page("message", "CommonMessageList", "@", "keyword~theTheme|theContent"));
        on("CommonMessageAppDetail", (c, r) -> {
            JsonObject m = mine(c, "message", c.num("tableId"));
            m.addProperty("isReader", 1);
            r.add("CommonMessageModel", m);
        });
        on("CommonMessageAppDelete", del("message", "删除成功"));

        // suggestions (Estate)
        on("SmSuggestSaveBasic1", Estate::saveSuggestion);
        on("SmSuggestUpload", Estate::uploadSuggestion);
        on("SmSuggestList", Estate::suggestions);
        on("SmSuggestTypeList1", list("suggestType", "SuggestTypeList"), list("house", "EmpjHouseList", "@", "projectCode"));
        on("SmSuggestLaunchDetail", Estate::suggestionDetail);
        on("SmSuggestResponseDetail", Estate::responseDetail);
        on("SmSuggestAfRevoke", Estate::revokeSuggestion);
        on("SmSuggestRevoke", Estate::revokeResponse);

        // votes, elections, questionnaires (Votes)
        on("CommonMessageAppNotHandle", Votes::counters);
        on("SmCastVoteListApp", Votes::voteList);
        on("SmUserVoteDetail", one("vote", "MtplOwnerVoteModel", "tableId", "projects:projectCode"));
        on("SmUserVoteDetailList", list("voteInventory", "VoteListModel", "tableId=voteId"), Votes::avgAmount);
        on("SmCastVoteGoHandleApp", Votes::ballot);
        on("SmCastVoteSubmitApp", Votes::submitVote);
        on("SmElectionListApp", Votes::electionList);
        on("SmElectionDetail", Votes::election);
        on("SmElectionHandle", Votes::election);
        on("SmSubmitElection", Votes::submitElection);
        on("SmElectionResult", Votes::electionResult);
        on("SmQuestionnaireHouseListApp", Votes::questionHouses);
        on("SmQuestionnaireListApp", Votes::questionnaires);
        on("SmQuestionnaireGoHandleCheckApp", (c, r) -> Votes.checkRoom(c));
        on("SmQuestionnaireGoHandleApp", one("questionnaire", "MtplQuestionnaireModel", "tableId"));
        on("uploadQuestionnaireReply", Votes::reply);
        on("getQuestionnaireReply", Votes::replies);
    }
}
