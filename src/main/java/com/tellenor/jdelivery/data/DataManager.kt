/*
 * Keeps the rider's session and settings in one singleton. Every property except showUniLocation
 * reads and writes through Mmkv, using a key from Constant.kt. Defaults are false, or "1" for
 * versionCode, or an empty string. After sign-in, saveUserInfo fills the login fields from a
 * LoginModel, and clearLogins resets session fields on logout. showUniLocation is a plain field,
 * so it starts false in each process and is not stored.
 */
package com.tellenor.jdelivery.data

import com.tellenor.jdelivery.constant.ACCESSTOKEN
import com.tellenor.jdelivery.constant.ACCESS_AVATAR
import com.tellenor.jdelivery.constant.ACCESS_NICKNAME
import com.tellenor.jdelivery.constant.DEVICE_ID
import com.tellenor.jdelivery.constant.FILE_PATH
import com.tellenor.jdelivery.constant.IS_AGREE
import com.tellenor.jdelivery.constant.IS_LOGIN
import com.tellenor.jdelivery.constant.RIDER_LAT
import com.tellenor.jdelivery.constant.RIDER_LNG
import com.tellenor.jdelivery.constant.SHOP_ID
import com.tellenor.jdelivery.constant.SHOP_NAME
import com.tellenor.jdelivery.constant.USER_ID
import com.tellenor.jdelivery.constant.VERSION_CODE
import com.tellenor.jdelivery.constant.VERSION_NAME
import com.tellenor.jdelivery.data.bean.LoginModel
import com.tellenor.jdelivery.util.ext.Mmkv

object DataManager {

    var showUniLocation: Boolean = false

    //是否登录
    var isLogin by Mmkv(IS_LOGIN, false)

    //是否同意
    var isAgree by Mmkv(IS_AGREE, false)

    //token
    var token by Mmkv(ACCESSTOKEN, "")

    var avatar by Mmkv(ACCESS_AVATAR, "")

    var userId by Mmkv(USER_ID, "")

    var nickName by Mmkv(ACCESS_NICKNAME, "")

    var deviceid by Mmkv(DEVICE_ID, "")

    var versionName by Mmkv(VERSION_NAME, "")

    var versionCode by Mmkv(VERSION_CODE, "1")

    var shopName by Mmkv(SHOP_NAME,"")

    var shopId by Mmkv(SHOP_ID,"")

    var lat by Mmkv(RIDER_LAT,"")

    var lng by Mmkv(RIDER_LNG,"")

    /**
     * Declared val, so this object only reads it; it yields an empty string until a value exists
     * under FILE_PATH.
     */
    val filePath by Mmkv(FILE_PATH,"")

    /**
     * 退出登录
     */
    fun clearLogins() {
        // Only session and shop fields are reset here; avatar, nickName, userId, deviceid and the
        // version values stay stored after logout.
        isLogin = false
        token = ""
        shopName = ""
        shopId = ""
        lat = ""
        lng = ""
    }

    /*保存用户信息*/
    fun saveUserInfo(bean: LoginModel) {
        // userId is not written here, so it keeps whatever value was stored before.
        avatar = bean.avatar
        isLogin = true
        token = bean.token
        nickName = bean.name
    }
}
