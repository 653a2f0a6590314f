// Stand-in for the DCloud mini-program SDK, which is not served here and whose engine cannot run on
// a JVM: it keeps the settings it was started with and hands back a record of each mini-program it
// is asked to open (app id, page, running); a mini-program's calls into the app come in through
// WXSDKEngine.callModule.
package io.dcloud.feature.sdk

import android.content.Context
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

    @Suppress("UNUSED_PARAMETER")
    fun initialize(context: Context, config: DCSDKInitConfig, callback: (Boolean) -> Unit) {
        this.config = config
        callback(true)
    }

    @Suppress("UNUSED_PARAMETER")
    fun openUniMP(context: Context, appId: String, configuration: UniMPOpenConfiguration): IUniMP =
        object : IUniMP {
            override val appId = appId
            override val path = configuration.path
            override var isRuning = true
            override fun closeUniMP() {
                isRuning = false
            }
        }

    /**
     * No mini-program package is installed here, so there is no version to report.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getAppVersionInfo(appId: String): JSONObject? = null
}
