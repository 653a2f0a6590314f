/*
 * Shows a centered confirm dialog built from the delete-confirm layout. The dialog has a message,
 * a confirm button with custom text and an optional solid color, and a cancel button. Cancel
 * dismisses the dialog and then runs onCancel. Confirm only hands the dialog to onSuccess, so the
 * caller chooses when to dismiss it.
 */
package com.tellenor.jdelivery.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.databinding.DialogDeleteMachineConfirmBinding
import com.tellenor.jdelivery.util.ext.clicks
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class CenterTipPopView constructor(
    context: Context,
    private var mSuccessColor: Int,
    content: String,
    onCancel: () -> Unit,
    onSuccess: (centerTipPopView: CenterTipPopView) -> Unit,
    val sureText:String
) :
    CenterPopupView(context) {
    var mContent: String = content
    var mOnCancel: () -> Unit = onCancel
    var mOnSuccess: (centerTipPopView: CenterTipPopView) -> Unit = onSuccess
    lateinit var viewBinding: DialogDeleteMachineConfirmBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_machine_confirm
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogDeleteMachineConfirmBinding.bind(contentView)
        // A value of -1 means "keep the layout's default button look". Any other color fills the
        // confirm button solidly, and the gradient start and end colors are cleared so they do not
        // paint over that fill.
        if (mSuccessColor != -1) {
            viewBinding.tvConfirm.delegate.setRvbackgroundColor(mSuccessColor)
            viewBinding.tvConfirm.delegate.setRvbackgroundStartColor(Color.TRANSPARENT)
            viewBinding.tvConfirm.delegate.setRvbackgroundEndColor(Color.TRANSPARENT)
        }
        viewBinding.tvContent.text = mContent
        viewBinding.tvConfirm.text=sureText
        // The dialog is dismissed before mOnCancel runs, so the callback sees it already closing.
        viewBinding.tvCancel.clicks {
            dismiss()
            mOnCancel()
        }
        // The confirm button does not dismiss the dialog. The callback gets this instance and must
        // call dismiss() itself if the dialog should close, for example after an async request
        // succeeds.
        viewBinding.tvConfirm.clicks { mOnSuccess.invoke(this) }
    }
}
