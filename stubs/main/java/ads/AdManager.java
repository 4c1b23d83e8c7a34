/*
 * Stand-in for the ad and crash-report SDK start-up (the app's AdManager/SdkManager, which hands the
 * channel, the splash screens, the privacy consent and the Bugly app id to those SDKs). No such
 * SDK is served and Bugly's AAR is Android-native code, so this starts nothing.
 */
package ads;

import android.app.Application;

import java.util.List;

public class AdManager {
    private static AdManager instance;

    private final Application application;

    private AdManager(Application application) {
        this.application = application;
    }

    public static synchronized AdManager getInstance(Application application) {
        if (instance == null) {
            instance = new AdManager(application);
        }
        return instance;
    }

    public void init(boolean firstHourSinceInstall, boolean debug, String channel, boolean tencentChannel,
                     boolean flag, List<Class<?>> splashActivities, boolean privacyAccepted, String buglyAppId) {
    }
}
