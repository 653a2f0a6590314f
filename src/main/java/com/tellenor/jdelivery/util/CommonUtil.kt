/*
 * Groups stateless helpers. Dialing, map navigation, clipboard copy and APK install each build an
 * Intent or call a system service. Version comparison and random strings are plain computations.
 */
package com.tellenor.jdelivery.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.util.Random

object CommonUtil {

    /**
     * 打开拨号界面
     * @param phone 电话号码
     */
    fun callPhone(activity: Activity, phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        activity.startActivity(intent)
    }


    /**
     * Returns 1 when the server version is newer, -1 when the local one is and 0 when they are
     * equal, comparing dot-separated parts as numbers, with a missing part read as 0: "1.2"
     * against "1.2.1" gives 1 at the third part, and "1.10" against "1.9" gives -1. A part that is
     * not a number throws NumberFormatException.
     */
    fun compareVersion(localVersion: String, serviceVersion: String): Int {
        val s1 = localVersion.split(".")
        val s2 = serviceVersion.split(".")
        for (i in 0 until kotlin.math.max(s1.size, s2.size)) {
            val version1 = if (i < s1.size) Integer.parseInt(s1[i]) else 0
            val version2 = if (i < s2.size) Integer.parseInt(s2[i]) else 0
            if (version1 < version2) {
                return 1
            } else if (version1 > version2) {
                return -1
            }
        }
        return 0
    }

    fun copy(context: Context, msg: String) {
        //获取剪贴板管理器
        val cm =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("Label", msg)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        ToastUtils.showShort("成功复制到粘贴板")
    }

    fun getRandomString(length: Int): String {
        val base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = Random()
        val sb = StringBuffer()
        for (i in 0 until length) {
            // 62 is the length of base, so every index is in range; a length of 0 or less returns
            // an empty string.
            val number = random.nextInt(62)
            sb.append(base[number])
        }
        return sb.toString()
    }

    fun installApk(mContext: Context, filePath: String) {
        val filePath = filePath.replace("file://", "")
        val file = File(filePath)
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            val data: Uri
            val type: String
            // The authority must match a FileProvider declared in the manifest as the package name
            // plus .fileProvider.
            data = FileProvider.getUriForFile(
                mContext,
                "${mContext.packageName}.fileProvider",
                file
            )
            type = "application/vnd.android.package-archive"
            intent.setDataAndType(data, type)
            // The read grant lets the installer open the content URI, and NEW_TASK is needed when
            // the context is not an Activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } else {
            ToastUtils.showShort("文件不存在：" + file)
        }
    }

    /**
     * 调用地图应用导航
     */
    fun startNavigation(activity: Activity, lat: String, lng: String, address: String) {
        // The address is encoded as the geo query, and the coordinates come before it.
        val uri = Uri.parse("geo:$lat,$lng" + "?q=" + Uri.encode(address))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
    }
}
