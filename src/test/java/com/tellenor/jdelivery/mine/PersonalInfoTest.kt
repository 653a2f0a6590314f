/*
 * Tests the personal-info screen: changing the avatar by picking an album photo, and setting a new
 * password through SetPswActivity and then signing in with it. It also covers the password form's
 * two refusals and the permission dialog shown before the avatar picker. Outcomes are confirmed by
 * signing in on the test backend, not only by reading the screen.
 */
package com.tellenor.jdelivery.mine

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.TestSupport
import com.tellenor.jdelivery.TestSupport.signIn
import com.tellenor.jdelivery.TestSupport.waitUntil
import com.tellenor.jdelivery.module.login.view.SetPswActivity
import com.tellenor.jdelivery.module.mine.view.PersonalInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PersonalInfoTest {

    private val backend = TestSupport.backend

    @Test
    fun riderChangesTheAvatarFromTheAlbumAndSetsAPasswordThatLogsIn() {
        TestSupport.login("13900001101")
        Album.install("id_front.jpg", "id_back.png")
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        info.mViewBinding.apply {
            // The profile loads asynchronously; once the rider's number appears the load has
            // finished, and a newly logged-in rider has no avatar yet.
            waitUntil(100) { atvRiderMobile.text.toString() == "13900001101" }
            assertNull(rivUserAvatar.drawable)
            // Album.pick makes the chooser opened from this view return the named file that was
            // installed above.
            Album.pick(info, rivUserAvatar, "id_back.png")
            // uploaded, saved as the rider's avatar, reloaded and shown
            waitUntil(100) { rivUserAvatar.drawable != null }
        }
        // the stand-in keeps the uploaded base_uri, a 200x200 crop
        val avatar = signIn("13900001101", "pw1234").avatar
        // signIn returns the stored rider record, and its avatar path is fetched from the backend
        // to measure the saved image.
        assertEquals(200 to 200, ImageIO.read(URL("http://127.0.0.1:${backend.port()}/$avatar")).run { width to height })

        tap(info.mViewBinding.rlSetPsw)
        // SetPswActivity is built from the intent that tapping rlSetPsw started, so it receives
        // whatever extras the info screen attached.
        val set = Robolectric.buildActivity(SetPswActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        set.mViewBinding.apply {
            aetSetPsw.setText("new1101")
            aetSetConfirm.setText("new1101")
            tap(rtvSetPsw)
        }
        // The screen finishes only after the backend accepts the password, so the test waits
        // before reading the toast.
        waitUntil(100) { set.isFinishing }
        assertEquals("密码设置成功", TestSupport.toast())
        // Signing in with the new password shows that the backend stored it.
        assertEquals("13900001101", signIn("13900001101", "new1101").account)
    }

    @Test
    fun passwordScreenRefusesEmptyAndDifferentPasswords() {
        // Built without an intent; only local validation runs, with the empty check first and the
        // mismatch check after it.
        val set = Robolectric.buildActivity(SetPswActivity::class.java).setup().get()
        set.mViewBinding.apply {
            assertEquals("请输入密码", tap(rtvSetPsw))
            aetSetPsw.setText("abc123")
            aetSetConfirm.setText("abc124")
            assertEquals("两次输入的密码不一致", tap(rtvSetPsw))
        }
        assertFalse(set.isFinishing)
    }

    @Test
    fun avatarAsksForPermissionsFirstAndToastsASecondRefusal() {
        TestSupport.login("13900001102")
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        tap(info.mViewBinding.rivUserAvatar)
        assertEquals("修改用户头像需要您的相机和存储权限", info.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        tap(info.findViewById<View>(R.id.tvConfirm)!!)
        // Denies every permission that was asked for and idles the main looper, so the refusal
        // toast has been posted before it is read.
        val asked = shadowOf(info).lastRequestedPermission
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("用户拒绝授权，无法修改头像", TestSupport.toast())
        assertNull(info.findViewById<View>(R.id.photoAtv))
    }
}
