/*
 * Checks that the application's signature check ends the process when the running build is not
 * signed with the expected certificate. A temporary security manager turns System.exit into a
 * thrown exception, so the test run survives and the exit call can be observed.
 */
package com.drabenix.rccar.app;

import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    private static final class ExitCalled extends SecurityException {
    }

    @Test
    public void theSignatureCheckRefusesThisBuild() throws Exception {
        MainApplication app = new MainApplication();
        // attachBaseContext is protected on ContextWrapper, so reflection is used to give the new
        // application a base context before the check runs.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, (Context) ApplicationProvider.getApplicationContext());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }

            // Allowing every other permission lets the test keep running and put the previous
            // manager back.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            app.checkSignature();
            fail("a build without the genuine certificate must exit");
        } catch (ExitCalled expected) {
            // System.exit was called
        } finally {
            // Restoring in finally keeps the exit hook from leaking into later tests.
            System.setSecurityManager(before);
        }
    }
}
