/*
 * Stand-in for the Flutter embedding's FlutterEngine (io.flutter:flutter_embedding_*, not served).
 * It runs no Dart code and renders nothing; it attaches plugins and carries the channels through
 * its DartExecutor.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterEngine {
    private final Context context;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;

    private final PluginRegistry registry = new PluginRegistry() {
        @Override
        public void add(FlutterPlugin plugin) {
            if (plugins.containsKey(plugin.getClass())) {
                return;
            }
            plugins.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
        }

        @Override
        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.containsKey(pluginClass);
        }

        @Override
        public void removeAll() {
            for (FlutterPlugin plugin : plugins.values()) {
                plugin.onDetachedFromEngine(binding);
            }
            plugins.clear();
        }
    };

    /**
     * Loads and attaches no native Flutter engine, unlike the library's constructor, so nothing
     * renders and no Dart code can run.
     */
    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.binding = new FlutterPlugin.FlutterPluginBinding(this.context, this, dartExecutor);
    }

    public PluginRegistry getPlugins() {
        return registry;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public void destroy() {
        registry.removeAll();
    }
}
