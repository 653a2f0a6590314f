/*
 * Builds request maps for registration, account and SMS login, password recovery and SMS code
 * sending. Each one runs through BaseViewModel's launch with the SingleLiveData field tied to that
 * action. No method reads state left by another, and the map keys are the parameter names the
 * LoginService calls receive.
 */
package com.tellenor.jdelivery.module.login.model

import com.tellenor.jdelivery.base.BaseViewModel
import com.tellenor.jdelivery.data.api.LoginService
import com.tellenor.jdelivery.data.bean.LoginResult
import com.tellenor.jdelivery.util.ext.SingleLiveData

class LoginViewModel : BaseViewModel() {

    val registered = SingleLiveData<Any>()

    /**账号登录*/
    val loginModel = SingleLiveData<LoginResult>()

    val sendModel = SingleLiveData<Any>()

    val forgetModel = SingleLiveData<Any>()

    /**
     * The code argument goes out as distribution_code and captcha goes out as code, so callers
     * must keep the argument order.
     */
    fun sendRegistered(phone: String, pwd: String, code: String, captcha: String) {
        // client is the fixed string 4 here and in both login requests.
        val request = mutableMapOf(
            "mobile" to phone,
            "password" to pwd,
            "client" to "4",
            "distribution_code" to code,
            "code" to captcha
        )
        launch(registered, isShowToast = true) {
            serviceApi<LoginService>().sendRegister(request)
        }
    }

    fun accountLogin(phone: String, pwd: String) {
        val request = mutableMapOf(
            "mobile" to phone,
            "password" to pwd,
            "client" to "4",
        )
        // Account and SMS login both post to loginModel, so one observer receives either result;
        // only SMS login passes isShowToast true.
        launch(loginModel, isShowToast = false) {
            serviceApi<LoginService>().accountLogin(request)
        }
    }

    /**
     * Unlike the other methods, this builds its map inside the launch block. repeat is sent
     * unchanged, and nothing here compares it with psw.
     */
    fun sendFindPsw(phone: String, code: String, psw: String, repeat: String) {
        launch(forgetModel, isShowToast = true) {
            val request = mutableMapOf(
                "mobile" to phone,
                "code" to code,
                "password" to psw,
                "repeat_password" to repeat
            )
            serviceApi<LoginService>().sendFindPsw(request)
        }
    }

    fun smsLogin(phone: String, smsCode: String) {
        val request = mutableMapOf(
            "mobile" to phone,
            "code" to smsCode,
            "client" to "4",
        )
        launch(loginModel, isShowToast = true) {
            serviceApi<LoginService>().smsLogin(request)
        }
    }

    /**
     * type is sent under the key named key. This call leaves isShowToast at launch's default.
     */
    fun sendSmsCode(mobile: String, type: String) {
        val request = mutableMapOf(
            "mobile" to mobile,
            "key" to type
        )
        launch(sendModel) {
            serviceApi<LoginService>().requestSendCaptcha(request)
        }
    }
}
