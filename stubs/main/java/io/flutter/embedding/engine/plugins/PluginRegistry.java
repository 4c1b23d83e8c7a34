/*
 * Stand-in for the Flutter embedding's engine PluginRegistry (io.flutter:flutter_embedding_*, not
 * served): the plugins attached to one engine.
 */
package io.flutter.embedding.engine.plugins;

/**
 * Flutter's interface also has get and remove.
 */
public interface PluginRegistry {
    void add(FlutterPlugin plugin);

    boolean has(Class<? extends FlutterPlugin> pluginClass);

    void removeAll();
}
