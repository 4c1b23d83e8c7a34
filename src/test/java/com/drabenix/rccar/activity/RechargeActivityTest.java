/*
 * Robolectric tests for the recharge flow: reaching RechargeActivity from Mine's recharge row,
 * paying for a product with Alipay, confirming a paid answer against the server's trade status,
 * and the low-balance dialog that leads to recharge. payForTheSecondProduct is the shared setup
 * for the pay tests; it ends once the server has received exactly one order for product r2.
 */
package com.drabenix.rccar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.drabenix.rccar.R;
import com.drabenix.rccar.dialog.BalanceNotEnoughDialog;
import com.drabenix.rccar.stubs.AppRun;
import com.drabenix.rccar.stubs.HomeRun;
import com.drabenix.rccar.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.discovery.MineFragment;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /** From the start to the recharge screen through Mine's recharge row, then a product paid by Alipay. */
    private static RechargeActivity payForTheSecondProduct() {
        MainActivity main = HomeRun.mainScreen(true);
        HomeRun.tap(AppRun.textView(main, "我的"));
        View mine = HomeRun.fragment(main, MineFragment.class).requireView();
        HomeRun.drainStarted();
        HomeRun.tap(AppRun.textView(mine, "充值"));
        RechargeActivity recharge = AppRun.follow(RechargeActivity.class);
        // Products load asynchronously, so the wait ends only when the 30-yuan entry is on screen;
        // the 6-yuan entry must be there too.
        HomeRun.settle("the products", () -> AppRun.textView(recharge, "30元") != null);
        assertNotNull(AppRun.textView(recharge, "6元"));
        HomeRun.tap(AppRun.textView(recharge, "30元"));
        // Tapping a product opens the pay-method dialog under the tag PayMethodDialog.
        DialogFragment method = AppRun.dialog(recharge, "PayMethodDialog");
        assertNotNull(method);
        ((CheckBox) method.requireView().findViewById(R.id.cbAlipay)).setChecked(true);
        HomeRun.tap(AppRun.textView(method.requireView(), "立即支付"));
        HomeRun.settle("the order", () -> StandInServer.get().count("purchase/place.order") == 1);
        // Of the two products checked, the 30-yuan one is ordered as product r2.
        assertEquals("r2", StandInServer.get().lastBody("purchase/place.order").get("product_id").getAsString());
        return recharge;
    }

    @Test
    public void orderPlacedAndAlipayAnswersUnpaid() {
        RechargeActivity recharge = payForTheSecondProduct();
        HomeRun.settle("the pay answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // The payment SDK's own answer in the test is either failure or cancellation, and either
        // one is accepted.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("支付失败|支付取消"));
        // Even a second later no trade query has been made, so an unpaid answer never asks the
        // server.
        HomeRun.pass(1000);
        assertEquals(0, StandInServer.get().count("purchase/info"));
        assertNull(AppRun.dialog(recharge, "PaySuccessDialog"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void paidAnswerShowsPaySuccessOnlyWhenTheServerHasTheTradePaid() {
        StandInServer server = StandInServer.get();
        RechargeActivity recharge = payForTheSecondProduct();
        // the SDK's own (unpaid) answer comes first
        HomeRun.settle("the pay answer", () -> ShadowToast.getTextOfLatestToast() != null);
        // a paid answer handed in while the trade is still unpaid: asked five times, no success
        recharge.onPayResult(9000);
        // After the five queries, another 500 ms must pass with no sixth one, so querying stops at
        // five.
        HomeRun.settle("five queries", () -> server.count("purchase/info") == 5);
        HomeRun.pass(500);
        assertEquals(5, server.count("purchase/info"));
        assertNull(AppRun.dialog(recharge, "PaySuccessDialog"));
        // the server has the trade paid: success, and the user is asked again
        ((Map<String, Map<String, Object>>) server.state.get("trades")).get("T1").put("status", 3);
        // The user/info count is noted first, so the refresh is seen as an increase over it.
        int users = server.count("user/info");
        recharge.onPayResult(9000);
        HomeRun.settle("the success dialog", () -> AppRun.dialog(recharge, "PaySuccessDialog") != null);
        HomeRun.settle("the user refresh", () -> server.count("user/info") > users);
    }

    @Test
    public void balanceNotEnoughOpensRecharge() {
        MainActivity main = HomeRun.mainScreen(true);
        BalanceNotEnoughDialog.Companion.newInstance(10).show(main.getSupportFragmentManager(), "balance");
        AppRun.idle();
        DialogFragment dialog = AppRun.dialog(main, "balance");
        // the message is the dialog's title
        assertEquals(R.id.tvTitle, AppRun.textView(dialog.requireView(), "您的余额不足10电能，无法驾驶，快去充值吧").getId());
        HomeRun.drainStarted();
        HomeRun.tap(AppRun.textView(dialog.requireView(), "去充值"));
        // Tapping the dialog's recharge button starts RechargeActivity.
        assertEquals(RechargeActivity.class.getName(), HomeRun.nextStartedName());
    }
}
