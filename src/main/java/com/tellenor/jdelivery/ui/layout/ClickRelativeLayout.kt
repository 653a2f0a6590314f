/*
 * Declares a RelativeLayout whose isClick flag decides whether touch events reach its children.
 * When the flag is set, the layout claims every gesture during interception. When it is clear, the
 * normal RelativeLayout rules apply.
 */
package com.tellenor.jdelivery.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class ClickRelativeLayout: RelativeLayout {
    /**
     * Set to true to stop child views from receiving touches. It starts as false, so children get
     * touches as usual.
     */
    var isClick = false



    /**
     * Returning true diverts the event and the rest of the gesture to this layout's own
     * onTouchEvent, so no child sees it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (isClick){
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)
}
