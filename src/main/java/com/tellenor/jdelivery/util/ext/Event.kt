/*
 * Wraps the default EventBus: posting sends an EventMessage to its registered subscribers, and
 * activities and fragments register and unregister themselves.
 */
package com.tellenor.jdelivery.util.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tellenor.jdelivery.base.bean.EventMessage
import org.greenrobot.eventbus.EventBus

/** EventBus扩展函数**/
fun postEvent(event: EventMessage) {
    EventBus.getDefault().post(event)
}

fun Activity.registerEvent() {
    // Checking first avoids EventBus throwing when the same subscriber registers twice.
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
    }
}

fun Activity.unregisterEvent() {
    EventBus.getDefault().unregister(this)
}

fun Fragment.unregisterEvent() {
    EventBus.getDefault().unregister(this)
}

fun Fragment.registerEvent() {
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
    }
}
