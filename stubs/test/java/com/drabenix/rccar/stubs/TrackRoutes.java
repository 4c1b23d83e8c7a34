/*
 * Stand-in server routes of the jobs: a track, booking it, choosing a car, watching a car.
 * State: "tracks" (TrackBean-shaped maps, each with its "cars"), "comments" (track id -> list),
 * "checks" (track id -> the user's CheckBean-shaped booking), "selectSeconds" (how long a booked
 * user may choose a car), "freeTrial" (the next booking is the user's one free trial, check type 1).
 * "offline" (the car list cannot be reached). A car under maintenance cannot be watched.
 * A booking holds the start cost of the user's energy; cancelling gives it back. A car is free while
 * its status is 0 and it has no user; a track's car count and free count are worked out from its cars.
 * Booking and bill ids come from counters, a booking's times from the clock.
 */
package com.drabenix.rccar.stubs;

import static com.drabenix.rccar.stubs.StandInServer.fail;
import static com.drabenix.rccar.stubs.StandInServer.obj;
import static com.drabenix.rccar.stubs.StandInServer.ok;
import static com.drabenix.rccar.stubs.StandInServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

public final class TrackRoutes {
    private TrackRoutes() {
    }

    public static Map<String, Object> car(String id, String name, int status, String pullurl) {
        return obj("_id", id, "maintained", 0, "status", status, "cid", "cid-" + id, "type", 0, "name", name,
                "battery", 90, "cost", 3, "coverimg", "", "pullurl", pullurl, "websocket", "", "live_ts", 0L,
                "user", null, "steer_angles", "10,40", "drive_speeds", "20,80");
    }

    static void register(StandInServer server) {
        List<Object> cars = new ArrayList<>();
        cars.add(car("c1", "Red Rover", 0, "rtmp://live.stand-in/c1"));
        cars.add(car("c2", "Blue Bull", 0, "webrtc://live.stand-in/c2"));
        List<Object> tracks = new ArrayList<>();
        tracks.add(obj("_id", "t1", "name", "Desert Yard", "type", 0, "running_time", "09:00-21:00",
                "desc", "Sand dunes and a mud pit.", "coverimg", "", "status", 1, "waitCount", 3,
                "cars", cars, "subTitle", "Off-road",
                "jumbotron", "", "createdAt", "2026-01-01T00:00:00.000Z", "updatedAt", "2026-01-01T00:00:00.000Z",
                "order_cost", 3, "start_minutes", 5, "punish_minutes", 10, "wip", 0));
        server.state.put("tracks", tracks);
        Map<String, Object> comments = new ConcurrentHashMap<>();
        List<Object> t1Comments = new ArrayList<>();
        t1Comments.add(obj("_id", "m1", "track", "t1", "content", "Great jumps!", "nickname", "Ann", "avatar", "",
                "status", 1, "createdAt", "2026-01-02T10:00:00.000Z", "updatedAt", "2026-01-02T10:00:00.000Z"));
        comments.put("t1", t1Comments);
        server.state.put("comments", comments);
        server.state.put("checks", new ConcurrentHashMap<String, Object>());
        server.state.put("selectSeconds", 60L);
        server.state.put("freeTrial", false);

        server.route("track/feed", (body, s) -> {
            for (Object t : (List<?>) s.state.get("tracks")) counted(s, (String) ((Map<?, ?>) t).get("_id"));
            return ok("tracks", s.state.get("tracks"));
        });
        server.route("track/info", (body, s) -> {
            Map<String, Object> track = counted(s, str(body, "track_id"));
            return track == null ? fail(404, "赛道不存在") : ok("track", track);
        });
        server.route("track/comment", (body, s) -> {
            Object list = comments(s).get(str(body, "track_id"));
            return ok("comments", list == null ? new ArrayList<>() : list);
        });
        server.route("user/my.check", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "请重新登录");
            return ok("check", checks(s).get(str(body, "track_id")));
        });
        server.route("track/preorder", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "请重新登录");
            if (track(s, str(body, "track_id")) == null) return fail(404, "赛道不存在");
            Map<String, Object> check = book(s, str(body, "track_id"));
            return check == null ? fail(4001, "电能不足") : ok("check", check);
        });
        server.route("track/cancleorder", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "请重新登录");
            String id = str(body, "check_id");
            String trackId = null;
            for (Map.Entry<String, Map<String, Object>> e : checks(s).entrySet()) {
                if (e.getValue().get("_id").equals(id)) trackId = e.getKey();
            }
            if (trackId == null) return fail(4004, "预约不存在");
            int held = num(checks(s).remove(trackId).get("held"));
            s.user().put("energy", num(s.user().get("energy")) + held);
            return ok("user_energy", num(s.user().get("energy")), "refund_energy", held);
        });
        server.route("track/feed.available.car", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "请重新登录");
            Map<String, Object> track = track(s, str(body, "track_id"));
            if (track == null) return fail(404, "赛道不存在");
            if (Boolean.TRUE.equals(s.state.get("offline"))) {
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            }
            return ok("cars", freeCars(track));
        });
        server.route("car/watch", (body, s) -> {
            if (!s.signedIn(body)) return fail(-13001, "请重新登录");
            Map<String, Object> car = findCar(s, str(body, "car_id"));
            if (car == null) return fail(404, "车辆不存在");
            if (num(car.get("maintained")) == 1) return fail(4003, "车辆维护中");
            return ok("res", obj("_id", car.get("_id"), "status", car.get("status"), "uid", 0, "cid", car.get("cid"),
                    "type", car.get("type"), "maintained", car.get("maintained"), "pullurl", car.get("pullurl"),
                    "pullrtc", car.get("pullurl"), "websocket", car.get("websocket"), "live_ts", "0",
                    "online", obj("nonce", "n", "live_ts", "0", "encoding", "h264", "type", 0, "ts", "0"),
                    "steer_angles", car.get("steer_angles"), "drive_speeds", car.get("drive_speeds"), "check_type", 0,
                    "drive_cost", 0, "diff_lock", 0));
        });
    }

    /** The user's booking of the track (made now if there is none), or null when the energy cannot hold its start cost. */
    public static Map<String, Object> book(StandInServer s, String trackId) {
        Map<String, Object> track = track(s, trackId);
        Map<String, Object> check = checks(s).get(trackId);
        int startCost = num(track.get("order_cost")) * num(track.get("start_minutes"));
        if (check != null || num(s.user().get("energy")) < startCost) return check;
        int id = s.next("checkIds");
        String now = StandInServer.now();
        check = obj("_id", "k" + id, "user", s.user().get("_id"), "trackCheck", trackId, "bill", "b" + s.next("billIds"),
                "ticket", String.format("A%03d", id), "status", freeCars(track).size() > 0 ? 2 : 1, "uid", s.user().get("uid"),
                "createdAt", now, "updatedAt", now,
                "select_overtime", System.currentTimeMillis() / 1000 + (Long) s.state.get("selectSeconds"),
                "type", Boolean.TRUE.equals(s.state.get("freeTrial")) ? 1 : 0, "held", startCost);
        checks(s).put(trackId, check);
        s.user().put("energy", num(s.user().get("energy")) - startCost);
        return check;
    }

    /** The track with its car count and free count worked out from its cars, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> counted(StandInServer s, String id) {
        Map<String, Object> track = track(s, id);
        if (track != null) {
            track.put("car_count", ((List<Object>) track.get("cars")).size());
            track.put("car_available", freeCars(track).size());
        }
        return track;
    }

    private static int num(Object value) {
        return ((Number) value).intValue();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> comments(StandInServer s) {
        return (Map<String, Object>) s.state.get("comments");
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Map<String, Object>> checks(StandInServer s) {
        return (Map<String, Map<String, Object>>) s.state.get("checks");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> track(StandInServer s, String id) {
        for (Object t : (List<Object>) s.state.get("tracks")) {
            if (((Map<String, Object>) t).get("_id").equals(id)) return (Map<String, Object>) t;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> findCar(StandInServer s, String id) {
        for (Object t : (List<Object>) s.state.get("tracks")) {
            for (Object c : (List<Object>) ((Map<String, Object>) t).get("cars")) {
                if (((Map<String, Object>) c).get("_id").equals(id)) return (Map<String, Object>) c;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> freeCars(Map<String, Object> track) {
        List<Object> free = new ArrayList<>();
        for (Object c : (List<Object>) track.get("cars")) {
            Map<String, Object> car = (Map<String, Object>) c;
            if (num(car.get("status")) == 0 && car.get("user") == null) free.add(car);
        }
        return free;
    }
}
