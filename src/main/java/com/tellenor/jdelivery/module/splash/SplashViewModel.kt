/*
 * Exposes two SingleLiveData fields; each fetch method passes its own field and one api request to
 * the inherited launch helper.
 */
package com.tellenor.jdelivery.module.splash

import com.tellenor.jdelivery.base.BaseViewModel
import com.tellenor.jdelivery.data.bean.MaintainInfoBean
import com.tellenor.jdelivery.data.bean.UserInfo
import com.tellenor.jdelivery.util.ext.SingleLiveData

class SplashViewModel : BaseViewModel() {
    val userModel: SingleLiveData<UserInfo> = SingleLiveData()

    val maintainModel: SingleLiveData<MaintainInfoBean> = SingleLiveData()

    fun getMaintainInfo() {
        launch(maintainModel) {
            api.getMaintainInfo()
        }
    }
    /**
     * Independent of getMaintainInfo, since neither method calls the other, so callers choose the
     * order.
     */
    fun getUserInfo() {
        launch(userModel) {
            api.queryUserInfo()
        }
    }

}
