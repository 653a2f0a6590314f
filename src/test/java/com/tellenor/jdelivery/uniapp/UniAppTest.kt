/*
 * Tests the hand-off from MainActivity to the uni-app mini-program SDK and the calls that the
 * mini-program sends back. Before each test the agreement flag is set, UniAppUtil is initialised
 * and showUniLocation is turned off. handOff logs a rider in and builds the UniMPActivity that
 * MainActivity started. call types a JSON message into that screen, clicks it and returns what the
 * application started. The tests cover calls for dialling, profile, withdrawal, map, installing an
 * apk, logout and the location prompt, and how back treats a running or closed mini-program.
 */
package com.tellenor.jdelivery.uniapp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.TestSupport
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.module.login.view.LoginActivity
import com.tellenor.jdelivery.module.main.MainActivity
import com.tellenor.jdelivery.module.mine.view.PersonalInfoActivity
import com.tellenor.jdelivery.module.mine.view.WithdrawInfoActivity
import com.tellenor.jdelivery.util.UniAppUtil
import io.dcloud.feature.sdk.UniMPActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UniAppTest {

    private val app = RuntimeEnvironment.getApplication()

    /** The privacy terms were accepted, so the SDK started and the module is registered. */
    @Before
    fun setUp() {
        DataManager.isAgree = true
        UniAppUtil.init(app)
        DataManager.showUniLocation = false
    }

    /**
     * Set by handOff and used by call, so call only works after handOff.
     */
    private lateinit var screen: Activity

    /** Logs a rider in and opens MainActivity, which hands off to the mini-program's screen. */
    private fun handOff(phone: String): MainActivity {
        // Each test uses a different phone number for its rider.
        TestSupport.login(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The intent that MainActivity started opens the SDK screen, which is built here so that
        // calls can be typed into it.
        screen = Robolectric.buildActivity(UniMPActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        return main
    }

    /** Sends a call from the mini-program's screen, as the mini-program does; returns what the app started. */
    private fun call(options: String): Intent? {
        // The message goes into the screen's edit field, and button1 sends it.
        screen.findViewById<EditText>(android.R.id.edit)!!.setText(options)
        screen.findViewById<View>(android.R.id.button1)!!.performClick()
        // Null when the call started nothing.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun mainHandsOffToTheMiniProgramAndItsCallsComeBack() {
        val main = handOff("13800001001")
        // The last cached entry is the one MainActivity just opened.
        val opened = UniAppUtil.mUniMPCaches.last()
        val apk = "${main.externalCacheDir!!.absolutePath}/download/聚猫闪送.apk"
        assertEquals("__UNI__APP_ID", opened.appId)
        // The start path carries the version code, the apk download path in the external cache and
        // the login token as query parameters.
        assertEquals("pages/order/order?versionCode=${DataManager.versionCode}&apkPath=$apk&token=${DataManager.token}",
            opened.path)
        assertTrue(opened.isRuning)
        // Once the mini-program is open, MainActivity finishes.
        assertTrue(main.isFinishing)

        // Type 1 opens the dialler with the given number, and types 2 and 3 open the profile and
        // withdrawal screens.
        val dial = call("""{"type":1,"data":{"phoneNumber":"010-64000001"}}""")!!
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:010-64000001"), dial.action to dial.data)
        assertEquals(PersonalInfoActivity::class.java.name, call("""{"type":2}""")!!.component!!.className)
        assertEquals(WithdrawInfoActivity::class.java.name, call("""{"type":3}""")!!.component!!.className)
        val geo = call("""{"type":6,"data":{"latitude":"39.94","longitude":"116.41","name":"东城配送站"}}""")!!
        // Type 6 starts a view intent whose data holds latitude,longitude followed by the name as
        // the query.
        assertEquals(Intent.ACTION_VIEW to "39.94,116.41?q=东城配送站", geo.action to geo.data!!.schemeSpecificPart)

        // Type 7 starts nothing while the file is missing; once the file exists, the same call
        // starts an install.
        assertNull(call("""{"type":7,"data":{"apkPath":"file://$apk"}}"""))
        File(apk).apply { parentFile!!.mkdirs() }.writeText("apk")
        val install = call("""{"type":7,"data":{"apkPath":"file://$apk"}}""")!!
        // The file is handed over through the FileProvider authority under its external_cache
        // path, typed as an apk, with read permission granted.
        assertEquals("com.tellenor.jdelivery.fileProvider" to "/external_cache/download/聚猫闪送.apk",
            install.data!!.authority to install.data!!.path)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Type 4 logs out: it opens LoginActivity and clears isLogin and the token.
        assertEquals(LoginActivity::class.java.name, call("""{"type":4}""")!!.component!!.className)
        assertFalse(DataManager.isLogin)
        assertEquals("", DataManager.token)
    }

    @Test
    fun backClosesARunningMiniProgramAndPassesOnOneThatStopped() {
        handOff("13800001003")
        // While the mini-program runs, back closes its screen and reports that it was handled.
        assertTrue(UniAppUtil.onBackUni())
        assertTrue(screen.isFinishing)
        handOff("13800001003")
        val opened = UniAppUtil.mUniMPCaches.last()
        // Once the mini-program has closed, back is not handled and the closed entry is removed
        // from the cache.
        opened.closeUniMP() // the mini-program closed itself
        assertFalse(UniAppUtil.onBackUni())
        assertFalse(opened in UniAppUtil.mUniMPCaches)
    }

    @Test
    fun locationPromptOpensOnceAndSendsTheRiderToSettings() {
        handOff("13800001002")
        // Type 5 opens UniAppActivity once; while that prompt is pending, a second type 5 and an
        // empty message start nothing.
        val started = call("""{"type":5}""")!!
        assertEquals(UniAppActivity::class.java.name, started.component!!.className)
        assertNull(call("""{"type":5}"""))
        assertNull(call(""))

        val prompt = Robolectric.buildActivity(UniAppActivity::class.java, started).setup().get()
        assertEquals("位置权限未开启", prompt.findViewById<TextView>(R.id.atv_prompt_title)!!.text.toString())
        prompt.findViewById<View>(R.id.rtv_prompt_sure)!!.performClick()
        // Confirming asks, for a result, for this package's system settings page.
        val settings = shadowOf(prompt).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.parse("package:${app.packageName}"), settings.data)
        assertFalse(prompt.isFinishing)
        // Coming back from settings finishes the prompt, and showUniLocation stays false.
        shadowOf(prompt).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertTrue(prompt.isFinishing)
        assertFalse(DataManager.showUniLocation)

        // granted, or the rationale applies: the screen closes at once
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
        // After the first prompt closed, type 5 starts the screen again; with the rationale flag
        // set it finishes at once.
        assertTrue(Robolectric.buildActivity(UniAppActivity::class.java, call("""{"type":5}""")).setup().get().isFinishing)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
        // With no rationale but the permission granted, the screen also finishes at once, and the
        // flag stays false.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(Robolectric.buildActivity(UniAppActivity::class.java, call("""{"type":5}""")).setup().get().isFinishing)
        assertFalse(DataManager.showUniLocation)
    }
}
