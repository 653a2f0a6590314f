package com.tellenor.jdelivery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode
import java.time.Duration

/**
 * Starts the app in its host here, Robolectric, against the stand-in backend: MyApp is created
 * from the manifest, the launcher activity is started, and each screen that comes up is printed.
 * Commands read from standard input act on the screen on top:
 *   tap <id|text>, type <id> <text>, back, wait <ms>, quit
 * A rider is set on the stand-in with -Drider=<phone>:<password>[:<balance>[:<shopId>:<status>]]
 * (status 0 KYC needed, 1 under review, 2 approved, 3 refused). As on Android, the screen below
 * is paused and stopped while another is on top, and resumed when that one finishes.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {

    /**
     * Activities in the order they were started; the last one is the screen on top.
     */
    private val stack = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun run() {
        val backend = TestSupport.backend
        println("stand-in backend on http://127.0.0.1:${backend.port()}")
        // Split on ':'. Fields 0 and 1 are phone and password, 2 is the balance, and 3 and 4 are
        // shop id and status. With only four fields, the shop id is ignored.
        System.getProperty("rider")?.split(":")?.let {
            backend.addRider(it[0], it[1])
            if (it.size > 2) backend.setBalance(it[0], it[2])
            if (it.size > 4) backend.setStatus(it[0], it[3].toInt(), it[4].toInt())
        }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (true) {
            settle()
            printScreen()
            // End of input ends the session, the same as quit.
            val line = readLine()?.trim() ?: break
            // limit = 3 keeps spaces in the typed text, so "type et_phone a b" types "a b".
            val words = line.split(" ", limit = 3)
            when (words[0]) {
                "tap" -> find(words[1])?.performClick() ?: println("no view ${words[1]}")
                "type" -> (find(words[1]) as? EditText)?.setText(words.getOrElse(2) { "" })
                "back" -> top().onBackPressedDispatcher.onBackPressed()
                "wait" -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(words[1].toLong()))
                "quit" -> break
                else -> println("commands: tap <id|text>, type <id> <text>, back, wait <ms>, quit")
            }
        }
    }

    private fun top(): androidx.activity.ComponentActivity = stack.last().get() as androidx.activity.ComponentActivity

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // As on Android, the screen below is paused before the new one is created and stopped
        // after the new one is resumed. A finishing screen is left alone.
        val below = stack.lastOrNull()?.takeUnless { it.get().isFinishing }?.pause()
        stack += Robolectric.buildActivity(cls, intent).setup()
        below?.stop()
    }

    /** Lets requests answer, starts the activities the app asked for and drops finished ones. */
    private fun settle() {
        // A user's pace: about a second and a half passes on the clock per command.
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
            // Real sleep lets request threads post their results to the looper between rounds.
            Thread.sleep(40)
        }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        while (true) {
            // Starts from the application are checked first, then those of each activity. The loop
            // runs until none is pending, so a chain of starts is followed to the end.
            val next = shadowOf(app).nextStartedActivity ?: stack.map { shadowOf(it.get()).nextStartedActivity }
                .firstOrNull { it != null } ?: break
            if (next.component != null) start(next) else println("started outside the app: $next")
        }
        // Finished screens go through pause, stop and destroy before they are removed.
        stack.removeAll { it.get().isFinishing.also { f -> if (f) it.pause().stop().destroy() } }
        // A top screen below STARTED had a screen above it that just finished, so it is restarted
        // and resumed.
        stack.lastOrNull()?.takeUnless { top().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
            ?.restart()?.resume()
    }

    private fun find(key: String): View? {
        val root = top().window.decorView
        // the app's ids, then the framework ids that the mini-program stand-in's views carry
        for (pkg in listOf(top().packageName, "android")) {
            val id = top().resources.getIdentifier(key, "id", pkg)
            if (id != 0) root.findViewById<View>(id)?.let { return it }
        }
        // Falls back to shown text. The last match wins, so a dialog on top beats the page below
        // it.
        return views(root).lastOrNull { it is TextView && it.text.toString() == key && it.isShown }
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun printScreen() {
        if (stack.isEmpty()) return println("== no screen (the app closed)")
        val activity = top()
        println("== ${activity.javaClass.simpleName}")
        views(activity.window.decorView).filter { it.isShown && it is TextView && it.text.isNotBlank() }
            .forEach {
                val name = if (it.id != View.NO_ID) activity.resources.getResourceEntryName(it.id) else "-"
                println("  [$name] ${(it as TextView).text}")
            }
        latestToast()?.let { println("  toast: $it") }
    }

    private var shownToast: String? = null
    /**
     * Each toast is printed once; the same text is not printed again until another toast appears.
     */
    private fun latestToast(): String? = TestSupport.toast()
        ?.takeIf { it != shownToast }?.also { shownToast = it }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Set before JUnit runs, so Robolectric reads it when it builds its environment.
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            // Exit code 0 only when the run passed, so a script can check the result.
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
