/*
 * Logs out from the settings screen, reached through the Mine item settingItem15. The settings
 * activity must be registered on EventBus while it is shown. Tapping its log-out row opens
 * RemindDialog with the confirm question, and confirming starts LoginActivity as a new task with
 * the user cleared.
 */
package com.drabenix.rccar.activity;

import static com.drabenix.rccar.stubs.AppRun.binding;
import static com.drabenix.rccar.activity.AccountScreens.dialog;
import static com.drabenix.rccar.activity.AccountScreens.tap;
import static com.drabenix.rccar.activity.AccountScreens.tapMineItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.utils.UserPrefs;

import app.binding.SettingBaseBinding;
import app.binding.TitleDialogBaseBinding;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {


    @Test
    public void loggingOutClearsTheUserAndOpensTheLoginScreenAsANewTask() {
        tapMineItem("settingItem15");
        SettingActivity settings = AppRun.follow(SettingActivity.class);
        assertTrue(EventBus.getDefault().isRegistered(settings));
        SettingBaseBinding binding = binding(settings);
        tap(binding.itemView);
        TitleDialogBaseBinding remind = binding(dialog(settings, "RemindDialog"));
        assertEquals("确认退出登录吗？", remind.tvContent.getText().toString());
        tap(remind.tvConfirm);

        // Waits for the intent the confirm starts instead of expecting it at once.
        Intent login = AppRun.awaitStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Tested with a bit mask, so other flags on the intent do not matter.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The user is cleared by the same confirm.
        assertFalse(UserPrefs.isLoggedIn());
    }
}
