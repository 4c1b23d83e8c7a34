package base;

import android.app.Application;

/**
 * The application's base class; MainApplication uses only android.app.Application members.
 */
public class BaseApplication extends Application {
}
