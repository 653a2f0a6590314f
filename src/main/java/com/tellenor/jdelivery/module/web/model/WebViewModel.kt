/*
 * Turns a PayInfo into a string map and passes the order-creation api call, tied to payModel, to
 * the inherited launch helper.
 */
package com.tellenor.jdelivery.module.web.model

import com.tellenor.jdelivery.base.BaseViewModel
import com.tellenor.jdelivery.data.bean.PayInfo
import com.tellenor.jdelivery.data.bean.PayResponse
import com.tellenor.jdelivery.util.ext.SingleLiveData

class WebViewModel : BaseViewModel() {
    val payModel: SingleLiveData<PayResponse> = SingleLiveData()

    fun createPromoterPay(bean: PayInfo) {
        // The map is built fresh on each call, so repeated payments never share entries.
        val map: MutableMap<String, String> = mutableMapOf()
        map["pay_way"] = bean.pay_way
        map["grade_id"] = bean.grade_id
        map["price"] = bean.price
        launch(payModel) {
            api.createOrderPay(map)
        }
    }

}
