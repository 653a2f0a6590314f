// Stand-in for Anko's startActivity, which is not served here: builds the intent with the app's own
// createIntent, so the extras follow its rules.
package org.jetbrains.anko

import android.content.Context
import android.util.Pair
import com.tellenor.jdelivery.util.ext.createIntent

inline fun <reified T : Any> Context.startActivity(vararg params: kotlin.Pair<String, Any?>) {
    val pairs = params.map { Pair(it.first, it.second) }.toTypedArray()
    startActivity(createIntent(this, T::class.java, pairs))
}
