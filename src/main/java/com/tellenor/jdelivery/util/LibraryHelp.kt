package com.tellenor.jdelivery.util

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

/**
 * Starts the third-party libraries that may only run after the privacy agreement is accepted.
 * MyApp calls it from a background thread, so nothing here may need the main thread.
 */
object LibraryHelp {

    fun init(context: Context) {
        // Utils.init needs the Application; the cast throws if the application context is not one.
        Utils.init(context.applicationContext as Application)
        // Logs are printed in debuggable builds only.
        LogUtils.getConfig().setLogSwitch(AppUtils.isAppDebug())
    }
}
