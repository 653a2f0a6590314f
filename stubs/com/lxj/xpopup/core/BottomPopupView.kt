// Stand-in for XPopup's BottomPopupView, which is not served here: a BasePopupView whose box spans
// the screen's width at its bottom edge.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Cannot be dragged down to dismiss, unlike XPopup's.
 */
abstract class BottomPopupView(context: Context) :
    BasePopupView(context, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM) {

    /**
     * The box the layout is inflated into; its first child is contentView.
     */
    val bottomPopupContainer: FrameLayout get() = popupBox
}
