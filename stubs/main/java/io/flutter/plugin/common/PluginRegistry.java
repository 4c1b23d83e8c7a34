/*
 * Stand-in for the Flutter embedding's v1 PluginRegistry (io.flutter:flutter_embedding_*, not
 * served): the old plugin-lookup interface an activity may implement.
 */
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    <T> T valuePublishedByPlugin(String pluginKey);

    /**
     * Flutter's Registrar also has publish, activeContext and more.
     */
    interface Registrar {
        Activity activity();

        Context context();

        BinaryMessenger messenger();
    }
}
