/*
 * Stand-in server routes of the jobs: driving a car and the car's control socket.
 * A drive starts from the user's booking ("checks" of TrackRoutes: type 0 paid, 1 free trial) of a
 * track, on one of that track's cars ("tracks"), which it holds until "off". car/register (which
 * charges a paid drive's first minute, the car's cost) and car/reconnect open a drive ("drive" in
 * the state) with a fresh nonce for the control socket (CarSocket) and the car's steer angles and
 * drive speeds; user/my.online reports it; car/feed.plus lists the drive packages of a known car;
 * purchase/place.order and purchase/info keep orders, which stay unpaid (status 1) since no payment
 * app answers here.
 */
package com.drabenix.rccar.stubs;

import static com.drabenix.rccar.stubs.StandInServer.fail;
import static com.drabenix.rccar.stubs.StandInServer.obj;
import static com.drabenix.rccar.stubs.StandInServer.ok;
import static com.drabenix.rccar.stubs.StandInServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DriveRoutes {
    private static CarSocket carSocket;

    private DriveRoutes() {
    }

    /** The car's control socket stand-in (one per test JVM, its records cleared per test). */
    public static synchronized CarSocket carSocket() {
        return carSocket;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static void register(StandInServer server) {
        synchronized (DriveRoutes.class) {
            if (carSocket == null) carSocket = new CarSocket(server);
            carSocket.received.clear();
            carSocket.badFrames = 0;
            carSocket.refused = 0;
            carSocket.opened = 0;
        }
        Map<String, Object> packages = new LinkedHashMap<>();
        packages.put("plus5", obj("_id", "plus5", "energy", 40, "time", 300, "selected", false, "cost", 40, "minutes", 5));
        packages.put("plus10", obj("_id", "plus10", "energy", 70, "time", 600, "selected", false, "cost", 70, "minutes", 10));
        server.state.put("packages", packages);
        server.state.put("orders", new LinkedHashMap<String, Object>());

        server.route("car/register", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "请重新登录");
            String trackId = str(body, "track_id");
            Map<String, Object> car = TrackRoutes.findCar(s, str(body, "car_id"));
            Map<String, Object> check = trackId == null ? null : TrackRoutes.checks(s).get(trackId);
            Map<String, Object> track = TrackRoutes.track(s, trackId);
            if (car == null || check == null || !check.get("_id").equals(str(body, "check_id"))
                    || !((List<?>) track.get("cars")).contains(car) || car.get("user") != null) {
                return fail(404, "车辆不可用");
            }
            long start = now();
            boolean trial = ((Number) check.get("type")).intValue() == 1;
            // A paid drive pays its first minute when it starts, if the balance covers it.
            int cost = trial ? 0 : ((Number) car.get("cost")).intValue();
            int energy = ((Number) s.user().get("energy")).intValue();
            if (energy >= cost) s.user().put("energy", energy - cost);
            else cost = 0;
            car.put("user", s.user());
            Map<String, Object> drive = obj("car", car, "track", trackId, "check", check.get("_id"),
                    "drive_start", start, "drive_end", trial ? start + 120 : cost > 0 ? start + 60 : start, "drive_cost", cost,
                    "voltage", car.get("battery"), "check_type", check.get("type"));
            s.state.put("drive", drive);
            return ok("res", deviceInfo(s, drive));
        });
        server.route("user/my.online", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "请重新登录");
            Map<?, ?> drive = (Map<?, ?>) s.state.get("drive");
            if (drive == null) return ok("online", null);
            return ok("online", obj("_id", "online1", "car", drive.get("car"), "user", s.user().get("_id"),
                    "track", drive.get("track"), "check", drive.get("check"), "drive_start", drive.get("drive_start"),
                    "drive_end", drive.get("drive_end"), "drive_cost", drive.get("drive_cost")));
        });
        server.route("car/reconnect", (body, s) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> drive = (Map<String, Object>) s.state.get("drive");
            if (!s.signedIn(body)) return fail(-13001, "请重新登录");
            if (drive == null || !((Map<?, ?>) drive.get("car")).get("_id").equals(str(body, "car_id"))
                    || !drive.get("track").equals(str(body, "track_id")) || !drive.get("check").equals(str(body, "check_id"))) {
                return fail(404, "驾驶已结束");
            }
            return ok("res", deviceInfo(s, drive));
        });
        server.route("car/feed.plus", (body, s) -> {
            if (TrackRoutes.findCar(s, str(body, "car_id")) == null) return fail(404, "车辆不存在");
            return ok("plus", new ArrayList<>(((Map<?, ?>) s.state.get("packages")).values()));
        });
        // The recharge screen's routes may answer these already: theirs stay.
        if (!server.state.containsKey("products")) {
            List<Object> products = new ArrayList<>();
            products.add(obj("_id", "prod1", "status", 1, "name", "100", "label", "", "desc", "", "fee", 1000,
                    "energy", 100, "isSelected", false));
            server.state.put("products", products);
        }
        routeIfAbsent(server, "purchase/place.order", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "请重新登录");
            @SuppressWarnings("unchecked")
            Map<String, Object> orders = (Map<String, Object>) s.state.get("orders");
            boolean known = false;
            for (Object p : (List<?>) s.state.get("products")) known |= ((Map<?, ?>) p).get("_id").equals(str(body, "product_id"));
            if (!known) return fail(404, "no such product");
            String id = "trade" + (orders.size() + 1);
            Map<String, Object> trade = obj("_id", id, "trade_no", UUID.randomUUID().toString().replace("-", ""),
                    "user", s.user().get("_id"), "user_channel", str(body, "trade_type"), "user_appid", "",
                    "status", 1, "uid", s.user().get("uid"), "day", 0, "total_fee", 0, "energy", 0, "platform", 2,
                    "product", str(body, "product_id"), "createdAt", "2026-01-01", "updatedAt", "2026-01-01");
            orders.put(id, trade);
            return ok("trade", trade, "result", "app_id=stand-in&biz_content=" + id);
        });
        routeIfAbsent(server, "purchase/info", (body, s) -> {
            Object trade = ((Map<?, ?>) s.state.get("orders")).get(str(body, "trade_id"));
            if (trade == null || !((Map<?, ?>) trade).get("trade_no").equals(str(body, "trade_no"))) {
                return fail(404, "订单不存在");
            }
            return ok("trade", trade, "result", "");
        });
    }

    /** Registers the route unless an earlier area's routes answer the path already. */
    private static void routeIfAbsent(StandInServer server, String path, StandInServer.Route route) {
        if (server.routeOf(path) == null) server.route(path, route);
    }

    private static Map<String, Object> deviceInfo(StandInServer s, Map<String, Object> drive) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        drive.put("nonce", nonce);
        Map<?, ?> car = (Map<?, ?>) drive.get("car");
        String ts = String.valueOf(now());
        return obj("_id", "dev1", "status", 1, "uid", s.user().get("uid"), "cid", car.get("cid"), "type", car.get("type"),
                "maintained", car.get("maintained"), "pullurl", car.get("pullurl"), "pullrtc", "",
                "websocket", carSocket().url(), "live_ts", ts,
                "online", obj("nonce", nonce, "live_ts", ts, "encoding", "binary", "type", 1, "ts", ts),
                "steer_angles", car.get("steer_angles"), "drive_speeds", car.get("drive_speeds"), "check_type", drive.get("check_type"),
                "drive_cost", drive.get("drive_cost"), "diff_lock", 1);
    }
}
