/*
 * Sets up the DCloud uni-app mini-program SDK and keeps track of the mini-programs opened through
 * it. init must run first with the Application: it prepares utilcode, starts the SDK with the
 * capsule hidden, and registers MyUniModule with Weex under "UniAppModule". goUniApp adds the
 * token to the path, opens the mini-program and pushes the instance onto mUniMPCaches. onBackUni
 * then pops the newest instance.
 */
package com.tellenor.jdelivery.util

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.uniapp.MyUniModule
import com.taobao.weex.WXSDKEngine
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration

object UniAppUtil {

    /**
     * Used as a stack with the newest entry last; goUniApp adds to it and onBackUni removes from
     * it.
     */
    var mUniMPCaches: ArrayList<IUniMP> = ArrayList()

    /**
     * 初始化uniapp
     */
    fun init(context: Application) {
        Utils.init(context)
        val initConfig: DCSDKInitConfig = DCSDKInitConfig.Builder()
            .setCapsule(false)
            .setMenuDefFontSize("16px")
            .setMenuDefFontColor("#ff00ff")
            .setMenuDefFontWeight("normal")
            .setEnableBackground(false)
            .setUniMPFromRecents(true)
            .build()
        DCUniMPSDK.getInstance().initialize(context, initConfig) {
        }
        WXSDKEngine.registerModule("UniAppModule", MyUniModule::class.java);
    }

    fun goUniApp(context: Context, path: String) {
        // No separator is added before "token=", so path must already end in "?" or "&"; for
        // example, "pages/index?" becomes "pages/index?token=abc".
        val pathWithToken = path + "token=${DataManager.token}"
        try {
            val configuration = UniMPOpenConfiguration()
            configuration.path = pathWithToken
            val uniMP = DCUniMPSDK.getInstance().openUniMP(
                context,
                "__UNI__APP_ID",
                configuration
            )
            // Reached only when openUniMP returns; if it throws, the error is printed and nothing
            // is cached.
            mUniMPCaches.add(uniMP)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closes the last entry when it runs and returns true; an entry that stopped on its own is
     * removed and false returned, so the back press goes on.
     */
    fun onBackUni(): Boolean {
        if (mUniMPCaches.size > 0) {
            val mIUniMP = mUniMPCaches[mUniMPCaches.size - 1]
            mUniMPCaches.remove(mIUniMP)
            if (mIUniMP.isRuning) {
                mIUniMP.closeUniMP()
                return true
            }
        }
        return false
    }

    /**
     * Queries version info for the same app id; any exception is printed and swallowed.
     */
    fun startUniApp(context: Context) {
        //获取小程序版本信息
        try {
            DCUniMPSDK.getInstance().getAppVersionInfo(
                "__UNI__APP_ID"
            )
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
}
