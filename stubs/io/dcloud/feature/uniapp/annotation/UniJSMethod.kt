// Stand-in for the DCloud mini-program SDK's annotation, which is not served here: marks a module
// method a mini-program may call, and whether it runs on the main thread.
package io.dcloud.feature.uniapp.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UniJSMethod(val uiThread: Boolean)
