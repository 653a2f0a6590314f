/*
 * Top-level constants: integer codes 0 to 4 for base screen states, string keys under which
 * DataManager stores its persisted fields, and fixed web addresses for the rider agreement, the
 * rider policy and the server base.
 */
package com.tellenor.jdelivery.constant

/* 消息定义*/
const val BASE_SHOW_LOADING = 0
const val BASE_SHOW_CONTENT = 1
const val BASE_SHOW_ERROR = 2
const val BASE_HIDE_LOADING = 3
const val BASE_TO_LOGIN = 4

/**
 * DataManager passes each of these keys to an Mmkv delegate as the storage name of one property.
 */
const val IS_AGREE = "is_agree"
const val IS_LOGIN = "is_login"
const val ACCESSTOKEN = "accessToken"
const val ACCESS_AVATAR = "access_avatar"
const val USER_ID = "user_id"
const val ACCESS_NICKNAME = "access_nickname"
const val DEVICE_ID = "device_id"

//当前的version name
const val VERSION_NAME = "version_name"

const val VERSION_CODE = "version_code"

const val SHOP_NAME = "shop_name"

const val SHOP_ID = "shop_id"

const val RIDER_LAT = "rider_lat"

const val RIDER_LNG = "rider_lng"

const val RIDER_AGREE =
        "https://delivery.example/mobile/pages/server_explan/server_explan?type=12"

const val RIDER_POLICY =
        "https://delivery.example/mobile/pages/server_explan/server_explan?type=11"

const val BASE_URL = "https://delivery.example"

const val FILE_PATH = "file_path"
