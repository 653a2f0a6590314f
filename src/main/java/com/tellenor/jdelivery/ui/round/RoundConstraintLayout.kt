package com.tellenor.jdelivery.ui.round

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellenor.jdelivery.R

/**
 * ConstraintLayout whose background is drawn from the RoundConstraintLayout attributes by
 * [RoundViewDelegate].
 */
class RoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Built after ConstraintLayout's constructor, so it replaces any android:background set in the
     * layout.
     */
    val delegate = RoundViewDelegate(this, attrs, R.styleable.RoundConstraintLayout)
}
