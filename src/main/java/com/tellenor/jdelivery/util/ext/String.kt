/*
 * Extensions on String that turn a date string into a relative "time ago" label, test for digits
 * and letters by regex, percent-decode while keeping literal '%' and '+', mask phone numbers,
 * supply defaults for null or empty text, wrap text in a mobile HTML page, build a multipart
 * upload part from a file path, and convert hex text to bytes. The functions are independent,
 * except that toMultipartBody decodes its path through replacer and isNumAndLetter combines
 * hasDigit and isLetterDigit.
 */
package com.tellenor.jdelivery.util.ext

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.File
import java.net.URLDecoder
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

fun String.getTimeFormatText(format: String): String {
    // A null date, for text that does not fit the format, makes the function return an empty
    // string.
    val date: java.util.Date? = TimeUtils.string2Date(this, format)
    val minute = (60 * 1000).toLong()// 1分钟
    val hour = 60 * minute// 1小时
    val day = 24 * hour// 1天
    // A month counts as 31 days and a year as 372, so a 365-day difference gives 365 / 31 = 11,
    // shown as "11个月前".
    val month = 31 * day// 月
    val year = 12 * month// 年

    val diff: Long
    if (date == null) {
        return ""
    } else {
        diff = java.util.Date().time - date.time
        var r: Long = 0
        // Each comparison is strict, so a difference of exactly one minute, or a future date with
        // a negative difference, ends in "刚刚".
        return when {
            diff > year -> {
                r = diff / year
                r.toString() + "年前"
            }
            diff > month -> {
                r = diff / month
                r.toString() + "个月前"
            }
            diff > day -> {
                r = diff / day
                r.toString() + "天前"
            }
            diff > hour -> {
                r = diff / hour
                r.toString() + "小时前"
            }
            diff > minute -> {
                r = diff / minute
                r.toString() + "分钟前"
            }
            else -> "刚刚"
        }
    }
}

/**
 * 字符串是否包含数字
 */
fun String.hasDigit(): Boolean {
    val p = Pattern.compile(".*\\d+.*")
    val m = p.matcher(this)
    return m.matches()
}

/**
 * 字符串是否包含字母
 */
fun String.isLetterDigit(): Boolean {
    val regex = ".*[a-zA-Z].*"
    val p = Pattern.compile(regex)
    val m = p.matcher(this)
    return m.matches()
}

fun String.isNumAndLetter(): Boolean {
    return this.hasDigit() && this.isLetterDigit()
}

/**
 * 是否包含字母或数字
 * @return Boolean
 */
fun String.isLetterNumberDigit(): Boolean {
    val regex = ".*[a-z0-9A-Z].*"
    val p = Pattern.compile(regex)
    val m = p.matcher(this)
    return m.matches()
}

fun String.replacer(): String {
    var url = this
    return try {
        // A '%' not followed by two hex digits is escaped so decode does not throw, e.g. "50%"
        // becomes "50%25", which decodes back to "50%".
        url = url.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
        // Escaping '+' keeps it as '+' instead of letting decode turn it into a space.
        url = url.replace("\\+".toRegex(), "%2B")
        url = URLDecoder.decode(url, "utf-8")
        url
    } catch (e: Exception) {
        e.printStackTrace()
        // If decoding fails, the string comes back with the escapes from the earlier steps already
        // applied.
        url
    }
}

fun String.setAsteriskPhone(): String {
    return if (RegexUtils.isMobileSimple(this)) {
        // Keeps characters 0–2 and 7–10, e.g. "13812345678" becomes "138****5678".
        val pre = this.substring(0, 3)
        val after = this.substring(7, 11)
        pre + "****" + after
    } else {
        ""
    }
}

fun String?.toNullString(value: String = ""): String {
    // An empty string is treated like null and replaced by the default.
    return if (this == null || this.isEmpty()) {
        value
    } else {
        this
    }

}


fun String.htmlData(): String {
    val head = "<html> <head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head> <body> "
    val foot = " </body></html>"
    return "$head$this$foot"
}

fun String.toMultipartBody(): MultipartBody.Part {
    val file = File(this.replacer())
    val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
    return MultipartBody.Part.createFormData("file", file.name, requestFile)
}


inline fun String?.isNotNullAndNotEmpty(): Boolean {
    return if (this.isNotNull() && this!!.isNotEmpty()) {
        true
    } else {
        false
    }
}


inline fun String.hex2ByteArray(): ByteArray {
    val data = this.replace(":", "")

    val bytes = ByteArray(data.length / 2)
    // With an odd digit count, the last digit is dropped.
    for (i in 0 until data.length / 2) {
        bytes[i] = data.substring(2 * i, 2 * i + 2).toInt(16).toByte()
    }
    // Bytes come out in reverse order, so "01:02" gives [0x02, 0x01].
    bytes.reverse()
    return bytes
}
