/*
 * Submits identity verification fields and uploads images through the shared api, each call
 * publishing its result into its own SingleLiveData through the base class launch.
 */
package com.tellenor.jdelivery.module.mine.model

import com.tellenor.jdelivery.base.BaseViewModel
import com.tellenor.jdelivery.data.bean.UploadImageModel
import com.tellenor.jdelivery.util.ext.SingleLiveData
import com.tellenor.jdelivery.util.ext.toMultipartBody

class KYCViewModel : BaseViewModel() {

    val uploadResult = SingleLiveData<UploadImageModel>()

    val kycModel = SingleLiveData<Any>()

    fun selfKyc(realName: String, idNumber: String, fImage: String, bImage: String, hImage: String) {
        // The five arguments go under the request keys in the same order they are passed.
        val map = mutableMapOf("truename" to realName, "id_card" to idNumber, "card_z" to fImage, "card_f" to bImage, "card_sc" to hImage)
        launch(kycModel) {
            api.selfKyc(map)
        }
    }

    fun uploadImage(imageUrl: String) {
        launch(uploadResult) {
            // The local path becomes a multipart part inside the launch block, so the conversion
            // runs within the same launch as the upload.
            val part = imageUrl.toMultipartBody()
            api.uploadImage(part)
        }
    }
}
