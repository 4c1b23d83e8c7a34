/*
 * init has an empty body, so calling it reads nothing from the application and has no effect.
 */
package platform;

import android.app.Application;

/**
 * Start-up hook called from MainApplication.onCreate. Nothing in the app registers any platform
 * work here.
 */
public class PlatformInitializer {
    public static void init(Application application) {
    }
}
