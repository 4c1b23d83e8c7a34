/*
 * Holds the app's server hosts and the web page URLs built from them. Both hosts come from JVM
 * system properties, with built-in defaults when a property is unset. The static URL fields read
 * the hosts once, when the class loads. A property set later therefore changes getApiHost results
 * and the ApiClient base URL, but not these fields.
 */
package app.network;

import com.drabenix.rccar.R;
import com.drabenix.rccar.app.MainApplication;

public class Urls {

    public static String privacyProtocolUrl =
            getApiHost() + MainApplication.getInstance().getResources().getString(R.string.privacy_protocol_url);

    public static String privacyPolicyUrl =
            getApiHost() + MainApplication.getInstance().getResources().getString(R.string.privacy_policy_url);

    public static String personalInformationCollectionUrl =
            getApiHost() + MainApplication.getInstance().getResources().getString(R.string.personal_information_collection_url);

    public static String personalInformationShareUrl =
            getApiHost() + MainApplication.getInstance().getResources().getString(R.string.personal_information_share_url);

    public static String commonProblemsUrl =
            getApiHost() + MainApplication.getInstance().getResources().getString(R.string.common_problems_url);

    /**
     * Ends in "token=" so that callers append the user's token; myOrderUrl works the same way.
     */
    public static String shopUrl = getApiHost() + "inappweb/shop/?system=rc&token=";

    public static String myOrderUrl = getApiHost() + "inappweb/myOrder/?system=rc&token=";

    /**
     * Built from the http host rather than the API host, and ends in "url=" so that a stream
     * address can be appended.
     */
    public static String webrtcPlayerUrl = getHttpApiHost() + "player/webrtc_android/index.html?url=";

    public static String getApiHost() {
        return System.getProperty("rccar.api.host", "https://i.carapp.example/");
    }

    public static String getHttpApiHost() {
        return System.getProperty("rccar.http.api.host", "http://r.carapp.example/");
    }

}
