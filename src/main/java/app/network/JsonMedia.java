/*
 * Shared JSON content type that SignInterceptor applies to each rewritten request body.
 */
package app.network;

import okhttp3.MediaType;

public class JsonMedia {

    public static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
}
