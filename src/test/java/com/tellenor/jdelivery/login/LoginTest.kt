/*
 * Tests the login screens against the test backend: login by SMS code, login by password with
 * input checks and routing by the rider's status, the resend lock on the verification screen, and
 * password recovery. Screens are built by Robolectric, and the intent one screen starts is passed
 * to the next start, so each flow runs screen by screen. answer clears toasts, clicks, waits until
 * a toast shows or the screen finishes, and returns the intent of the next started screen, or null
 * if none was started.
 */
package com.tellenor.jdelivery.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.TestSupport
import com.tellenor.jdelivery.TestSupport.toast
import com.tellenor.jdelivery.TestSupport.waitUntil
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.module.login.view.ForgetActivity
import com.tellenor.jdelivery.module.login.view.JoinActivity
import com.tellenor.jdelivery.module.login.view.LoginActivity
import com.tellenor.jdelivery.module.login.view.NewPswActivity
import com.tellenor.jdelivery.module.login.view.VerificationActivity
import com.tellenor.jdelivery.module.main.MainActivity
import com.tellenor.jdelivery.module.mine.view.KYCResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val backend get() = TestSupport.backend

    @Before
    fun setUp() {
        // Reading the backend starts it before any screen is built, so the jdelivery.api property
        // its lazy start sets is already in place when screens make requests.
        TestSupport.backend
    }

    private inline fun <reified T : Activity> start(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** Lets the click debouncing window pass, then clicks and runs what the click posted. */
    private fun click(view: View) {
        // The one-second idle comes before the click, so a click right after the previous one is
        // not dropped by the debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks [button] and waits for its request to answer with a toast or a started screen. */
    private fun answer(activity: Activity, button: View): Intent? {
        // Clearing toasts first keeps one left from an earlier step from ending the wait at once.
        ShadowToast.reset()
        click(button)
        waitUntil { toast() != null || activity.isFinishing }
        return shadowOf(activity).nextStartedActivity
    }

    private fun LoginActivity.enter(phone: String, psw: String? = null) = with(mViewBinding) {
        // Ticks the agreement first; without it the login button only shows the agreement toast.
        click(llLoginAgree)
        aetLoginPhone.setText(phone)
        // With a password the screen switches to password mode; without one the button takes the
        // SMS-code route to VerificationActivity.
        psw?.let { click(atvPasswordLogin); aetLoginPsw.setText(it) }
        answer(this@enter, rtvLogin)
    }

    @Test
    fun smsCodeLogsInAndRoutesToJoin() {
        val phone = "13700000071"
        val login = start<LoginActivity>()
        val verify = login.enter(phone)!!
        assertEquals(VerificationActivity::class.java.name, verify.component!!.className)
        val screen = start<VerificationActivity>(verify)
        assertTrue(screen.mViewBinding.atvSmsPhone.text.endsWith(phone))
        // Types the code the backend issued to this phone for the verification screen's SMS type.
        screen.mViewBinding.aetVerificationCode.setText(backend.smsCode(phone, "QSZCYZ"))
        assertEquals(JoinActivity::class.java.name, answer(screen, screen.mViewBinding.rtvSmsSubmit)!!.component!!.className)
        assertTrue(DataManager.isLogin)
        // Signing in stores a login flag and a non-empty token.
        assertTrue(DataManager.token.isNotEmpty())
    }

    @Test
    fun loginRefusesBadInputAndWrongPasswordThenRoutesByStatus() {
        val phone = "13700000072"
        backend.addRider(phone, "right72")
        val login = start<LoginActivity>()
        val task = TestSupport.appTask()
        login.onBackPressed()
        // Back on the login screen finishes the app's task and removes it.
        assertTrue(task.isFinishedAndRemoved)
        val result = with(login.mViewBinding) {
            aetLoginPhone.setText(phone)
            click(rtvLogin)
            assertEquals("请阅读并同意聚猫 骑手协议 和 隐私政策 ", toast())
            click(llLoginAgree)
            aetLoginPhone.setText("12345")
            click(rtvLogin)
            assertEquals("请输入正确的手机号", toast())
            // the button turns blue only in password mode once a password is typed too
            aetLoginPhone.setText(phone)
            // A valid phone in SMS mode turns the button blue; switching to password mode greys it
            // until a password is typed.
            assertEquals(login.getColor(R.color.base_blue), rtvLogin.delegate.rvbackgroundColor)
            click(atvPasswordLogin)
            assertEquals(login.getColor(R.color.color_d1), rtvLogin.delegate.rvbackgroundColor)
            click(rtvLogin)
            assertEquals("密码不能为空", toast())
            aetLoginPsw.setText("wrong")
            assertEquals(login.getColor(R.color.base_blue), rtvLogin.delegate.rvbackgroundColor)
            // A wrong password returns no next screen, shows the error toast and keeps the login
            // screen open.
            assertNull(answer(login, rtvLogin))
            assertEquals("账号或密码错误", toast())
            assertFalse(login.isFinishing)
            // With status 2, 3 on the backend, the next login routes to KYCResultActivity with
            // kycResult 3; with 2, 2 below, it routes to MainActivity.
            backend.setStatus(phone, 2, 3)
            aetLoginPsw.setText("right72")
            answer(login, rtvLogin)
        }!!
        assertEquals(KYCResultActivity::class.java.name, result.component!!.className)
        // The -1 default makes a missing extra fail the check.
        assertEquals(3, result.getIntExtra("kycResult", -1))
        backend.setStatus(phone, 2, 2)
        val again = start<LoginActivity>()
        assertEquals(MainActivity::class.java.name, again.enter(phone, "right72")!!.component!!.className)
    }

    @Test
    fun verificationRefusesMissingAndWrongCodeAndLocksResend() {
        val phone = "13700000073"
        val screen = start<VerificationActivity>(Intent().putExtra("phone", phone))
        with(screen.mViewBinding) {
            click(rtvSmsSubmit)
            assertEquals("请填写验证码", toast())
            click(atvResendSms)
            // Waits until the backend has recorded the resent code, since the request runs off the
            // main thread.
            waitUntil { backend.smsCode(phone, "QSZCYZ") != null }
            assertFalse(atvResendSms.isEnabled)
            // The leading "x" guarantees the typed code differs from the issued one.
            aetVerificationCode.setText("x" + backend.smsCode(phone, "QSZCYZ"))
            assertNull(answer(screen, rtvSmsSubmit))
            assertEquals("验证码错误", toast())
            assertFalse(DataManager.isLogin)
            // After 60 s of simulated time the resend countdown has ended and the button is
            // enabled again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            assertTrue(atvResendSms.isEnabled)
        }
    }

    @Test
    fun recoveredPasswordLogsIn() {
        val phone = "13700000074"
        backend.addRider(phone, "old74")
        val forget = start<ForgetActivity>()
        val next = with(forget.mViewBinding) {
            aetForgetPhone.setText("123")
            click(atvSendSms)
            assertEquals("请输入正确的手机号", toast())
            aetForgetPhone.setText(phone)
            click(atvSendSms)
            waitUntil { backend.smsCode(phone, "QSZHMM") != null }
            assertFalse(atvSendSms.isEnabled)
            // The correct code moves on to NewPswActivity; this test does not wait for a toast
            // here.
            click(rtvNextStep)
            assertEquals("请填写验证码", toast())
            aetForgetCode.setText(backend.smsCode(phone, "QSZHMM"))
            click(rtvNextStep)
            shadowOf(forget).nextStartedActivity
        }
        assertEquals(NewPswActivity::class.java.name, next.component!!.className)
        val newPsw = start<NewPswActivity>(next)
        val done = with(newPsw.mViewBinding) {
            click(rtvNewLogin)
            assertEquals("请输入密码", toast())
            aetNewPsw.setText("new74")
            aetAgainPsw.setText("new75")
            click(rtvNewLogin)
            assertEquals("两次输入的密码不一致", toast())
            aetAgainPsw.setText("new74")
            // Matching passwords send the rider back to LoginActivity.
            answer(newPsw, rtvNewLogin)
        }
        assertEquals(LoginActivity::class.java.name, done!!.component!!.className)
        val login = start<LoginActivity>()
        // The new password now works, and this rider, who has not joined a station, is routed to
        // JoinActivity.
        assertEquals(JoinActivity::class.java.name, login.enter(phone, "new74")!!.component!!.className)
    }
}
