/*
 * Registers both channels on the engine's binary messenger when attached, and unhooks their
 * handlers when detached. Flutter's listen and cancel set and clear the shared sink, which
 * CarController's events then use. Method calls are dispatched by name, and the two known ones are
 * posted on EventBus for whoever subscribes.
 */
package com.drabenix.rccar.flutter;

import com.drabenix.rccar.utils.QuitGameEvent;
import com.drabenix.rccar.utils.SeekHelpClickEvent;

import org.greenrobot.eventbus.EventBus;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Bridge between the Flutter driving screen and the activity: an event channel to Flutter (its sink
 * goes to EventChannelHolder) and a method channel from it, whose handler owns the CarController.
 */
public class FlutterBridgePlugin implements FlutterPlugin {
    /**
     * These names must match the channel names the Dart side opens, or messages go nowhere.
     */
    public static final String EVENT_CHANNEL = "com.drabenix.rccar/events";
    public static final String METHOD_CHANNEL = "com.drabenix.rccar/methods";

    /**
     * Created with the plugin, so its CarController lives as long as this plugin instance.
     */
    public final BridgeHandler handler = new BridgeHandler();

    private EventChannel eventChannel;
    private MethodChannel methodChannel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        eventChannel = new EventChannel(binding.getBinaryMessenger(), EVENT_CHANNEL);
        eventChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                // Once Flutter starts listening, events from CarController can be delivered.
                EventChannelHolder.eventSink = events;
            }

            @Override
            public void onCancel(Object arguments) {
                EventChannelHolder.eventSink = null;
            }
        });
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), METHOD_CHANNEL);
        methodChannel.setMethodCallHandler(handler);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Clearing the handlers stops the messenger from calling into this plugin after detach.
        eventChannel.setStreamHandler(null);
        methodChannel.setMethodCallHandler(null);
    }

    /**
     * Calls from Flutter: "quit" and "seekHelp" are posted as events to the activity.
     */
    public static class BridgeHandler implements MethodChannel.MethodCallHandler {
        public final CarController controller = new CarController();

        @Override
        public void onMethodCall(MethodCall call, MethodChannel.Result result) {
            switch (call.method) {
                case "quit":
                    EventBus.getDefault().post(new QuitGameEvent());
                    // Replying with success completes the Dart call, while subscribers handle the
                    // event separately.
                    result.success(null);
                    break;
                case "seekHelp":
                    EventBus.getDefault().post(new SeekHelpClickEvent());
                    result.success(null);
                    break;
                default:
                    // Unknown method names reach Dart as not implemented.
                    result.notImplemented();
                    break;
            }
        }
    }
}
