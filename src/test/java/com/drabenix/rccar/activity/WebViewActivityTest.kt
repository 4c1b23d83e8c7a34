/*
 * Checks the screen that hosts web pages. Opened from settings, it shows the privacy policy's
 * title and URL. Opened from the profile's shop row, it loads the shop URL ending in the user's
 * token and exposes a JavaScript bridge named android. The shop test calls the bridge methods the
 * page would call: signing a request, showing a toast, opening an outside link and picking an
 * address. The picked address comes back to the page as a javascript URL.
 */
package com.drabenix.rccar.activity

import android.content.Intent
import android.webkit.WebView
import app.binding.AboutBinding
import app.network.Urls
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.AddressBean
import com.drabenix.rccar.stubs.AppRun
import com.drabenix.rccar.stubs.ProfileRoutes
import com.drabenix.rccar.stubs.StandInServer
import device.DeviceUtil
import com.drabenix.rccar.utils.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private val server get() = StandInServer.get()

    @Test
    fun theWebPagesOpenFromSettings() {
        val screen = MineRows.open(MineRows.SETTINGS, SettingActivity::class.java)
        screen.ClickHandler().openPrivacyPolicy()
        val page = MineRows.follow(WebViewActivity::class.java)
        assertEquals(screen.getString(R.string.privacy_policy), page.bindingOf<app.binding.WebViewBinding>().titleLayout.titleText.text.toString())
        assertEquals(Urls.privacyPolicyUrl, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun theShopPageUsesTheBridge() {
        ProfileRoutes.seedAddress("张三", "13800000001", "广东省", "广州市", "天河区", "五山街道", "五山路1号")
        val main = MineRows.openMine()
        // Row position 5 in the mine list is the exchange shop.
        MineRows.tap(main, 5) // the exchange shop
        val shop = MineRows.follow(WebViewActivity::class.java)
        val web = shop.findViewById<WebView>(R.id.webView)
        assertEquals(Urls.shopUrl + UserPrefs.token, shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("android") as WebViewActivity.WebViewJsBridge

        // The body carries escaped quotes so that, inside the outer JSON text, it parses back to
        // the plain object text asserted below.
        val body = "{\\\"goods\\\":\\\"g1\\\"}"
        val signed = org.json.JSONObject(bridge.getSign("{\"url\":\"https://shop.example.com/order\",\"body\":\"$body\"}"))
        assertEquals("https://shop.example.com/order", signed.getString("url"))
        assertEquals("{\"goods\":\"g1\"}", signed.getString("body"))
        // Signing keeps the given url and body and adds the app version and a signature of 32
        // lowercase hex digits.
        assertEquals("1.2.1", signed.getString("xappversion"))
        assertTrue(signed.getString("xsign").matches(Regex("[0-9a-f]{32}")))

        bridge.webToast("已加入购物车")
        AppRun.idle()
        assertTrue(ShadowToast.showedToast("已加入购物车"))

        bridge.openUrl("https://example.com/help")
        assertEquals(Intent.ACTION_VIEW, shadowOf(shop).nextStartedActivity.action)

        // Address entry starts the address manager for a result. The test runs that screen itself,
        // taps the first address and hands its result code 2 and its intent back to the shop.
        bridge.enterAddress()
        AppRun.idle()
        val pick = shadowOf(shop).nextStartedActivityForResult
        val addresses = AppRun.start<AddressManagerActivity>(pick.intent)
        val list = addresses.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        MineRows.waitFor("the addresses") { list.adapter?.itemCount == 1 }
        // Measuring and laying out the list by hand creates its first view holder, so that holder
        // can be clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.rootView).performClick()
        assertEquals(2, shadowOf(addresses).resultCode)
        shadowOf(shop).receiveResult(pick.intent, 2, shadowOf(addresses).resultIntent)
        AppRun.idle()
        val sent = shadowOf(web).lastLoadedUrl
        // The chosen address reaches the page as a getAddress JavaScript call carrying the address
        // JSON, including its street and its id.
        assertTrue(sent, sent.startsWith("javascript:getAddress('") && sent.contains("五山路1号") && sent.contains("\"_id\":\"a1\""))
    }
}
