// Stand-in for the DCloud mini-program SDK, which is not served here and whose engine cannot run on
// a JVM: it keeps the settings it was started with, opens its stand-in screen (UniMPActivity) for
// each mini-program it is asked to open and hands back a record of it (app id, page, running);
// closing the record closes the screen. A mini-program's calls into the app come in through
// WXSDKEngine.callModule.
package io.dcloud.feature.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import org.json.JSONObject

class DCUniMPSDK private constructor() {

    companion object {
        private val instance = DCUniMPSDK()

        @JvmStatic
        fun getInstance() = instance
    }

    var config: DCSDKInitConfig? = null
        private set

    /** The open screen of each running mini-program, by app id. */
    internal val screens = HashMap<String, Activity>()

    @Suppress("UNUSED_PARAMETER")
    fun initialize(context: Context, config: DCSDKInitConfig, callback: (Boolean) -> Unit) {
        this.config = config
        callback(true)
    }

    fun openUniMP(context: Context, appId: String, configuration: UniMPOpenConfiguration): IUniMP {
        context.startActivity(Intent(context, UniMPActivity::class.java)
            .putExtra("appId", appId).putExtra("path", configuration.path))
        return object : IUniMP {
            override val appId = appId
            override val path = configuration.path
            override var isRuning = true
            override fun closeUniMP() {
                isRuning = false
                screens[appId]?.finish()
            }
        }
    }

    /**
     * No mini-program package is installed here, so there is no version to report.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getAppVersionInfo(appId: String): JSONObject? = null
}
