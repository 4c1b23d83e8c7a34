/*
 * Stand-in for the car's control socket: a second MockWebServer that accepts the app's
 * signed WebSocket (id, nonce, ts, type, encoding, sign = md5(query + "key=" + md5(nonce + key)),
 * key = Loto's WebSocket key, read from the system property loto.websocket.key), decodes the app's
 * frames with WebSocketUtil's format and answers as the car's server does: "in" on open, the car's
 * voltage after a control message that moves the car, "on"/"off"/"plus" for the drive's time.
 */
package com.drabenix.rccar.stubs;

import com.drabenix.rccar.utils.WebSocketUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class CarSocket {
    private final MockWebServer server = new MockWebServer();
    private final StandInServer standIn;
    private final Gson gson = new Gson();
    /** The app's decoded messages, in order. */
    public final List<JsonObject> received = Collections.synchronizedList(new ArrayList<>());
    /** Frames that failed to decode (length or checksum). */
    public volatile int badFrames;
    /** Connections refused for a wrong signature. */
    public volatile int refused;
    public volatile int opened;
    private volatile WebSocket socket;
    private volatile String key = "";
    private volatile String encoding = "binary";

    CarSocket(StandInServer standIn) {
        this.standIn = standIn;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return upgrade(request.getRequestUrl());
            }
        });
        try {
            server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/car";
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private MockResponse upgrade(HttpUrl url) {
        Map<String, Object> drive = drive();
        String nonce = drive == null ? null : (String) drive.get("nonce");
        String sessionKey = md5(nonce + System.getProperty("loto.websocket.key", ""));
        StringBuilder signed = new StringBuilder();
        for (String name : new String[]{"id", "nonce", "ts", "type", "encoding"}) {
            signed.append(name).append('=').append(url.queryParameter(name)).append('&');
        }
        boolean ok = nonce != null && nonce.equals(url.queryParameter("nonce"))
                && String.valueOf(standIn.user().get("_id")).equals(url.queryParameter("id"))
                && md5(signed + "key=" + sessionKey).equals(url.queryParameter("sign"));
        if (!ok) {
            refused++;
            return new MockResponse().setResponseCode(403);
        }
        key = sessionKey;
        encoding = url.queryParameter("encoding");
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                socket = webSocket;
                opened++;
                answerIn();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                String json = WebSocketUtil.decode(text, key, encoding);
                if (json.isEmpty()) {
                    badFrames++;
                    return;
                }
                JsonObject message = JsonParser.parseString(json).getAsJsonObject();
                received.add(message);
                answer(message);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> drive() {
        return (Map<String, Object>) standIn.state.get("drive");
    }

    private long now() {
        return System.currentTimeMillis() / 1000;
    }

    private void answerIn() {
        Map<String, Object> drive = drive();
        send(StandInServer.obj("action", "in", "code", 0, "ts", now(),
                "drive_start", drive.get("drive_start"), "drive_end", drive.get("drive_end"),
                "user_energy", standIn.user().get("energy"), "car_voltage", drive.get("voltage"),
                "drive_cost", drive.get("drive_cost")));
    }

    private void answer(JsonObject message) {
        Map<String, Object> drive = drive();
        if (drive == null) return; // the drive is over: nothing to answer
        String action = message.get("action").getAsString();
        String event = message.has("event") ? message.get("event").getAsString() : "";
        int cost = ((Number) ((Map<?, ?>) drive.get("car")).get("cost")).intValue();
        switch (action) {
            case "opt":
                // The drive screen sends "control" (move, turn); the older one "move" (value).
                if (("control".equals(event) && message.get("move").getAsInt() != 0)
                        || ("move".equals(event) && message.get("value").getAsInt() != 0)) {
                    // Driving drains the battery: the car reports its new voltage.
                    int voltage = ((Number) drive.get("voltage")).intValue() - 1;
                    // Each moving message lowers it by one whatever the time driven, while a real
                    // battery drains with running time and load.
                    drive.put("voltage", voltage);
                    send(StandInServer.obj("action", "opt", "event", "voltage", "value", voltage));
                }
                break;
            case "on": {
                int energy = ((Number) standIn.user().get("energy")).intValue();
                if (energy < cost) {
                    send(StandInServer.obj("action", "on", "code", 1, "message", "balance"));
                    break;
                }
                standIn.user().put("energy", energy - cost);
                drive.put("drive_cost", ((Number) drive.get("drive_cost")).intValue() + cost);
                drive.put("drive_end", now() + 60);
                send(StandInServer.obj("action", "on", "code", 0, "user_energy", energy - cost,
                        "drive_cost", drive.get("drive_cost"), "drive_credit", drive.get("drive_cost")));
                break;
            }
            case "off":
                ((Map<String, Object>) drive.get("car")).put("user", null); // the car is free again
                standIn.state.put("driveOver", drive);
                standIn.state.remove("drive");
                send(StandInServer.obj("action", "off", "code", 0, "ts", now(),
                        "drive_start", drive.get("drive_start"), "drive_cost", drive.get("drive_cost")));
                break;
            case "plus": {
                Map<?, ?> pack = (Map<?, ?>) ((Map<?, ?>) standIn.state.get("packages")).get(message.get("plus_id").getAsString());
                int energy = ((Number) standIn.user().get("energy")).intValue() - ((Number) pack.get("cost")).intValue();
                standIn.user().put("energy", energy);
                long end = ((Number) drive.get("drive_end")).longValue() + ((Number) pack.get("minutes")).longValue() * 60;
                drive.put("drive_end", end);
                send(StandInServer.obj("action", "plus", "code", 0, "ts", now(), "drive_end", end,
                        "user_energy", energy, "drive_cost", drive.get("drive_cost")));
                break;
            }
            default:
                break;
        }
    }

    public void send(Object message) {
        socket.send(WebSocketUtil.encode(gson.toJson(message), key, encoding));
    }

    /** Sends a frame whose checksum does not match its payload. */
    public void sendCorrupt(Object message) {
        byte[] frame = WebSocketUtil.encode(gson.toJson(message), key, encoding).getBytes(StandardCharsets.ISO_8859_1);
        frame[2] ^= 0x55;
        socket.send(new String(frame, StandardCharsets.ISO_8859_1));
    }

    /** Drops the connection without a close handshake, as a lost network does. */
    public void drop() {
        // MockWebServer offers no way to cut a WebSocket: its open client sockets are closed.
        try {
            java.lang.reflect.Field open = MockWebServer.class.getDeclaredField("openClientSockets");
            open.setAccessible(true);
            // Closing them still sends the app a TCP close, so it learns of the loss at once,
            // where a real lost network often sends nothing and is noticed only by a timeout or a
            // failed write.
            for (Object s : ((java.util.Set<?>) open.get(server)).toArray()) ((java.net.Socket) s).close();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JsonObject last(String action, String event) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                JsonObject m = received.get(i);
                if (m.get("action").getAsString().equals(action)
                        && (event == null || (m.has("event") && m.get("event").getAsString().equals(event)))) {
                    return m;
                }
            }
        }
        return null;
    }
}
