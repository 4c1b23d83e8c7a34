/*
 * Stand-in for the app's server: a MockWebServer on 127.0.0.1 that routes each POST under /api/app/
 * by its path to a route of one of the *Routes classes beside this file, which answer from the
 * request's JSON body and keep their state in memory. One server serves the whole test JVM; the
 * system properties rccar.api.host and rccar.http.api.host point the app at it, and rccar.cos.host
 * at its COS bucket (/cos/), which keeps each object PUT with the credentials tencent/get.cos.token issued.
 */
package com.drabenix.rccar.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public final class StandInServer {

    /** Answers one request: a Map/bean turned into JSON, a JSON String, or a ready MockResponse. */
    public interface Route {
        Object answer(JsonObject body, StandInServer server) throws Exception;
    }

    private static StandInServer instance;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    /** In-memory state that the routes share (users, orders, cars...). */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    /** The paths asked for, in order, with their bodies. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> bodies = Collections.synchronizedList(new ArrayList<>());
    private volatile long lastAnswerAt;

    public static synchronized StandInServer get() {
        if (instance == null) {
            instance = new StandInServer();
            try {
                instance.server.setDispatcher(instance.new Router());
                instance.server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("rccar.api.host", instance.url("/"));
            System.setProperty("rccar.http.api.host", instance.url("/"));
            System.setProperty("rccar.cos.host", instance.url("/cos"));
        }
        return instance;
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    public MockWebServer mockWebServer() {
        return server;
    }

    /** Forgets state and routes, then lets every area register its routes again. */
    public void reset() {
        routes.clear();
        state.clear();
        calls.clear();
        bodies.clear();
        CoreRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        TrackRoutes.register(this);
        DriveRoutes.register(this);
        ProfileRoutes.register(this);
    }

    /** Waits until no answer of an earlier test can still be on its way back to the app. */
    public void settle() throws InterruptedException {
        long quiet;
        while ((quiet = System.currentTimeMillis() - lastAnswerAt) < 300) Thread.sleep(300 - quiet);
    }

    /** The next number of the named counter (ids: 1, 2, 3...), kept in the state. */
    public synchronized int next(String counter) {
        int n = (Integer) state.getOrDefault(counter, 0) + 1;
        state.put(counter, n);
        return n;
    }

    /** The one user that the server knows. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> user() {
        return (Map<String, Object>) state.get("user");
    }

    /** Whether the request carries the token that the server issued. */
    public boolean signedIn(JsonObject body) {
        return state.get("token").equals(str(body, "token"));
    }

    /** The request's value of the key as text, or null when it has none. */
    public static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The time now in the ISO form the app parses (TimeUtils.formatUtcTime). */
    public static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    /** The objects the COS bucket keeps, by path ("cos/<bucket>/<key>"). */
    @SuppressWarnings("unchecked")
    public Map<String, byte[]> cosObjects() {
        return (Map<String, byte[]>) state.computeIfAbsent("cosObjects", k -> new ConcurrentHashMap<String, byte[]>());
    }

    /** The bucket: a PUT signed (COS sha1 signature) with the issued, unexpired credentials is kept; a GET serves it. */
    private MockResponse cos(RecordedRequest request, String path, byte[] object) {
        if ("GET".equals(request.getMethod())) {
            byte[] kept = cosObjects().get(path);
            return kept == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(kept));
        }
        Map<?, ?> issued = (Map<?, ?>) state.get("cosCredentials");
        if (issued == null || ((Number) issued.get("ExpiredTime")).longValue() < System.currentTimeMillis() / 1000
                || !issued.get("Token").equals(request.getHeader("x-cos-security-token"))) {
            return new MockResponse().setResponseCode(403);
        }
        String keyTime = issued.get("StartTime") + ";" + issued.get("ExpiredTime");
        ByteString signKey = ByteString.encodeUtf8(ByteString.encodeUtf8(keyTime)
                .hmacSha1(ByteString.encodeUtf8((String) issued.get("TmpSecretKey"))).hex());
        String toSign = "sha1\n" + keyTime + "\n" + ByteString.encodeUtf8("put\n" + request.getPath() + "\n\n\n").sha1().hex() + "\n";
        String expected = "q-sign-algorithm=sha1&q-ak=" + issued.get("TmpSecretId") + "&q-sign-time=" + keyTime
                + "&q-key-time=" + keyTime + "&q-header-list=&q-url-param-list=&q-signature="
                + ByteString.encodeUtf8(toSign).hmacSha1(signKey).hex();
        if (!"PUT".equals(request.getMethod()) || !expected.equals(request.getHeader("Authorization"))) {
            return new MockResponse().setResponseCode(403);
        }
        cosObjects().put(path, object);
        return new MockResponse();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route that answers the path now, or null. */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    /** A successful answer: code 0, empty msg, then the given key/value pairs. */
    public static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", "");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            answer.put((String) keyValues[i], keyValues[i + 1]);
        }
        return answer;
    }

    /** A failed answer with the server's code and message. */
    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    /** Ordered map for JSON objects inside answers. */
    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    public int count(String path) {
        synchronized (calls) {
            return (int) calls.stream().filter(path::equals).count();
        }
    }

    public JsonObject lastBody(String path) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).equals(path)) return bodies.get(i);
            }
        }
        return null;
    }

    private final class Router extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getPath();
            int query = path.indexOf('?');
            if (query >= 0) path = path.substring(0, query);
            if (path.startsWith("/api/app/")) path = path.substring("/api/app/".length());
            else if (path.startsWith("/")) path = path.substring(1);
            byte[] raw = request.getBody().readByteArray();
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonObject body = new JsonObject();
            if (!text.isEmpty()) {
                try {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: routes see an empty body
                }
            }
            lastAnswerAt = System.currentTimeMillis();
            calls.add(path);
            bodies.add(body);
            if (path.startsWith("cos/")) return cos(request, path, raw);
            Route route = routes.get(path);
            if (route == null) {
                return new MockResponse().setResponseCode(404).setBody("no route: " + path);
            }
            try {
                Object answer = route.answer(body, StandInServer.this);
                if (answer instanceof MockResponse) return (MockResponse) answer;
                String json = answer instanceof String ? (String) answer : gson.toJson(answer);
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
            } catch (Exception e) {
                return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
            }
        }
    }
}
