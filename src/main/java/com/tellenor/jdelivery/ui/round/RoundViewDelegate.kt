package com.tellenor.jdelivery.ui.round

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.tellenor.jdelivery.R

/**
 * Look shared by the Round* views: a GradientDrawable background built from the rv_* attributes,
 * a solid colour or a start/end gradient, corner radii (or half the height) and a stroke. Every
 * Round* styleable lists the rv_* attributes in the same order, so one set of indices reads them
 * all. Press colours are not applied.
 */
class RoundViewDelegate(private val view: View, attrs: AttributeSet?, styleable: IntArray) {
    /**
     * One drawable for the view's whole life; every change mutates it in place.
     */
    private val background = GradientDrawable()
    private var startColor: Int
    private var endColor: Int
    private val radius: Float
    private val radii: FloatArray
    private val isRadiusHalfHeight: Boolean
    private val strokeWidth: Int
    private val strokeColor: Int

    /**
     * Solid background colour. Screens either assign it or call setRvbackgroundColor; the setter's
     * JVM name is moved so the two do not clash.
     */
    @set:JvmName("updateRvbackgroundColor")
    var rvbackgroundColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            update()
        }

    init {
        // With a null AttributeSet, as for views built in code, every value below takes its
        // default.
        val ta = view.context.obtainStyledAttributes(attrs, styleable)
        startColor =
            ta.getColor(R.styleable.RoundLinearLayout_rv_backgroundStartColor, Color.TRANSPARENT)
        endColor =
            ta.getColor(R.styleable.RoundLinearLayout_rv_backgroundEndColor, Color.TRANSPARENT)
        radius = ta.getDimension(R.styleable.RoundLinearLayout_rv_cornerRadius, 0f)
        val tl = ta.getDimension(R.styleable.RoundLinearLayout_rv_cornerRadius_TL, 0f)
        val tr = ta.getDimension(R.styleable.RoundLinearLayout_rv_cornerRadius_TR, 0f)
        val br = ta.getDimension(R.styleable.RoundLinearLayout_rv_cornerRadius_BR, 0f)
        val bl = ta.getDimension(R.styleable.RoundLinearLayout_rv_cornerRadius_BL, 0f)
        // GradientDrawable wants eight values, an x and a y radius per corner, in the order
        // top-left, top-right, bottom-right, bottom-left.
        radii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        isRadiusHalfHeight =
            ta.getBoolean(R.styleable.RoundLinearLayout_rv_isRadiusHalfHeight, false)
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundLinearLayout_rv_strokeWidth, 0)
        strokeColor = ta.getColor(R.styleable.RoundLinearLayout_rv_strokeColor, Color.TRANSPARENT)
        // Assigned last: its setter builds the background from the values read above.
        rvbackgroundColor =
            ta.getColor(R.styleable.RoundLinearLayout_rv_backgroundColor, Color.TRANSPARENT)
        ta.recycle()
        view.background = background
        // Half-height corners follow the view's height, which is only known after layout.
        if (isRadiusHalfHeight) {
            // The listener stays for the view's lifetime and runs update on every layout pass.
            view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> update() }
        }
    }

    fun setRvbackgroundColor(color: Int) {
        rvbackgroundColor = color
    }

    /**
     * Any start colour other than transparent switches the background to the gradient on this
     * update.
     */
    fun setRvbackgroundStartColor(color: Int) {
        startColor = color
        update()
    }

    fun setRvbackgroundEndColor(color: Int) {
        endColor = color
        update()
    }

    /**
     * A start or end colour other than transparent draws a left-to-right gradient instead of the
     * solid colour; with both transparent the solid colour shows.
     */
    private fun update() {
        background.apply {
            if (startColor != Color.TRANSPARENT || endColor != Color.TRANSPARENT) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                // With only one end set, the other stays transparent, so the gradient fades to or
                // from nothing.
                colors = intArrayOf(startColor, endColor)
            } else {
                setColor(rvbackgroundColor)
            }
            when {
                // Half-height wins over the per-corner radii, which win over rv_cornerRadius.
                // Example: a 48px tall view gets 24px, fully round ends.
                isRadiusHalfHeight -> cornerRadius = view.height / 2f
                radii.any { it > 0f } -> cornerRadii = radii
                else -> cornerRadius = radius
            }
            setStroke(strokeWidth, strokeColor)
        }
    }
}
