/*
 * A static handoff point: FlutterBridgePlugin sets and clears the sink, and CarController reads it
 * for each event.
 */
package com.drabenix.rccar.flutter;

import io.flutter.plugin.common.EventChannel;

/**
 * The sink of the event channel to the Flutter screen; set while Flutter listens.
 */
public class EventChannelHolder {
    public static EventChannel.EventSink eventSink;
}
