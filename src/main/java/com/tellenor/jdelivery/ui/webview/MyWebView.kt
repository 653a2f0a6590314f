package com.tellenor.jdelivery.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.tellenor.jdelivery.base.BaseApp

class MyWebView : WebView {

    private val cachePath: String by lazy {
        BaseApp.appContent.cacheDir.absolutePath + "/webview"
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun assetsResourceRequest(
        context: Context,
        webRequest: WebResourceRequest
    ): WebResourceResponse? {
        val url = webRequest.url.toString()
        return try {
            val fileName = url.substring(url.lastIndexOf("/") + 1)
            // 以文件扩展名作为assets下的目录名
            val assetsPath = url.substring(url.lastIndexOf(".") + 1)
            WebResourceResponse(
                getMimeTypeFromUrl(url), "UTF-8",
                context.assets.open("$assetsPath/$fileName")
            ).apply {
                // The wildcard CORS header lets pages of any origin read the returned asset, for
                // example from script fetches.
                responseHeaders = mapOf("access-control-allow-origin" to "*")
            }
        } catch (e: Exception) {
            // A missing asset makes open throw; returning null sends the request back through
            // shouldInterceptRequest to the default loading.
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取网络资源类型
     */
    private fun getMimeTypeFromUrl(url: String): String {
        try {
            val mimeType = "*/*"
            // Both an empty extension and the literal text null fall back to the wildcard type.
            val extension = MimeTypeMap.getFileExtensionFromUrl(url)
            if (extension.isBlank() || extension == "null") {
                return mimeType
            }
            if (extension == "json") {
                return "application/json"
            }
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: mimeType
        } catch (e: Exception) {
            e.printStackTrace()
            return "*/*"
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        webViewClient = object : WebViewClient() {


            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // Only asset URLs are answered here; a null response, whether for another URL or a
                // failed open, is handed to the base client so the WebView loads it normally.
                var response: WebResourceResponse? = null
                when {
                    // 加载内置图标资源
                    isAssetsResource(request) -> {
                        response = assetsResourceRequest(view.context, request)
                    }
                }
                return response ?: super.shouldInterceptRequest(view, request)
            }


            // Both overloads reload the target into this same view and return true, so the
            // original navigation is dropped in favour of that loadUrl call and links stay in this
            // view.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url!!)
                return true
            }

            // A request without a URL loads nothing but is still reported as handled.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                request?.url?.let {
                    view?.loadUrl(it.toString())
                }
                return true
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initView(context: Context) {
        // 关闭滑动到边界后的效果
        overScrollMode = OVER_SCROLL_NEVER
        // With nested scrolling off, this view does not pass its scroll on to a parent scrolling
        // container.
        isNestedScrollingEnabled = false
        isVerticalScrollBarEnabled = false
        settings.run {
            /** 缩放操作 */
            // 设置页面是否支持缩放
            setSupportZoom(false)
            // 支持内置缩放控件
            builtInZoomControls = true
            // 设置自适应屏幕，两者合用
            loadWithOverviewMode = true
            // 隐藏原生的缩放控件
            displayZoomControls = false

            /** 基础设置 */
            // 关闭表单数据保存提示
            setSavePassword(false)
            setSaveFormData(false)
            //网页缓存模式
            setCacheMode(WebSettings.LOAD_DEFAULT)
            //设置默认编码
            defaultTextEncodingName = "UTF-8"
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // 支持javascript
            javaScriptEnabled = true
            // 允许webview对文件的操作
            allowFileAccess = true

            /** 网络配置 */
            // 开启加载网络图片
            blockNetworkImage = false
            // 不允许在https页面中加载http资源
            setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
            // 允许JavaScript自动打开窗口
            javaScriptCanOpenWindowsAutomatically = true

            /** 自适应屏幕 */
            useWideViewPort = true

            /** 存储 */
            domStorageEnabled = true
            // DOM storage and the database API are enabled for pages that keep data on the client
            // side.
            databaseEnabled = true

            /** 图像操作 */
            // 自动加载图片
            loadsImagesAutomatically = true
        }
        // The client is installed last, inside initView, so it is in place before any URL can be
        // loaded into a constructed view.
        initListener()
    }

    private fun isAssetsResource(webRequest: WebResourceRequest): Boolean {
        val url = webRequest.url.toString()
        return url.startsWith("file:///android_asset/")
    }

    private fun isCacheResource(webRequest: WebResourceRequest): Boolean {
        val url = webRequest.url.toString()
        return when (MimeTypeMap.getFileExtensionFromUrl(url)) {
            "ico", "bmp", "gif", "jpeg", "jpg", "png", "svg", "webp",
            "css", "js", "json",
            "eot", "otf", "ttf", "woff" -> true
            else -> false
        }
    }

    /**
     * 判断是否为图像资源
     */
    private fun isImageResource(webRequest: WebResourceRequest): Boolean {
        val url = webRequest.url.toString()
        return when (MimeTypeMap.getFileExtensionFromUrl(url)) {
            "ico", "bmp", "gif", "jpeg", "jpg", "png", "svg", "webp" -> true
            else -> false
        }

    }

}
