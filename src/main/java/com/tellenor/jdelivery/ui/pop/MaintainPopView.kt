/*
 * Shows a centered maintenance notice with the given reason and a single button. The button's
 * label depends on status. Pressing it always dismisses the dialog and then runs function,
 * whatever the status.
 */
package com.tellenor.jdelivery.ui.pop

import android.content.Context
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.databinding.PopMaintainBinding
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.dp2pxInt
import com.lxj.xpopup.core.CenterPopupView

class MaintainPopView(
    context: Context,
    val reason: String,
    val status: Int,
    val function: () -> Unit
) : CenterPopupView(context) {
    private lateinit var viewBinding: PopMaintainBinding
    override fun getImplLayoutId(): Int {
        return R.layout.pop_maintain
    }
    /**
     * Limits the dialog width to 375 dp, converted to pixels.
     */
    override fun getMaxWidth(): Int {
        return dp2pxInt(375f)
    }
    override fun onCreate() {
        viewBinding = PopMaintainBinding.bind(contentView)
        viewBinding.atvMaintainInfo.text = reason
        viewBinding.atvKnowMaintain.clicks {
            dismiss()
            function()
        }
        // A status of 0 gives an acknowledge label. Any other value gives an exit label. Only the
        // text changes; the click action is the same.
        viewBinding.atvKnowMaintain.text=if (status==0)"好的,知道了" else "退出"
    }
}
