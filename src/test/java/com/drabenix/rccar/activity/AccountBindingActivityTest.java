/*
 * Covers the account binding screen reached from the mine page. It checks how the screen shows an
 * existing phone and WeChat link, binding a phone with its SMS code, and binding WeChat through
 * the auth answer delivered to WXEntryActivity. The server's user map is filled before the screen
 * opens to choose what it shows, and the verification code is read back from StandInServer state.
 * Every tap goes through AccountScreens.tap so the fast-click guards let it pass, and
 * AppRun.waitUntil waits for the network answers.
 */
package com.drabenix.rccar.activity;

import static com.drabenix.rccar.stubs.AppRun.binding;
import static com.drabenix.rccar.activity.AccountScreens.dialog;
import static com.drabenix.rccar.activity.AccountScreens.tap;
import static com.drabenix.rccar.activity.AccountScreens.tapMineItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drabenix.rccar.dialog.BindingSuccessDialog;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.utils.UserPrefs;
import com.drabenix.rccar.wxapi.WXEntryActivity;
import com.drabenix.rccar.wxapi.WeChatHost;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.binding.AbstractVerifyDialogBinding;
import app.binding.BindAccountBinding;
import app.binding.ImageListBinding;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountBindingActivityTest {


    /**
     * Used both as the phone typed in and as the source of the masked label, which keeps the first
     * three and last four digits and stars the four between.
     */
    private static final String PHONE = "13912345678";

    /** From the launcher, signed in: Mine → account binding (the "bind account" item). */
    private AccountBindingActivity openBinding() {
        // settingItem11 is a binding field name on the mine fragment, which tapMineItem reads by
        // reflection.
        tapMineItem("settingItem11");
        return AppRun.follow(AccountBindingActivity.class);
    }

    private String successText(AccountBindingActivity screen) {
        // The success dialog is found by its fragment tag, and its tips text carries the reward
        // line the tests compare.
        AppRun.waitUntil("the binding success dialog", () -> dialog(screen, "BindingSuccessDialog") != null);
        ImageListBinding success = binding(dialog(screen, "BindingSuccessDialog"));
        return success.tipsText.getText().toString();
    }

    @Test
    public void theStatusShowsTheMaskedPhoneOrTheBindOfferAndTheWechatState() {
        Map<String, Object> user = StandInServer.get().user();
        user.put("mobile", PHONE);
        user.put("wechat_nickname", "Driver on WeChat");
        user.put("wechat", 1);
        // Mobile and wechat are set on the server user before the screen loads, so both bind
        // buttons read as bound and are disabled, and the WeChat nickname shows as the status.
        BindAccountBinding bound = binding(openBinding());
        assertEquals("139****5678", bound.qqText.getText().toString());
        assertEquals("已绑定", bound.accountText.getText().toString());
        assertFalse(bound.accountText.isEnabled());
        assertEquals("Driver on WeChat", bound.statusText.getText().toString());
        assertFalse(bound.wechatText.isEnabled());
    }

    @Test
    public void aPhoneIsBoundWithItsSmsCode() {
        AccountBindingActivity screen = openBinding();
        BindAccountBinding binding = binding(screen);
        // An account with no phone shows the bind offer in place of a masked number.
        assertEquals("绑定+200积分", binding.qqText.getText().toString());
        assertEquals("绑定", binding.accountText.getText().toString());
        tap(binding.accountText);
        AbstractVerifyDialogBinding phone = binding(dialog(screen, "PhoneBindingDialog"));
        phone.phoneInput.setText(PHONE);
        tap(phone.getCodeView);
        // The code button disables itself once the send request is answered, and from then on the
        // code can be read from server state.
        AppRun.waitUntil("the code to be sent", () -> !phone.getCodeView.isEnabled());
        // The server keeps the code under "vericode:" plus the phone.
        String code = (String) StandInServer.get().state.get("vericode:" + PHONE);

        // A wrong code shows the server's message; nothing is stored and the dialog stays.
        phone.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        tap(phone.confirmView);
        AppRun.waitUntil("the binding answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", UserPrefs.getMobile());
        // isAdded shows the dialog fragment is still attached after the refusal.
        assertTrue(dialog(screen, "PhoneBindingDialog").isAdded());

        phone.codeInput.setText(code);
        tap(phone.confirmView);
        assertEquals("恭喜您成功绑定手机号，+10积分", successText(screen));
        assertEquals(PHONE, UserPrefs.getMobile());
        // The local credit matches the +10 reward named in the success text.
        assertEquals(10, UserPrefs.getCredit());
        assertNull(dialog(screen, "PhoneBindingDialog"));
        // The label updates after the dialog closes, so it is polled rather than read once.
        AppRun.waitUntil("the phone label", () -> "139****5678".equals(binding.qqText.getText().toString()));
        assertFalse(binding.accountText.isEnabled());
    }

    @Test
    public void wechatIsBoundThroughTheAuthAnswer() {
        AccountBindingActivity screen = openBinding();
        BindAccountBinding binding = binding(screen);
        tap(binding.wechatText);
        // No WeChat app is installed, so the served SDK refuses the request and the hint shows.
        AppRun.waitUntil("the install hint", () -> "请先安装最新版微信".equals(ShadowToast.getTextOfLatestToast()));

        // authAnswer builds the callback intent with ERR_OK, the auth code and the state, and
        // starting WXEntryActivity with it drives the bind request.
        WXEntryActivity entry = AppRun.start(WeChatHost.authAnswer(BaseResp.ErrCode.ERR_OK, "wx-bind-1", "wechat_binding"));
        assertEquals("恭喜您成功绑定微信，+10积分", successText(screen));
        // The auth code reaches the server unchanged in the body's code field.
        assertEquals("wx-bind-1", StandInServer.get().lastBody("user/binding.wechat").get("code").getAsString());
        assertEquals(10, UserPrefs.getCredit());
        assertTrue(entry.isFinishing());
        AppRun.waitUntil("the WeChat label", () -> "已绑定".equals(binding.wechatText.getText().toString()));
        // This nickname differs from the one the first test puts on the user map, so it comes from
        // the server's side of the binding.
        assertEquals("WeChat Driver", binding.statusText.getText().toString());
    }
}
