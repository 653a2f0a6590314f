package com.tellenor.jdelivery.ui.round

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tellenor.jdelivery.R

/**
 * LinearLayout whose background is drawn from the RoundLinearLayout attributes by
 * [RoundViewDelegate].
 */
class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    /**
     * Built after LinearLayout's constructor, so it replaces any android:background set in the
     * layout.
     */
    val delegate = RoundViewDelegate(this, attrs, R.styleable.RoundLinearLayout)
}
