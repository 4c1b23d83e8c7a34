/*
 * Builds the app's Retrofit client and hands out the ApiService proxy that the rest of the network
 * package calls. getService creates the proxy once and caches it, while createService rebuilds
 * Retrofit on every call. The OkHttp client runs SignInterceptor on each request and checks
 * hostnames with the platform's default verifier. The base URL is the host from Urls plus
 * "api/app/", so an ApiService path such as "user/info" resolves to host + "api/app/user/info".
 */
package app.network;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiClient {

    private Retrofit retrofit;
    private static ApiService apiService;

    private ApiClient() {
    }

    /**
     * Synchronized so that two threads calling it for the first time at once cannot both build a
     * proxy; later calls return the cached one.
     */
    public synchronized static ApiService getService() {
        if (apiService == null) {
            apiService = ApiClient.getInstance().createService(ApiService.class);
        }
        return apiService;
    }

    public static String getBaseUrl() {
        return Urls.getApiHost();
    }

    public static ApiClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance on first access through getInstance, relying on
     * thread-safe class initialization.
     */
    private static class InstanceHolder {
        private static final ApiClient instance = new ApiClient();
    }

    private void initRetrofit() {
        String baseUrl = getBaseUrl() + "api/app/";
        HostnameVerifier verifier = (hostname, session) -> verifyHostname(hostname, session);
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);

            OkHttpClient client =
                    new OkHttpClient.Builder()
                            .addInterceptor(new SignInterceptor())
                            .hostnameVerifier(verifier)
                            .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client).build();
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            // When loading the key store throws, retrofit is not assigned and keeps whatever value
            // it had before.
            e.printStackTrace();
        }
    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * Each call rebuilds Retrofit before creating the proxy, so getService, which calls this only
     * once, is the usual entry point.
     */
    public <T> T createService(Class<T> service) {
        initRetrofit();
        return retrofit.create(service);
    }
}
