// Stand-in for the DCloud mini-program SDK's handle on an opened mini-program, which is not served
// here: which app and page were opened and whether it still runs.
package io.dcloud.feature.sdk.Interface

interface IUniMP {
    val appId: String
    val path: String?
    val isRuning: Boolean
    fun closeUniMP()
}
