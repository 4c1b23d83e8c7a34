/*
 * The start command (README): starts the program under Robolectric as its host does (the application
 * behind the signature check, then the launcher activity from the launcher intent), against the
 * stand-in server, and prints each screen it reaches with its visible texts.
 * Run: mvn -B -q test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.drabenix.rccar.stubs;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        System.out.println("stand-in server: " + StandInServer.get().url("/"));
        Intent intent = AppRun.launcherIntent();
        for (int screens = 0; intent != null && screens < 10; screens++) {
            Activity activity = AppRun.start(intent);
            System.out.println("screen: " + activity.getClass().getName());
            intent = null;
            long end = System.currentTimeMillis() + 8_000;
            while (intent == null && System.currentTimeMillis() < end) {
                AppRun.idle();
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
                intent = AppRun.nextStarted();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            System.out.println("  texts: " + AppRun.visibleTexts(activity));
        }
    }
}
