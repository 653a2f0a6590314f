/*
 * Loads the area station list and sends a join application for one shop. Each method gives a
 * MainService call and its own SingleLiveData field to BaseViewModel's launch.
 */
package com.tellenor.jdelivery.module.login.model

import com.tellenor.jdelivery.base.BaseViewModel
import com.tellenor.jdelivery.base.bean.PageBean
import com.tellenor.jdelivery.data.api.MainService
import com.tellenor.jdelivery.data.bean.AreaStation
import com.tellenor.jdelivery.util.ext.SingleLiveData

class JoinViewModel : BaseViewModel() {
    val stationModel = SingleLiveData<PageBean<AreaStation>>()
    val joinModel = SingleLiveData<Any>()

    fun queryAreaStation() {
        launch(stationModel) {
            // Both arguments are fixed strings, so every call sends the same query.
            serviceApi<MainService>().queryAreaStation("20000", "1")
        }
    }

    fun applyJoin(storeId: String) {
        // storeId is sent under the shop_id key.
        val request = mutableMapOf(
            "shop_id" to storeId
        )
        // The false is passed by position where LoginViewModel names the isShowToast argument,
        // while queryAreaStation leaves that argument at its default.
        launch(joinModel, false) {
            serviceApi<MainService>().applyJoin(request)
        }
    }
}
