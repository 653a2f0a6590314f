package com.tellenor.jdelivery.util.ext

import com.blankj.utilcode.util.SizeUtils

/**
 * dp2px returns an Int, so the Float versions are already rounded whole pixels.
 */
fun dp2pxFloat(dpValue: Float) = SizeUtils.dp2px(dpValue).toFloat()  //dp转px 返回float类型
fun dp2pxInt(dpValue: Float) = SizeUtils.dp2px(dpValue)             //dp转px 返回int类型

//px转dp
fun px2dpFloat(pxValue: Float) = SizeUtils.px2dp(pxValue).toFloat()  //px转dp 返回float类型
fun px2dpInt(pxValue: Float) = SizeUtils.px2dp(pxValue)             //px转dp 返回int类型

//px转sp
fun px2spFloat(pxValue: Float) = SizeUtils.px2sp(pxValue).toFloat() //px转sp 返回float类型
fun px2spInt(pxValue: Float) = SizeUtils.px2sp(pxValue)            //px转sp 返回int类型

//sp转px
fun sp2pxFloat(spValue: Float) = SizeUtils.sp2px(spValue).toFloat() //sp转px 返回float类型
fun sp2pxInt(spValue: Float) = SizeUtils.sp2px(spValue)            //sp转px 返回int类型
