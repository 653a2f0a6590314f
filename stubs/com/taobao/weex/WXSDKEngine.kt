// Stand-in for Weex's module registry, which is not served here: keeps each registered module
// class, and callModule does what the engine does when a mini-program calls a module: creates the
// module and invokes the named @UniJSMethod method with (options, callback) alone, so a suspend
// method, which also wants a Continuation, fails.
package com.taobao.weex

import android.os.Handler
import android.os.Looper
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule

object WXSDKEngine {

    private val modules = HashMap<String, Class<out UniModule>>()

    @JvmStatic
    fun registerModule(name: String, moduleClass: Class<out UniModule>) {
        modules[name] = moduleClass
    }

    /**
     * Takes as many of (options, callback) as the method declares. uiThread methods run on the main
     * thread: at once when called from it, otherwise posted to it.
     */
    @JvmStatic
    fun callModule(moduleName: String, method: String, options: String, callback: UniJSCallback) {
        val moduleClass = modules[moduleName] ?: throw IllegalArgumentException("No $moduleName")
        val target = moduleClass.methods.first {
            it.name == method && it.isAnnotationPresent(UniJSMethod::class.java)
        }
        val args = listOf(options, callback).take(target.parameterTypes.size)
        val call = Runnable {
            target.invoke(moduleClass.getDeclaredConstructor().newInstance(), *args.toTypedArray())
        }
        val uiThread = target.getAnnotation(UniJSMethod::class.java)!!.uiThread
        if (!uiThread || Looper.myLooper() == Looper.getMainLooper()) {
            call.run()
        } else {
            Handler(Looper.getMainLooper()).post(call)
        }
    }
}
