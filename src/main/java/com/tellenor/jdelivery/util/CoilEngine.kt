/*
 * Loads images into ImageViews through Coil, both as the image engine for the picture selector
 * library and as rounded-corner and placeholder helpers for app code. Each method builds one Coil
 * request for one view and returns at once, and the image arrives later. Album covers use a custom
 * target that wraps the bitmap in a rounded drawable. The other loads use ImageView.load with size
 * limits, crossfade or corner transformations, and the object keeps no state.
 */
package com.tellenor.jdelivery.util

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.RoundedCornersTransformation
import com.tellenor.jdelivery.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import java.io.File

/**
 * @describe：图片加载引擎类
 */

object CoilEngine : ImageEngine {

    /**
     * The album cover, grid and sized loads first check that the context can still take a request,
     * so a closed screen gets no image.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The 180 by 180 size limits the decoded bitmap, and a custom target is used instead of
        // the view so the result can be rounded before it is shown.
        val imageRequest: ImageRequest = ImageRequest.Builder(context)
            .data(url)
            .size(180, 180)
            .target(object : Target {
                override fun onError(error: Drawable?) {

                }

                override fun onStart(placeholder: Drawable?) {

                }

                // The result is taken as a BitmapDrawable to reach its bitmap;
                // RoundedBitmapDrawable reads its corner radius in pixels, so the 8 does not scale
                // with screen density.
                override fun onSuccess(result: Drawable) {
                    val roundedBitmapDrawable: RoundedBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(
                            context.resources,
                            (result as BitmapDrawable).bitmap
                        )
                    roundedBitmapDrawable.cornerRadius = 8f
                    imageView.setImageDrawable(roundedBitmapDrawable)
                }
            }).build()
        // Enqueue runs the request off the calling thread, and the view changes only in onSuccess.
        Coil.imageLoader(context).enqueue(imageRequest)
    }

    override fun loadGridImage(
        context: Context,
        url: String,
        imageView: ImageView,
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid cells ask for at most 200 by 200 pixels and use Coil's defaults, with no
        // placeholder or error image.
        imageView.load(url) {
            size(200, 200)
        }
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int,
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The picker passes its own maxWidth and maxHeight, and the launcher icon shows while
        // loading and after a failure.
        imageView.load(url) {
            crossfade(true).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
            size(maxWidth, maxHeight)
        }
    }

    /**
     * 圆角图片加载
     *
     * @param url             图片url
     * @param imageView
     * @param rounded         圆角值
     * @param placeholder     默认站位图
     * @param error           错误图片
     */
    fun loadRoundedImage(
        context: Context,
        url: Any,
        imageView: ImageView,
        rounded: Float,
        placeholder: Int = 0,
        error: Int = 0
    ) {
        // The default of 0 is no resource to Coil, so the caller may give no placeholder or error.
        imageView.load(url) {
            crossfade(true)
            placeholder(placeholder)
            error(error)
            // A single radius rounds all four corners alike.
            transformations(RoundedCornersTransformation(rounded))
        }
    }

    /**
     * @param topLeft 左上角圆角
     * @param topRight 右上角圆角
     */
    fun loadRoundedImage(
        context: Context,
        url: File,
        imageView: ImageView,
        topLeft: Float,
        topRight: Float,
        bottomLeft: Float,
        bottomRight: Float,
        placeholder: Int = 0,
        error: Int = 0,
    ) {
        imageView.load(url) {
            crossfade(true)
            placeholder(placeholder)
            error(error)
            // Each corner gets its own radius, in the order top-left, top-right, bottom-left,
            // bottom-right that the transformation takes.
            transformations(RoundedCornersTransformation(topLeft, topRight, bottomLeft, bottomRight))
        }
    }

    /**
     * This load sets no size limit and skips the context check that the other picker loads make.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            crossfade(true).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
        }
    }

    override fun pauseRequests(context: Context) {

    }

    override fun resumeRequests(context: Context) {
    }

    /**
     * Takes any data Coil accepts, such as a URL, File or resource id, and needs no context
     * argument because ImageView.load uses the view's own.
     */
    fun loadImage(
        url: Any,
        imageView: ImageView,
        placeholder: Int = R.mipmap.ic_launcher,
        error: Int = R.mipmap.ic_launcher,
    ) {
        imageView.load(url) {
            crossfade(true).placeholder(placeholder).error(error)
        }
    }
}
