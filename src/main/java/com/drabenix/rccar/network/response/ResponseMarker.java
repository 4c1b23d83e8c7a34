/*
 * Declares an empty final class with no fields or methods.
 */
package com.drabenix.rccar.network.response;

@SuppressWarnings("unused")
public final class ResponseMarker {
}
