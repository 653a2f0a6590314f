package com.tellenor.jdelivery.ui.round

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.tellenor.jdelivery.R

/**
 * AppCompatEditText whose background is drawn from the RoundAppCompatEditText attributes by
 * [RoundViewDelegate].
 */
class RoundAppCompatEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    /**
     * Built after AppCompatEditText's constructor, so it replaces any android:background set in
     * the layout.
     */
    val delegate = RoundViewDelegate(this, attrs, R.styleable.RoundAppCompatEditText)
}
