// Stand-in for Bugly's CrashReport, a crash-report service whose SDK would send to its servers:
// nothing is installed or sent here; crashes go to the platform's default handler as before.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
    }
}
