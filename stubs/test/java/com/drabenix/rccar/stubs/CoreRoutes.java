/*
 * Stand-in server routes of the start: app/info (the WeChat and Bugly ids, the service account, the
 * splash ad that state "splash" holds, if any),
 * and the one user that the server knows (state "user", "token").
 */
package com.drabenix.rccar.stubs;

import static com.drabenix.rccar.stubs.StandInServer.obj;
import static com.drabenix.rccar.stubs.StandInServer.ok;

final class CoreRoutes {
    private CoreRoutes() {
    }

    static void register(StandInServer server) {
        server.state.put("token", "stand-in-token");
        server.state.put("user", obj("_id", "u1", "uid", 1001, "nickname", "Driver", "avatar", "",
                "mobile", "", "wechat", 0, "energy", 100, "credit", 0, "coins", 0, "vip", 0,
                "update_count", 0, "createdAt", "2026-01-01"));
        // An id that WeChat never issued, so WeChat's own services would reject it.
        server.state.put("wechatAppId", "wx-stand-in");
        server.state.put("buglyAppId", "bugly-stand-in");
        server.route("app/info", (body, s) -> ok("res", obj(
                "appid", "rccar",
                "version", "1.0.0",
                "wechat", obj("appid", s.state.get("wechatAppId")),
                "bugly", obj("appid", s.state.get("buglyAppId")),
                "mobile_credit_bonus", 10,
                "wechat_credit_bonus", 10,
                "upgrade", null,
                "wechat_service", obj("qrcode", "", "title", "Service", "account", "rccar-service"),
                "splash", s.state.get("splash"))));
    }
}
