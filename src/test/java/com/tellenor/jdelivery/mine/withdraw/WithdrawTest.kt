/*
 * Runs the withdrawal flow against the test backend. A rider logged in with a balance of 100.00
 * opens the overview and applies in WithdrawActivity, then sees the pending record and the reduced
 * balance. The rider then pages through more records with the refresh layout. The overview reloads
 * its data when it resumes, so pause().resume() is used to bring it up to date after changes. A
 * second test covers the apply form's checks and the refusal of an amount above the balance.
 */
package com.tellenor.jdelivery.mine.withdraw

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.TestSupport.login
import com.tellenor.jdelivery.TestSupport.toast
import com.tellenor.jdelivery.TestSupport.waitUntil
import com.tellenor.jdelivery.module.mine.model.WithdrawVM
import com.tellenor.jdelivery.module.mine.view.WithdrawActivity
import com.tellenor.jdelivery.module.mine.view.WithdrawInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    @Test
    fun riderAppliesSeesTheRecordAndPagesThroughMore() {
        login("13800001201", "100.00")
        val info = Robolectric.buildActivity(WithdrawInfoActivity::class.java).setup()
        val b = info.get().mViewBinding
        // Both the balance and the empty-record placeholder come from replies, so the test waits
        // for both.
        waitUntil(50) { b.atvWithdrawCash.text.toString() == "100.00" && b.rlNoRecord.visibility == View.VISIBLE }

        b.rtvSoonWithdraw.performClick()
        // The apply screen is built from the intent the overview started and shows the same
        // available balance.
        val apply = Robolectric.buildActivity(WithdrawActivity::class.java, shadowOf(info.get()).nextStartedActivity).setup()
        val w = apply.get().mViewBinding
        waitUntil(50) { w.atvAmount.text.toString() == "100.00" }
        w.aetRealName.setText("张三")
        w.aetAccount.setText("zs@example.com")
        w.aetAmount.setText("30")
        w.rtvSureWithdraw.performClick()
        // A successful application finishes the form, and the toast is read after that.
        waitUntil(50) { apply.get().isFinishing }
        assertEquals("提现申请成功", toast())

        info.pause().resume()
        // 100.00 minus the 30 applied gives 70.00, and the one pending record fills the list.
        waitUntil(50) { b.atvWithdrawCash.text.toString() == "70.00" && b.rcvWithdrawRecord.childCount == 1 }
        assertEquals(View.GONE, b.rlNoRecord.visibility)
        val row = b.rcvWithdrawRecord.getChildAt(0)
        assertEquals("提现(审核中)", row.findViewById<TextView>(R.id.atv_item_withdraw_name)!!.text.toString())
        // An amount of 30 is shown as +30.00.
        assertEquals("+30.00", row.findViewById<TextView>(R.id.atv_item_withdraw_income)!!.text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.v_item_withdraw)!!.visibility) // no divider above the first row

        // eleven more records: the first page shows ten, load more brings the rest, then no more
        repeat(11) { WithdrawVM().apply { cashWithdrawal("1", "n", "a") }.also { vm -> waitUntil { vm.withdrawModel.value != null } } }
        // With the eleven applications of 1 each there are now twelve records, and the balance
        // drops by 11.
        val srl = b.srlWithdrawRecord
        srl.autoRefresh()
        // A refresh reloads only the first page, ten of the twelve records.
        waitUntil(50) { info.get().withdrawAdapter.itemCount == 10 && srl.state == RefreshState.None }
        assertTrue(srl.autoLoadMore())
        // Load more appends the remaining two.
        waitUntil(50) { info.get().withdrawAdapter.itemCount == 12 && srl.state == RefreshState.None }
        // A further load returns nothing new, so the count stays at 12 and the layout stops
        // offering more.
        assertTrue(srl.autoLoadMore())
        waitUntil(50) { srl.state == RefreshState.None }
        assertEquals(12, info.get().withdrawAdapter.itemCount)
        assertFalse(srl.autoLoadMore()) // marked as no more data
        assertTrue(srl.autoRefresh())
        // A refresh goes back to a first page of ten and allows loading more again.
        waitUntil(50) { info.get().withdrawAdapter.itemCount == 10 && srl.state == RefreshState.None }
        info.pause().resume()
        // 70.00 minus the eleven applications of 1 gives 59.00, and resuming keeps the first page
        // of ten.
        waitUntil(50) { b.atvWithdrawCash.text.toString() == "59.00" && info.get().withdrawAdapter.itemCount == 10 }
    }

    @Test
    fun applyNeedsNameAndAccountAndATooLargeAmountIsRefused() {
        login("13800001202", "100.00")
        val apply = Robolectric.buildActivity(WithdrawActivity::class.java).setup()
        val w = apply.get().mViewBinding
        // A filled config text means the screen's setup reply has arrived and the form is ready.
        waitUntil(50) { w.atvWithdrawConfig.text.isNotEmpty() }
        // Each attempt first advances the clock a second, so no click falls inside the previous
        // click's window.
        val sure = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the tap debouncing
            w.rtvSureWithdraw.performClick()
        }
        // A name made only of blanks counts as missing.
        w.aetRealName.setText("  ")
        sure()
        assertEquals("请输入您的真实姓名", toast())
        w.aetRealName.setText("张三")
        sure()
        assertEquals("请输入您的支付宝账户", toast())
        w.aetAccount.setText("zs@example.com")
        // The all button fills in the whole balance.
        w.atvAllWithdraw.performClick()
        assertEquals("100.00", w.aetAmount.text.toString())
        w.aetAmount.setText("100.01")
        sure()
        // 100.01 is above the 100.00 balance; the refusal arrives asynchronously, hence the wait.
        waitUntil(50) { toast() == "余额不足" }
        assertFalse(apply.get().isFinishing)
    }
}
