/*
 * Hosts one WebView page whose title, URL and display type arrive as intent extras, and exposes a
 * JavaScript bridge named "android" so the page can call native code. initViews runs in a fixed
 * order: close button, extras, WebView settings, title-bar hiding, URL load, then registration of
 * the address-picker launcher. Through the bridge the page can sign parameters, close itself, open
 * an external link, show a toast or start AddressManagerActivity. A picked address comes back
 * through the launcher and is pushed into the page by calling its getAddress function. Back press
 * walks the WebView history before leaving.
 */
package com.drabenix.rccar.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.binding.WebViewBinding
import com.alibaba.fastjson.JSON
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.AddressBean
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.AppLog
import com.drabenix.rccar.utils.Toaster

/**
 * 通用 WebView 页面
 * 支持通过 JavaScript Bridge 进行原生交互
 */
class WebViewActivity : BaseActivity<WebViewBinding>() {

    private var title: String = ""
    private var url: String = ""
    /**
     * -1 is also the default when the "type" extra is absent.
     */
    private var type = -1
    /**
     * Stays null until initLauncher runs, which is why enterAddress uses a safe call.
     */
    private var addressLauncher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutId(): Int = R.layout.activity_web_view

    override fun initViews() {
        setupCloseButton()
        getExtrasFromIntent()
        setupWebView()
        handleHideTitleBar()
        loadWebUrl()
        initLauncher()
    }

    private fun initLauncher() {
        addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 2 is treated as carrying an address; any other result is ignored.
            if (it.resultCode == 2) {
                val intent = it.data
                val address = intent?.getSerializableExtra("address") as AddressBean
                sendAddressToWeb(address)
            }
        }
    }

    private fun setupCloseButton() {
        binding.titleLayout.iconView.setOnClickListener { finish() }
    }

    private fun getExtrasFromIntent() {
        // String?.toString() turns a missing extra into the text "null", which TextUtils.isEmpty
        // does not treat as empty.
        title = intent.getStringExtra("title").toString()
        url = intent.getStringExtra("url").toString()
        type = intent.getIntExtra("type", -1)

        if (!TextUtils.isEmpty(title)) {
            binding.titleLayout.titleText.text = title
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun setupWebView() {
        val webSettings = binding.webView.settings
        webSettings.loadsImagesAutomatically = true
        webSettings.javaScriptEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.savePassword = false
        webSettings.domStorageEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // 移除安全漏洞接口
        binding.webView.removeJavascriptInterface("searchBoxJavaBridge_")
        binding.webView.removeJavascriptInterface("accessibility")
        binding.webView.removeJavascriptInterface("accessibilityTraversal")
        // Registered under "android", the name page scripts use to call getSign, closePage,
        // enterAddress, webToast and openUrl.
        binding.webView.addJavascriptInterface(WebViewJsBridge(), "android")
        // 设置背景颜色
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
    }

    private fun handleHideTitleBar() {
        when (type) {
            // Types 2 and 5 hide the native title bar; every other type, including the default -1,
            // keeps it.
            2, 5 -> hideTitleBar()
        }
    }

    private fun loadWebUrl() {
        AppLog.logInfo("url -> $url")
        binding.webView.loadUrl(url)
    }

    private fun hideTitleBar() {
        binding.titleLayout.rootLayout.visibility = View.GONE
    }

    private fun sendAddressToWeb(bean: AddressBean) {
        // 转义反斜杠和单引号，使 JSON 能安全放入 JS 单引号字符串
        val json = JSON.toJSONString(bean).replace("\\", "\\\\").replace("'", "\\'")
        // Calls the page's global getAddress with the JSON as a single-quoted string; for example,
        // a name O'Neil is sent as O\'Neil, so the quote does not end the string.
        binding.webView.loadUrl("javascript:getAddress('$json')")
    }

    override fun onBackPressed() {
        // Back first walks the page history and leaves the activity only when there is nothing
        // left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    // ==================== WebView JavaScript Bridge ====================

    inner class WebViewJsBridge {

        /**
         * Parses the page's JSON text, which must be an object for the MutableMap cast, and
         * returns the signed result synchronously to the calling script.
         */
        @JavascriptInterface
        fun getSign(json: String): String {
            AppLog.logInfoWithTag("WebViewActivity", "getSign: $json")
            val jsonObject = JSON.parse(json)
            return ApiParamUtil.buildSignedParams(jsonObject as MutableMap<*, *>)
        }

        @JavascriptInterface
        fun closePage() {
            finish()
        }

        @JavascriptInterface
        fun enterAddress() {
            val intent = Intent(this@WebViewActivity, AddressManagerActivity::class.java)
            intent.putExtra("from", "web")
            // Starts the address manager with from=web; the result returns through addressLauncher
            // into sendAddressToWeb.
            addressLauncher?.launch(intent)
        }

        @JavascriptInterface
        fun webToast(msg: String?) {
            // JavascriptInterface methods run on a WebView thread rather than the main thread, so
            // the toast is posted to the UI thread.
            runOnUiThread {
                showToast(msg)
            }
        }

        @JavascriptInterface
        fun openUrl(url: String?) {
            // Any exception from parsing or starting the view intent is caught and dropped, so a
            // link that no app can open does nothing.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: Exception) {
            }
        }

        private fun showToast(msg: String?) {
            Toaster.showShortToast(msg)
        }
    }

    // ==================== 静态启动方法 ====================

    companion object WebViewLauncher {
        /**
         * title and url may be null; type is read back with -1 as its default.
         */
        fun start(context: Context, title: String?, url: String?, type: Int) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
