/*
 * Robolectric tests that build the app's screens, tap their agreement links and follow the started
 * intents into WebActivity, then drive its JavaScript bridge the way a loaded page would. The
 * intents that links collects become the input of web, so each test walks from one screen to the
 * next. Screens that make requests use the backend set up through TestSupport and the login state
 * in DataManager, which the tests set and then check. Going offline is imitated by swapping the
 * active network in the ConnectivityManager shadow.
 */
package com.tellenor.jdelivery.web

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.TestSupport
import com.tellenor.jdelivery.TestSupport.login
import com.tellenor.jdelivery.TestSupport.waitUntil
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.module.login.view.LoginActivity
import com.tellenor.jdelivery.module.mine.view.KYCActivity
import com.tellenor.jdelivery.module.mine.view.WithdrawActivity
import com.tellenor.jdelivery.module.mine.view.WithdrawInfoActivity
import com.tellenor.jdelivery.module.web.view.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class WebTest {

    @Before
    fun setUp() {
        // The value is discarded; reading it initialises the TestSupport object and its backend
        // property before any screen is built.
        TestSupport.backend
        // blankj's Utils keeps the Application (and the activity list that toLogin finishes) of the first test
        // in statics: hand it this test's
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /** Taps each agreement link of [text] and returns the pages they asked for. */
    private fun links(activity: Activity, text: TextView): List<Intent> = (text.text as Spanned).let { s ->
        s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy { s.getSpanStart(it) }
            .map { it.onClick(text); shadowOf(activity).nextStartedActivity }
    }

    /**
     * setup() takes the activity through create, start and resume, so whatever it does up to
     * resume, such as loading its URL, has happened when it is returned.
     */
    private fun web(intent: Intent) = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()

    /** The bridge object the app gave the page, called the way the page's `android.callBack(json)` would. */
    private fun callBack(page: WebActivity, json: String) {
        // Robolectric's WebView shadow keeps each object given to addJavascriptInterface under its
        // name; "android" is the name a page script calls.
        val bridge = shadowOf(page.mViewBinding.mvWeb).getJavascriptInterface("android")
        // getJavascriptInterface returns a plain Any, so callBack is found by reflection, which
        // throws NoSuchMethodException if the bridge has no public callBack(String).
        bridge.javaClass.getMethod("callBack", String::class.java).invoke(bridge, json)
    }

    @Test
    fun agreementOpensThePageWhoseBridgeActsAndAnExpiredSessionReturnsToLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val pages = links(login, login.mViewBinding.atvLoginAgree)
        // Spans are sorted by start before tapping, so the intents come in the order the links
        // appear in the text.
        assertEquals(listOf("骑手协议", "隐私政策"), pages.map { it.getStringExtra("title") })
        val page = web(pages[0])
        assertEquals("骑手协议", page.mBaseViewBinding.titleAtv.text.toString())
        assertEquals(View.VISIBLE, page.mBaseViewBinding.toolbar.visibility)
        // The agreement URL already has a query, so version=1 is appended with "&"; the page
        // opened through the bridge below, whose URL has none, gets "?version=1".
        assertEquals(pages[0].getStringExtra("url") + "&version=1", shadowOf(page.mViewBinding.mvWeb).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.mViewBinding.mvWeb.settings.mixedContentMode)

        // type 2 asks for another page: data.url and data.title become the extras of a new
        // WebActivity intent.
        callBack(page, """{"type":2,"data":{"url":"http://pages.example/next","title":"下一页"}}""")
        val next = shadowOf(page).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        val second = web(next)
        assertEquals("下一页", second.mBaseViewBinding.titleAtv.text.toString())
        assertEquals("http://pages.example/next?version=1", shadowOf(second.mViewBinding.mvWeb).lastLoadedUrl)
        callBack(second, """{"type":1}""")
        assertTrue(second.isFinishing)

        // a rider whose token the backend never issued is sent from his screen back to login
        DataManager.token = "never-issued"
        // The backend's tokens map never received this token, so every call that needs a rider is
        // answered with code 401.
        DataManager.isLogin = true
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        waitUntil(50) { screen.isFinishing }
        // The 401 answer logs the rider out: the next screen is LoginActivity, and both isLogin
        // and the token are cleared.
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertFalse(DataManager.isLogin)
        assertEquals("", DataManager.token)
        assertTrue(page.isFinishing) // every other screen closes, the login screens stay
        assertFalse(login.isFinishing)
    }

    @Test
    fun kycLinksOpenThePageWhoseTitleCanBeHiddenAndThePayActionStays() {
        val kyc = Robolectric.buildActivity(KYCActivity::class.java).setup().get()
        val pages = links(kyc, kyc.mViewBinding.atvKycAgree)
        assertEquals(listOf("骑手协议", "隐私政策"), pages.map { it.getStringExtra("title") })
        // The first link opens type=12 and the second type=11.
        assertEquals(listOf("type=12", "type=11"), pages.map { it.getStringExtra("url")!!.substringAfter("?") })
        assertEquals(WebActivity::class.java.name, pages[1].component!!.className)

        // showTitle = false travels in the intent, so the page built from it hides its toolbar.
        WebActivity.start(kyc, "http://pages.example/pay", "充值", showTitle = false)
        val page = web(shadowOf(kyc).nextStartedActivity)
        assertEquals(View.GONE, page.mBaseViewBinding.toolbar.visibility)
        // type 0 carries a payment request; unlike types 1 and 2 it neither closes the page nor
        // starts another screen.
        callBack(page, """{"type":0,"data":{"pay_way":"1","grade_id":"2","price":"9.90"}}""")
        assertFalse(page.isFinishing)
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun loadingShowsWhileARequestRunsAndOfflineTheErrorViewRetries() {
        // "8.00" comes back below as the amount both withdraw screens load, with two decimals.
        login("13800001301", "8.00")
        val info = Robolectric.buildActivity(WithdrawInfoActivity::class.java).setup().get()
        assertNotNull(info.mLoadingView) // shown when the requests started
        waitUntil(50) { info.mViewBinding.atvWithdrawCash.text.toString() == "8.00" && info.mLoadingView!!.visibility == View.GONE }

        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val cm = shadowOf(manager)
        val online = manager.activeNetworkInfo
        // A disconnected Wi-Fi network as the active one makes the next screen treat itself as
        // offline.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        val apply = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        val error = apply.findViewById<View>(R.id.cl_error)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(View.GONE, apply.mViewBinding.root.visibility)
        assertEquals("", apply.mViewBinding.atvAmount.text.toString())

        cm.setActiveNetworkInfo(online)
        // With the network restored, clicking the error view retries; the amount arrives and the
        // content replaces the error view.
        error.performClick()
        waitUntil(50) { apply.mViewBinding.atvAmount.text.toString() == "8.00" }
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.VISIBLE, apply.mViewBinding.root.visibility)
    }
}
