/*
 * Generic base Fragment that creates its ViewModel and ViewBinding by reflection from the
 * subclass's type arguments. It places the binding inside a shared frame that also holds a lazily
 * inflated error view. The ViewModel's mIsShowStatus drives the loading, error, content and login
 * states, and loading and login are forwarded to the hosting BaseActivity. On the first onResume
 * only, the status observer and the hooks initObserve, init, initListener and initRequest run in
 * that order. Tapping the error view retries through onToRequest.
 */
package com.tellenor.jdelivery.base

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.base.bean.BaseShowBean
import com.tellenor.jdelivery.base.bean.EventMessage
import com.tellenor.jdelivery.constant.BASE_HIDE_LOADING
import com.tellenor.jdelivery.constant.BASE_SHOW_CONTENT
import com.tellenor.jdelivery.constant.BASE_SHOW_ERROR
import com.tellenor.jdelivery.constant.BASE_SHOW_LOADING
import com.tellenor.jdelivery.constant.BASE_TO_LOGIN
import com.tellenor.jdelivery.databinding.FragmentBaseBinding
import com.tellenor.jdelivery.databinding.FragmentBaseRvBinding
import com.tellenor.jdelivery.databinding.LayoutLoadingEmptyBinding
import com.tellenor.jdelivery.databinding.LayoutLoadingErrorBinding
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.gone
import com.tellenor.jdelivery.util.ext.registerEvent
import com.tellenor.jdelivery.util.ext.unregisterEvent
import com.tellenor.jdelivery.util.ext.visible
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseViewModel, SV : ViewBinding> : Fragment() {


    /**
     * Fetches the single AppViewModel from the application's store, so every fragment sees the
     * same instance. Throws NullPointerException if the Application does not extend BaseApp.
     */
    open val mAppViewModel: AppViewModel by lazy {
        val app = requireActivity().application as? BaseApp
            ?:
            throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
         app.getAppViewModelProvider().get(AppViewModel::class.java)

    }
    lateinit var mViewModel: VM
    lateinit var mViewBinding: SV

    lateinit var mLoadingErrorBinding: LayoutLoadingErrorBinding
    lateinit var mBaseViewBinding: FragmentBaseBinding

    var mLoadingView: View? = null
    var mErrorView: View? = null

    var mAnimationDrawable: AnimationDrawable? = null
    /**
     * Stays true until the first onResume has run the one-time setup.
     */
    var mIsVisible = true


    /**
     * Resolved on first use through requireActivity, so it throws if it is read before the
     * fragment is attached.
     */
    val dispatcher by lazy {
        requireActivity().onBackPressedDispatcher
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //通过泛型参数反射创建ViewModel和ViewBinding
        mViewModel = ViewModelProvider(this)[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>]
        // If the direct generic superclass supplies at most one type argument,
        // FragmentBaseRvBinding is inflated. Otherwise the static inflate(LayoutInflater) of the
        // second argument is invoked. Example: for X : BaseFragment<MyVm, FragmentXBinding>()
        // there are two arguments, so FragmentXBinding.inflate(layoutInflater) is called.
        mViewBinding =
            (if ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.size <= 1)
                FragmentBaseRvBinding::class.java
            else
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>)
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as SV
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBaseViewBinding = FragmentBaseBinding.inflate(layoutInflater)
        registerEvent()
        // The content binding fills rlContent, which is a RelativeLayout container, so it needs
        // RelativeLayout params.
        val layoutParams =  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mViewBinding.root.layoutParams = layoutParams
        // The binding outlives the view: a recreated view (back from the back stack) takes its
        // root from the old container, and the error view is inflated anew in the new one.
        (mViewBinding.root.parent as? ViewGroup)?.removeView(mViewBinding.root)
        mErrorView = null
        mBaseViewBinding.rlContent.addView(mViewBinding.root)
        return mBaseViewBinding.root
    }

    abstract fun init()

    open fun initListener() {}

    open fun getTitleChar():String{
        return ""
    }

    /**
     * Retry hook called from the error view; by default it simply reruns initRequest.
     */
    open fun onToRequest() {
        initRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent()
    }

    /**
     * Assigns the layout manager before the adapter.
     */
    open fun setRvAdapter(recycle:RecyclerView,manager:RecyclerView.LayoutManager,adapter:RecyclerView.Adapter<*>){
        recycle.apply {
            layoutManager=manager
            setAdapter(adapter)
        }
    }

    /**
     * Receives EventMessage posts on the main thread; subclasses override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun handleEvent(msg: EventMessage) {}

     open fun getItemId(): Long {
        return 1
    }

    open fun initRequest(){

    }

    open fun initObserve(){

    }

    /**
     * Maps each status code to its UI action. Null values and unknown indexes are ignored.
     * initObserve runs afterwards, so subclass observers are registered after the base one.
     */
    private fun initViewModel() {
        mViewModel.mIsShowStatus.observe(this) {
            if (it != null) {
                when (it.index) {
                    BASE_SHOW_LOADING -> showLoading(it.tip)
                    BASE_SHOW_CONTENT -> showContent()
                    BASE_SHOW_ERROR -> showError()
                    BASE_HIDE_LOADING -> hideLoading()
                    BASE_TO_LOGIN -> toLogin()
                    else -> return@observe
                }
            }
        }
        initObserve()
    }

    /**
     * The hosting activity must be a BaseActivity; otherwise the cast throws ClassCastException.
     */
    open fun toLogin(){
        (requireActivity() as BaseActivity<*, *>).toLogin()
    }

    /**
     * Sets rlContent.isClick while loading; hideLoading clears it again.
     */
    open fun showLoading(tip: String) {
        if (activity is BaseActivity<*,*>) (activity as BaseActivity<*, *>).showLoading(tip)
        mBaseViewBinding.rlContent.isClick = true
    }


    /**
     * Loading is hidden first so the error view never appears under a spinner.
     */
    open fun showError() {
        hideLoading()

        // A ViewStub can be inflated only once and then leaves the hierarchy, so the inflated view
        // is cached. Later errors just show it again.
        if (mErrorView == null) {
            mErrorView =
                mBaseViewBinding.root.findViewById<ViewStub>(R.id.vs_error_refresh)!!.inflate()
            mLoadingErrorBinding = LayoutLoadingErrorBinding.bind(mErrorView!!)
            mLoadingErrorBinding.clError.clicks {
                onToRequest()
            }
        } else {
            mErrorView?.visible()
        }

        if (mViewBinding.root.isVisible) mViewBinding.root.gone()

    }

    /**
     * Hides the error view if it exists and shows the content root again; it does nothing if both
     * are already in that state.
     */
    open fun showContent() {

        if (mErrorView == null || mErrorView!!.visibility != View.GONE) {
            mErrorView?.visibility = View.GONE
        }
        if (mErrorView?.isVisible == true) {
            mErrorView!!.gone()
        }

        if (mViewBinding.root.visibility == View.GONE) {
            mViewBinding.root.visible()
        }
    }


    /**
     * requireActivity throws IllegalStateException if the fragment is detached when the status
     * arrives.
     */
    open fun hideLoading() {
        if(requireActivity() is BaseActivity<*,*>){
            (requireActivity() as BaseActivity<*,*>).hideLoading()
        }
        mBaseViewBinding.rlContent.isClick = false
    }



    /**
     * Setup runs once per fragment instance. Example: when the fragment comes back from the back
     * stack, onResume runs again, but mIsVisible is false, so nothing is re-requested or
     * registered twice.
     */
    override fun onResume() {
        super.onResume()
        if (mIsVisible) {
            initViewModel()
            init()
            initListener()
            initRequest()
            mIsVisible = false
        }
    }

     /**
      * Each call inflates a new, unattached empty-state binding.
      */
     open fun emptyView(): LayoutLoadingEmptyBinding {
         return LayoutLoadingEmptyBinding.inflate(layoutInflater,null, false)
    }

    /**
     * The four toast helpers share one style (dark, centered, white text on message_background)
     * and differ only in duration and in taking a string or a resource id.
     */
    fun showToast(message: String) {
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.message_background)
            .setTextColor(Color.WHITE)
            .setGravity(Gravity.CENTER, 0, 0)
            .setMode("dark").setDurationIsLong(false).show(message)
    }

    fun showToast(@StringRes message: Int) {
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.message_background)
            .setTextColor(Color.WHITE)
            .setGravity(Gravity.CENTER, 0, 0)
            .setMode("dark").setDurationIsLong(false).show(getString(message))
    }
    fun showLongToast(message: String) {
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.message_background)
            .setTextColor(Color.WHITE)
            .setGravity(Gravity.CENTER, 0, 0)
            .setMode("dark").setDurationIsLong(true).show(message)
    }

    fun showLongToast(@StringRes message: Int) {
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.message_background)
            .setTextColor(Color.WHITE)
            .setGravity(Gravity.CENTER, 0, 0)
            .setMode("dark").setDurationIsLong(true).show(getString(message))
    }
}
