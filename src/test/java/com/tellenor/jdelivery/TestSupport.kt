package com.tellenor.jdelivery

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stub.backend.Backend
import java.time.Duration

/**
 * Test helpers: one stand-in backend per JVM, which the app reaches through its jdelivery.api
 * setting, and a wait that runs the main looper while requests travel on other threads.
 */
object TestSupport {

    val backend: Backend by lazy {
        Backend.start(0).also { System.setProperty("jdelivery.api", "http://127.0.0.1:${it.port()}") }
    }

    /** Runs the main looper until [done] holds, advancing the clock by [stepMs] each round. */
    fun waitUntil(stepMs: Long = 0, timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(10)
        }
    }
}
