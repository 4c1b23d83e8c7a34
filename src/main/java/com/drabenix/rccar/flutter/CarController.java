/*
 * Every car event goes out through notify as a map with the keys "action" and "value", sent on the
 * sink in EventChannelHolder. Commands and voltage are written into AndroidFlutterActivity's
 * static fields, so all instances share that state.
 */
package com.drabenix.rccar.flutter;

import java.util.HashMap;
import java.util.Map;

/**
 * The car's drive and steer commands as the driving screen holds them (in AndroidFlutterActivity's
 * static fields), and the car events the Flutter screen is told about.
 */
public class CarController {

    private static void notify(String action, Object value) {
        // With no listener the event is dropped, not queued.
        if (EventChannelHolder.eventSink != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("action", action);
            map.put("value", value);
            EventChannelHolder.eventSink.success(map);
        }
    }

    public void onCountdownFinish() {
        notify("countdownFinish", null);
    }

    /**
     * Zeroes the commands, so the car stops.
     */
    public void stop() {
        AndroidFlutterActivity.driveCommand = 0;
        AndroidFlutterActivity.steerCommand = 0;
        notify("stop", null);
    }

    public void updateVoltage(int voltage) {
        AndroidFlutterActivity.carVoltage = voltage;
        notify("voltage", voltage);
    }

    public void release() {
        stop();
    }

    public void reset() {
        AndroidFlutterActivity.driveCommand = 0;
        // Works like stop but silently, so Flutter is not told.
        AndroidFlutterActivity.steerCommand = 0;
    }

    public void dispose() {
        // After this, notify drops every event until a new listener sets the sink again.
        EventChannelHolder.eventSink = null;
    }
}
