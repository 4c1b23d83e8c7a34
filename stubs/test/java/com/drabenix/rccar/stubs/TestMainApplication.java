/*
 * Test-side application: the app's own MainApplication with its whole onCreate, started behind the
 * signature check (checkSignature does nothing here; MainApplication's own check stays as it is).
 * Each test gets a fresh application: the stand-in server's state is reset, the stores are opened on
 * the new context, and EventBus forgets the subscribers of earlier tests. When a test ends, the
 * activities it started through AppRun are destroyed.
 */
package com.drabenix.rccar.stubs;

import com.drabenix.rccar.app.MainApplication;
import com.drabenix.rccar.utils.AppPrefs;
import com.drabenix.rccar.utils.UserPrefs;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class TestMainApplication extends MainApplication implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        // Answers of the previous test still on their way land in its stores, not in this test's.
        try {
            StandInServer.get().settle();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
        StandInServer.get().reset();
        // The tracer check reads /proc/<pid>/status: give it this JVM's pid, whose file exists.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The stores are Kotlin objects that outlive a test: open them on this test's context first.
        MMKV.initialize(this);
        AppPrefs.initStorage();
        UserPrefs.initStorage();
        super.onCreate();
    }

    @Override
    public void checkSignature() {
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        AppRun.destroyStarted();
    }
}
