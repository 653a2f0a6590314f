/*
 * Shows a bottom sheet with two choice buttons and a cancel button. Each choice reports its index
 * through onClick, then dismisses the sheet. Cancel only dismisses the sheet.
 */
package com.tellenor.jdelivery.ui.pop

import android.content.Context
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.databinding.PhotoPopViewBinding
import com.tellenor.jdelivery.util.ext.clicks
import com.lxj.xpopup.core.BottomPopupView

class PhotoPopView(
    context: Context,
    val onClick: (Int) -> Unit,
) : BottomPopupView(context) {
    private lateinit var viewBinding:PhotoPopViewBinding
    override fun getImplLayoutId(): Int {
        return R.layout.photo_pop_view
    }

    override fun onCreate() {
        // Binds to the first child of the bottom popup container, which is the inflated layout
        // from getImplLayoutId.
        viewBinding = PhotoPopViewBinding.bind(bottomPopupContainer.getChildAt(0))
        viewBinding.cancelAtv.clicks {
           dismiss()
        }
        // patAtv reports 0 and photoAtv reports 1. The callback runs before dismiss().
        viewBinding.patAtv.clicks {
            onClick(0)
            dismiss()
        }
        viewBinding.photoAtv.clicks {
            onClick(1)
            dismiss()
        }
    }
}
