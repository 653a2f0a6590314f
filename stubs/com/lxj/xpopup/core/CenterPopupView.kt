// Stand-in for XPopup's CenterPopupView, which is not served here: a BasePopupView whose box sits
// in the middle of the screen, as wide as its layout.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

abstract class CenterPopupView(context: Context) :
    BasePopupView(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
