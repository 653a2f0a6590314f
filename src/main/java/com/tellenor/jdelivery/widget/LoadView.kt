/*
 * Draws a spinner of twelve white spokes around the view's centre and redraws it every 100 ms.
 * Each onDraw pass moves mCurrentIndex, the fully opaque spoke, on by one; onSizeChanged supplies
 * the centre.
 */
package com.tellenor.jdelivery.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.view.View

class LoadView(context: Context) : View(context) {
    lateinit var mPaint: Paint
    private var mWidth = 0
    private var mHeight = 0
    private var mCurrentIndex = 0
    val count = 12

    init {
        mPaint = Paint()
        mPaint.isAntiAlias = true // 去除锯齿
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f, context.resources.displayMetrics
        )
        mPaint.color = Color.WHITE
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mCurrentIndex >= count) {
            mCurrentIndex = 0
        }
        val step = 255 / count
        for (i in 0 until count) {
            // Spoke mCurrentIndex gets 255, later ones drop by 21 each and earlier ones rise from
            // 21: with index 3, spoke 4 is 234 and spoke 2 is 21.
            val alpha = if (mCurrentIndex - i > 0) {
                step * (mCurrentIndex - i)
            } else {
                255 - 255 / count * (i - mCurrentIndex)
            }
            mPaint.color = Color.argb(alpha, 255, 255, 255)
            val startX = mWidth / 2f
            val startY = 0f
            val stopX = mWidth / 2f
            val stopY = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f, context.resources.displayMetrics
            )
            canvas.drawLine(startX, startY, stopX, stopY, mPaint)
            // Twelve 30° turns add to 360°, so one vertical line lands at each position.
            canvas.rotate(360 / count.toFloat(), mWidth / 2f, mHeight / 2f)
        }
        // Advancing the index and rescheduling the draw keeps the animation cycling.
        mCurrentIndex++
        postInvalidateDelayed(100)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = width
        mHeight = height
    }
}
