/*
 * Robolectric tests of MainActivity's 我的 tab. They cover the user card filled from StandInServer,
 * the screen each row opens, the sign-in entry with its 7-day dialog, and which rows a signed-out
 * user may reach. mine() switches to the tab, and opens() taps a view and names the activity it
 * started, so each row check is a single assert.
 */
package app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.AccountBindingActivity;
import com.drabenix.rccar.activity.AccountRecordActivity;
import com.drabenix.rccar.activity.AddressManagerActivity;
import com.drabenix.rccar.activity.ChangeInfoActivity;
import com.drabenix.rccar.activity.FeedBackActivity;
import com.drabenix.rccar.activity.GameRecordActivity;
import com.drabenix.rccar.activity.LoginActivity;
import com.drabenix.rccar.activity.MainActivity;
import com.drabenix.rccar.activity.RechargeActivity;
import com.drabenix.rccar.activity.SettingActivity;
import com.drabenix.rccar.activity.WebViewActivity;
import com.drabenix.rccar.dialog.SevenDayDialog;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;
import com.drabenix.rccar.stubs.StandInServer;
import com.drabenix.rccar.utils.AppPrefs;

import app.binding.UserInfoBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static View mine(MainActivity main) {
        HomeRun.tap(AppRun.textView(main, "我的"));
        return HomeRun.fragment(main, MineFragment.class).requireView();
    }

    /**
     * Drains earlier intents first, so the result belongs to this tap. Returns null when the tap
     * started nothing.
     */
    private static String opens(View view) {
        HomeRun.drainStarted();
        HomeRun.tap(view);
        Intent next = AppRun.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void userInfoFromServerAndEachRowOpensItsScreen() {
        // The server's user map is edited before the screen opens, so the first user/info reply
        // carries these values.
        Map<String, Object> user = StandInServer.get().user();
        user.put("nickname", "Speedy");
        user.put("energy", 250);
        MainActivity main = HomeRun.mainScreen(true);
        View mine = mine(main);
        HomeRun.settle("the user from the server", () -> AppRun.textView(mine, "Speedy") != null);
        assertNotNull(AppRun.textView(mine, "250"));
        // The ID line uses a full-width colon before the number.
        assertNotNull(AppRun.textView(mine, "ID：1001"));
        assertEquals(RechargeActivity.class.getName(), opens(AppRun.textView(mine, "充值")));
        assertEquals(AccountBindingActivity.class.getName(), opens(AppRun.textView(mine, "账号绑定")));
        assertEquals(AccountRecordActivity.class.getName(), opens(AppRun.textView(mine, "账户明细")));
        assertEquals(GameRecordActivity.class.getName(), opens(AppRun.textView(mine, "驾驶记录")));
        assertEquals(AddressManagerActivity.class.getName(), opens(AppRun.textView(mine, "我的地址")));
        assertEquals(FeedBackActivity.class.getName(), opens(AppRun.textView(mine, "用户反馈")));
        assertEquals(SettingActivity.class.getName(), opens(AppRun.textView(mine, "设置")));
        // Tapping the nickname opens the profile editor.
        assertEquals(ChangeInfoActivity.class.getName(), opens(AppRun.textView(mine, "Speedy")));
        for (String row : new String[] {"兑换商城", "我的订单", main.getString(R.string.common_problems)}) {
            HomeRun.drainStarted();
            HomeRun.tap(AppRun.textView(mine, row));
            Intent web = AppRun.nextStarted();
            // The row text is the assert message, so a failure names the row.
            assertEquals(row, WebViewActivity.class.getName(), web.getComponent().getClassName());
        }
    }

    @Test
    public void signInRowOpensTheSevenDayDialogAndOneTapSignsOnce() {
        // Stores today's date in yyyy-MM-dd form, so the 7-day dialog does not pop up on its own
        // today; the assertNull below checks that.
        AppPrefs.INSTANCE.setShowSignDay(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        StandInServer server = StandInServer.get();
        MainActivity main = HomeRun.mainScreen(true);
        View mine = mine(main);
        HomeRun.settle("the user info", () -> server.count("user/info") >= 1);
        assertNull(AppRun.dialog(main, "SevenDaySignDialog"));
        UserInfoBinding binding = AppRun.binding(HomeRun.fragment(main, MineFragment.class));
        // Here tvEdit on the user card is the way into the sign-in dialog.
        HomeRun.tap(binding.tvEdit);
        HomeRun.settle("the 7-day dialog", () -> AppRun.dialog(main, "SevenDaySignDialog") != null);
        SevenDayDialog seven = (SevenDayDialog) AppRun.dialog(main, "SevenDaySignDialog");
        HomeRun.tap(seven.requireView().findViewById(R.id.ivCommitSign));
        HomeRun.settle("the reward dialog", () -> AppRun.dialog(main, "SignSuccessDialog") != null);
        // pass(1000) leaves time for a second sign.check request to arrive. One request and
        // signDays of 1 show that the user signed in only once.
        HomeRun.pass(1000);
        assertEquals(1, server.count("bonus/sign.check"));
        assertEquals(1, server.state.get("signDays"));
    }

    @Test
    public void signedOutRowsAskForLoginButSettingsOpen() {
        MainActivity main = HomeRun.mainScreen(false);
        View mine = mine(main);
        // Gives the tab time to make any user/info request; the last assert shows none was made.
        HomeRun.pass(300);
        // Signed out, the name line shows 登录/注册 (log in / register) and opens LoginActivity.
        TextView name = AppRun.textView(mine, "登录/注册");
        assertNotNull(name);
        assertEquals(LoginActivity.class.getName(), opens(name));
        assertEquals(LoginActivity.class.getName(), opens(AppRun.textView(mine, "充值")));
        assertEquals(LoginActivity.class.getName(), opens(AppRun.textView(mine, "我的地址")));
        // Settings is the one row here that opens without signing in.
        assertEquals(SettingActivity.class.getName(), opens(AppRun.textView(mine, "设置")));
        assertEquals(0, StandInServer.get().count("user/info"));
    }
}
