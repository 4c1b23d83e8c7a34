/*
 * Stand-in server routes of the jobs: log in, bind the account, log out, unregister.
 * SMS codes are made per number by vericode/send and kept in state "vericode:<mobile>"; the logins
 * and bindings check the code or the token the app sends and change state "user".
 */
package com.drabenix.rccar.stubs;

import static com.drabenix.rccar.stubs.StandInServer.fail;
import static com.drabenix.rccar.stubs.StandInServer.ok;
import static com.drabenix.rccar.stubs.StandInServer.str;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

final class AccountRoutes {
    static final int WRONG_CODE = -13010;
    static final int WRONG_TOKEN = -13001;
    static final int MOBILE_BONUS = 10;
    static final int WECHAT_BONUS = 10;

    private AccountRoutes() {
    }

    private static String text(JsonObject body, String key) {
        String value = str(body, key);
        return value == null ? "" : value;
    }

    private static boolean tokenOk(JsonObject body, StandInServer s) {
        return !Boolean.TRUE.equals(s.state.get("cancelled")) && s.signedIn(body);
    }

    /** The code sent to the number must be the one given; it is used up by a match. */
    private static boolean codeOk(JsonObject body, StandInServer s) {
        String mobile = text(body, "mobile");
        Object code = s.state.get("vericode:" + mobile);
        if (code == null || !code.equals(text(body, "code"))) return false;
        s.state.remove("vericode:" + mobile);
        return true;
    }

    private static Map<String, Object> login(StandInServer s) {
        return ok("token", s.state.get("token"), "user", s.user(), "firstLogin", 0, "loginEnergy", 0,
                "update_count", s.user().get("update_count"));
    }

    static void register(StandInServer server) {
        server.route("vericode/send", (body, s) -> {
            String mobile = text(body, "mobile");
            if (!mobile.matches("1[0-9]{10}")) return fail(-13002, "手机号格式错误");
            String code = String.format("%06d", new Random().nextInt(1_000_000));
            s.state.put("vericode:" + mobile, code);
            // No SMS goes out, unlike a real verification code, and the reply's vericode is empty,
            // so a test reads the code from the state.
            return ok("vericode", "");
        });
        server.route("user/login.mobile", (body, s) -> {
            if (!codeOk(body, s)) return fail(WRONG_CODE, "验证码错误");
            s.user().put("mobile", text(body, "mobile"));
            s.state.remove("cancelled");
            s.state.put("loginDevice", text(body, "device_uuid"));
            return login(s);
        });
        server.route("user/login.wechat", (body, s) -> {
            String code = text(body, "code");
            // Any non-empty code is accepted as is, while a real WeChat login exchanges the code
            // with WeChat, which this route never contacts.
            if (code.isEmpty()) return fail(-13011, "微信授权失败");
            s.user().put("wechat", 1);
            s.user().put("wechat_nickname", "WeChat " + s.user().get("nickname"));
            s.state.remove("cancelled");
            s.state.put("wechatCode", code);
            return login(s);
        });
        server.route("user/info", (body, s) -> {
            if (!tokenOk(body, s)) return fail(WRONG_TOKEN, "请重新登录");
            return ok("update_count", s.user().get("update_count"), "user", s.user(), "firstLogin", 0, "loginEnergy", 0);
        });
        server.route("user/binding.mobile", (body, s) -> {
            if (!tokenOk(body, s)) return fail(WRONG_TOKEN, "请重新登录");
            if (!codeOk(body, s)) return fail(WRONG_CODE, "验证码错误");
            int credit = ((Number) s.user().get("credit")).intValue();
            s.user().put("mobile", text(body, "mobile"));
            s.user().put("credit", credit + MOBILE_BONUS);
            return ok("user_credit", credit, "bonus_credit", MOBILE_BONUS);
        });
        server.route("user/binding.wechat", (body, s) -> {
            if (!tokenOk(body, s)) return fail(WRONG_TOKEN, "请重新登录");
            // As at login, the code is never checked with WeChat.
            if (text(body, "code").isEmpty()) return fail(-13011, "微信授权失败");
            if (((Number) s.user().get("wechat")).intValue() == 1) return fail(-13036, "已绑定微信");
            int credit = ((Number) s.user().get("credit")).intValue();
            s.user().put("wechat", 1);
            s.user().put("wechat_nickname", "WeChat " + s.user().get("nickname"));
            s.user().put("credit", credit + WECHAT_BONUS);
            return ok("user_credit", credit, "bonus_credit", WECHAT_BONUS);
        });
        server.route("user/cancle.account", (body, s) -> {
            if (!tokenOk(body, s)) return fail(WRONG_TOKEN, "请重新登录");
            s.state.put("cancelled", true);
            return ok();
        });
    }
}
