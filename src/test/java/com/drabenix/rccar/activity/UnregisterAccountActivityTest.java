/*
 * Unregisters the account from the settings screen and checks both choices of the RemindDialog on
 * UnregisterAccountActivity. The first pass taps tvConfirm, which only closes the dialog. The
 * second pass taps tvCancel, labelled 立即注销. It sends user/cancle.account with the user's token and
 * toasts the answer. It also clears the login and the privacy acceptance, starts LoginActivity as
 * a new task and finishes the screen.
 */
package com.drabenix.rccar.activity;

import static com.drabenix.rccar.stubs.AppRun.binding;
import static com.drabenix.rccar.activity.AccountScreens.bindingView;
import static com.drabenix.rccar.activity.AccountScreens.dialog;
import static com.drabenix.rccar.activity.AccountScreens.tap;
import static com.drabenix.rccar.activity.AccountScreens.tapMineItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.utils.AppPrefs;
import com.drabenix.rccar.utils.UserPrefs;

import app.binding.TitleBarBinding2;
import app.binding.TitleDialogBaseBinding;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnregisterAccountActivityTest {


    @Test
    public void unregisteringCancelsTheAccountClearsTheUserAndOpensTheLoginScreenAsANewTask() {
        // Accepted first, so the final check shows that unregistering cleared it.
        AppPrefs.setAcceptPrivacy(true);
        tapMineItem("settingItem15");
        SettingActivity settings = AppRun.follow(SettingActivity.class);
        tap(bindingView(binding(settings), "mboundView5"));
        UnregisterAccountActivity screen = AppRun.follow(UnregisterAccountActivity.class);
        assertTrue(EventBus.getDefault().isRegistered(screen));
        TitleBarBinding2 binding = binding(screen);

        // "Think again" closes the dialog and sends nothing.
        tap(binding.tvTitle);
        tap(((TitleDialogBaseBinding) binding(dialog(screen, "RemindDialog"))).tvConfirm);
        assertNull(dialog(screen, "RemindDialog"));

        tap(binding.tvTitle);
        TitleDialogBaseBinding remind = binding(dialog(screen, "RemindDialog"));
        // The label is checked before the tap because here the cancel button is the one that
        // unregisters.
        assertEquals("立即注销", remind.tvCancel.getText().toString());
        tap(remind.tvCancel);

        Intent login = AppRun.awaitStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Exactly one request, so the first dialog pass sent nothing.
        assertEquals(1, StandInServer.get().count("user/cancle.account"));
        assertEquals("stand-in-token", StandInServer.get().lastBody("user/cancle.account").get("token").getAsString());
        assertEquals("该账号已申请注销，请等待系统处理", ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.isLoggedIn());
        // The privacy acceptance set at the start is cleared along with the user.
        assertFalse(AppPrefs.isAcceptPrivacy());
        assertTrue(screen.isFinishing());
    }
}
