/*
 * Builds Intents from key-value pairs, putting each value in through the putExtra overload that
 * matches its runtime type, and reads colors, drawables, strings and dimensions through the
 * application context held by BaseApp. Fragment.pop starts an activity with an Intent built this
 * way.
 */
package com.tellenor.jdelivery.util.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Pair
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tellenor.jdelivery.base.BaseApp
import java.io.Serializable

/** 创建带参数的Intent **/
fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
    val intent = Intent(ctx, clazz)
    // With no params the Intent carries only its target class.
    if (params.isNotEmpty()) intent.fillIntentArguments(params)
    return intent
}

private fun Intent.fillIntentArguments(params: Array<out Pair<String, Any?>>) {
    params.forEach {
        // The first matching branch wins, so a String is stored through the CharSequence branch; a
        // value of none of the listed types throws IntentException.
        when (val value = it.second) {
            // The cast picks the Serializable overload, so a null value still puts its key into
            // the extras.
            null -> putExtra(it.first, null as Serializable?)
            is Int -> putExtra(it.first, value)
            is Long -> putExtra(it.first, value)
            is CharSequence -> putExtra(it.first, value)
            is String -> putExtra(it.first, value)
            is Float -> putExtra(it.first, value)
            is Double -> putExtra(it.first, value)
            is Char -> putExtra(it.first, value)
            is Short -> putExtra(it.first, value)
            is Boolean -> putExtra(it.first, value)
            is Serializable -> putExtra(it.first, value)
            is Bundle -> putExtra(it.first, value)
            is Parcelable -> putExtra(it.first, value)
            is Array<*> -> when {
                value.isArrayOf<CharSequence>() -> putExtra(it.first, value)
                value.isArrayOf<String>() -> putExtra(it.first, value)
                value.isArrayOf<Parcelable>() -> putExtra(it.first, value)
                else -> throw IntentException("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
            }
            is IntArray -> putExtra(it.first, value)
            is LongArray -> putExtra(it.first, value)
            is FloatArray -> putExtra(it.first, value)
            is DoubleArray -> putExtra(it.first, value)
            is CharArray -> putExtra(it.first, value)
            is ShortArray -> putExtra(it.first, value)
            is BooleanArray -> putExtra(it.first, value)
            else -> throw IntentException("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
        }
    }
}

/**
 * Resolves against the application context, so activity themes do not apply; an unknown id makes
 * the resource lookup throw.
 */
fun getCompatColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(BaseApp.appContent, id)
}

fun getCompatDrawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(BaseApp.appContent, id)
}

fun getCompatString(@StringRes id: Int): String {
    return BaseApp.appContent.getString(id)
}

/**
 * Returns the dimension already converted to pixels for the current density, kept as a Float.
 */
fun getDimen(@DimenRes id: Int): Float {
    return BaseApp.appContent.resources.getDimension(id)
}

//Fragment
inline fun <reified T : Activity> Fragment.pop(vararg params: Pair<String, Any?>) {
    // If the fragment is detached the intent is null and nothing is started.
    val intent = activity?.let { createIntent(it, T::class.java, params) }
    if (intent != null) startActivity(intent)
}
