/*
 * Adds fixed client headers and a request signature to every call made through the OkHttp client
 * that ApiClient builds. The body is read once and parsed as a JSON object. It is signed together
 * with the method, the URL, the header values and a key from Loto. The body is then replaced by
 * the re-serialized JSON, so the bytes sent match what was signed. If any signing step throws, the
 * original request goes out without the added headers.
 */
package app.network;

import android.text.TextUtils;

import com.drabenix.rccar.R;
import com.drabenix.rccar.app.MainApplication;
import com.drabenix.rccar.utils.ApiParamUtil;
import com.drabenix.rccar.utils.Loto;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // A random UUID with its hyphens removed, giving 32 hex characters, sent as xuuid.
        String traceID = UUID.randomUUID().toString().trim().replace("-", "");

        String[] keys = {"xappid", "xappversion", "xchannel", "xos", "xuuid", "xts", "xsv"};
        String[] values =
                new String[]{
                        MainApplication.getInstance().getString(R.string.app_id),
                        "1.2.1",
                        "vivo",
                        "android",
                        traceID,
                        System.currentTimeMillis() + "",
                        "2"
                };
        Request.Builder builder = request.newBuilder();
        // keys and values are parallel arrays, and the signature below appends the values in this
        // same order. A new header therefore goes into both arrays at the same index.
        for (int i = 0; i < values.length; i++) {
            builder.header(keys[i], values[i]);
        }

        RequestBody requestBody = request.body();
        String json = "";
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            json = buffer.readUtf8();
        }
        try {
            // signature over method, url, header values and the app key
            StringBuffer sb = new StringBuffer();
            sb.append(request.method());
            // replace swaps every "https" in the string, not only the scheme, so a request to
            // https host + "api/app/user/info" is signed in its http form.
            String url = request.url().toString().replace("https", "http");
            sb.append(url);
            for (int i = 0; i < values.length; i++) {
                sb.append(values[i]);
            }
            sb.append(Loto.getKey());

            if (TextUtils.isEmpty(json)) {
                builder.header("xsign", ApiParamUtil.generateSign(new JSONObject(), sb.toString()));
            } else {
                JSONObject jsonObject = new JSONObject(json);
                builder.header("xsign", ApiParamUtil.generateSign(jsonObject, sb.toString()));
                builder.method(request.method(), RequestBody.create(JsonMedia.jsonMediaType, jsonObject.toString()));
            }
            request = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return chain.proceed(request);
    }
}
