/*
 * Walks from the launcher through the login screen's consent to MobileLoginActivity and checks the
 * SMS login. A valid number gets a code, which the server stores under "vericode:" plus the
 * number, and starts a 30 second resend countdown. The right code logs in, saves the token and
 * mobile, and opens MainActivity. A malformed number is refused on the device with no request. A
 * wrong code leaves the user on the screen with the server's message.
 */
package com.drabenix.rccar.activity;

import static com.drabenix.rccar.stubs.AppRun.binding;
import static com.drabenix.rccar.stubs.AppRun.textView;
import static com.drabenix.rccar.activity.AccountScreens.dialog;
import static com.drabenix.rccar.activity.AccountScreens.dialogView;
import static com.drabenix.rccar.activity.AccountScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drabenix.rccar.R;
import com.drabenix.rccar.app.MainApplication;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.utils.UserPrefs;

import app.binding.AbstractMobileLoginBinding;
import app.binding.LoginBinding;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileLoginActivityTest {


    /**
     * This number gets a code, while the ten-digit number in aBadPhoneNumberSendsNothing is
     * refused.
     */
    private static final String PHONE = "13800138000";

    /** From the launcher: the login screen, consent, the ticked box, then the phone login button. */
    private MobileLoginActivity openPhoneLogin() {
        AppRun.start(AppRun.launcherIntent());
        LoginActivity login = AppRun.follow(LoginActivity.class);
        AppRun.waitUntil("the privacy dialog", () -> dialog(login, "PrivacyDialog") != null
                && dialog(login, "PrivacyDialog").getDialog() != null);
        tap(textView(dialogView(login, "PrivacyDialog"), "同意"));
        LoginBinding loginBinding = binding(login);
        tap(loginBinding.agreeCheckBox);
        tap(loginBinding.contentLayout);
        return AppRun.follow(MobileLoginActivity.class);
    }

    private String sendCode(AbstractMobileLoginBinding binding) {
        binding.phoneNumInput.setText(PHONE);
        tap(binding.sendCodeView);
        // A disabled button shows the send went through and the countdown began; the code is then
        // read from the server's state rather than from an SMS.
        AppRun.waitUntil("the code to be sent", () -> !binding.sendCodeView.isEnabled());
        return (String) StandInServer.get().state.get("vericode:" + PHONE);
    }

    @Test
    public void theSmsCodeLogsInSavesTheUserAndOpensTheMainScreen() {
        MobileLoginActivity screen = openPhoneLogin();
        AbstractMobileLoginBinding binding = binding(screen);
        String code = sendCode(binding);
        // The resend countdown runs 30 s, then the button may send again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        AppRun.idle();
        // Ten seconds into thirty leaves 20, or 19, depending on how the countdown's ticks fall
        // against the clock jump.
        assertTrue(binding.sendCodeView.getText().toString().matches("已发送(19|20)s"));
        // 21 more seconds makes 31, past the 30 s end, so the button is enabled again and labelled
        // get_code.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        AppRun.idle();
        assertTrue(binding.sendCodeView.isEnabled());
        assertEquals(screen.getString(R.string.get_code), binding.sendCodeView.getText().toString());

        // Turned on here, so the check after login shows that logging in turns devMode off.
        MainApplication.getInstance().setDevMode(true); // as a forced return to login leaves it
        binding.codeInput.setText(code);
        tap(binding.loginView);
        AppRun.follow(MainActivity.class);
        assertFalse(MainApplication.getInstance().devMode);
        assertEquals("stand-in-token", UserPrefs.getToken());
        assertEquals(PHONE, UserPrefs.getMobile());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBadPhoneNumberSendsNothing() {
        MobileLoginActivity screen = openPhoneLogin();
        AbstractMobileLoginBinding binding = binding(screen);
        binding.phoneNumInput.setText("2380013800");
        tap(binding.sendCodeView);
        assertEquals(screen.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        binding.codeInput.setText("123456");
        tap(binding.loginView);
        assertEquals(screen.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
        // Both endpoints are added together, since neither the code request nor the login may
        // reach the server.
        assertEquals(0, StandInServer.get().count("vericode/send") + StandInServer.get().count("user/login.mobile"));
        assertTrue(binding.sendCodeView.isEnabled());
    }

    @Test
    public void aWrongCodeShowsTheServerMessageAndStays() {
        MobileLoginActivity screen = openPhoneLogin();
        AbstractMobileLoginBinding binding = binding(screen);
        String code = sendCode(binding);
        // Picks a code that always differs from the one the server issued.
        binding.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        tap(binding.loginView);
        AppRun.waitUntil("the login answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.isLoggedIn());
        assertFalse(screen.isFinishing());
        assertNull(AppRun.nextStarted());
    }
}
