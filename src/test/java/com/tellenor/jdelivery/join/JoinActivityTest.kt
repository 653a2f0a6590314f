/*
 * Drives JoinActivity end to end against the test backend: a signed-in rider answers the location
 * tip, a fix loads nearby stations, the picker lists them in rcv_select_shop, a confirmed choice
 * fills the shop name, and joining starts KYCActivity. grantLocation grants both permissions,
 * resumes the screen and simulates a GPS fix; rows waits until the picker shows four rows; click
 * idles past the click debounce after each tap. Each test signs in a different phone number, so
 * riders on the shared backend stay apart. Further tests cover an empty choice, an empty station
 * list, a denied permission and a shop stored before the screen opens.
 */
package com.tellenor.jdelivery.join

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.TestSupport
import com.tellenor.jdelivery.TestSupport.toast
import com.tellenor.jdelivery.TestSupport.waitUntil
import com.tellenor.jdelivery.base.http.HttpManager
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.module.login.view.JoinActivity
import com.tellenor.jdelivery.module.mine.view.KYCActivity
import com.tellenor.jdelivery.util.LibraryHelp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JoinActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A rider who accepted the privacy terms (the libraries started) and signed in. */
    private fun login(phone: String) {
        // Runs before the rider signs in and before the activity is built, so setup() finds the
        // libraries already started.
        LibraryHelp.init(app)
        TestSupport.login(phone)
    }

    /**
     * The pair the tip's confirm button requests; the test compares them as a set, so their order
     * does not matter.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /** The rider grants location and comes back to the screen, where a fix arrives. */
    private fun grantLocation(controller: ActivityController<JoinActivity>) {
        shadowOf(app).grantPermissions(*location)
        // Pausing and resuming lets the screen see the new grant on resume, as when the rider
        // comes back from the system settings.
        controller.pause().resume()
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The tests later expect these coordinates in DataManager.lat and lng as the strings
        // "39.98" and "116.31"; the fix is stamped with the current time.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.98
            longitude = 116.31
            time = System.currentTimeMillis()
        })
    }

    private fun rows(activity: JoinActivity): RecyclerView {
        // the picker opens once the stations have answered
        waitUntil(20) { activity.findViewById<RecyclerView>(R.id.rcv_select_shop)?.childCount == 4 }
        return activity.findViewById(R.id.rcv_select_shop)!!
    }

    private fun JoinActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun click(view: View?) {
        view!!.performClick()
        // Idling 1100 ms runs what the click posted and lets the debounce window pass before the
        // next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    @Test
    fun riderGrantsLocationPicksAStationAndJoins() {
        login("13800000801")
        val controller = Robolectric.buildActivity(JoinActivity::class.java).setup()
        val activity = controller.get()
        assertEquals("申请定位权限,仅方便为您提供就近支社站", activity.text(R.id.tvContent))
        click(activity.findViewById<View>(R.id.tvConfirm))
        assertEquals(location.toSet(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toSet())
        grantLocation(controller)
        waitUntil { activity.stationList.isNotEmpty() }
        assertEquals("39.98" to "116.31", DataManager.lat to DataManager.lng)

        click(activity.findViewById<View>(R.id.ll_select_supportStore))
        // Row 1 is expected to be the station at 0.6 km from the simulated fix.
        val row = rows(activity).getChildAt(1)
        assertEquals("海淀配送站", row.findViewById<TextView>(R.id.atv_item_shop_name)!!.text.toString())
        assertEquals("0.6km", row.findViewById<TextView>(R.id.atv_item_shop_distance)!!.text.toString())
        // Tapping the row ticks it; rtv_select_shop confirms, which copies the row's name into
        // atv_supportStore_name.
        click(row)
        click(activity.findViewById<View>(R.id.rtv_select_shop))
        assertEquals("海淀配送站", activity.text(R.id.atv_supportStore_name))

        click(activity.findViewById<View>(R.id.rtv_join))
        waitUntil { activity.isFinishing }
        // Joining finishes the screen and starts KYCActivity.
        assertEquals(KYCActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Reads the rider back through the app's own api: shop_id 2 shows that the join request
        // reached the backend with the picked station.
        val info = runBlocking { HttpManager.api.queryUserInfo() }!!.data
        assertEquals(2, info.shop_id)
    }

    @Test
    fun pickerLoadsStationsAndRefusesAnEmptyChoice() {
        login("13800000802")
        val controller = Robolectric.buildActivity(JoinActivity::class.java).setup()
        val activity = controller.get()
        // the location tip is closed without granting: no fix, no stations yet
        click(activity.findViewById<View>(R.id.tvCancel))
        click(activity.findViewById<View>(R.id.rtv_join))
        // Joining with no station chosen only shows a toast and starts nothing.
        assertEquals("请选择意向支社店", toast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // the row loads the stations first, then opens the picker
        click(activity.findViewById<View>(R.id.ll_select_supportStore))
        val list = rows(activity)
        click(activity.findViewById<View>(R.id.rtv_select_shop))
        // Confirming with no row ticked shows a toast and leaves the picker open.
        assertEquals("请选择支社店", toast())
        assertTrue(list.isAttachedToWindow)

        click(list.getChildAt(3))
        // Clicking row 3 and then row 0 leaves only row 0 ticked; the radios are compared by the
        // drawable resource each was created from, ic_radio_s for the ticked row.
        click(list.getChildAt(0))
        val radios = (0..3).map {
            shadowOf(list.getChildAt(it).findViewById<ImageView>(R.id.aiv_shop_select)!!.drawable).createdFromResId
        }
        assertEquals(listOf(R.drawable.ic_radio_s, R.drawable.ic_radio_n, R.drawable.ic_radio_n, R.drawable.ic_radio_n), radios)
        click(activity.findViewById<View>(R.id.rtv_select_shop))
        assertEquals("东城配送站", activity.text(R.id.atv_supportStore_name))
        // a later location fix refreshes the stations without opening the picker
        val loaded = activity.stationList
        grantLocation(controller)
        // Compares references, since a new fix replaces stationList with a new list object whose
        // content may be the same.
        waitUntil { activity.stationList !== loaded }
        // No rcv_select_shop in the tree means the picker did not open for the refreshed list.
        assertNull(activity.findViewById<View>(R.id.rcv_select_shop))
        // shown again, the picker marks the chosen row only, and confirming keeps it
        click(activity.findViewById<View>(R.id.ll_select_supportStore))
        // After the reload only the first entry, the one chosen earlier, is still flagged.
        assertEquals(listOf(true, false, false, false), activity.stationList.map { it.izSelect })
        click(activity.findViewById<View>(R.id.rtv_select_shop))
        assertEquals("东城配送站", activity.text(R.id.atv_supportStore_name))
    }

    @Test
    fun anEmptyStationListLeavesThePickerClosedAtTheNextFix() {
        login("13800000804")
        val controller = Robolectric.buildActivity(JoinActivity::class.java).setup()
        val activity = controller.get()
        click(activity.findViewById<View>(R.id.tvCancel))
        // The try/finally restores the stations on the shared backend even if the wait fails, so
        // later tests still get stations.
        TestSupport.backend.hideStations(true)
        try {
            click(activity.findViewById<View>(R.id.ll_select_supportStore))
            // Waits for the station answer itself, since stationList stays empty here.
            waitUntil { activity.mViewModel.stationModel.value != null }
        } finally {
            TestSupport.backend.hideStations(false)
        }
        assertNull(activity.findViewById<View>(R.id.rcv_select_shop))
        grantLocation(controller)
        waitUntil { activity.stationList.isNotEmpty() }
        // Even when stations arrive with the fix, the picker does not open on its own.
        assertNull(activity.findViewById<View>(R.id.rcv_select_shop))
    }

    @Test
    fun locationDeniedInTheSystemDialogIsNotAskedAgain() {
        login("13800000805")
        val controller = Robolectric.buildActivity(JoinActivity::class.java).setup()
        val activity = controller.get()
        click(activity.findViewById<View>(R.id.tvConfirm))
        val denied = IntArray(location.size) { PackageManager.PERMISSION_DENIED }
        // Stands in for the system dialog by calling the result callback directly with every
        // permission denied and the screen's own request code.
        activity.onRequestPermissionsResult(activity.PERMISSON_REQUESTCODE, location, denied)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // After the denial and a resume, the location tip is not shown again.
        assertNull(activity.findViewById<View>(R.id.tvContent))
        // granted later in the system settings: the next resume starts the fix
        grantLocation(controller)
        waitUntil { activity.stationList.isNotEmpty() }
        assertEquals("39.98" to "116.31", DataManager.lat to DataManager.lng)
    }

    @Test
    fun storedShopIsShownAndARefusedJoinStays() {
        login("13800000803")
        // Set before the activity is built, so the screen shows the stored shop from the start.
        DataManager.shopName = "旧配送站"
        DataManager.shopId = "9"
        val activity = Robolectric.buildActivity(JoinActivity::class.java).setup().get()
        assertEquals("旧配送站", activity.text(R.id.atv_supportStore_name))
        click(activity.findViewById<View>(R.id.tvCancel))
        click(activity.findViewById<View>(R.id.rtv_join))
        // The backend refuses shop id 9 with a toast; the test waits for that toast, because no
        // screen is started and nothing finishes.
        waitUntil { toast() == "分站不存在" }
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
