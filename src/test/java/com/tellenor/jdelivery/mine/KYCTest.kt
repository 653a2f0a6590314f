/*
 * Drives the identity-verification screens against the shared test backend. One test makes a full
 * submission with three album photos. Another checks the order in which the submit button refuses
 * missing input, a third checks the permission dialog in front of each photo slot, and the last
 * checks the result screen's two states and its buttons. Tests that need a rider log in through
 * TestSupport and set that rider's shop and status on the backend before the screen is built.
 * Uploads and replies arrive asynchronously, so the tests poll with waitUntil, and tap's return
 * value is compared with the expected message.
 */
package com.tellenor.jdelivery.mine

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.TestSupport
import com.tellenor.jdelivery.TestSupport.signIn
import com.tellenor.jdelivery.TestSupport.waitUntil
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.module.login.view.JoinActivity
import com.tellenor.jdelivery.module.login.view.LoginActivity
import com.tellenor.jdelivery.module.mine.view.KYCActivity
import com.tellenor.jdelivery.module.mine.view.KYCResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class KYCTest {

    private val backend = TestSupport.backend

    /**
     * Builds a fresh KYCActivity through create, start and resume and returns it, so no test
     * reuses another's screen state.
     */
    private fun kyc() = Robolectric.buildActivity(KYCActivity::class.java).setup().get()

    @Test
    fun riderSendsThreeAlbumPhotosAndSeesTheReview() {
        TestSupport.login("13900000901")
        // Sets shop 1 and status 0 for this rider before the screen exists; after the submission
        // the backend reports status 1 for the same rider.
        backend.setStatus("13900000901", 1, 0)
        // Registers the three files that the Album.pick calls below choose by name; each slot gets
        // a different file and format.
        Album.install("id_front.jpg", "id_back.png", "id_hand.jpg")
        val kyc = kyc()
        kyc.mViewBinding.apply {
            Album.pick(kyc, rlAddFont, "id_front.jpg")
            // The pick uploads and then displays the photo asynchronously, so the test waits until
            // the preview container is visible and holds a drawable before moving to the next
            // slot.
            waitUntil(100) { rlKycFont.visibility == View.VISIBLE && aivKycFont.drawable != null }
            Album.pick(kyc, rlAddBackground, "id_back.png")
            waitUntil(100) { rlKycBackground.visibility == View.VISIBLE && aivKycBackground.drawable != null }
            Album.pick(kyc, rlAddHand, "id_hand.jpg")
            waitUntil(100) { rlKycHand.visibility == View.VISIBLE && aivKycHand.drawable != null }
            // Showing the front photo hides that slot's add-photo placeholder.
            assertEquals(View.GONE, rlAddFont.visibility)
            // the stand-in holds the card sides cropped to 316x200 and the hand-held photo as taken
            val sizes = listOf(kyc.fontImage, kyc.backgroundImage, kyc.handImage).map {
                // Each image property holds the backend path that its upload returned; fetching
                // the file back and reading its dimensions checks what was actually stored, not
                // what the screen shows.
                ImageIO.read(URL("http://127.0.0.1:${backend.port()}/$it")).run { width to height }
            }
            // Expected sizes are listed in the order front, back, hand.
            assertEquals(listOf(316 to 200, 316 to 200, 300 to 400), sizes)

            aetReal.setText("张三")
            // An 18-character number ending in X, a form the format check accepts.
            aetId.setText("11010119900101123X")
            // The agreement must be ticked, or submit stops at the agreement message, as the
            // second test shows.
            tap(llKycAgree)
            tap(rtvSoonKyc)
        }
        var next: Intent? = null
        // The result screen starts only after the submission reply, so the test polls for it;
        // nextStartedActivity removes the intent it returns, which is why the first non-null one
        // is captured into next.
        waitUntil(100) { shadowOf(kyc).nextStartedActivity?.also { next = it } != null }
        assertEquals(KYCResultActivity::class.java.name, next!!.component!!.className)
        assertTrue(kyc.isFinishing)
        // Building the result screen from the captured intent passes on the extras the form set,
        // and with them it shows the waiting title.
        val result = Robolectric.buildActivity(KYCResultActivity::class.java, next).setup().get()
        assertEquals("审核中", result.mViewBinding.atvKycResult.text.toString())
        // the stand-in now holds the application under review
        assertEquals(1 to "张三", signIn("13900000901", "pw1234").run { status to name })
    }

    @Test
    fun submitRefusesEachMissingPartInOrder() {
        val kyc = kyc()
        kyc.mViewBinding.apply {
            assertEquals("请输入您的真实姓名", tap(rtvSoonKyc))
            // A name padded with spaces gets past the name check, so the next tap reaches the ID
            // check.
            aetReal.setText(" 张三 ")
            // 16 characters are refused by the format check, while the 15-digit value set next
            // passes it and the image check is reached.
            aetId.setText("1101011990010112")
            assertEquals("请输入正确格式的身份证号", tap(rtvSoonKyc))
            aetId.setText("110101900101123")
            assertEquals("请按要求上传身份证图片", tap(rtvSoonKyc))
            // Setting the three paths directly, with no upload, is enough to pass the image check,
            // so only their presence is tested.
            kyc.fontImage = "uploads/f.jpg"
            kyc.backgroundImage = "uploads/b.jpg"
            kyc.handImage = "uploads/h.jpg"
            assertEquals("请阅读并同意聚猫的各项协议", tap(rtvSoonKyc))
            tap(llKycAgree)
            // With the agreement now accepted, deleting the hand-held photo brings back the image
            // message, so deleting clears the value the check reads.
            tap(aivDeleteHand)
            assertEquals("请按要求上传身份证图片", tap(rtvSoonKyc))
        }
        // None of the refused submissions started another screen.
        assertNull(shadowOf(kyc).nextStartedActivity)
    }

    @Test
    fun photoSlotAsksForPermissionsFirstAndToastsASecondRefusal() {
        val kyc = kyc()
        // Answers the last permission request with one result for every permission it asked for,
        // then runs queued main-looper work so the toast or dialog that follows exists before the
        // assertions.
        fun answer(result: Int) {
            val asked = shadowOf(kyc).lastRequestedPermission
            kyc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { result })
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A photo slot first shows an explanation dialog; the system request is only made after
        // tvConfirm is tapped.
        tap(kyc.mViewBinding.rlAddBackground)
        assertEquals("选择用户图片需要您的相机和存储权限", kyc.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        tap(kyc.findViewById<View>(R.id.tvConfirm)!!)
        answer(PackageManager.PERMISSION_DENIED)
        // A refusal posts this toast and opens no photo chooser, so photoAtv is absent.
        assertEquals("用户拒绝授权，无法上传身份证图片", TestSupport.toast())
        assertNull(kyc.findViewById<View>(R.id.photoAtv))

        tap(kyc.mViewBinding.rlAddBackground)
        tap(kyc.findViewById<View>(R.id.tvConfirm)!!)
        // Grants the permissions on the application as well as in the callback, so any later check
        // by the activity also sees them granted.
        shadowOf(kyc.application).grantPermissions(*shadowOf(kyc).lastRequestedPermission.requestedPermissions)
        answer(PackageManager.PERMISSION_GRANTED)
        // With permission the chooser is shown, and pictureType records which slot opened it, here
        // the back of the card.
        assertTrue(kyc.findViewById<View>(R.id.photoAtv)!!.isShown)
        assertEquals(KYCActivity.TYPE_BACKGROUND, kyc.pictureType)
    }

    @Test
    fun resultScreenShowsItsStateAndRoutes() {
        // Marks the session as logged in so the logout button's effect on isLogin can be checked
        // at the end.
        DataManager.isLogin = true
        // kycResult 1 is the waiting state; an empty kycPrompt is not shown, and the fixed waiting
        // text appears instead.
        val waiting = Robolectric.buildActivity(KYCResultActivity::class.java, Intent().putExtra("kycResult", 1).putExtra("kycPrompt", "")).setup().get()
        waiting.mViewBinding.apply {
            assertEquals("审核中", atvKycResult.text.toString())
            assertEquals(R.drawable.ic_kyc_wait, shadowOf(aivKycResult.drawable).createdFromResId)
            assertEquals("我们将于7个工作日内核查申请\n请留意当前页面变动", atvKycPrompt.text.toString())
            // In the waiting state the main button neither starts a screen nor finishes this one.
            tap(rtvKycResult)
        }
        assertNull(shadowOf(waiting).nextStartedActivity)
        assertFalse(waiting.isFinishing)
        // no prompt given at all: the same waiting text
        val noPrompt = Robolectric.buildActivity(KYCResultActivity::class.java, Intent().putExtra("kycResult", 1)).setup().get()
        assertEquals("我们将于7个工作日内核查申请\n请留意当前页面变动", noPrompt.mViewBinding.atvKycPrompt.text.toString())

        // kycResult 3 is the refused state: the given prompt is shown as the reason, and the main
        // button leads back to JoinActivity.
        val failed = Robolectric.buildActivity(KYCResultActivity::class.java,
            Intent().putExtra("kycResult", 3).putExtra("kycPrompt", "照片不清晰")).setup().get()
        failed.mViewBinding.apply {
            assertEquals("未通过", atvKycResult.text.toString())
            assertEquals(R.drawable.ic_kyc_fail, shadowOf(aivKycResult.drawable).createdFromResId)
            assertEquals("照片不清晰", atvKycPrompt.text.toString())
            tap(rtvKycResult)
            assertEquals(JoinActivity::class.java.name, shadowOf(failed).nextStartedActivity.component!!.className)
            // The second button logs out: it opens LoginActivity with action logout and sets
            // isLogin to false.
            tap(rtvKycLogin)
        }
        val login = shadowOf(failed).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("logout", login.getStringExtra("action"))
        assertFalse(DataManager.isLogin)
    }
}
