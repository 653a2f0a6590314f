package com.tellenor.jdelivery.util

import android.graphics.Bitmap
import kotlin.math.min

/**
 * Crops each picked image to the width:height ratio, taking the largest centred part. With
 * [isExactSize] the result is scaled to exactly width x height; otherwise width x height is only
 * an upper bound, so smaller images are not scaled up.
 */
class SizedCropEngine(
    private val width: Int,
    private val height: Int,
    private val isExactSize: Boolean
) : ImageFileCropEngine() {

    override fun crop(bitmap: Bitmap): Bitmap {
        // Example: a 1000x800 source with a 400x400 target gives scale 2.0 and an 800x800 crop
        // starting at x=100, y=0.
        val scale = min(bitmap.width / width.toFloat(), bitmap.height / height.toFloat())
        val w = (width * scale).toInt().coerceAtLeast(1)
        val h = (height * scale).toInt().coerceAtLeast(1)
        val cropped =
            Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
        // w > width means the crop is larger than the target, so it is scaled down; the 800x800
        // crop becomes 400x400.
        return if (isExactSize || w > width) {
            Bitmap.createScaledBitmap(cropped, width, height, true)
        } else {
            cropped
        }
    }
}
