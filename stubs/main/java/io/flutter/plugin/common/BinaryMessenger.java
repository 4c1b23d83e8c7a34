/*
 * Stand-in for the Flutter embedding's BinaryMessenger (io.flutter:flutter_embedding_*, not served):
 * the channel transport between Android and Dart. Channels register their handlers here.
 */
package io.flutter.plugin.common;

/**
 * Flutter's messenger has neither method; it takes byte handlers through setMessageHandler.
 */
public interface BinaryMessenger {
    void setStreamHandler(String channel, EventChannel.StreamHandler handler);

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
