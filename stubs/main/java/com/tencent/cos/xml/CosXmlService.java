/*
 * Stand-in for Tencent COS Android SDK's CosXmlService (com.qcloud.cos:cos-android, not served):
 * uploads an object with one signed HTTP PUT through OkHttp. The object URL is
 * <protocol>://<bucket>.cos.<region>.myqcloud.com/<cosPath>; when the system property
 * "rccar.cos.host" is set (e.g. "http://127.0.0.1:8080"), it is <that host>/<bucket>/<cosPath>.
 */
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CosXmlService {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /**
     * Object URL for a bucket and key, as described above.
     */
    public String getObjectUrl(String bucket, String cosPath) {
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        String host = System.getProperty("rccar.cos.host");
        if (host != null && !host.isEmpty()) {
            return (host.endsWith("/") ? host.substring(0, host.length() - 1) : host) + "/" + bucket + "/" + key;
        }
        return config.getProtocol() + "://" + bucket + ".cos." + config.getRegion() + ".myqcloud.com/" + key;
    }

    /**
     * PUTs the file; returns the object URL, or throws with the HTTP status on a failed reply.
     */
    public String putObject(String bucket, String cosPath, String srcPath) throws Exception {
        String url = getObjectUrl(bucket, cosPath);
        Request.Builder builder = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), new File(srcPath)));
        QCloudCredentials credentials = credentialProvider.getCredentials();
        if (credentials instanceof QCloudLifecycleCredentials) {
            QCloudLifecycleCredentials lc = (QCloudLifecycleCredentials) credentials;
            builder.header("Authorization", sign(lc, "put", new java.net.URL(url).getPath()));
        }
        if (credentials instanceof SessionQCloudCredentials) {
            builder.header("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
        }
        return url;
    }

    /**
     * COS request signature (sha1, no signed headers or parameters).
     */
    private static String sign(QCloudLifecycleCredentials credentials, String method, String path) throws Exception {
        String keyTime = credentials.getKeyTime();
        String signKey = hmacSha1Hex(credentials.getSecretKey(), keyTime);
        String httpString = method + "\n" + path + "\n\n\n";
        String stringToSign = "sha1\n" + keyTime + "\n" + sha1Hex(httpString) + "\n";
        String signature = hmacSha1Hex(signKey, stringToSign);
        return "q-sign-algorithm=sha1&q-ak=" + credentials.getSecretId()
                + "&q-sign-time=" + keyTime + "&q-key-time=" + keyTime
                + "&q-header-list=&q-url-param-list=&q-signature=" + signature;
    }

    private static String hmacSha1Hex(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String sha1Hex(String data) throws Exception {
        return hex(MessageDigest.getInstance("SHA-1").digest(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
