/*
 * Renders views into ARGB_8888 bitmaps and saves bitmaps as PNG files, either to the photo album
 * or to an app image folder under a name made of a timestamp and a random string.
 */
package com.tellenor.jdelivery.util.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.tellenor.jdelivery.util.CommonUtil
import java.io.File
import java.text.SimpleDateFormat

/** 获取View的Bitmap**/
fun View.getBitmap(): Bitmap {
    // Uses the view's current size, so the view must already be laid out; a zero width or height
    // makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    canvas.save()
    return bitmap
}

fun View.getLayoutBitmap(): Bitmap {
    // UNSPECIFIED specs let the view take its natural size, and the layout call then sets its
    // bounds, so this works on a view that has never been attached.
    measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    canvas.save()
    return bitmap
}

/** 保存图片**/
fun Bitmap.saveBitMap(isAdd: Boolean = true, recycle: Boolean = false): String {
    val filePath = if (isAdd) {
        // The !! throws if saving to the album returns null.
        ImageUtils.save2Album(this, Bitmap.CompressFormat.PNG, recycle)!!.absolutePath
    } else {
        val file = File(
            PathUtils.getFilesPathExternalFirst() +
                    "/image",
            TimeUtils.getNowString(
                SimpleDateFormat(
                    "yyyy年MM月dd日HH:mm:ss"
                )
            ) + CommonUtil.getRandomString(6) + ".png"
        )
        file.absolutePath.also {
            if (FileUtils.createOrExistsFile(file)) {
                ImageUtils.save(this, it, Bitmap.CompressFormat.PNG, recycle)
            }
        }
    }
    return filePath
}
