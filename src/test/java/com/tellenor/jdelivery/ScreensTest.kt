/*
 * Uses Robolectric to build each listed activity through its start-up lifecycle and checks that
 * its content area is on screen. It then opens every XpopHelp popup from one login screen and
 * checks that each adds one visible child to the window's decor view. A second test drives a
 * BaseActivity subclass through its loading, error and content states in that order and checks
 * which view is visible after each.
 */
package com.tellenor.jdelivery

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.data.bean.AreaStation
import com.tellenor.jdelivery.data.bean.VersionModel
import com.tellenor.jdelivery.module.login.view.ForgetActivity
import com.tellenor.jdelivery.module.login.view.JoinActivity
import com.tellenor.jdelivery.module.login.view.LoginActivity
import com.tellenor.jdelivery.module.login.view.NewPswActivity
import com.tellenor.jdelivery.module.login.view.SetPswActivity
import com.tellenor.jdelivery.module.login.view.VerificationActivity
import com.tellenor.jdelivery.module.main.MainActivity
import com.tellenor.jdelivery.module.mine.view.KYCActivity
import com.tellenor.jdelivery.module.mine.view.KYCResultActivity
import com.tellenor.jdelivery.module.mine.view.PersonalInfoActivity
import com.tellenor.jdelivery.module.mine.view.WithdrawActivity
import com.tellenor.jdelivery.module.mine.view.WithdrawInfoActivity
import com.tellenor.jdelivery.module.splash.SplashActivity
import com.tellenor.jdelivery.module.web.view.WebActivity
import com.tellenor.jdelivery.uniapp.UniAppActivity
import com.tellenor.jdelivery.util.XpopHelp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every screen opens from its own layout, and every popup of XpopHelp shows its own. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun everyActivityStartsAndEveryPopupShows() {
        // The value is discarded. The property is read only so that whatever it sets up exists
        // before the first activity is built.
        TestSupport.backend
        val screens = listOf(
            SplashActivity::class.java, LoginActivity::class.java, VerificationActivity::class.java,
            ForgetActivity::class.java, NewPswActivity::class.java, SetPswActivity::class.java,
            JoinActivity::class.java, KYCActivity::class.java, KYCResultActivity::class.java,
            PersonalInfoActivity::class.java, WithdrawInfoActivity::class.java, WithdrawActivity::class.java,
            MainActivity::class.java, WebActivity::class.java, UniAppActivity::class.java
        )
        // Every screen gets the same intent carrying all the extras, so a screen that needs none
        // of them ignores them.
        for (screen in screens) {
            // the extras that the screens that open these pass
            val intent = android.content.Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("phone", "13800000000").putExtra("code", "1234").putExtra("kycPrompt", "")
                .putExtra("url", "http://127.0.0.1/").putExtra("title", "t")
            // setup() takes the activity through create, start, post-create, resume and becoming
            // visible. isShown then holds only if the content view and every ancestor are visible
            // and attached. The screen's class name labels any failure.
            val activity: Activity = Robolectric.buildActivity(screen, intent).setup().get()
            assertTrue(screen.simpleName, activity.window.decorView.findViewById<View>(android.R.id.content)!!.isShown)
        }

        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val decor = activity.window.decorView as android.view.ViewGroup
        val popups = listOf<(AppCompatActivity) -> Unit>(
            { XpopHelp.showDeal(it, {}, {}, {}) },
            { XpopHelp.showCenterTip(it, "tip", onSuccess = {}) },
            { XpopHelp.showShopSelect(it, listOf(AreaStation("1", "n", "a", "1", "p", "c", "d"))) { _, _ -> } },
            { XpopHelp.showPhoto(it) {} },
            { XpopHelp.showVersionUpdate(it, VersionModel("1", 1, "", 0, "doc", 0, ""), {}, {}) },
            { XpopHelp.showPrompt(it, "title", "content") {} },
            { XpopHelp.showMaintainPop(it, "content", 0) {} },
            { XpopHelp.showSingleStringSelect(it, listOf("a", null), "title") {} },
        )
        // Popups are never dismissed, so they pile up on the same decor view. before is re-read on
        // each pass, and the new popup must be the single child appended at that index. For
        // example, with 3 children before, index 3 must now hold the popup.
        for (show in popups) {
            val before = decor.childCount
            show(activity)
            assertEquals(before + 1, decor.childCount)
            assertTrue(decor.getChildAt(before).isShown)
        }
    }

    @Test
    fun baseActivitySwitchesLoadingErrorAndContent() {
        // The cast to BaseActivity gives the test access to the view fields. The calls run
        // loading, then error, then content, and each assertion checks the state that the previous
        // call left.
        val activity = Robolectric.buildActivity(SetPswActivity::class.java).setup().get() as BaseActivity<*, *>
        activity.showLoading("wait")
        assertTrue(activity.mLoadingView!!.isShown)
        assertTrue(activity.mAnimationDrawable!!.isRunning)
        activity.showError()
        assertTrue(activity.mErrorView!!.isShown)
        // While the error view shows, the screen's own layout root is GONE. showContent must then
        // hide the error view and show the root again.
        assertEquals(View.GONE, activity.mViewBinding.root.visibility)
        activity.showContent()
        assertEquals(View.GONE, activity.mErrorView!!.visibility)
        assertTrue(activity.mViewBinding.root.isShown)
    }
}
