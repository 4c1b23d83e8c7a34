/*
 * Stand-in for the Flutter embedding's DartExecutor (io.flutter:flutter_embedding_*, not served). No
 * Dart program runs here, so this plays the Dart side of the channels: it listens on every event
 * channel as soon as a handler is set and keeps what it receives; it makes no method calls.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    private final Map<String, List<Object>> receivedEvents = new HashMap<>();

    @Override
    public synchronized void setStreamHandler(String channel, EventChannel.StreamHandler handler) {
        EventChannel.StreamHandler old = streamHandlers.remove(channel);
        if (old != null) {
            old.onCancel(null);
        }
        if (handler == null) {
            return;
        }
        streamHandlers.put(channel, handler);
        List<Object> events = new ArrayList<>();
        receivedEvents.put(channel, events);
        // onListen runs at once with null arguments, as if Dart had subscribed. In the library it
        // runs only when the Dart side starts listening, and with that side's arguments.
        handler.onListen(null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                synchronized (events) {
                    events.add(event);
                }
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                synchronized (events) {
                    events.add(new Object[]{errorCode, errorMessage, errorDetails});
                }
            }

            @Override
            public void endOfStream() {
            }
        });
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
    }

    /**
     * Events the "Dart side" has received on a channel, in order.
     */
    public synchronized List<Object> getReceivedEvents(String channel) {
        List<Object> events = receivedEvents.get(channel);
        if (events == null) {
            return new ArrayList<>();
        }
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
