package com.tellenor.jdelivery.ui.round

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tellenor.jdelivery.R

/**
 * AppCompatTextView whose background is drawn from the RoundAppCompatTextView attributes by
 * [RoundViewDelegate].
 */
class RoundAppCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    /**
     * Built after AppCompatTextView's constructor, so it replaces any android:background set in
     * the layout.
     */
    val delegate = RoundViewDelegate(this, attrs, R.styleable.RoundAppCompatTextView)
}
