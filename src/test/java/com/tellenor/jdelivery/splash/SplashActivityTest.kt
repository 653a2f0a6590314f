/*
 * Covers the launch screen. On first launch it shows the agreement popup with two links and
 * handles refusal or acceptance. It shows a maintenance prompt that the backend controls and then
 * the countdown that follows it. It sends a logged-in rider to a screen chosen by shop and status.
 * Each test starts a fresh SplashActivity and finds popups as the last child of the window's decor
 * view. The screen reads agreement, login and shop data from DataManager, so tests set that data
 * before starting it.
 */
package com.tellenor.jdelivery.splash

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.TestSupport
import com.tellenor.jdelivery.TestSupport.waitUntil
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.module.login.view.JoinActivity
import com.tellenor.jdelivery.module.login.view.LoginActivity
import com.tellenor.jdelivery.module.main.MainActivity
import com.tellenor.jdelivery.module.mine.view.KYCActivity
import com.tellenor.jdelivery.module.mine.view.KYCResultActivity
import com.tellenor.jdelivery.module.splash.SplashActivity
import com.tellenor.jdelivery.module.web.view.WebActivity
import com.tellenor.jdelivery.ui.pop.DealPopupView
import com.tellenor.jdelivery.ui.pop.MaintainPopView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        // Accessed only for the effect of initialising it, so it exists before any splash screen
        // makes a request.
        TestSupport.backend
    }

    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Popups are added on top of the window's content, so the last child of the decor view is the
     * newest one shown.
     */
    private fun popup(activity: Activity) = (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) }

    /**
     * Each call removes the intent it returns, so repeated calls see successive starts.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun firstLaunchShowsAgreementAndAcceptingLeadsToLogin() {
        val splash = start()
        // The version and the device id are filled in when the screen starts.
        assertEquals("1.0.4", DataManager.versionName)
        assertEquals("4", DataManager.versionCode)
        assertTrue(DataManager.deviceid.isNotBlank())
        val deal = popup(splash) as DealPopupView
        // the two links open the rider agreement (0) and the privacy policy (1)
        val spans = (deal.viewBinding.tvReadAgree.text as Spanned).let { text ->
            text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        }
        assertEquals(2, spans.size)
        // The spans are sorted by where they start, so the first opens type=12 and the second
        // type=11; each start is checked right away because next removes it before the following
        // click.
        spans.zip(listOf("骑手协议" to "type=12", "隐私政策" to "type=11")).forEach { (span, page) ->
            span.onClick(deal)
            val web = next(splash)
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals(page.first, web.getStringExtra("title"))
            assertTrue(web.getStringExtra("url")!!.endsWith(page.second))
        }
        // Accepting stores isAgree and shows the countdown; when it ends the screen finishes and,
        // with no login, opens LoginActivity.
        deal.viewBinding.tvAgree.performClick()
        assertTrue(DataManager.isAgree)
        assertEquals(View.VISIBLE, splash.mViewBinding.rtvSplashDown.visibility)
        waitUntil(500) { splash.isFinishing }
        assertEquals(LoginActivity::class.java.name, next(splash).component!!.className)
    }

    @Test
    fun refusalClosesTheAppAndSecondStartObeysTheMaintenancePrompt() {
        (popup(start()) as DealPopupView).let { deal ->
            val task = TestSupport.appTask()
            // Refusing finishes and removes the whole app task, and isAgree stays false.
            deal.viewBinding.tvCancel.performClick()
            assertTrue(task.isFinishedAndRemoved)
            assertFalse(DataManager.isAgree)
        }
        DataManager.isAgree = true
        // the app starts again: with the agreement stored MyApp starts the libraries
        RuntimeEnvironment.getApplication().onCreate()
        // is_prompt 0: the countdown starts at once
        start().let { splash ->
            waitUntil { splash.mViewBinding.rtvSplashDown.visibility == View.VISIBLE }
            // Tapping the countdown skips the rest of it and leaves at once.
            splash.mViewBinding.rtvSplashDown.performClick()
            assertTrue(splash.isFinishing)
            assertEquals(LoginActivity::class.java.name, next(splash).component!!.className)
        }
        // backend.dir points the backend at a temporary folder holding prompt.json, so each round
        // can change the maintenance reply; the old value is put back in finally.
        val dir = Files.createTempDirectory("prompt").toFile()
        val old = System.getProperty("backend.dir")
        System.setProperty("backend.dir", dir.path)
        try {
            // One round with app_finish 0 and one with 1; the button text and the outcome both
            // depend on it.
            for (finish in 0..1) {
                File(dir, "prompt.json").writeText("""{"is_prompt": 1, "prompt_content": "维护中", "app_finish": $finish}""")
                val splash = start()
                waitUntil { popup(splash) is MaintainPopView }
                val pop = popup(splash) as MaintainPopView
                val button = pop.findViewById<TextView>(R.id.atv_know_maintain)!!
                assertEquals("维护中", pop.findViewById<TextView>(R.id.atv_maintain_info)!!.text)
                assertEquals(if (finish == 0) "好的,知道了" else "退出", button.text)
                val task = TestSupport.appTask()
                button.performClick()
                // app_finish 1 closes the app instead of counting down
                assertEquals(finish == 1, task.isFinishedAndRemoved)
                // Only the round that continues shows the countdown.
                assertEquals(finish == 0, splash.mViewBinding.rtvSplashDown.visibility == View.VISIBLE)
            }
        } finally {
            // Clears the property if it was unset before, so later tests do not read this folder.
            if (old == null) System.clearProperty("backend.dir") else System.setProperty("backend.dir", old)
            dir.deleteRecursively()
        }
    }

    @Test
    fun loggedInRiderIsRoutedByStatus() {
        DataManager.isAgree = true
        val phone = "13600000006"
        TestSupport.login(phone)
        // Each triple is shop, status and expected screen: shop 0 goes to JoinActivity, shop 1
        // with status 0 to KYCActivity, status 2 to MainActivity and status 3 to
        // KYCResultActivity.
        val routes = listOf(
            Triple(0, 0, JoinActivity::class.java), Triple(1, 0, KYCActivity::class.java),
            Triple(2, 2, MainActivity::class.java), Triple(3, 3, KYCResultActivity::class.java)
        )
        for ((shop, status, target) in routes) {
            TestSupport.backend.setStatus(phone, shop, status)
            val splash = start()
            waitUntil(500) { splash.isFinishing }
            val intent = next(splash)
            assertEquals(target.name, intent.component!!.className)
            // Only the result route is checked for extras: kycResult carries the status, and the
            // shop id and name are stored in DataManager before the screen leaves.
            if (target == KYCResultActivity::class.java) {
                assertEquals(3, intent.getIntExtra("kycResult", -1))
                assertEquals("3", DataManager.shopId)
                assertEquals("浦东配送站", DataManager.shopName)
            }
        }
    }
}
