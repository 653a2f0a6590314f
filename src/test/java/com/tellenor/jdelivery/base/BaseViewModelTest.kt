/*
 * Tests BaseViewModel.launch and SingleLiveData. Each launch result is sorted by its code into
 * delivered data, a redirect status or an onError call, and every status emitted on mIsShowStatus
 * is recorded as its index. The launch helper blocks on onComplete while running the main looper,
 * so steps run one after another and the state list builds up in order across a test.
 */
package com.tellenor.jdelivery.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.tellenor.jdelivery.TestSupport.toast
import com.tellenor.jdelivery.TestSupport.waitUntil
import com.tellenor.jdelivery.base.bean.BaseBean
import com.tellenor.jdelivery.util.ext.SingleLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import okhttp3.ResponseBody.Companion.toResponseBody

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    private val vm = BaseViewModel()
    private val data = MutableLiveData<String>()
    /**
     * Every status index the view model emits, in order; observation starts at construction, so
     * nothing before the first launch is missed.
     */
    private val states = mutableListOf<Int>()
    private val errors = mutableListOf<String>()
    private val messages = mutableListOf<String>()

    init {
        vm.mIsShowStatus.observeForever { states += it.index }
    }

    /**
     * Runs one request through vm.launch and waits until onComplete fires; onError appends the
     * code to errors and the message to messages.
     */
    private fun launch(block: () -> BaseBean<String>?) {
        var done = false
        vm.launch(data, onError = { code, msg -> errors += code; messages += msg }, onComplete = { done = true }) { block() }
        waitUntil { done }
    }

    @Test
    fun launchDeliversSuccessAndTheTwoDataCodes() {
        // Code 1 delivers the data and adds 0, 1, 3; codes 20001 and 10001 also deliver their data
        // but add only 0, 3, without the content state.
        launch { BaseBean("ok", 1, "") }
        assertEquals("ok", data.value)
        launch { BaseBean("kept", 20001, "m") }
        assertEquals("kept", data.value)
        launch { BaseBean("also", 10001, "m") }
        assertEquals("also", data.value)
        assertEquals(emptyList<String>(), errors)
        // loading shown then hidden around each request; only success shows the content
        assertEquals(listOf(0, 1, 3, 0, 3, 0, 3), states)
    }

    @Test
    fun launchSendsExpiredSessionsToLogin() {
        launch { BaseBean("x", 401, "expired") }
        launch { BaseBean("x", -1, "expired") }
        launch { throw HttpException(Response.error<String>(401, "".toResponseBody())) }
        // Code 401, code -1 and an HTTP 401 exception each add 0, 4, 3: status 4 sits between
        // loading and hiding, data stays unset and onError is never called.
        assertEquals(listOf(0, 4, 3, 0, 4, 3, 0, 4, 3), states)
        assertEquals(null, data.value)
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun launchReportsOtherCodesAndFailures() {
        launch { BaseBean("x", 0, "refused") }
        launch { throw java.io.IOException() }
        launch { null }
        // Code 0 reaches onError as the string "0"; a thrown IOException and a null result both
        // report an empty code.
        assertEquals(listOf("0", "", ""), errors)
        assertEquals(null, data.value)
        // a failure's message reaches the caller and the rider
        assertEquals("请求出错，请稍后重试", messages[1])
        // messages[1] is the IOException's message; the latest toast after all three launches
        // carries the same text.
        assertEquals("请求出错，请稍后重试", toast())
    }

    /**
     * A lifecycle owner fixed at RESUMED, so observe() delivers values at once without an
     * activity.
     */
    private class Owner : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun singleLiveDataGivesEachObserverEachNewValueOnce() {
        val live = SingleLiveData<String>()
        live.value = "old"
        val seen = mutableListOf<String>()
        val forever = Observer<String> { seen += "forever:$it" }
        live.observeForever(forever)
        val first = Owner()
        val second = Owner()
        live.observe(first) { seen += "first:$it" }
        val removed = Observer<String> { seen += "removed:$it" }
        live.observe(second, removed)
        val kept = Observer<String> { seen += "second:$it" }
        live.observe(second, kept)
        live.removeObserver(removed)
        live.removeObservers(first)
        live.value = "new"
        // "old" was set before any observer attached, so nobody receives it; the removed observer
        // and the first owner's observer get nothing, and only the forever and kept observers see
        // "new", once each.
        assertEquals(listOf("forever:new", "second:new"), seen)
        live.removeObserver(forever)
        live.removeObserver(kept)
        // Removing by the observers originally passed in detaches them completely.
        assertFalse(live.hasObservers())
    }
}
