/*
 * Gives uni-app JavaScript one native entry point that acts on the current top activity, chosen by
 * the type field of a JSON options string. telleNorAsyncFunc parses the options and dispatches to
 * a phone call, the profile, withdraw-info or login screens, the location permission screen, map
 * navigation or an APK install. The actions that need values read them from the nested data
 * object. The showUniLocation flag in DataManager is set here and cleared by UniAppActivity when
 * it closes, so the permission screen is not opened twice.
 */
package com.tellenor.jdelivery.uniapp

import com.blankj.utilcode.util.ActivityUtils
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.module.login.view.LoginActivity
import com.tellenor.jdelivery.module.mine.view.PersonalInfoActivity
import com.tellenor.jdelivery.module.mine.view.WithdrawInfoActivity
import com.tellenor.jdelivery.util.CommonUtil
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule
import org.jetbrains.anko.startActivity
import org.json.JSONObject

class MyUniModule : UniModule() {

    /**
     * Values of the options type field; ACTION_KYC is also the default when type is absent.
     */
    companion object {
        const val ACTION_KYC = 0
        const val ACTION_CALL = 1
        const val ACTION_EDIT = 2
        const val ACTION_WITHDRAW = 3
        const val ACTION_EXIT = 4
        const val ACTION_PERMISSION = 5
        const val ACTION_LOCATION = 6
        const val ACTION_UPDATE = 7
    }

    /**
     * 在主线程执行
     */
    @UniJSMethod(uiThread = true)
    fun telleNorAsyncFunc(options: String, callback: UniJSCallback) {
        val topActivity = ActivityUtils.getTopActivity()
        // Blank options do nothing; malformed JSON makes the JSONObject constructor throw
        // JSONException, which is not caught here.
        if (options.isNotBlank()) {
            val jsonOptions = JSONObject(options)
            // A missing type reads as ACTION_KYC, which has no branch, so it and any unlisted
            // value do nothing; e.g. type 3 opens WithdrawInfoActivity.
            when (jsonOptions.optInt("type", ACTION_KYC)) {
                ACTION_CALL -> {
                    // Without a data object the call is skipped entirely.
                    jsonOptions.optJSONObject("data")?.let {
                        CommonUtil.callPhone(topActivity!!, it.optString("phoneNumber"))
                    }
                }
                ACTION_EDIT -> {
                    topActivity!!.startActivity<PersonalInfoActivity>()
                }
                ACTION_WITHDRAW -> {
                    topActivity!!.startActivity<WithdrawInfoActivity>()
                }
                ACTION_EXIT -> {
                    // Stored logins are cleared before the login screen is shown.
                    DataManager.clearLogins()
                    topActivity!!.startActivity<LoginActivity>()
                }
                ACTION_PERMISSION -> {
                    // The flag stays true until UniAppActivity closes, so repeated calls while it
                    // is open are ignored.
                    if (!DataManager.showUniLocation){
                        DataManager.showUniLocation = true
                        topActivity!!.startActivity<UniAppActivity>()
                    }
                }
                ACTION_LOCATION -> {
                    jsonOptions.optJSONObject("data")?.let {
                        // Coordinates and name are passed on as strings, without parsing.
                        val latitude = it.optString("latitude")
                        val longitude = it.optString("longitude")
                        val name = it.optString("name")
                        CommonUtil.startNavigation(topActivity!!, latitude, longitude, name)
                    }
                }
                ACTION_UPDATE -> {
                    jsonOptions.optJSONObject("data")?.let {
                        CommonUtil.installApk(topActivity!!, it.optString("apkPath"))
                    }
                }
            }
        }
    }

    /**
     * 在主线同步执行
     */
    @UniJSMethod(uiThread = true)
    fun telleNorSyncFunc() {

    }


}
