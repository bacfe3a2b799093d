// Stands in for the backend's estate services: the project > building > unit > room pickers (a
// room the user joined leaves the "not yet joined" lists), joined houses, house attestations,
// family/tenant registration, repair reports and suggestions with their responses.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Estate {
    /** entity, request key of the parent code, record field of it, reply name key, reply code key, record name field, room field. */
    static final String[][] LEVELS = {
            {"project", null, null, "projectName", "projecteCode", "theName", "projectCode"},
            {"building", "projecteCode", "projectCode", "buildingName", "buildingeCode", "constructionNo", "buildingCode"},
            {"unit", "buildingeCode", "buildingCode", "unitName", "uniteCode", "unitName", "unitCode"},
            {"room", "uniteCode", "unitCode", "roomName", "roomeCode", "roomName", "eCode"}};

    static Routes.Handler picker(int level, String key, boolean notJoined) {
        String[] l = LEVELS[level];
        return (c, r) -> {
            Set<String> open = null;
            if (notJoined) {
                Set<String> joined = Routes.houses(c, "roomeCode");
                open = new HashSet<>();
                for (JsonObject room : c.store.all("room")) {
                    if (!joined.contains(Store.s(room, "eCode"))) open.add(Store.s(room, l[6]));
                }
            }
            String parent = l[1] == null ? null : c.str(l[1]);
            String keyword = c.str("keyword");
            JsonArray out = new JsonArray();
            for (JsonObject rec : c.store.all(l[0])) {
                String name = String.valueOf(Store.s(rec, l[5]));
                if ((parent != null && !parent.equals(Store.s(rec, l[2]))) || (keyword != null && !name.contains(keyword))
                        || (open != null && !open.contains(Store.s(rec, "eCode")))) continue;
                JsonObject o = new JsonObject();
                o.add("tableId", rec.get("tableId"));
                o.addProperty(l[3], name);
                o.addProperty(l[4], Store.s(rec, "eCode"));
                out.add(o);
            }
            r.add(key, out);
        };
    }

    /** Links the session user to a room: one "house" record, as the house lists show it. */
    static JsonObject join(Call c, JsonObject room) {
        JsonObject project = c.store.first("project", "eCode", Store.s(room, "projectCode"));
        JsonObject h = new JsonObject();
        h.addProperty("userId", c.uid());
        h.addProperty("roomId", Store.n(room, "tableId"));
        for (String k : new String[]{"projectCode", "buildingCode", "unitCode", "buildNo", "address", "area"}) {
            h.add(k, room.has(k) ? room.get(k).deepCopy() : null);
        }
        h.addProperty("roomeCode", Store.s(room, "eCode"));
        h.addProperty("resourcCode", Store.s(room, "eCode"));
        h.addProperty("roomNo", Store.s(room, "roomName"));
        h.addProperty("roomName", Store.s(room, "address"));
        h.addProperty("houseAddress", Store.s(room, "address"));
        h.addProperty("projectName", Store.s(project, "theName"));
        h.addProperty("pictureUrl", Store.s(project, "pictureUrl"));
        h.addProperty("obligeeName", Store.s(c.user, "theName"));
        h.addProperty("theAccount", Store.s(c.user, "theAccount"));
        h.addProperty("userRole", String.valueOf(Store.n(c.user, "userRole")));
        return c.store.insert("house", h);
    }

    static void joinHouse(Call c, JsonObject r) {
        JsonObject room = c.store.first("room", "eCode", c.str("roomeCode"));
        if (room == null) throw new Fail("房屋不存在");
        if (Routes.houses(c, "roomeCode").contains(Store.s(room, "eCode"))) throw new Fail("您已加入该房屋");
        join(c, room);
        c.user.addProperty("ownerState", 1);
        r.addProperty("info", "加入成功");
    }

    static void notJoinNum(Call c, JsonObject r) {
        Set<String> joined = Routes.houses(c, "roomeCode");
        int n = 0;
        for (JsonObject room : c.store.all("room")) {
            if (!joined.contains(Store.s(room, "eCode"))) n++;
        }
        r.addProperty("notJoinNum", n);
    }

    /** Non-owner attestation of a room; the owner's name must be the one on record (else feedBack fail). */
    static void attest(Call c, JsonObject r) {
        JsonObject room = c.store.first("room", "eCode", c.str("roomeCode"));
        if (room == null) throw new Fail("请选择房屋");
        String ownerName = Store.s(room, "ownerName");
        if (ownerName != null && !ownerName.equals(c.str("owner"))) {
            r.addProperty("feedBack", "fail");
            r.addProperty("info", "信息核验失败");
            return;
        }
        JsonObject a = Routes.create(c, "attestation");
        a.addProperty("warrantPhoto", c.store.keep(c.str("warrantPhoto")));
        a.addProperty("TABLEID", Store.n(a, "tableId"));
        a.addProperty("ADDRESS", Store.s(room, "address"));
        a.addProperty("HOUSESTATE", "待确认");
        a.addProperty("ATTESTATIONTYPE", c.str("attestationType"));
        a.addProperty("ADATE", Store.now());
        a.addProperty("THENAME", c.str("owner"));
        r.addProperty("feedBack", "success");
        r.addProperty("tableId", Store.n(a, "tableId"));
    }

    static void removeAttestation(Call c, JsonObject r) {
        JsonObject a = Routes.mine(c, "attestation", c.num("tableId"));
        c.store.all("attestation").remove(a);
        if ("已认证".equals(Store.s(a, "HOUSESTATE"))) {
            c.store.all("house").removeIf(h -> Store.n(h, "userId") == c.uid() && Store.s(a, "roomeCode").equals(Store.s(h, "roomeCode")));
            boolean left = false;
            for (JsonObject o : c.store.where("attestation", "userId", String.valueOf(c.uid()))) {
                left |= "已认证".equals(Store.s(o, "HOUSESTATE"));
            }
            c.user.addProperty("tenantState", left ? 1 : 0);
        }
        r.addProperty("info", "撤销成功");
    }

    static void addPerson(Call c, JsonObject r) {
        JsonObject house = Routes.mine(c, "house", c.num("roomId"));
        JsonObject p = Routes.create(c, "person");
        p.addProperty("state", "0");
        p.addProperty("leaseName", Store.s(house, "address"));
        p.addProperty("position", Store.s(house, "address"));
        p.addProperty("attestationName", Store.s(c.user, "theName"));
        p.addProperty("attestationDate", Store.now());
        r.addProperty("tableId", Store.n(p, "tableId"));
        r.addProperty("info", "添加成功");
    }

    /** A house's registrations: personType "1" tenants, any other type family members (the app sends 2). */
    static void persons(Call c, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : Routes.select(c, "person", "@", "roomId")) {
            if ("1".equals(c.str("personType")) == "1".equals(Store.s(p, "personType"))) out.add(p);
        }
        r.add("SmPersonRegisterList", Store.toArray(out));
    }

    static void handlePerson(Call c, JsonObject r) {
        Routes.mine(c, "person", c.num("tableId")).addProperty("state", "1".equals(c.str("actionType")) ? "1" : "3");
        r.addProperty("info", "请求成功");
    }

    /** Registrations naming the session user (phone or ID number): listType "1" tenancies, "0" family. */
    static void tenants(Call c, JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : c.store.where("person", "personType", c.str("listType"))) {
            String phone = Store.s(p, "contactPhone");
            String id = Store.s(p, "idCardNumber");
            if ((phone != null && phone.equals(Store.s(c.user, "phoneNumber"))) || (id != null && id.equals(Store.s(c.user, "idCardNumber")))) {
                JsonObject o = p.deepCopy();
                String state = Store.s(p, "state");
                o.addProperty("attestationState", "1".equals(state) ? 1 : "3".equals(state) ? 2 : 0);
                out.add(o);
            }
        }
        r.add("SmTenantList", out);
    }

    static void saveRepair(Call c, JsonObject r) {
        JsonObject rec = Routes.create(c, "repair");
        JsonArray uuids = new JsonArray();
        for (JsonElement e : Store.arr(c.body, "resourceList")) {
            String uuid = c.store.saveFile(e.getAsString());
            if (uuid != null) uuids.add(uuid);
        }
        rec.remove("resourceList");
        rec.add("SmAttachementList", uuids);
        rec.addProperty("busiState", "1");
        rec.addProperty("eCode", "BX" + Store.n(rec, "tableId"));
        rec.addProperty("facAndEquName", c.str("equipmentName"));
        if (c.str("reportRepairTime") == null) rec.addProperty("reportRepairTime", Store.now());
        r.addProperty("info", "提交成功");
    }

    static void repairDetail(Call c, JsonObject r) {
        JsonObject rec = Routes.mine(c, "repair", c.num("tableId"));
        r.add("CommonRepairAppModel", rec);
        r.add("SmAttachementList", Store.arr(rec, "SmAttachementList"));
    }

    /** One page of equipment; isNameSort "1" orders it by name, otherwise it keeps the stored order. */
    static Routes.Handler equipment(String... filters) {
        return (c, r) -> {
            List<JsonObject> list = Routes.select(c, "equipment", filters);
            if ("1".equals(c.str("isNameSort"))) list.sort(Comparator.comparing(o -> String.valueOf(Store.s(o, "equipmentName"))));
            Routes.page(c, r, "EquipmentInfoAppList", list);
        };
    }

    /** Equipment sorts the session user has reported repairs for. */
    static void usedSorts(Call c, JsonObject r) {
        Set<String> used = new HashSet<>();
        for (JsonObject rep : c.store.where("repair", "userId", String.valueOf(c.uid()))) {
            used.add(Store.s(rep, "sortECode"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : Routes.select(c, "equipmentSort", "projectECode")) {
            if (used.contains(Store.s(s, "sorteCode"))) out.add(s);
        }
        r.add("UseredSortInfoList", out);
    }

    static void saveSuggestion(Call c, JsonObject r) {
        JsonObject house = null;
        for (JsonObject h : c.store.where("house", "userId", String.valueOf(c.uid()))) {
            if (Store.s(h, "resourcCode").equals(c.str("resourcCode"))) house = h;
        }
        if (house == null) throw new Fail("请选择房屋");
        List<String> names = new ArrayList<>();
        List<String> info = new ArrayList<>();
        for (JsonElement e : Store.arr(c.body, "suggestTypes")) {
            names.add(Store.s(e.getAsJsonObject(), "itemName"));
            if (Store.s(e.getAsJsonObject(), "dtlInfo") != null) info.add(Store.s(e.getAsJsonObject(), "dtlInfo"));
        }
        if (names.isEmpty()) throw new Fail("请选择倡议事项");
        JsonObject s = Routes.create(c, "suggest");
        s.addProperty("itemName", String.join("、", names));
        s.addProperty("sugEplain", String.join("；", info));
        for (String k : new String[]{"projectCode", "projectName", "roomName"}) {
            s.addProperty(k, Store.s(house, k));
        }
        // the form sends yyyy-MM-dd[ HH:mm]; dates go back in the server's yyyy/MM/dd HH:mm:ss
        for (String k : new String[]{"startDate", "endDate"}) {
            String d = Store.s(s, k);
            if (d != null) s.addProperty(k, (d.length() == 10 ? d + " 00:00:00" : d.length() == 16 ? d + ":00" : d).replace('-', '/'));
        }
        s.addProperty("dtlState", 7);
        s.addProperty("isDelete", 1);
        s.addProperty("respondNum", 0);
        s.addProperty("confirmed", 0);
        r.addProperty("tableId", Store.n(s, "tableId"));
        r.addProperty("info", "保存成功");
    }

    static void uploadSuggestion(Call c, JsonObject r) {
        JsonObject s = Routes.mine(c, "suggest", c.num("tableId"));
        JsonArray files = new JsonArray();
        for (JsonElement e : Store.arr(c.body, "smAttachements")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("fileUrl", c.store.saveFile(Store.s(a, "fileStr")));
            f.addProperty("fileName", Store.s(a, "fileName"));
            f.addProperty("fileExt", Store.s(a, "fileExt"));
            files.add(f);
        }
        s.add("SmAttachements", files);
        if (files.size() > 0) s.addProperty("pictureUrl", Store.s(files.get(0).getAsJsonObject(), "fileUrl"));
        s.addProperty("homeownerSign", c.str("homeownerSign"));
        r.addProperty("tableId", Store.n(s, "tableId"));
    }

    /** listType "0": suggestions the user launched; "1": those the user responded to. */
    static void suggestions(Call c, JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonObject s : Routes.select(c, "suggest", "projectCode")) {
            boolean hit = "1".equals(c.str("listType")) ? response(c, Store.n(s, "tableId")) != null : Store.n(s, "userId") == c.uid();
            if (hit) out.add(s);
        }
        r.add("SmSuggestList", out);
    }

    /** Any suggestion can be viewed (the sub-type screen links to others'); only its launcher may withdraw it. */
    static void suggestionDetail(Call c, JsonObject r) {
        JsonObject s = c.store.byId("suggest", c.num("tableId"));
        if (s == null) throw new Fail("记录不存在");
        s = s.deepCopy();
        if (Store.n(s, "userId") != c.uid()) s.addProperty("isDelete", 0);
        r.add("SmSuggestModel", s);
        r.add("SmAttachements", Store.arr(s, "SmAttachements"));
    }

    static JsonObject response(Call c, long suggestId) {
        for (JsonObject o : c.store.where("response", "suggestId", String.valueOf(suggestId))) {
            if (Store.n(o, "userId") == c.uid()) return o;
        }
        return null;
    }

    static void responseDetail(Call c, JsonObject r) {
        JsonObject resp = response(c, c.num("tableId"));
        JsonObject s = c.store.byId("suggest", c.num("tableId"));
        if (resp == null || s == null) throw new Fail("记录不存在");
        JsonObject model = s.deepCopy();
        for (String k : new String[]{"userName", "phoneNumber", "position", "resState", "responseDate", "recallEplain"}) {
            model.add(k, resp.has(k) ? resp.get(k).deepCopy() : null);
        }
        r.add("SmSuggestModel", model);
        r.add("SmAttachements", Store.arr(s, "SmAttachements"));
    }

    static void revokeSuggestion(Call c, JsonObject r) {
        JsonObject s = Routes.mine(c, "suggest", c.num("tableId"));
        if (Store.n(s, "isDelete") != 1 || Store.n(s, "dtlState") != 0) throw new Fail("当前状态不能撤回");
        s.addProperty("revokeRemark", c.str("remark") == null ? "" : c.str("remark"));
        s.addProperty("revokeSign", c.str("homeownerSign"));
        r.addProperty("info", "请完成身份确认");
    }

    static void revokeResponse(Call c, JsonObject r) {
        JsonObject resp = response(c, c.num("tableId"));
        if (resp == null) throw new Fail("记录不存在");
        if (Store.n(resp, "resState") != 1) throw new Fail("该回应已撤回");
        resp.addProperty("pendingRecall", c.str("recallEplain") == null ? "" : c.str("recallEplain"));
        resp.addProperty("recallSign", c.str("homeownerSign"));
        r.addProperty("info", "请完成身份确认");
    }

    /** Confirmed withdrawal of the user's response (livingType suggestRevoke). */
    static void recall(Call c, long suggestId) {
        JsonObject resp = response(c, suggestId);
        if (resp == null || Store.s(resp, "pendingRecall") == null) throw new Fail("请先提交撤回申请");
        resp.addProperty("resState", 0);
        resp.addProperty("recallEplain", Store.s(resp, "pendingRecall"));
        JsonObject s = c.store.byId("suggest", suggestId);
        if (s != null) s.addProperty("respondNum", Math.max(0, Store.n(s, "respondNum") - 1));
    }
}
