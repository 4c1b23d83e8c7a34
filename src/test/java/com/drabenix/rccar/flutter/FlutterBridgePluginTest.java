package com.drabenix.rccar.flutter;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.drabenix.rccar.utils.QuitGameEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterBridgePluginTest {
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onQuit(QuitGameEvent event) {
        posted.add(event);
    }

    @Test
    public void eventsReachFlutterAndFlutterCallsReachTheBus() {
        FlutterEngine engine = new FlutterEngine(ApplicationProvider.getApplicationContext());
        FlutterBridgePlugin plugin = new FlutterBridgePlugin();
        engine.getPlugins().add(plugin);
        assertNotNull(EventChannelHolder.eventSink);

        plugin.handler.controller.updateVoltage(12);
        List<Object> events = engine.getDartExecutor().getReceivedEvents(FlutterBridgePlugin.EVENT_CHANNEL);
        assertEquals(1, events.size());
        assertEquals("voltage", ((Map<?, ?>) events.get(0)).get("action"));
        assertEquals(12, AndroidFlutterActivity.carVoltage);

        EventBus.getDefault().register(this);
        try {
            List<Object> results = new ArrayList<>();
            assertTrue(engine.getDartExecutor().invokeMethod(FlutterBridgePlugin.METHOD_CHANNEL, "quit", null,
                    new MethodChannel.Result() {
                        @Override
                        public void success(Object result) {
                            results.add("ok");
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                        }

                        @Override
                        public void notImplemented() {
                            results.add("none");
                        }
                    }));
            assertEquals(1, posted.size());
            assertEquals("ok", results.get(0));
        } finally {
            EventBus.getDefault().unregister(this);
        }

        engine.destroy();
        assertNull(EventChannelHolder.eventSink);
    }
}
