/*
 * Initializes third-party libraries at startup, but only when DataManager.isAgree is true.
 * Otherwise init() does nothing, and no SDK here is set up until the app runs init again.
 */
package com.tellenor.jdelivery.app

import com.amap.api.maps.MapsInitializer
import com.tellenor.jdelivery.base.BaseApp
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.util.LibraryHelp
import com.tellenor.jdelivery.util.UniAppUtil
import com.tencent.bugly.crashreport.CrashReport

class MyApp: BaseApp() {


    //同意隐私协议后初始化第三方库
    override fun init() {
        if (DataManager.isAgree) {
            //初始化uniapp
            UniAppUtil.init(this)
            //buggly
            CrashReport.initCrashReport(applicationContext, "BUGLY_APP_ID", false);
            // Runs LibraryHelp.init on a separate thread so that application startup does not wait
            // for it.
            Thread {
                LibraryHelp.init(this)
            }.start()

            MapsInitializer.updatePrivacyShow(this, true, true)
            MapsInitializer.updatePrivacyAgree(this,true)
        }
    }
}
