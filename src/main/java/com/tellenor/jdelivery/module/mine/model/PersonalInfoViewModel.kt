/*
 * Loads and edits the current user's profile and uploads images, with each request feeding its own
 * SingleLiveData through launch from BaseViewModel.
 */
package com.tellenor.jdelivery.module.mine.model

import com.tellenor.jdelivery.base.BaseViewModel
import com.tellenor.jdelivery.data.bean.UploadImageModel
import com.tellenor.jdelivery.data.bean.UserInfo
import com.tellenor.jdelivery.util.ext.SingleLiveData
import com.tellenor.jdelivery.util.ext.toMultipartBody

class PersonalInfoViewModel : BaseViewModel() {

    val userModel = SingleLiveData<UserInfo>()

    val uploadResult = SingleLiveData<UploadImageModel>()

    val updateModel = SingleLiveData<Any>()

    fun queryUserInfo() {
        launch(userModel) {
            api.queryUserInfo()
        }
    }

    /**
     * Changes one field per call: for example, updateUserInfo("nickname", "abc") sends
     * field=nickname and value=abc.
     */
    fun updateUserInfo(key: String, value: String) {
        // Of the three launches in this class, only this one passes isShowLoading = true.
        launch(updateModel, isShowLoading = true) {
            api.modifyUserInfo(mutableMapOf("field" to key, "value" to value))
        }
    }

    fun uploadImage(imageUrl: String) {
        launch(uploadResult) {
            val part = imageUrl.toMultipartBody()
            api.uploadImage(part)
        }
    }
}
