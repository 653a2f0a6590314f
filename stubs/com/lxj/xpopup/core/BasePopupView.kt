// Stand-in for XPopup's popup base, which is not served here: show() lays a dimmed full-screen
// layer over the activity's decor view with getImplLayoutId() inflated into a box inside it, and
// dismiss() takes the layer off again; back and a touch on the layer outside the box dismiss it
// where the Builder allows.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

abstract class BasePopupView(context: Context, boxWidth: Int, boxGravity: Int) :
    FrameLayout(context) {

    val activity: Activity = context as Activity

    /**
     * The root of the inflated getImplLayoutId() layout; set before onCreate runs.
     */
    lateinit var contentView: View

    internal var destroyOnDismiss = false
    internal var dismissOnBack = true
    internal var dismissOnOutside = true
    private var created = false

    /**
     * Holds contentView; measured within getMaxWidth/getMaxHeight where those are above 0.
     */
    protected val popupBox: FrameLayout = object : FrameLayout(context) {
        override fun onMeasure(widthSpec: Int, heightSpec: Int) = super.onMeasure(
            cap(widthSpec, this@BasePopupView.getMaxWidth()),
            cap(heightSpec, this@BasePopupView.getMaxHeight())
        )
    }

    /**
     * Takes back presses while shown, so the activity below does not see them.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (dismissOnBack) dismiss()
        }
    }

    init {
        setBackgroundColor(0x80000000.toInt())
        setOnClickListener { if (dismissOnOutside) dismiss() }
        // Clickable so a touch inside the box never reaches the layer's outside-touch listener.
        popupBox.isClickable = true
        addView(popupBox, LayoutParams(boxWidth, LayoutParams.WRAP_CONTENT, boxGravity))
    }

    abstract fun getImplLayoutId(): Int

    /**
     * Runs once, when first shown (again after a dismiss that destroyed the popup).
     */
    open fun onCreate() {}

    /** 0 means no limit. */
    open fun getMaxWidth(): Int = 0

    /** 0 means no limit. */
    open fun getMaxHeight(): Int = 0

    /**
     * Shows at once with no animation, unlike XPopup, which animates. A second show() while shown
     * adds the view again and throws.
     */
    fun show() {
        if (!created) {
            contentView = LayoutInflater.from(context).inflate(getImplLayoutId(), popupBox, false)
            popupBox.addView(contentView)
            created = true
            onCreate()
        }
        (activity.window.decorView as ViewGroup).addView(
            this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        (activity as ComponentActivity).onBackPressedDispatcher.addCallback(backCallback)
    }

    /**
     * Removes the layer at once, with no dismiss animation, unlike XPopup.
     */
    fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        backCallback.remove()
        if (destroyOnDismiss) {
            popupBox.removeAllViews()
            created = false
        }
    }

    private fun cap(spec: Int, max: Int): Int {
        val unlimited = MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED
        if (max <= 0 || (!unlimited && MeasureSpec.getSize(spec) <= max)) return spec
        return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
    }
}
