/*
 * Stand-in for the Flutter embedding's MethodCall (io.flutter:flutter_embedding_*, not served): a
 * method name and its arguments, as sent from Dart.
 */
package io.flutter.plugin.common;

/**
 * Lacks Flutter's argument(key) and hasArgument helpers.
 */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
