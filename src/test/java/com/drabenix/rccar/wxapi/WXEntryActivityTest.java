package com.drabenix.rccar.wxapi;

import static com.drabenix.rccar.stubs.AppRun.binding;
import static com.drabenix.rccar.stubs.AppRun.textView;
import static com.drabenix.rccar.activity.AccountScreens.dialog;
import static com.drabenix.rccar.activity.AccountScreens.dialogView;
import static com.drabenix.rccar.activity.AccountScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drabenix.rccar.activity.LoginActivity;
import com.drabenix.rccar.activity.MainActivity;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.utils.UserPrefs;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.binding.LoginBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {


    /** From the launcher: consent, the ticked box, then the WeChat login request (no WeChat app here). */
    private LoginActivity askWechat() {
        AppRun.start(AppRun.launcherIntent());
        LoginActivity login = AppRun.follow(LoginActivity.class);
        AppRun.waitUntil("the privacy dialog", () -> dialog(login, "PrivacyDialog") != null
                && dialog(login, "PrivacyDialog").getDialog() != null);
        tap(textView(dialogView(login, "PrivacyDialog"), "同意"));
        LoginBinding binding = binding(login);
        tap(binding.agreeCheckBox);
        tap(binding.buttonLayout);
        return login;
    }

    @Test
    public void theAuthAnswerLogsInThroughWechatAndOpensTheMainScreen() {
        LoginActivity login = askWechat();
        WXEntryActivity entry = AppRun.start(WeChatHost.authAnswer(BaseResp.ErrCode.ERR_OK, "wx-auth-1", "wechat_login"));
        AppRun.follow(MainActivity.class);
        assertEquals("wx-auth-1", StandInServer.get().lastBody("user/login.wechat").get("code").getAsString());
        assertEquals("stand-in-token", UserPrefs.getToken());
        assertEquals(1, UserPrefs.getWechat());
        assertTrue(entry.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aRefusedOrCancelledAnswerLogsNobodyIn() {
        askWechat();
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL}) {
            WXEntryActivity entry = AppRun.start(WeChatHost.authAnswer(errCode, null, "wechat_login"));
            assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
        assertEquals(0, StandInServer.get().count("user/login.wechat"));
        assertFalse(UserPrefs.isLoggedIn());
    }
}
