/*
 * Draws the image clipped to a rounded rectangle. The corner radius is read once from the
 * RadiusImage styleable at construction, and each onDraw rebuilds the clip path from the current
 * clip bounds before the image is painted.
 */
package com.tellenor.jdelivery.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tellenor.jdelivery.R

class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    private val path: Path = Path()

    private var cornerRadius: Float = 0f

    init {
        getAttr(attrs)
    }

    private fun getAttr(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusImage)
        // Falls back to 12 pixels, as getDimension returns pixels, when the attribute is unset.
        cornerRadius = typedArray.getDimension(R.styleable.RadiusImage_radius, 12f)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val rect = canvas.clipBounds
        path.reset()
        path.addRoundRect(
            rect.left.toFloat(),
            rect.top.toFloat(),
            rect.right.toFloat(),
            rect.bottom.toFloat(),
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            Path.Direction.CW
        )
        // Clipping must come before super.onDraw so the image is painted inside the rounded path.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
