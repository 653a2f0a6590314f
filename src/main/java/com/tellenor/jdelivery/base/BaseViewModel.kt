/*
 * Runs network requests for screens as flows in viewModelScope and reports UI state by posting
 * BaseShowBean codes into mIsShowStatus. Each request method checks connectivity, then emits the
 * response on Dispatchers.IO. onStart shows loading, catch maps the throwable through
 * ExceptionHandle and sends login failures to goToLogin, and onCompletion hides loading. A second
 * flowOn puts those three operators on the main dispatcher, and collect interprets the result.
 * launch writes data into a LiveData, launchFunction passes it to a callback, and downLaunch
 * delivers a raw response body.
 */
package com.tellenor.jdelivery.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.base.bean.BaseBean
import com.tellenor.jdelivery.base.bean.BaseShowBean
import com.tellenor.jdelivery.base.http.ApiService
import com.tellenor.jdelivery.base.http.HttpManager
import com.tellenor.jdelivery.base.http.error.ExceptionHandle
import com.tellenor.jdelivery.base.http.error.LoginException
import com.tellenor.jdelivery.constant.BASE_HIDE_LOADING
import com.tellenor.jdelivery.constant.BASE_SHOW_CONTENT
import com.tellenor.jdelivery.constant.BASE_SHOW_ERROR
import com.tellenor.jdelivery.constant.BASE_SHOW_LOADING
import com.tellenor.jdelivery.constant.BASE_TO_LOGIN
import com.tellenor.jdelivery.util.ext.SingleLiveData
import com.tellenor.jdelivery.util.ext.getCompatString
import com.tellenor.jdelivery.util.ext.isNotNull
import com.tellenor.jdelivery.util.ext.toNullString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 *@Description : BaseViewModel
 */
open class BaseViewModel : ViewModel() {

    /**
     * 显示状态页面
     */
    val mIsShowStatus: SingleLiveData<BaseShowBean> = SingleLiveData()

    /**
     * 定义http请求接口
     */
    open val api: ApiService by lazy { HttpManager.api }

    /**
     * The http api seen as one of its parts (LoginService, MainService).
     */
    inline fun <reified T> serviceApi(): T = api as T

    /**
     * 文件下载
     */
    @SuppressLint("MissingPermission")
    var file: SingleLiveData<ResponseBody> = SingleLiveData()

    /**
     * 跳转登录页
     */
    fun goToLogin() {
        // These status setters assign value directly, so callers such as the flow operators below
        // invoke them on the main dispatcher.
        mIsShowStatus.value = BaseShowBean(BASE_TO_LOGIN)
    }

    /**
     * 隐藏加载
     */
    fun hideLoading() {
        mIsShowStatus.value = BaseShowBean(BASE_HIDE_LOADING)
    }

    /**
     * 内容
     */
    fun showContent() {
        mIsShowStatus.value = BaseShowBean(BASE_SHOW_CONTENT)
    }

    /**
     * 错误
     */
    fun showError() {
        mIsShowStatus.value = BaseShowBean(BASE_SHOW_ERROR)
    }

    /**
     * 显示加载
     */
    fun showLoading(tip: String) {
        // The tip travels as the second field of the bean, so the observer can show the text
        // beside the loading indicator.
        mIsShowStatus.value = BaseShowBean(BASE_SHOW_LOADING, tip)
    }

    /**
     * 显示吐司
     */
    fun showToast(message: String) {
        // Every toast uses the shared default maker with the same centered, dark, short style.
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.message_background).setTextColor(Color.WHITE)
            .setGravity(Gravity.CENTER, 0, 0).setMode("dark").setDurationIsLong(false).show(message)
    }

    /**
     * 不同baseUrl的http解决方案
     */
    open fun getHttpApi(baseUrl: String): ApiService {
        // api is fixed to HttpManager.api, so a request to another host has to go through the
        // service returned here.
        return HttpManager.getHttp(baseUrl)
    }

    /**
     * 文件下载
     */
    fun downLaunch(
        url: String,
        liveData: MutableLiveData<ResponseBody>,
        isShowLoading: Boolean = true,
        isShowError: Boolean = false
    ) {
        // Offline only stops early when isShowError is true; otherwise the request is still
        // attempted and its failure ends up in catch.
        if (!NetworkUtils.isConnected() && isShowError) {
            showError()
            return
        }
        viewModelScope.launch {
            flow {
                // downFile runs on the IO dispatcher because of the first flowOn.
                emit(api.downFile(url))
            }.flowOn(Dispatchers.IO).onStart {
                if (isShowLoading) {
                    showLoading(getCompatString(R.string.loading_tip))
                }
            }.catch {
                (ExceptionHandle.handleException(it)).let { e ->
                    if (e is LoginException) {
                        goToLogin()
                    } else {
                        if (isShowError) {
                            showError()
                        }
                    }
                    // The toast follows both branches, so login failures are toasted as well as
                    // redirected.
                    showToast(e.message.toNullString())
                }
            }.onCompletion {
                if (isShowLoading) {
                    hideLoading()
                }
            }.flowOn(Dispatchers.Main).collect {
                // The body reaches liveData only on success; after a caught error, liveData is
                // left unchanged.
                liveData.value = it
            }
        }
    }

    /**
     * 带有加载状态的请求，获取data部分的json
     * @param block 请求接口
     * @param isShowLoading 是否显示加载状态
     * @param loadingTip 加载状态提示语
     * @param isShowError
     * @param isShowToast 是否显示Toast 默认否
     * @param onError 错误回调函数
     * @param onComplete 请求结束
     */
    @SuppressLint("MissingPermission")
    fun <T> launch(
        liveData: MutableLiveData<T>,
        isShowLoading: Boolean = true,
        loadingTip: String = getCompatString(R.string.loading_tip),
        isShowError: Boolean = true,
        isShowToast: Boolean = false,
        onError: ((errorCode: String, error: String) -> Unit) = { _, _ -> },
        onComplete: (() -> Unit)? = null,
        block: suspend CoroutineScope.() -> BaseBean<T>?,
    ) {
        // As in downLaunch, offline is only handled here when isShowError is true, and onError
        // then receives the same fixed text as both code and message.
        if (!NetworkUtils.isConnected() && isShowError) {
            showError()
            onError("网络异常", "网络异常")
            return
        }
        viewModelScope.launch {
            flow {
                // A null BaseBean throws NullPointerException here, which catch then handles like
                // any other request failure.
                emit(block()!!)
            }.flowOn(Dispatchers.IO).onStart {
                if (isShowLoading) {
                    showLoading(loadingTip)
                }
            }.catch {
                (ExceptionHandle.handleException(it)).let { e ->
                    if (e is LoginException) {
                        goToLogin()
                    } else {
                        // A thrown exception gives onError an empty code, unlike a server error
                        // code, and its message, which is toasted like a server message.
                        if (isShowError) {
                            showToast(e.message.toNullString())
                        }
                        onError("", e.message.toNullString())
                    }
                }
            }.onCompletion {
                if (isShowLoading) {
                    hideLoading()
                }
                // onComplete runs after both success and failure, once loading has been hidden.
                onComplete?.invoke()
            }.flowOn(Dispatchers.Main).collect {
                // Dispatches on the server code. Example: code 1 with an empty msg and isShowToast
                // true shows content and skips the toast because the length is 0, then posts data.
                when (it.code) {
                    1 -> {
                        showContent()
                        if (isShowToast) {
                            if (it.msg.length > 0) {
                                showToast(it.msg)
                            }
                        }
                        liveData.value = it.data
                    }
                    // These codes post data without calling showContent or toasting, so the
                    // observer gets the data while the status is left as it was.
                    20001,10001 -> {
                        liveData.value=it.data
                    }
                    -1, 401 -> {
                        // Login codes neither post data nor call onError.
                        goToLogin()
                    }
                    else -> {
                        // Any other code is reported only when isShowError is true; otherwise the
                        // response is dropped and liveData keeps its old value.
                        if (isShowError) {
                            if (!it.msg.isBlank()) {
                                showToast(it.msg)
                            }
                            onError(it.code.toString(), it.msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 带有加载状态的请求 获取data部分的json 对返回值进行统一错误判断
     * @param isShowLoading 是否显示加载状态
     * @param loadingTip 加载状态提示语
     * @param isShowError
     * @param isShowToast 是否显示Toast 默认是
     * @param onError 请求错误回调函数
     * @param block 请求接口
     * @param function 请求成功回调函数
     */
    fun <T> launchFunction(
        isShowLoading: Boolean = true,
        loadingTip: String = getCompatString(R.string.loading_tip),
        isShowError: Boolean = false,
        isShowToast: Boolean = true,
        onError: ((errorCode: String, error: String) -> Unit) = { _, _ -> },
        function: (T) -> Unit,
        block: suspend CoroutineScope.() -> BaseBean<T>
    ) {
        // Unlike launch, offline always stops here whatever isShowError is, and onError gets empty
        // strings for both code and message.
        if (!NetworkUtils.isConnected()) {
            if (isShowError) {
                showError()
            }
            onError("", "")
            return
        }
        viewModelScope.launch {
            flow {
                emit(block())
            }.flowOn(Dispatchers.IO).onStart {
                if (isShowLoading) {
                    showLoading(loadingTip)
                }
            }.catch {
                (ExceptionHandle.handleException(it)).let { e ->
                    if (isShowToast) {
                        // The toast comes before the login branch, so when isShowToast is true,
                        // login exceptions are toasted too.
                        showToast(e.message.toNullString())
                    }
                    if (e is LoginException) {
                        goToLogin()
                    } else {
                        if (isShowError) {
                            showError()
                        }
                    }
                    // onError is called for login exceptions as well, always with an empty code.
                    onError("", e.message.toNullString())
                }
            }.onCompletion {
                if (isShowLoading) {
                    hideLoading()
                }
            }.flowOn(Dispatchers.Main).collect {
                // Only code 1 reaches function; every other code goes to the error handling below.
                if (it.code == 1) {
                    showContent()
                    function(it.data)
                } else {
                    // 401 toasts whatever isShowToast is, and -1 is not treated as a login code
                    // here, unlike in launch.
                    if (it.code == 401) {
                        showToast(it.msg)
                        goToLogin()
                    } else {
                        // Every non-login failure code is logged before the optional toast and
                        // error state.
                        LogUtils.e("请求错误>>" + it.msg)
                        if (isShowToast) {
                            if (it.msg.isNotNull()) {
                                showToast(it.msg)
                            }
                        }
                        if (isShowError) {
                            showError()
                        }
                        // The numeric code is passed as text, so for example 500 reaches onError
                        // as "500".
                        onError("${it.code}", it.msg.toNullString())
                    }
                }
            }
        }
    }
}
