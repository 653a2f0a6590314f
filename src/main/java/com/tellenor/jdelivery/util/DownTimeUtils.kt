/*
 * Runs countdowns for list items and single timers. Item countdowns are DownTimeItemTextView
 * instances kept in a map by index. Starting one for an index already in use replaces the old one,
 * and clearMap cancels every one at once. The single-timer helpers return a plain CountDownTimer
 * that is not tracked here, so the caller must keep and cancel it.
 */
package com.tellenor.jdelivery.util

import android.os.CountDownTimer
import com.blankj.utilcode.util.TimeUtils
import com.tellenor.jdelivery.ui.text.DownTimeItemTextView
import com.tellenor.jdelivery.util.ext.formatMMSS

object DownTimeUtils {

    /**
     * Keyed by the caller's index; an entry is dropped when its countdown finishes or is replaced.
     */
    private val map: MutableMap<Int, DownTimeItemTextView> = mutableMapOf()


    fun clearMap() {
        for (i in map) {
            i.value.cancel()
        }
        map.clear()
    }

    /**
     * @param index 哪个item 列表时使用 全局唯一值
     * @param tvTime 按照 端午大促 那样的样式
     * @param endTime 结束时间
     * @param pattern 结束时间格式
     */
    fun startDownTime(
        index: Int,
        tvTime: DownTimeItemTextView,
        endTime: String,
        pattern: String,
        onFinish: () -> Unit
    ) {

        // The countdown already stored for this index is cancelled and dropped before the new one
        // starts.
        if (map.containsKey(index)) {
            map[index]?.cancel()
            map.remove(index)
        }

        tvTime.start(endTime, pattern) {
            // Only this index's countdown is cancelled and unregistered before the caller is told;
            // the others run on to their own end times.
            tvTime.cancel()
            map.remove(index)
            onFinish()
        }

        // Registering after start lets clearMap or a later call for the same index cancel this
        // countdown.
        if (!map.containsKey(index)) {
            map[index] = tvTime
        }
    }


    /**
     * 开启单个倒计时
     * @param endTime 结束时间
     * @param pattern 结束时间格式
     */
    fun startSingleDownTime(
        endTime: String,
        pattern: String,
        onTick: (millisUntilFinished: Long, s: String) -> Unit,
        onFinish: (countDownTimer: CountDownTimer) -> Unit
    ): CountDownTimer {
        val endMillis = TimeUtils.string2Millis(endTime, pattern)
        val currentTimeMillis = System.currentTimeMillis()
        // Example: an end time 90 seconds ahead gives 90000 ms, ticking once a second. An end time
        // already past gives a negative total, and CountDownTimer then calls onFinish at once.
        val millisTotal = endMillis - currentTimeMillis
        val downTimer = object : CountDownTimer(millisTotal, 1000) {
            override fun onFinish() {
                onFinish.invoke(this)
            }

            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished, millisUntilFinished.formatMMSS())
            }
        }
        downTimer.start()
        return downTimer
    }

    /**
     * 开启单个倒计时
     * @param millisTotal 倒计时总时长(毫秒)
     */
    fun startSingleDownTime(
        millisTotal: Long,
        onTick: (millisUntilFinished: Long, s: String) -> Unit,
        onFinish: (countDownTimer: CountDownTimer) -> Unit
    ): CountDownTimer {
        val downTimer = object : CountDownTimer(millisTotal, 1000) {
            override fun onFinish() {
                onFinish.invoke(this)
                // Cancelling after onFinish stops the timer here, while the first overload leaves
                // that to the caller.
                cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
                onTick.invoke(millisUntilFinished, millisUntilFinished.formatMMSS())
            }
        }
        downTimer.start()
        return downTimer
    }

}
