// Stand-in for XPopup, which is not served here: the Builder options XpopHelp sets, handed to the
// popup by asCustom.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

class XPopup {

    /**
     * context is not kept: the popup shows over the activity it was made with.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var destroyOnDismiss = false
        private var dismissOnBack = true
        private var dismissOnOutside = true

        fun isDestroyOnDismiss(destroy: Boolean) = apply { destroyOnDismiss = destroy }

        fun dismissOnBackPressed(dismiss: Boolean) = apply { dismissOnBack = dismiss }

        fun dismissOnTouchOutside(dismiss: Boolean) = apply { dismissOnOutside = dismiss }

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.destroyOnDismiss = destroyOnDismiss
            popup.dismissOnBack = dismissOnBack
            popup.dismissOnOutside = dismissOnOutside
            return popup
        }
    }
}
