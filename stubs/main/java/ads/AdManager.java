/*
 * Stand-in for the ad and crash-report SDK start-up (the app's AdManager/SdkManager, which hands the
 * channel, the splash screens, the privacy consent and the Bugly app id to those SDKs). No such
 * SDK is served and Bugly's AAR is Android-native code, so this keeps what it is given and starts
 * nothing.
 */
package ads;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    private static AdManager instance;

    private final Application application;
    private boolean firstHourSinceInstall;
    private boolean debug;
    private String channel;
    private boolean tencentChannel;
    private boolean flag;
    private List<Class<?>> splashActivities = new ArrayList<>();
    private boolean privacyAccepted;
    private String buglyAppId;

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
        this.firstHourSinceInstall = firstHourSinceInstall;
        this.debug = debug;
        this.channel = channel;
        this.tencentChannel = tencentChannel;
        this.flag = flag;
        this.splashActivities = new ArrayList<>(splashActivities);
        this.privacyAccepted = privacyAccepted;
        this.buglyAppId = buglyAppId;
    }
}
