// Stands in for the backend's account services: verification codes (no SMS here: printed and kept
// for BackendServer.code), register, login with the session cookie, password change/reset,
// cancellation, profile, real-name data, the face/password confirmation of stored records, the
// dictionary, and the pass code and checkpoint scans.
//
// Passwords: the app hashes them on the device (AppUtils.encodePassword / encryptPassword /
// encrypt: lower-case MD5 hex) before sending; an account keeps exactly that, seeded ones too.
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

final class Accounts {
    static final SecureRandom RANDOM = new SecureRandom();

    static void putAccount(JsonObject r, JsonObject account) {
        for (Map.Entry<String, JsonElement> e : account.entrySet()) {
            if (!e.getKey().equals("passWord") && !e.getKey().equals("authorizedPwd")) {
                r.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    static JsonObject byPhone(Call c, String phone) {
        JsonObject u = phone == null ? null : c.store.first("account", "phoneNumber", phone);
        if (u == null) throw new Fail("该手机号尚未注册");
        return u;
    }

    static void sendCode(Call c, JsonObject r) {
        String phone = c.str("phoneNumber");
        String type = c.str("sendType");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        boolean known = c.store.first("account", "phoneNumber", phone) != null;
        if ("regist".equals(type) && known) throw new Fail("该手机号已注册");
        if (!"regist".equals(type) && !known) throw new Fail("该手机号尚未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.server.codes.put(phone, code);
        c.server.codes.put(phone + "|" + type, code);
        System.out.println("[backend] verification code for " + phone + " (" + type + "): " + code);
        r.addProperty("info", "验证码已发送");
    }

    static void useCode(Call c, String phone, String type) {
        String want = c.server.codes.get(phone + "|" + type);
        if (want == null || !want.equals(c.str("verificationCode"))) throw new Fail("验证码错误");
        c.server.codes.remove(phone + "|" + type);
    }

    static boolean password(JsonObject account, String sent) {
        String stored = Store.s(account, "passWord");
        return stored != null && stored.equals(sent);
    }

    static void login(Call c, JsonObject r) {
        String phone = c.str("phoneNumber");
        JsonObject u = byPhone(c, phone);
        if (c.num("loginType") == 0) {
            useCode(c, phone, "login");
        } else if (!password(u, c.str("passWord"))) {
            throw new Fail("账号或密码错误");
        }
        c.login(u);
        putAccount(r, u);
        r.addProperty("info", "登录成功");
    }

    static void register(Call c, JsonObject r) {
        String phone = c.str("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (c.store.first("account", "phoneNumber", phone) != null) throw new Fail("该手机号已注册");
        if (c.str("passWord") == null) throw new Fail("请输入密码");
        useCode(c, phone, "regist");
        JsonObject u = new JsonObject();
        u.addProperty("theAccount", phone);
        u.addProperty("userName", phone);
        u.addProperty("theName", "");
        u.addProperty("phoneNumber", phone);
        u.addProperty("passWord", c.str("passWord"));
        u.addProperty("headPicture", "");
        for (String k : new String[]{"realNameState", "tenantState", "ownerState", "userRole", "existAuthorize", "existMessage"}) {
            u.addProperty(k, 0);
        }
        c.store.insert("account", u);
        r.addProperty("info", "注册成功");
    }

    static void forget(Call c, JsonObject r) {
        String phone = c.str("phoneNumber");
        JsonObject u = byPhone(c, phone);
        if (c.str("passWord") == null) throw new Fail("请输入密码");
        useCode(c, phone, "forget");
        u.addProperty("passWord", c.str("passWord"));
        r.addProperty("info", "密码重置成功");
    }

    static void refresh(Call c, JsonObject r) {
        putAccount(r, c.user);
    }

    static void changeBasic(Call c, JsonObject r) {
        for (String k : new String[]{"theName", "QQ", "WeiXin"}) {
            if (c.body.has(k)) c.user.addProperty(k, Store.s(c.body, k));
        }
        r.addProperty("info", "修改成功");
    }

    static void changePhoto(Call c, JsonObject r) {
        String uuid = c.store.saveFile(c.str("headPicture"));
        if (uuid == null) throw new Fail("修改失败");
        c.user.addProperty("headPicture", uuid);
        r.addProperty("headPicture", uuid);
        r.addProperty("info", "修改成功");
    }

    static void changePassword(Call c, JsonObject r) {
        if (!Store.s(c.user, "phoneNumber").equals(c.str("phoneNumber"))) throw new Fail("手机号与当前账号不一致");
        if (!password(c.user, c.str("oldPassWord"))) throw new Fail("原密码错误");
        if (c.str("newPassWord") == null) throw new Fail("请输入新密码");
        c.user.addProperty("passWord", c.str("newPassWord"));
        r.addProperty("info", "密码修改成功，请重新登录");
    }

    static void editCode(Call c, JsonObject r) {
        useCode(c, Store.s(c.user, "phoneNumber"), "editCode");
        if (Store.n(c.user, "existAuthorize") == 1 && !String.valueOf(Store.s(c.user, "authorizedPwd")).equals(c.str("oldCode"))) {
            throw new Fail("原授权码错误");
        }
        String code = c.str("newCode");
        if (code == null || !code.matches("\\d{6}")) throw new Fail("授权码须为6位数字");
        c.user.addProperty("authorizedPwd", code);
        c.user.addProperty("existAuthorize", 1);
        c.user.addProperty("editRemark", c.str("editRemark"));
        r.addProperty("info", "授权码设置成功");
    }

    static void cancel(Call c, JsonObject r) {
        String phone = Store.s(c.user, "phoneNumber");
        if (!phone.equals(c.str("phoneNumber"))) throw new Fail("手机号与当前账号不一致");
        if (!password(c.user, c.str("passWord"))) throw new Fail("密码错误");
        useCode(c, phone, "forget");
        long uid = c.uid();
        c.store.all("account").remove(c.user);
        c.server.sessions.values().removeIf(id -> id == uid);
        JsonObject log = new JsonObject();
        log.addProperty("phoneNumber", phone);
        log.addProperty("cancelReason", c.str("cancelReason"));
        log.addProperty("createDate", Store.now());
        c.store.insert("cancelLog", log);
        r.addProperty("info", "注销成功");
    }

    /** Real-name data: a 居民身份证 number of the wrong form is answered in feedBack and nothing is stored; a 居民身份证 counts as verified, other cards wait for review. */
    static void realName(Call c, JsonObject r) {
        String type = c.str("idCardType");
        String number = c.str("idCardNumber");
        if (c.str("name") == null || type == null || number == null) throw new Fail("请填写完整的证件信息");
        if ("居民身份证".equals(type) && !number.matches("\\d{17}[\\dXx]")) {
            r.addProperty("feedBack", "证件号未能通过校验");
            return;
        }
        JsonObject u = c.user;
        u.addProperty("theName", c.str("name"));
        u.addProperty("idCardType", type);
        u.addProperty("idCardNumber", number);
        u.addProperty("nationality", c.str("nationality"));
        u.addProperty("tel", c.str("tel"));
        u.addProperty("thumbnailJust", c.store.keep(c.str("thumbnailJust")));
        u.addProperty("thumbnailBack", c.store.keep(c.str("thumbnailBack")));
        u.addProperty("realNameState", "居民身份证".equals(type) ? 1 : 2);
        r.addProperty("feedBack", "success");
        r.addProperty("tableId", c.uid());
    }

    static void living(Call c, JsonObject r) {
        face(c, c.str("livingType"));
        r.addProperty("info", "认证成功");
    }

    /** Liveness ran on the device: its result and photo are taken as they come, then the record is confirmed. */
    static void face(Call c, String type) {
        // the suggestion screens pass on LivenessActivity's own text for a live face
        boolean live = "success".equals(c.str("result")) || "活体检测成功".equals(c.str("result"));
        if (!live || c.str("livingPhoto") == null) throw new Fail("人脸识别未通过");
        confirm(c, type, c.num("tableId"));
        JsonObject log = new JsonObject();
        log.addProperty("userId", c.uid());
        log.addProperty("livingType", type);
        log.addProperty("recordId", c.num("tableId"));
        log.addProperty("livingPhoto", c.store.keep(c.str("livingPhoto")));
        log.addProperty("createDate", Store.now());
        c.store.insert("living", log);
    }

    static void codeCheck(Call c, JsonObject r) {
        if (Store.n(c.user, "existAuthorize") != 1) throw new Fail("您尚未设置授权密码");
        if (!String.valueOf(Store.s(c.user, "authorizedPwd")).equals(c.str("authorizedPwd"))) throw new Fail("数字授权密码校验失败");
        confirm(c, c.str("livingType"), c.num("tableId"));
        r.addProperty("info", "授权成功");
    }

    /** The state change each confirmation type makes (record + confirmation, see endpoints.md 6.1). */
    static void confirm(Call c, String type, long id) {
        JsonObject u = c.user;
        switch (String.valueOf(type)) {
            case "realName":
                // the form's face check goes to manual review, before or after the card data
                if (Store.n(u, "realNameState") != 1) u.addProperty("realNameState", 2);
                break;
            case "owner":
                String idCard = Store.s(u, "idCardNumber");
                if (idCard == null) throw new Fail("请先完成实名认证");
                boolean found = false;
                for (JsonObject room : c.store.where("room", "ownerIdCard", idCard)) {
                    if (!Routes.houses(c, "roomeCode").contains(Store.s(room, "eCode"))) Estate.join(c, room);
                    found = true;
                }
                u.addProperty("ownerState", found ? 1 : 2);
                break;
            case "nonOwner":
                JsonObject a = Routes.mine(c, "attestation", id);
                a.addProperty("HOUSESTATE", "已认证");
                u.addProperty("tenantState", 1);
                if (!Routes.houses(c, "roomeCode").contains(Store.s(a, "roomeCode"))) {
                    Estate.join(c, c.store.first("room", "eCode", Store.s(a, "roomeCode")));
                }
                break;
            case "smPersonRegister":
                Routes.mine(c, "person", id).addProperty("state", "2");
                break;
            case "suggestSubmit":
                JsonObject sub = Routes.mine(c, "suggest", id);
                sub.addProperty("confirmed", 1);
                sub.addProperty("dtlState", 0);
                break;
            case "suggestAfRevoke":
                JsonObject s = Routes.mine(c, "suggest", id);
                if (Store.s(s, "revokeRemark") == null) throw new Fail("请先提交撤回申请");
                s.addProperty("dtlState", 4);
                s.addProperty("isDelete", 0);
                s.addProperty("remark", Store.s(s, "revokeRemark"));
                break;
            case "suggestRevoke":
                Estate.recall(c, id);
                break;
            case "ownerVoteSubmit":
                Votes.confirmBallot(c, "voteBallot", "voteId", id);
                break;
            case "electionSubmit":
                Votes.confirmBallot(c, "electionBallot", "electionId", id);
                break;
            default:
                throw new Fail("未知的认证类型");
        }
    }

    static void readIdCard(Call c, JsonObject r) {
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", c.uid());
        rec.addProperty("image", c.store.keep(c.str("idCardBase64")));
        c.store.insert("idCardImage", rec);
        throw new Fail("无法识别证件，请手动填写");
    }

    static void parameters(Call c, JsonObject r) {
        r.add("SmParameterList", Store.arr(c.store.first("parameter", "fieldName", c.str("fieldName")), "values"));
    }

    static String color(JsonObject u) {
        long state = Store.n(u, "realNameState");
        return state == 1 ? "green" : state == 2 ? "yellow" : "";
    }

    /** Nearest checkpoint within its validRange (km) of the request's lat/lng, or null. */
    static JsonObject nearest(Call c) {
        double lat = Math.toRadians(c.str("lat") == null ? 0 : Double.parseDouble(c.str("lat")));
        double lng = Math.toRadians(c.str("lng") == null ? 0 : Double.parseDouble(c.str("lng")));
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject cp : c.store.all("checkpoint")) {
            String[] g = Store.s(cp, "geographic").split(",");
            double lng2 = Math.toRadians(Double.parseDouble(g[0]));
            double lat2 = Math.toRadians(Double.parseDouble(g[1]));
            double h = Math.pow(Math.sin((lat2 - lat) / 2), 2) + Math.cos(lat) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng) / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(h));
            if (km <= Double.parseDouble(Store.s(cp, "validRange")) && km < bestKm) {
                best = cp;
                bestKm = km;
            }
        }
        return best;
    }

    static void passCode(Call c, JsonObject r) {
        JsonObject u = c.user;
        r.addProperty("name", Store.s(u, "theName"));
        r.addProperty("tel", Store.s(u, "phoneNumber"));
        r.addProperty("idCardNumber", Store.s(u, "idCardNumber"));
        r.addProperty("photoUrl", Store.s(u, "headPicture"));
        r.addProperty("validTime", 30000);
        JsonObject cp = nearest(c);
        if (cp == null) {
            r.addProperty("code", "404");
            return;
        }
        r.addProperty("code", "200");
        r.addProperty("checkPointName", Store.s(cp, "checkpointName"));
        r.addProperty("passCode", c.uid() + "|" + Store.s(cp, "checkpointeCode") + "|" + System.currentTimeMillis());
    }

    /** A scanned checkpoint code (AppScanCheckpointeInfo) or the nearest one (AppJumpScanCheckpointeInfo); records the pass. isArea: the user holds a house in the checkpoint's project. */
    static void scan(Call c, JsonObject r) {
        String code = c.str("checkpointeCode");
        JsonObject cp = code != null ? c.store.first("checkpoint", "checkpointeCode", code) : nearest(c);
        if (cp == null) throw new Fail(code != null ? "无效的卡口码" : "附近没有可通行的卡口");
        JsonObject pass = new JsonObject();
        pass.addProperty("userId", c.uid());
        pass.addProperty("checkpointeCode", Store.s(cp, "checkpointeCode"));
        pass.addProperty("tripDateTime", Store.now());
        c.store.insert("pass", pass);
        for (String k : new String[]{"geographic", "checkpointeCode", "checkpointName", "validRange"}) {
            r.addProperty(k, Store.s(cp, k));
        }
        r.addProperty("tripDateTime", Store.s(pass, "tripDateTime"));
        r.addProperty("photo", Store.s(c.user, "headPicture"));
        r.addProperty("name", Store.s(c.user, "theName"));
        r.addProperty("idCardNumber", Store.s(c.user, "idCardNumber"));
        r.addProperty("colourType", color(c.user));
        r.addProperty("isArea", Routes.houses(c, "projectCode").contains(Store.s(cp, "projectCode")) ? 1 : 0);
        r.addProperty("code", "200");
    }
}
