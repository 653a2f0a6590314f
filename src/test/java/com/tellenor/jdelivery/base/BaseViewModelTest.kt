package com.tellenor.jdelivery.base

import androidx.lifecycle.MutableLiveData
import com.tellenor.jdelivery.TestSupport.waitUntil
import com.tellenor.jdelivery.base.bean.BaseBean
import org.junit.Assert.assertEquals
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
    private val states = mutableListOf<Int>()
    private val errors = mutableListOf<String>()

    init {
        vm.mIsShowStatus.observeForever { states += it.index }
    }

    private fun launch(block: () -> BaseBean<String>?) {
        var done = false
        vm.launch(data, onError = { code, _ -> errors += code }, onComplete = { done = true }) { block() }
        waitUntil { done }
    }

    @Test
    fun launchDeliversSuccessAndTheTwoDataCodes() {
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
        assertEquals(listOf(0, 4, 3, 0, 4, 3, 0, 4, 3), states)
        assertEquals(null, data.value)
        assertEquals(emptyList<String>(), errors)
    }

    @Test
    fun launchReportsOtherCodesAndFailures() {
        launch { BaseBean("x", 0, "refused") }
        launch { throw java.io.IOException() }
        launch { null }
        assertEquals(listOf("0", "", ""), errors)
        assertEquals(null, data.value)
    }
}
