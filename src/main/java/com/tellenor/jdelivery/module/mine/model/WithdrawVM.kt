/*
 * Backs the withdrawal screen with four API calls: each public method hands a request lambda to
 * launch, together with the SingleLiveData that receives its result, so callers observe the
 * matching field rather than reading a return value.
 */
package com.tellenor.jdelivery.module.mine.model

import com.tellenor.jdelivery.base.BaseViewModel
import com.tellenor.jdelivery.base.bean.PageBean
import com.tellenor.jdelivery.data.bean.UserInfo
import com.tellenor.jdelivery.data.bean.WithdrawConfig
import com.tellenor.jdelivery.data.bean.WithdrawRecord
import com.tellenor.jdelivery.util.ext.SingleLiveData

class WithdrawVM : BaseViewModel() {
    val configModel = SingleLiveData<WithdrawConfig>()
    val userModel = SingleLiveData<UserInfo>()
    val infoModel = SingleLiveData<PageBean<WithdrawRecord>>()
    val withdrawModel = SingleLiveData<Any>()

    fun cashWithdrawal(
        money: String, name: String,
        account: String, type: String = "6"
    ) {
        // isShowLoading shows the loading indicator while the request runs; the result lands in
        // withdrawModel.
        launch(
            withdrawModel,
            isShowLoading = true
        ) {
            // The request body is a string map built fresh on each call; money and account are
            // sent as the caller's strings, and name goes under the key real_name.
            api.cashWithdrawal(mutableMapOf<String, String>().apply {
                put("money", money)
                put("account", account)
                put("real_name", name)
                put("type", type)
            })
        }
    }

    fun getUserInfo() {
        launch(userModel) { api.queryUserInfo() }
    }

    fun getWithdrawConfig() {
        // Unlike the other requests, this passes false as launch's second argument and leaves the
        // remaining options at their defaults.
        launch(configModel, false) { api.withdrawConfig() }
    }


    /**
     * Loads one page of withdrawal records, always ten per page; onComplete runs when the request
     * completes.
     */
    fun getWithdrawInfo(pageIndex: String, onComplete: () -> Unit) {
        // pageIndex is forwarded as a string, after the fixed page size.
        launch(
            infoModel,
            onComplete = onComplete
        ) { api.queryWithdrawInfo("10", pageIndex) }

    }

}
