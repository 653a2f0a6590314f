package com.tellenor.jdelivery.util.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.tellenor.jdelivery.base.BaseApp
import com.tellenor.jdelivery.base.BaseViewModel

/** 获取Application级别的ViewModel **/
inline fun <reified VM : BaseViewModel> AppCompatActivity.getAppViewModel(): VM {
    // Throws when the Application is not a BaseApp instead of falling back to a per-activity
    // ViewModelProvider, so the instance is always the app-wide one.
    val app = application as? BaseApp
        ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
    // ViewModelProvider.get creates the ViewModel on the first request and returns the stored one
    // after that.
    return app.getAppViewModelProvider().get(VM::class.java)
}

/**
 * Fragment variant; requireActivity throws if the fragment is not attached, so call only between
 * onAttach and onDetach.
 */
inline fun <reified VM : BaseViewModel> Fragment.getAppViewModel(): VM {
    // Same check as the activity variant, made through the host activity's Application.
    val app = requireActivity().application as? BaseApp
        ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
    return app.getAppViewModelProvider().get(VM::class.java)
}
