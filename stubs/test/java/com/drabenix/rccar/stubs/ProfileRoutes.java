/*
 * Stand-in server routes of the jobs: profile, addresses, records, feedback, settings.
 * State: "addresses" (list of address maps), "defaultAddress" (id), "bills"/"drives" (record lists,
 * served 10 a page), "adviceToday" (suggestions sent today), "reports" (car fault reports),
 * "cosUploads" (file names the app reported), "cosCredentials" (the COS credentials last issued),
 * "offline" (paths answered by a dropped connection). Address ids come from a counter.
 */
package com.drabenix.rccar.stubs;

import static com.drabenix.rccar.stubs.StandInServer.fail;
import static com.drabenix.rccar.stubs.StandInServer.obj;
import static com.drabenix.rccar.stubs.StandInServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

public final class ProfileRoutes {
    /** Records served a page. */
    public static final int PAGE = 10;

    private ProfileRoutes() {
    }

    static void register(StandInServer server) {
        server.state.put("addresses", new ArrayList<Map<String, Object>>());
        server.state.put("defaultAddress", "");
        server.state.put("bills", new ArrayList<Map<String, Object>>());
        server.state.put("drives", new ArrayList<Map<String, Object>>());
        server.state.put("adviceToday", 0);
        server.state.put("reports", new ArrayList<Map<String, Object>>());
        server.state.put("cosUploads", new ArrayList<String>());
        server.state.put("offline", ConcurrentHashMap.newKeySet());

        server.route("address/feed", (body, s) -> signedIn(s, body, () ->
                ok("addresses", addresses(s), "default", s.state.get("defaultAddress"))));
        server.route("address/save", (body, s) -> signedIn(s, body, () -> {
            Map<String, Object> address = address(s, "a" + s.next("addressIds"), body.getAsJsonObject("address"));
            addresses(s).add(address);
            if (body.get("isDefault").getAsInt() == 1) s.state.put("defaultAddress", address.get("_id"));
            return ok("address", address);
        }));
        server.route("address/edit", (body, s) -> signedIn(s, body, () -> {
            JsonObject given = body.getAsJsonObject("address");
            List<Map<String, Object>> list = addresses(s);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("_id").equals(given.get("_id").getAsString())) {
                    Map<String, Object> address = address(s, given.get("_id").getAsString(), given);
                    list.set(i, address);
                    if (body.get("isDefault").getAsInt() == 1) s.state.put("defaultAddress", address.get("_id"));
                    return ok("address", address);
                }
            }
            return fail(-1, "no such address");
        }));
        server.route("address/delete", (body, s) -> signedIn(s, body, () -> {
            String id = body.get("address_id").getAsString();
            if (!addresses(s).removeIf(a -> a.get("_id").equals(id))) return fail(-1, "no such address");
            if (id.equals(s.state.get("defaultAddress"))) s.state.put("defaultAddress", "");
            return ok();
        }));
        server.route("address/set.default", (body, s) -> signedIn(s, body, () -> {
            String id = body.get("address_id").getAsString();
            if (addresses(s).stream().noneMatch(a -> a.get("_id").equals(id))) return fail(-1, "no such address");
            s.state.put("defaultAddress", id);
            return ok();
        }));

        server.route("user/feed.bill", (body, s) -> page(s, body, "bills"));
        server.route("user/feed.drive", (body, s) -> page(s, body, "drives"));

        server.route("advice/count", (body, s) -> signedIn(s, body, () -> ok("count", s.state.get("adviceToday"))));
        server.route("advice/send", (body, s) -> signedIn(s, body, () -> {
            if ((int) s.state.get("adviceToday") > 0) return fail(-13047, "今天已经提交过建议了");
            if (body.get("content") == null || body.get("content").getAsString().isEmpty()) return fail(-1, "empty");
            s.state.put("adviceToday", (int) s.state.get("adviceToday") + 1);
            return ok();
        }));

        server.route("car/report", (body, s) -> signedIn(s, body, () -> {
            Map<String, Object> report = obj("status", 0, "_id", "r" + (reports(s).size() + 1), "user", "u1",
                    "car", body.get("car_id").getAsString(), "day", "2026-12-15",
                    "type", body.get("report_type").getAsString(), "content", body.get("report_content").getAsString(),
                    "report_ts", System.currentTimeMillis() / 1000, "uid", 1001, "createdAt", "", "updatedAt", "");
            reports(s).add(report);
            return ok("report", report);
        }));

        server.route("tencent/get.cos.token", (body, s) -> signedIn(s, body, () -> {
            long now = System.currentTimeMillis() / 1000;
            s.state.put("cosCredentials", obj("Token", "cos-session-token", "TmpSecretId", "tmp-id", "TmpSecretKey", "tmp-key",
                    "ExpiredTime", now + 1800, "StartTime", now));
            return ok("cos", obj("appid", "1250000000", "bucket", "avatar", "region", "ap-guangzhou", "folder", "",
                    "Credentials", s.state.get("cosCredentials")));
        }));
        server.route("tencent/upload.finish", (body, s) -> signedIn(s, body, () -> {
            cosUploads(s).add(body.get("file").getAsString());
            return ok();
        }));
        server.route("user/update", (body, s) -> signedIn(s, body, () -> {
            Map<String, Object> user = s.user();
            int left = ((Number) user.get("update_count")).intValue();
            if (left <= 0) return fail(-1, "本月修改次数已用完");
            if (has(body, "nickname")) user.put("nickname", body.get("nickname").getAsString());
            if (has(body, "avatar")) user.put("avatar", body.get("avatar").getAsString());
            user.put("update_count", left - 1);
            return ok("update_count", left - 1, "user", user, "firstLogin", 0, "loginEnergy", 0);
        }));
    }

    /**
     * Lets app/info offer an upgrade (the start's answer, with its "upgrade" filled in), as a server
     * with a newer release does.
     */
    public static void offerUpgrade(String version, int force, String url) {
        StandInServer.get().route("app/info", (body, s) -> ok("res", obj(
                "appid", "rccar",
                "version", version,
                "wechat", obj("appid", s.state.get("wechatAppId")),
                "bugly", obj("appid", s.state.get("buglyAppId")),
                "mobile_credit_bonus", 10,
                "wechat_credit_bonus", 10,
                "upgrade", obj("title", "新版本 " + version, "content", "更流畅的驾驶", "version", version,
                        "url", url, "force", force, "duration", 259200),
                "wechat_service", obj("qrcode", "", "title", "Service", "account", "rccar-service"))));
    }

    /** Answers the path with a dropped connection (no network) until back online. */
    public static void offline(String path, boolean off) {
        Set<String> paths = offlinePaths(StandInServer.get());
        if (off) paths.add(path);
        else paths.remove(path);
    }

    @SuppressWarnings("unchecked")
    private static Set<String> offlinePaths(StandInServer s) {
        return (Set<String>) s.state.get("offline");
    }

    interface Answer {
        Object get() throws Exception;
    }

    private static Object signedIn(StandInServer s, JsonObject body, Answer answer) throws Exception {
        if (!s.signedIn(body)) {
            return fail(-13001, "请重新登录");
        }
        return answer.get();
    }

    private static boolean has(JsonObject body, String key) {
        return StandInServer.str(body, key) != null;
    }

    /** One page of a record list: nextId is the index after the page (1-based), 0 on the last page. */
    @SuppressWarnings("unchecked")
    private static Object page(StandInServer s, JsonObject body, String key) throws Exception {
        String path = key.equals("bills") ? "user/feed.bill" : "user/feed.drive";
        if (offlinePaths(s).contains(path)) {
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        }
        return signedIn(s, body, () -> {
            List<Map<String, Object>> all = (List<Map<String, Object>>) s.state.get(key);
            int from = has(body, "nextId") ? body.get("nextId").getAsInt() - 1 : 0;
            int to = Math.min(all.size(), from + PAGE);
            Map<String, Object> answer = ok(key, new ArrayList<>(all.subList(Math.min(from, to), to)));
            answer.put("nextId", to < all.size() ? to + 1 : 0);
            return answer;
        });
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> addresses(StandInServer s) {
        return (List<Map<String, Object>>) s.state.get("addresses");
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> reports(StandInServer s) {
        return (List<Map<String, Object>>) s.state.get("reports");
    }

    @SuppressWarnings("unchecked")
    public static List<String> cosUploads(StandInServer s) {
        return (List<String>) s.state.get("cosUploads");
    }

    private static Map<String, Object> address(StandInServer s, String id, JsonObject given) {
        return obj("_id", id, "name", given.get("name").getAsString(), "mobile", given.get("mobile").getAsString(),
                "province", given.get("province").getAsString(), "city", given.get("city").getAsString(),
                "district", given.get("district").getAsString(), "street", given.get("street").getAsString(),
                "place", given.get("place").getAsString(), "default", false, "status", 1, "user", "u1",
                "uid", 1001, "createdAt", "2026-12-15", "updatedAt", "2026-12-15");
    }

    /** Seeds an address as if saved earlier (ids a1, a2... from the same counter). */
    public static Map<String, Object> seedAddress(String name, String mobile, String province, String city,
            String district, String street, String place) {
        Map<String, Object> address = obj("_id", "a" + StandInServer.get().next("addressIds"), "name", name, "mobile", mobile, "province", province,
                "city", city, "district", district, "street", street, "place", place, "default", false,
                "status", 1, "user", "u1", "uid", 1001, "createdAt", "2026-12-15", "updatedAt", "2026-12-15");
        addresses(StandInServer.get()).add(address);
        return address;
    }

    /** Seeds n bills (account records) or drives (game records). */
    @SuppressWarnings("unchecked")
    public static void seedRecords(String key, int n) {
        List<Map<String, Object>> list = (List<Map<String, Object>>) StandInServer.get().state.get(key);
        for (int i = 1; i <= n; i++) {
            if (key.equals("bills")) {
                list.add(obj("_id", "b" + i, "title", "Bill " + i, "type", 1, "energy", -i, "credit", 0,
                        "user_energy", 100 - i, "createdAt", "2026-12-15T02:00:00.000Z"));
            } else {
                list.add(obj("_id", "d" + i, "user", "u1",
                        "car", obj("_id", "c1", "maintained", 0, "status", 1, "cid", "car1", "type", 1,
                                "name", "Car " + i, "battery", 90, "cost", 10, "coverimg", "", "pullurl", "",
                                "websocket", "", "live_ts", 0, "user", null),
                        "track", obj("_id", "t1", "name", "Track " + i),
                        "energy", 5, "start", 1765000000L + i, "duration", 60));
            }
        }
    }
}
