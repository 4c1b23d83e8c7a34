/*
 * Stand-in server routes of the jobs: the main screen, Home, Discovery, Mine, recharge.
 * Banners, the 7-day sign-in, the timeline with likes, the user info, the recharge products
 * and the orders; each answer is made from the request (its token and ids) and the state kept here.
 */
package com.drabenix.rccar.stubs;

import static com.drabenix.rccar.stubs.StandInServer.fail;
import static com.drabenix.rccar.stubs.StandInServer.obj;
import static com.drabenix.rccar.stubs.StandInServer.ok;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static Map<String, Object> track(String id, String name, int wip) {
        return obj("_id", id, "name", name, "type", 1, "running_time", "10:00-22:00", "desc", name,
                "coverimg", "", "status", 1, "waitCount", 0,
                "cars", new ArrayList<>(), "subTitle", name, "jumbotron", "", "createdAt", "2026-01-01T10:00:00.000Z",
                "updatedAt", "2026-01-01T10:00:00.000Z", "order_cost", 10, "start_minutes", 5, "punish_minutes", 1, "wip", wip);
    }

    static Map<String, Object> timeline(String id, String video, List<String> imgs, int like) {
        return obj("type", 0, "imgs", imgs, "_id", id, "uid", 1002, "nickname", "Racer " + id,
                "avatar", "", "content", "Post " + id, "status", 1, "createdAt", "2026-01-01T10:00:00.000Z",
                "updatedAt", "2026-01-01T10:00:00.000Z", "video", video, "poster", "", "like", like, "clicked", 0);
    }

    static Map<String, Object> product(String id, int fee, int energy) {
        return obj("_id", id, "status", 1, "name", energy + " energy", "label", "", "desc", "",
                "fee", fee, "energy", energy, "isSelected", false);
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer server) {
        server.state.put("banners", new ArrayList<>(List.of(
                obj("_id", "b1", "status", 1, "title", "Grand opening", "link", "", "coverimg", "", "token", 0))));
        server.state.put("timelines", new ArrayList<>(List.of(
                timeline("p1", "", List.of("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg"), 3),
                timeline("p2", "http://127.0.0.1/v.mp4", List.of(), 5))));
        server.state.put("liked", Collections.synchronizedList(new ArrayList<String>()));
        server.state.put("signDays", 0);
        server.state.put("signedToday", false);
        server.state.put("products", new ArrayList<>(List.of(product("r1", 6, 60), product("r2", 30, 300))));
        server.state.put("trades", Collections.synchronizedMap(new java.util.LinkedHashMap<String, Map<String, Object>>()));

        server.route("banner/feed", (body, s) -> ok("banners", s.state.get("banners")));
        // track/feed and the "tracks" state are TrackRoutes' (issue of the yard).

        server.route("bonus/sign.info", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "not signed in");
            int days = (Integer) s.state.get("signDays");
            boolean today = (Boolean) s.state.get("signedToday");
            List<Object> bonus = new ArrayList<>();
            for (int d = 1; d <= 7; d++) bonus.add(obj("day", d, "credit", 10 * d, "energy", 5 * d, "checked", d <= days ? 1 : 0));
            return ok("bonus", bonus, "signCount", days, "targetDay", 7, "myDay", days, "checked", today ? 1 : 0);
        });
        server.route("bonus/sign.check", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "not signed in");
            if ((Boolean) s.state.get("signedToday")) return fail(1, "already signed today");
            int day = (Integer) s.state.get("signDays") + 1;
            s.state.put("signDays", day);
            s.state.put("signedToday", true);
            Map<String, Object> u = s.user();
            u.put("credit", ((Number) u.get("credit")).intValue() + 10 * day);
            u.put("energy", ((Number) u.get("energy")).intValue() + 5 * day);
            return ok("bonus", obj("day", day, "credit", 10 * day, "energy", 5 * day, "checked", 1));
        });

        server.route("timeline/feed", (body, s) -> {
            List<Map<String, Object>> all = (List<Map<String, Object>>) s.state.get("timelines");
            List<String> liked = (List<String>) s.state.get("liked");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : all) {
                Map<String, Object> copy = new java.util.LinkedHashMap<>(t);
                copy.put("clicked", s.signedIn(body) && liked.contains(t.get("_id")) ? 1 : 0);
                out.add(copy);
            }
            return ok("timelines", out);
        });
        server.route("timeline/like", (body, s) -> like(body, s, true));
        server.route("timeline/unlike", (body, s) -> like(body, s, false));

        server.route("user/info", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "not signed in");
            return ok("update_count", s.user().get("update_count"), "user", s.user(), "firstLogin", 0, "loginEnergy", 0);
        });

        server.route("product/feed", (body, s) -> ok("products", s.state.get("products")));
        server.route("purchase/place.order", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "not signed in");
            String productId = body.has("product_id") && !body.get("product_id").isJsonNull()
                    ? body.get("product_id").getAsString() : "";
            Map<String, Object> product = null;
            for (Map<String, Object> p : (List<Map<String, Object>>) s.state.get("products")) {
                if (productId.equals(p.get("_id"))) product = p;
            }
            if (product == null) return fail(404, "no such product");
            Map<String, Map<String, Object>> trades = (Map<String, Map<String, Object>>) s.state.get("trades");
            String no = "T" + (trades.size() + 1);
            Map<String, Object> trade = obj("_id", "trade-" + no, "trade_no", no, "user", s.user().get("_id"),
                    "user_channel", "app", "user_appid", "rccar", "status", 1, "uid", s.user().get("uid"), "day", 0,
                    "total_fee", product.get("fee"), "energy", product.get("energy"), "platform", 2,
                    "product", productId, "createdAt", "2026-01-01T10:00:00.000Z", "updatedAt", "2026-01-01T10:00:00.000Z");
            trades.put(no, trade);
            String orderInfo = "app_id=stand-in&biz_content=%7B%22out_trade_no%22%3A%22" + no
                    + "%22%2C%22total_amount%22%3A%22" + product.get("fee") + "%22%7D&method=alipay.trade.app.pay&sign=stand-in";
            return ok("result", orderInfo, "trade", trade);
        });
        server.route("purchase/info", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "not signed in");
            Map<String, Map<String, Object>> trades = (Map<String, Map<String, Object>>) s.state.get("trades");
            Map<String, Object> trade = trades.get(body.has("trade_no") ? body.get("trade_no").getAsString() : "");
            if (trade == null) return fail(404, "no such trade");
            return ok("result", "", "trade", trade);
        });
    }

    /** Likes or unlikes a post once per user; answers the post with its new count. */
    @SuppressWarnings("unchecked")
    private static Object like(JsonObject body, StandInServer s, boolean doLike) {
        if (!s.signedIn(body)) return fail(-13001, "not signed in");
        String id = body.has("timeline_id") ? body.get("timeline_id").getAsString() : "";
        List<String> liked = (List<String>) s.state.get("liked");
        for (Map<String, Object> t : (List<Map<String, Object>>) s.state.get("timelines")) {
            if (!id.equals(t.get("_id"))) continue;
            if (doLike != liked.contains(id)) {
                if (doLike) liked.add(id);
                else liked.remove(id);
                t.put("like", ((Number) t.get("like")).intValue() + (doLike ? 1 : -1));
            }
            Map<String, Object> copy = new java.util.LinkedHashMap<>(t);
            copy.put("clicked", doLike ? 1 : 0);
            return ok("timeline", copy);
        }
        return fail(404, "no such post");
    }
}
