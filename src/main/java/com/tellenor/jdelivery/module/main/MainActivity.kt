/*
 * When initRequest runs, it opens the uni-app order page with the stored version code and an APK
 * path under the external cache directory, then finishes itself.
 */
package com.tellenor.jdelivery.module.main

import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.databinding.ActivityMainBinding
import com.tellenor.jdelivery.util.UniAppUtil

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    override fun init() {
        hideToolBar()
    }

    override fun initRequest() {
        super.initRequest()
        goUniApp()

    }

    fun goUniApp() {
        val apkPath = "${externalCacheDir!!.absolutePath}/download/聚猫闪送.apk"
        UniAppUtil.goUniApp(this, "pages/order/order?versionCode=${DataManager.versionCode}&apkPath=$apkPath&")
        finish()
    }



}
