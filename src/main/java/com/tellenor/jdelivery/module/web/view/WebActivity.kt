/*
 * Shows a web page in a WebView and lets the page call back into the app through a JavaScript
 * bridge. start puts url, title and showTitle into the Intent. init reads them, adds the app
 * version to the url, loads the page and registers the bridge as "android". The page sends a JSON
 * string whose type field either closes this screen or opens another WebActivity.
 */
package com.tellenor.jdelivery.module.web.view

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.gson.Gson
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.data.bean.ActionPayBean
import com.tellenor.jdelivery.data.bean.H5ActionWebBean
import com.tellenor.jdelivery.databinding.ActivityWebBinding
import com.tellenor.jdelivery.module.web.model.WebViewModel
import org.json.JSONException
import org.json.JSONObject

class WebActivity : BaseActivity<WebViewModel, ActivityWebBinding>() {

    fun callJs(
        webView: WebView,
        jsCode: String
    ) {
        // The result callback is empty, so whatever the script returns is dropped.
        webView.evaluateJavascript(jsCode) { }
    }

    override fun init() {
        // If the extra is missing, toString() gives the text "null" rather than failing.
        setToolbar(intent.getStringExtra("title").toString())
        var url = intent.getStringExtra("url").toString()
        if (!intent.getBooleanExtra("showTitle", true)) {
            hideToolBar()
        }
        mViewBinding.apply {

            mvWeb.settings.apply {
                javaScriptEnabled = true
            }
            WebView.setWebContentsDebuggingEnabled(true)
            mvWeb.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // The separator depends on whether a query already exists. For example, a.html becomes
            // a.html?version=N, while a.html?x=1 becomes a.html?x=1&version=N.
            if (url.contains("?")) {
                url += "&version=${DataManager.versionCode}"
            } else {
                url += "?version=${DataManager.versionCode}"
            }
            mvWeb.loadUrl(url)
            // Scripts in the page reach AndroidFunction through the global object named android.
            mvWeb.addJavascriptInterface(AndroidFunction(), "android")
            mvWeb.webChromeClient = object : WebChromeClient() {
                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    return super.onJsAlert(view, url, message, result)
                }

            }
        }
    }

    override fun initObserve() {
        super.initObserve()
    }

    inner class AndroidFunction {
        @JavascriptInterface
        @Throws(JSONException::class)
        fun callBack(h5Content: String) {
            // optInt gives 0 when type is missing or not a number, so those messages take the
            // first branch. Values other than 0, 1 and 2 are ignored. Text that is not valid JSON
            // throws JSONException.
            when (JSONObject(h5Content).optInt("type")) {
                0 -> {
                    Gson().fromJson(h5Content, ActionPayBean::class.java)
                }
                1 -> {
                    finish()
                }
                2 -> {
                    val bean = Gson().fromJson(h5Content, H5ActionWebBean::class.java)
                    // Opens a new WebActivity on top of this one, with showTitle left at its
                    // default of true.
                    start(this@WebActivity, bean.data.url, bean.data.title)
                }
            }
        }
    }

    companion object {
        /**
         * url 地址
         * showTitle 标题栏控制 默认展示，false 不展示
         * title 展示标题
         */
        @JvmStatic
        fun start(context: Context, url: String, title: String, showTitle: Boolean = true) {
            // These extra keys must match the ones init reads: url, title and showTitle.
            val starter = Intent(context, WebActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("showTitle", showTitle)
            context.startActivity(starter)
        }
    }
}
