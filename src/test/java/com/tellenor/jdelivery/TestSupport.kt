package com.tellenor.jdelivery

import android.app.ActivityManager
import android.os.Looper
import android.widget.TextView
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.data.bean.LoginModel
import com.tellenor.jdelivery.module.login.model.LoginViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowToast
import stub.backend.Backend
import java.time.Duration

/**
 * Test helpers: one stand-in backend per JVM, which the app reaches through its jdelivery.api
 * setting, and a wait that runs the main looper while requests travel on other threads.
 */
object TestSupport {

    val backend: Backend by lazy {
        // Port 0 lets the system pick a free port. The property is set right after start, so
        // backend must be touched before the app builds its API client.
        Backend.start(0).also { System.setProperty("jdelivery.api", "http://127.0.0.1:${it.port()}") }
    }

    /** Puts one task in the app's task list, so a test can see whether the app closed it. */
    fun appTask(): ShadowAppTask = ShadowAppTask.newInstance().let { task ->
        val am = RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java)
        // Replaces the whole task list with this one task.
        shadowOf(am).setAppTasks(listOf(task))
        Shadow.extract(task)
    }

    /** Adds a rider with [balance] on the stand-in and logs him in through the app's login view model. */
    fun login(phone: String, balance: String = "0.00") {
        backend.addRider(phone, "pw1234")
        backend.setBalance(phone, balance)
        signIn(phone, "pw1234")
    }

    /** Signs in with the app's own login request, as LoginActivity does, and returns the rider's login data. */
    fun signIn(phone: String, password: String): LoginModel {
        val vm = LoginViewModel()
        vm.accountLogin(phone, password)
        // The login answers on another thread, so the looper runs until the result is posted.
        waitUntil { vm.loginModel.value != null }
        return vm.loginModel.value!!.data.also { DataManager.saveUserInfo(it) }
    }

    /** The latest toast's text, also of the app's ToastUtils toasts, which show it in a view of their own. */
    fun toast(): String? = (ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text
        ?: ShadowToast.getTextOfLatestToast())?.toString()

    /** Runs the main looper until [done] holds, advancing the clock by [stepMs] each round. */
    fun waitUntil(stepMs: Long = 0, timeoutMs: Long = 15000, done: () -> Boolean) {
        // The timeout is wall-clock time. With stepMs 0, only work already due runs and the clock
        // does not move.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(10)
        }
    }
}
