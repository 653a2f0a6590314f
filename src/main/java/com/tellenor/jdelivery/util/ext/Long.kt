/*
 * Splits a millisecond count into zero-padded day, hour, minute and second fields, and the three
 * formatters join slices of that list with colons.
 */
package com.tellenor.jdelivery.util.ext

/**
 * 毫秒转 00:00:00格式
 */
fun Long.formatTimes(): List<String> {
    // Each field subtracts the larger units first: 90,061,000 ms gives 1 day, 1 hour, 1 minute and
    // 1 second.
    val day = this / (24 * 60 * 60 * 1000)
    val hour = (this - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000)
    val minute = (this - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000)
    val second =
        (this - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000
    val times = ArrayList<String>()
    // 转换显示天数
    if (day > 0) {
        // Values below 10 get a leading zero; a day count above 99 keeps all its digits.
        if (day > 9) times.add("$day") else times.add("0$day")
    } else {
        times.add("00")
    }
    // 转换显示小时
    if (hour > 0) {
        if (hour > 9) times.add("$hour") else times.add("0$hour")
    } else {
        times.add("00")
    }
    // 转换显示分钟
    if (minute > 0) {
        if (minute > 9) times.add("$minute") else times.add("0$minute")
    } else {
        times.add("00")
    }
    // 转换显示秒
    if (second > 0) {
        if (second > 9) times.add("$second") else times.add("0$second")
    } else {
        times.add("00")
    }
    return times
}

/**
 * 毫秒转 00:00:00格式 去除小时是0的情况
 */
fun Long.formatToTime(): String {
    // Zero leading fields are dropped, a zero in the middle stays: 1 day 0 h 5 min 3 s gives
    // "01:00:05:03".
    val times = formatTimes()
    val timeBuilder = StringBuilder()
    for ((index, time) in times.withIndex()) {
        when (index) {
            0, 1, 2 -> {
                // Leading "00" fields are skipped until one is non-zero: 65,000 ms gives "01:05",
                // and 0 gives "00".
                if (time != "00" || timeBuilder.isNotEmpty()) {
                    timeBuilder.append(time).append(":")
                }
            }
            3 -> {
                timeBuilder.append(time)
            }
        }
    }
    return timeBuilder.toString()
}

/**
 * 毫秒转 00:00:00 只有小时、分钟、秒
 */
fun Long.formatOutTime(): String {
    val times = formatTimes()
    // Days are dropped, not folded into hours: 90,000,000 ms, one day and one hour, gives
    // "01:00:00".
    return "${times[1]}:${times[2]}:${times[3]}"
}

/**
 * 特殊场景 00:00
 */
fun Long.formatMMSS(): String {
    val times = formatTimes()
    return "${times[2]}:${times[3]}"
}
