/*
 * Sends a new password and its confirmation to LoginService.setPassword through BaseViewModel's
 * launch, with setModel as the SingleLiveData tied to that call.
 */
package com.tellenor.jdelivery.module.login.model

import com.tellenor.jdelivery.base.BaseViewModel
import com.tellenor.jdelivery.data.api.LoginService
import com.tellenor.jdelivery.util.ext.SingleLiveData

class SetPasswordVM : BaseViewModel() {

    val setModel = SingleLiveData<Any>()

    /**
     * Both values are sent as given; nothing here checks that they match.
     */
    fun setPsw(newPsw: String, confirmPsw: String) {
        val request = mutableMapOf(
            "password" to newPsw,
            "repeat_password" to confirmPsw
        )
        launch(setModel) {
            serviceApi<LoginService>().setPassword(request)
        }
    }

}
