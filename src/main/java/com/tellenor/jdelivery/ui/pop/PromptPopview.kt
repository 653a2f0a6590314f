/*
 * Centered confirmation popup that shows the title and message passed to its constructor, capped
 * at 375dp wide, and runs the given callback when the confirm button is tapped.
 */
package com.tellenor.jdelivery.ui.pop

import android.content.Context
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.databinding.PopviewPromptBinding
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.dp2pxInt
import com.lxj.xpopup.core.CenterPopupView

/**
 * 确认提醒
 */
class PromptPopview(context: Context, val title: String, val content: String, val function: () -> Unit) :
    CenterPopupView(context) {

    /**
     * Bound from the content view in onCreate, so reading it before the popup is created throws.
     */
    lateinit var viewBinding: PopviewPromptBinding

    override fun getImplLayoutId(): Int = R.layout.popview_prompt
    override fun getMaxWidth(): Int = dp2pxInt(375f)
    override fun onCreate() {
        super.onCreate()
        viewBinding = PopviewPromptBinding.bind(
            contentView
        )
        viewBinding.atvPromptTitle.text=title
        viewBinding.atvPrompt.text = content
        // The popup is dismissed before the callback runs.
        viewBinding.rtvPromptSure.clicks {
            dismiss()
            function()
        }

    }
}
