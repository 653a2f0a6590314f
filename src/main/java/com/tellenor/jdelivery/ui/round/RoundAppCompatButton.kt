package com.tellenor.jdelivery.ui.round

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.tellenor.jdelivery.R

/**
 * AppCompatButton whose background is drawn from the RoundAppCompatButton attributes by
 * [RoundViewDelegate].
 */
class RoundAppCompatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {
    /**
     * Built after AppCompatButton's constructor, so it replaces any android:background set in the
     * layout.
     */
    val delegate = RoundViewDelegate(this, attrs, R.styleable.RoundAppCompatButton)
}
