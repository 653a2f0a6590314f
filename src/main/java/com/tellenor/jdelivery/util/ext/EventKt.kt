package com.tellenor.jdelivery.util.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tellenor.jdelivery.base.bean.EventMessage
import w4.c_2

/** EventBus扩展函数**/
fun postEvent(event: EventMessage) {
    c_2.c().l(event)
}

fun Activity.registerEvent() {
    // Registering twice throws in EventBus, hence the check.
    if (!c_2.c().j(this)) {
        c_2.c().p(this)
    }
}

/**
 * Safe to call when not registered only if the bus tolerates it; pair with registerEvent.
 */
fun Activity.unregisterEvent() {
    c_2.c().r(this)
}

fun Fragment.unregisterEvent() {
    c_2.c().r(this)
}

fun Fragment.registerEvent() {
    if (!c_2.c().j(this)) {
        c_2.c().p(this)
    }
}
