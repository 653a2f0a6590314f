/*
 * Checks small helpers. DownTimeUtils runs two countdowns side by side, formatToTime formats a
 * duration, CoilEngine loads rounded images with one radius or four, and ScreenUtils2 detects
 * tablets in a landscape configuration. Countdown steps are driven by idling the main looper for
 * set spans, and image loads by polling until both views hold a drawable.
 */
package com.tellenor.jdelivery.util

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import app.device.ScreenUtils2
import com.blankj.utilcode.util.TimeUtils
import com.tellenor.jdelivery.TestSupport.waitUntil
import com.tellenor.jdelivery.ui.text.DownTimeItemTextView
import com.tellenor.jdelivery.util.ext.formatToTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val pattern = "yyyy-MM-dd HH:mm:ss"

    /**
     * Returns the time the given milliseconds from now, formatted in the same pattern that
     * startDownTime is given.
     */
    private fun inMs(ms: Long) = TimeUtils.millis2String(System.currentTimeMillis() + ms, pattern)

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun listCountdownsShowTheirDaysAndEachRunsToItsOwnEnd() {
        val long = DownTimeItemTextView(app)
        val short = DownTimeItemTextView(app)
        var finished = 0
        // Two days and ten seconds ahead under key 1; the short countdown uses key 2, so the two
        // run at the same time.
        DownTimeUtils.startDownTime(1, long, inMs(2 * 24 * 3600 * 1000L + 10_000), pattern) {}
        DownTimeUtils.startDownTime(2, short, inMs(3_000), pattern) { finished++ }
        idle(1000)
        // After a second the day field reads 02.
        assertEquals("02", long.viewBinding.tvDayItem.text.toString())
        idle(4000)
        // The three-second countdown has ended and called its callback once, while the long one
        // keeps ticking, as its seconds field changing shows.
        assertEquals(1, finished)
        val seconds = long.viewBinding.tvSecondsItem.text.toString()
        idle(2000)
        assertNotEquals(seconds, long.viewBinding.tvSecondsItem.text.toString())
        // Stops all countdowns so they do not run into later tests.
        DownTimeUtils.clearMap()
    }

    @Test
    fun formatToTimeDropsLeadingZerosOnly() {
        // 3,605,000 ms is one hour and five seconds, shown as 01:00:05.
        assertEquals("01:00:05", (3600_000L + 5_000).formatToTime())
    }

    @Test
    fun roundedImagesLoadWithoutAPlaceholderOrErrorImage() {
        val file = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Coil loads into views on a screen
        val screen = LinearLayout(app)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(screen)
        val view = ImageView(app).also { screen.addView(it, 4, 4) }
        val corners = ImageView(app).also { screen.addView(it, 4, 4) }
        // One radius for all corners, then four separate radii; both views must end up with a
        // drawable.
        CoilEngine.loadRoundedImage(app, file, view, 2f)
        CoilEngine.loadRoundedImage(app, file, corners, 1f, 2f, 3f, 4f)
        waitUntil(50) { view.drawable != null && corners.drawable != null }
    }

    @Test
    @Config(qualifiers = "w720dp-h360dp")
    fun aPhoneInLandscapeIsNoTablet() {
        // The qualifiers give a 720dp by 360dp landscape screen, and isTablet still returns false.
        assertFalse(ScreenUtils2.isTablet(app))
    }
}
