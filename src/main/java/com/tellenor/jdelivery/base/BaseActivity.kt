/*
 * Provides a generic base activity that creates its view model and view binding from the
 * subclass's type arguments. It then places the binding's root inside a shared frame with a
 * toolbar, a back button and stub-based loading and error overlays. onCreate runs a fixed
 * sequence: initCreate, layout assembly, view model observers, init, status bar styling, listeners
 * and initRequest. The view model posts status codes that switch the overlays, and a counter makes
 * overlapping loads hide the spinner only when the last one ends. The activity also fixes the font
 * scale, runs a code countdown, shows styled toasts and can return to login while closing other
 * activities.
 */
package com.tellenor.jdelivery.base

import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.base.bean.EventMessage
import com.tellenor.jdelivery.constant.BASE_HIDE_LOADING
import com.tellenor.jdelivery.constant.BASE_SHOW_CONTENT
import com.tellenor.jdelivery.constant.BASE_SHOW_ERROR
import com.tellenor.jdelivery.constant.BASE_SHOW_LOADING
import com.tellenor.jdelivery.constant.BASE_TO_LOGIN
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.databinding.ActivityBaseBinding
import com.tellenor.jdelivery.databinding.ActivityBaseRecycleViewBinding
import com.tellenor.jdelivery.databinding.LayoutLoadingEmptyBinding
import com.tellenor.jdelivery.databinding.LayoutLoadingErrorBinding
import com.tellenor.jdelivery.databinding.LayoutLoadingViewBinding
import com.tellenor.jdelivery.module.login.view.LoginActivity
import com.tellenor.jdelivery.util.DownTimeUtils
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.dp2pxInt
import com.tellenor.jdelivery.util.ext.gone
import com.tellenor.jdelivery.util.ext.registerEvent
import com.tellenor.jdelivery.util.ext.unregisterEvent
import com.tellenor.jdelivery.util.ext.visible

import java.lang.reflect.ParameterizedType

import org.jetbrains.anko.startActivity
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

abstract class BaseActivity<VM : BaseViewModel, SV : ViewBinding> : AppCompatActivity() {
    /**
     * Created in onCreate by calling the static inflate(LayoutInflater) of a binding class found
     * through reflection, so it can be used from initCreate onward.
     */
    lateinit var mViewBinding: SV
    lateinit var mImmersionBar: ImmersionBar
    lateinit var mBaseViewBinding: ActivityBaseBinding
    var isDarkFont = true
    var defaultPortrait = true
    /**
     * Obtained from a ViewModelProvider scoped to this activity, using the first type argument of
     * the direct superclass; it must be set before initViewModel attaches observers.
     */
    lateinit var mViewModel: VM
    /**
     * Holds the countdown started by downTime so that onDestroy can cancel it.
     */
    open var downTime: CountDownTimer? = null
    var mLoadingView: View? = null
    var mErrorView: View? = null

    lateinit var mLoadingViewBinding: LayoutLoadingViewBinding
    lateinit var mLoadingErrorBinding: LayoutLoadingErrorBinding
    /**
     * Counts outstanding showLoading calls: two calls raise it to 2, the first hideLoading lowers
     * it to 1 and keeps the overlay, and the second lowers it to 0 and hides it.
     */
    var loadNum = 0
    var mAnimationDrawable: AnimationDrawable? = null

    open fun initCreate(savedInstanceState: Bundle?) {

    }


    /**
     * [AppViewModel] app全局的ViewModel，
     * 使用此ViewModel可以在Activity，Fragment，ViewModel中实现数据共享以及从同一个地方获取数据
     */
    open val mAppViewModel: AppViewModel by lazy {
        // Fails with NullPointerException when the application class is not a BaseApp.
        val app = application as? BaseApp
            ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
        app.getAppViewModelProvider()[AppViewModel::class.java]
    }

    /**
     * The order matters. The content view is set before the container is used. Observers are
     * attached in initViewModel before init and initRequest, so status posted by the first request
     * reaches the overlays. The status bar is styled only after init, which may have changed isBar
     * or isDarkFont.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun addBaseContentView(contentView: View) {
        mBaseViewBinding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(mBaseViewBinding.root)
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        mViewBinding.root.layoutParams = layoutParams
        mBaseViewBinding.container.addView(mViewBinding.root)
        val backParams = mBaseViewBinding.backAiv.layoutParams as ConstraintLayout.LayoutParams
        // Offsets the back button by the status bar height plus 13dp, so it sits below the status
        // bar area.
        backParams.topMargin = BarUtils.getStatusBarHeight() + dp2pxInt(13f)
        mBaseViewBinding.backAiv.layoutParams = backParams
        setBackListener()
        initViewModel()

        init()
        initStatusBar()
        initListener()
        initRequest()
        KeyboardUtils.fixAndroidBug5497(this)
    }

    /**
     * Sets isDarkFont and applies it to the status bar. Its JVM name differs from isDarkFont's
     * setter, which is also called setDarkFont.
     */
    @JvmName("applyDarkFont")
    fun setDarkFont(isDark: Boolean) {
        isDarkFont = isDark
        initStatusBar()
    }

    /**
     * Read only when initStatusBar runs, so a change applies at creation if made in initCreate or
     * init, and otherwise at the next setDarkFont call.
     */
    var isBar = true
    private fun initStatusBar() {
        if (isBar) {
            //沉浸式，默认开启
            ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(isDarkFont)
                .init()
        } else {
            //状态栏背景使用colorPrimaryDark
            ImmersionBar.with(this).statusBarColor(R.color.colorPrimaryDark)
                .fitsSystemWindows(true)
                .statusBarDarkFont(isDarkFont)
                .init()
        }
    }


    open fun showLogin() = Unit

    /**
     * 倒计时
     */
    open fun downTime(textView: TextView) {
        // Runs for 60 * 1000 = 60000 ms. Each tick shows whole seconds left, so 42500 ms becomes
        // "42s", and keeps the view disabled until the finish callback restores the prompt text
        // and enables it. Both callbacks go through ThreadUtils.runOnUiThread before touching the
        // view.
        downTime = DownTimeUtils.startSingleDownTime((60 * 1000).toLong(), { millis, _ ->
            ThreadUtils.runOnUiThread {
                textView.text = "${millis / 1000}s"
                textView.isEnabled = false
            }
        }, {
            ThreadUtils.runOnUiThread {
                textView.text = "获取验证码"
                textView.isEnabled = true
            }
        })
    }

    private fun setBackListener() {
        mBaseViewBinding.backAiv.clicks {
            finish()
        }
    }

    // 空数据
    open fun emptyView(): LayoutLoadingEmptyBinding {
        // Each call inflates a new empty-state layout with no parent attached.
        return LayoutLoadingEmptyBinding.inflate(layoutInflater, null, false)
    }

    /**
     * 显示内容
     */
    open fun showContent() {
        // Only swaps the error view for the content; the loading overlay and loadNum are left as
        // they are.
        mErrorView?.apply {
            if (visibility == View.VISIBLE) {
                this.gone()
            }
        }
        mViewBinding.root.apply {
            if (visibility == View.GONE) {
                this.visible()
            }
        }
    }

    /**
     * 显示加载错误
     */
    open fun showError() {
        // Counts as ending one load, so a failed request lowers the spinner counter like a
        // finished one.
        hideLoading()
        if (mErrorView == null) {
            // The stub is inflated once, on the first error; later calls make the same view
            // visible again. A tap on it calls onToRequest, which by default reruns initRequest.
            mErrorView = findViewById<ViewStub>(R.id.vs_error_refresh)!!.inflate()
            mLoadingErrorBinding = LayoutLoadingErrorBinding.bind(mErrorView!!)
            mLoadingErrorBinding.clError.setOnClickListener {
                onToRequest()
            }
        } else {
            mErrorView?.visible()
        }
        mViewBinding.root.apply {
            if (visibility == View.VISIBLE) {
                this.gone()
            }
        }
    }

    /**
     * 显示加载
     */
    open fun showLoading(tip: String = "") {
        ++loadNum
        // A non-empty tip is written only when this call inflates the stub; later calls reuse the
        // view and leave its text unchanged.
        if (mLoadingView == null) {
            mLoadingView = findViewById<ViewStub>(R.id.vs_loading)!!.inflate()
            mLoadingViewBinding = LayoutLoadingViewBinding.bind(mLoadingView!!)
            mAnimationDrawable = mLoadingViewBinding.imgProgress.drawable as AnimationDrawable
            tip.let {
                if (it.isNotEmpty()) {
                    mLoadingViewBinding.textTip.text = tip
                }
            }
        } else {
            mLoadingView?.visible()
        }
        mAnimationDrawable?.let {
            if (!it.isRunning) {
                it.start()
            }
        }
        // Set while loading is counted and cleared by hideLoading once the count drops to zero or
        // below.
        mBaseViewBinding.container.isClick = true
    }

    /**
     * 隐藏加载
     */
    open fun hideLoading() {
        // The drawable is stopped and the container flag is cleared at once. Hiding the view waits
        // for the post and checks the count again, so a showLoading in between keeps the overlay
        // up and restarts the animation.
        if (--loadNum <= 0) {
            // Hiding is posted to the view's queue so it takes effect after any pending layout
            // work from the same frame, unless a request started loading again meanwhile.
            mLoadingView?.post {
                if (loadNum <= 0) mLoadingView?.gone()
            }
            mAnimationDrawable?.let {
                if (it.isRunning) {
                    it.stop()
                }
            }

            mBaseViewBinding.container.isClick = false
        }
    }

    /**
     * 隐藏toolbar
     */
    fun hideToolBar() {
        mBaseViewBinding.toolbar.gone()
    }

    /**
     * 初始化ViewModel
     */
    open fun initViewModel() {
        // A null status is ignored, and an index that matches none of the five constants is
        // dropped silently. initObserve runs afterwards, so subclass observers are added after the
        // base one.
        mViewModel.mIsShowStatus.observe(this) { uiChangeLiveData ->
            uiChangeLiveData?.let {
                when (it.index) {
                    BASE_SHOW_LOADING -> showLoading(it.tip)
                    BASE_SHOW_CONTENT -> showContent()
                    BASE_SHOW_ERROR -> showError()
                    BASE_HIDE_LOADING -> hideLoading()
                    BASE_TO_LOGIN -> toLogin()
                }
            }
        }
        initObserve()
    }

    /**
     * 此处处理字体大小
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 字体大小固定，不随系统设置变化
        if (newConfig.fontScale != 1f) {
            resources
        }
    }

    /**
     * 此处防止字体跟随系统缩放
     */
    override fun getResources(): Resources {
        // Builds a new context from the current configuration on every call and forces fontScale
        // to 1. scaledDensity is then recomputed from density, so sp sizes render like dp whatever
        // the system font setting; at density 3.0, scaledDensity becomes 3.0.
        return createConfigurationContext(super.getResources().configuration).resources.apply {
            configuration.fontScale = 1f
            displayMetrics.scaledDensity =
                displayMetrics.density * configuration.fontScale
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs the direct superclass to be a parameterized type, so the activity must
        // extend its generic base with concrete type arguments.
        val type = javaClass.genericSuperclass as ParameterizedType
        mViewModel = ViewModelProvider(
            this
        )[(type.actualTypeArguments[0] as Class<VM>)]
        // When the direct superclass has only one type argument, the layout falls back to
        // ActivityBaseRecycleViewBinding.
        val classViewBinding = if (type.actualTypeArguments.size <= 1) {
            ActivityBaseRecycleViewBinding::class.java
        } else {
            type.actualTypeArguments[1] as Class<SV>
        }
        val method = classViewBinding.getMethod("inflate", LayoutInflater::class.java)
        mViewBinding = method.invoke(null, layoutInflater) as SV
        // initCreate runs after the view model and binding exist but before the layout and the
        // init chain, so it is a place to set isBar, isDarkFont or defaultPortrait.
        initCreate(savedInstanceState)
        addBaseContentView(mViewBinding.root)
        registerEvent()
        // Checked last, so turning it off in initCreate or init leaves the orientation unlocked.
        if (defaultPortrait) {
            //默认竖屏
            ScreenUtils.setPortrait(this)
        }
    }

    override fun onDestroy() {
        // The timer is cancelled before teardown so that no later tick writes to this activity's
        // views.
        downTime?.cancel()
        super.onDestroy()
        unregisterEvent()
    }

    /**
     * 请求刷新，重写以实现功能
     */
    open fun onToRequest() {
        initRequest()
    }


    /**
     * 在此写初始化代码
     */
    @Throws(PackageManager.NameNotFoundException::class)
    abstract fun init()

    /**
     * 初始化点击事件
     */
    open fun initListener() {}

    /**
     * 初始化网络请求
     */
    open fun initRequest() {}

    /**
     * 创建LiveData观察者
     */
    open fun initObserve() {}


    /**
     * 设置toolbar标题
     */
    fun setToolbar(title: String){
        mBaseViewBinding.titleAtv.text = title
    }

    /**
     * The layout manager is set before the adapter, so the list has a manager when items are first
     * bound.
     */
    open fun setRvAdapter(
        recycle: RecyclerView,
        manager: RecyclerView.LayoutManager,
        adapter: RecyclerView.Adapter<*>
    ) {
        recycle.layoutManager = manager
        recycle.adapter = adapter
    }

    /**
     * The four toast helpers share one style. The String and Int variants differ only in resolving
     * a string resource, and the long and short pairs differ only in setDurationIsLong.
     */
    fun showLongToast(message: String) {
        ToastUtils.getDefaultMaker().apply {
            setBgResource(R.drawable.message_background)
            setTextColor(Color.WHITE)
            setGravity(Gravity.CENTER, 0, 0)
            setMode("dark")
            setDurationIsLong(true)
        }.show(message)
    }

    fun showLongToast(message: Int) {
        ToastUtils.getDefaultMaker().apply {
            setBgResource(R.drawable.message_background)
            setTextColor(Color.WHITE)
            setGravity(Gravity.CENTER, 0, 0)
            setMode("dark")
            setDurationIsLong(true)
        }.show(getString(message))
    }

    open fun showToast(message: String) {
        ToastUtils.getDefaultMaker().apply {
            setBgResource(R.drawable.message_background)
            setTextColor(Color.WHITE)
            setGravity(Gravity.CENTER, 0, 0)
            setMode("dark")
            setDurationIsLong(false)
        }.show(message)
    }

    fun showToast(message: Int) {
        ToastUtils.getDefaultMaker().apply {
            setBgResource(R.drawable.message_background)
            setTextColor(Color.WHITE)
            setGravity(Gravity.CENTER, 0, 0)
            setMode("dark")
            setDurationIsLong(false)
        }.show(getString(message))
    }

    open fun toLogin() {
        // Stored logins are cleared before LoginActivity starts. Then every open activity that is
        // not a LoginActivity is finished, this one included, leaving only the login screen.
        DataManager.clearLogins()
        startActivity<LoginActivity>()
        val activityList: MutableList<Activity> = ActivityUtils.getActivityList()
        for (a in activityList) {
            if (a !is LoginActivity) {
                ActivityUtils.finishActivity(a)
            }
        }
    }

    /**
     * 处理EventBus消息事件
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun handleEvent(msg: EventMessage) {

    }

    /**
     * 处理EventBus粘性事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEvent(msg: EventMessage) {

    }
}
