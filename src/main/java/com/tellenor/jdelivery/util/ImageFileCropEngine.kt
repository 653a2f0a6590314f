package com.tellenor.jdelivery.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

/**
 * @describe：图片裁剪类
 *
 * Crops without a crop screen: every picked image is upright-rotated from its EXIF data, passed
 * through [crop] and written as a JPEG into the selector's sandbox folder. The result goes back to
 * the selector fragment the way uCrop returns it (Crop.REQUEST_CROP, RESULT_OK): one image as the
 * destination Uri under MediaStore.EXTRA_OUTPUT, several as a JSON array string under the same
 * key. An image that cannot be decoded (a video, say) gets an empty path and stays uncropped.
 * This engine keeps the whole image; SizedCropEngine cuts it to a fixed size.
 */
open class ImageFileCropEngine : CropFileEngine {

    /**
     * Subclass hook: receives the upright bitmap and returns what is written. This default keeps
     * it whole.
     */
    protected open fun crop(bitmap: Bitmap): Bitmap = bitmap

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val context = fragment.requireContext()
        // destinationUri is read as a local file path; the !! throws if it has no path.
        val destination = File(destinationUri.path!!)
        val data = Intent()
        // Zero or one picked image uses srcUri and the single-result form, not dataSource.
        if (dataSource.size <= 1) {
            // When cropTo fails no extra is added, but the result is still sent as RESULT_OK.
            cropTo(context, srcUri, destination)?.let {
                data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, it.width)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, it.height)
            }
        } else {
            val results = JSONArray()
            dataSource.forEachIndexed { index, path ->
                val src = if (PictureMimeType.isContent(path)) Uri.parse(path)
                else Uri.fromFile(File(path))
                // The index prefix keeps the outputs apart in one folder: for crop.jpg they are
                // 0_crop.jpg, 1_crop.jpg and so on.
                val out = File(destination.parentFile, "${index}_${destination.name}")
                val bitmap = cropTo(context, src, out)
                results.put(
                    JSONObject().put("outPutPath", if (bitmap == null) "" else out.absolutePath)
                        .put("imageWidth", bitmap?.width ?: 0)
                        .put("imageHeight", bitmap?.height ?: 0)
                )
            }
            data.putExtra(MediaStore.EXTRA_OUTPUT, results.toString())
        }
        // Delivered straight to the fragment's result handler, as if a crop activity had returned.
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }

    /**
     * Returns the written bitmap, or null when the source cannot be read or decoded.
     */
    private fun cropTo(context: Context, src: Uri, out: File): Bitmap? = try {
        val resolver = context.contentResolver
        // ExifInterface consumes this stream, so decoding below opens a fresh one.
        val degrees = resolver.openInputStream(src)!!.use { ExifInterface(it).rotationDegrees }
        // decodeStream returns null for data it cannot decode; the !! turns that into the caught
        // exception and a null result.
        var bitmap = resolver.openInputStream(src)!!.use { BitmapFactory.decodeStream(it) }!!
        if (degrees != 0) {
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            // For 90 or 270 degrees the width and height swap; filtering smooths the rotated
            // pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        out.parentFile?.mkdirs()
        // JPEG at quality 90, so any transparency is lost.
        crop(bitmap).also { result ->
            FileOutputStream(out).use { result.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
