/*
 * Starts the app from the launcher intent, follows it to LoginActivity, and checks how the privacy
 * dialog and the agreement box gate the screen. Taps before consent only toast READ_FIRST, and
 * agreeing stores the consent and lets the phone and WeChat buttons act. Refusing clears the
 * stored consent and the login and opens MainActivity. The two policy texts open WebViewActivity
 * with their URLs. openLogin waits until the PrivacyDialog fragment has built its Dialog, because
 * that dialog's views are looked up next.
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

import android.content.Intent;

import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.utils.AppPrefs;
import com.drabenix.rccar.utils.UserPrefs;

import app.binding.LoginBinding;
import app.network.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {


    private static final String READ_FIRST = "请先阅读并同意服务协议和隐私政策";

    private LoginActivity openLogin() {
        AppRun.start(AppRun.launcherIntent());
        LoginActivity login = AppRun.follow(LoginActivity.class);
        // Both checks are needed because the fragment can be found by its tag before its Dialog
        // exists.
        AppRun.waitUntil("the privacy dialog", () -> dialog(login, "PrivacyDialog") != null
                && dialog(login, "PrivacyDialog").getDialog() != null);
        return login;
    }

    /** Agrees in the privacy dialog and ticks the agreement box. */
    private LoginBinding agree(LoginActivity login) {
        // Order matters: the box is ticked only after consent, since ticking it first brings the
        // dialog back and leaves the box unticked.
        tap(textView(dialogView(login, "PrivacyDialog"), "同意"));
        LoginBinding binding = binding(login);
        tap(binding.agreeCheckBox);
        return binding;
    }

    @Test
    public void agreeingStoresConsentAndLetsTheLoginButtonsAct() {
        LoginActivity login = openLogin();
        LoginBinding binding = binding(login);
        tap(binding.contentLayout);
        assertEquals(READ_FIRST, ShadowToast.getTextOfLatestToast());
        // Null here means the blocked tap started no activity.
        assertNull(AppRun.nextStarted());
        // Ticking the box before agreeing brings the dialog back and leaves the box unticked.
        tap(binding.agreeCheckBox);
        assertFalse(binding.agreeCheckBox.isChecked());

        agree(login);
        assertTrue(AppPrefs.isAcceptPrivacy());
        assertNull(dialog(login, "PrivacyDialog"));
        assertTrue(binding.agreeCheckBox.isChecked());
        tap(binding.contentLayout);
        assertEquals(MobileLoginActivity.class.getName(), AppRun.awaitStarted().getComponent().getClassName());
    }

    @Test
    public void refusingClearsTheStoresAndOpensTheMainScreen() {
        LoginActivity login = openLogin();
        // Signed in first, so that the refusal's clearing of the login state can be seen.
        AppRun.signIn();
        tap(textView(dialogView(login, "PrivacyDialog"), "不同意"));
        assertEquals(MainActivity.class.getName(), AppRun.awaitStarted().getComponent().getClassName());
        assertFalse(AppPrefs.isAcceptPrivacy());
        assertFalse(UserPrefs.isLoggedIn());
        // The login screen finishes itself once MainActivity has been started.
        assertTrue(login.isFinishing());
    }

    @Test
    public void policyLinksOpenTheirPages() {
        LoginActivity login = openLogin();
        LoginBinding binding = binding(login);
        // titleText opens the privacy policy and registerText opens the service protocol, each
        // passed as the url extra for WebViewActivity.
        tap(binding.titleText);
        Intent policy = AppRun.awaitStarted();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(Urls.privacyPolicyUrl, policy.getStringExtra("url"));
        tap(binding.registerText);
        Intent protocol = AppRun.awaitStarted();
        assertEquals(WebViewActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals(Urls.privacyProtocolUrl, protocol.getStringExtra("url"));
    }

    @Test
    public void wechatLoginAsksTheSdkOnlyWithTheAgreementTicked() {
        LoginActivity login = openLogin();
        LoginBinding binding = binding(login);
        // Before agreeing, the WeChat button is blocked with the same toast as the phone login.
        tap(binding.buttonLayout);
        assertEquals(READ_FIRST, ShadowToast.getTextOfLatestToast());

        agree(login);
        tap(binding.buttonLayout);
        // No WeChat app is installed, so the served SDK refuses the request and the hint shows.
        assertEquals("请先安装最新版微信", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());
    }
}
