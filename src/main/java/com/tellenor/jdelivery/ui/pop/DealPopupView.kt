/*
 * Shows a centered agreement dialog with a fixed notice text. Below the notice is a sentence whose
 * two bracketed titles are tappable links that report 0 or 1 through onAgreementCall. Both the
 * cancel and agree buttons dismiss the dialog first and then run their own callbacks. The dialog
 * may be as wide as the screen and as tall as 80% of it.
 */
package com.tellenor.jdelivery.ui.pop

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.databinding.DealPopViewBinding
import com.tellenor.jdelivery.util.ext.clicks
import com.lxj.xpopup.core.CenterPopupView
import kotlin.math.roundToInt

class DealPopupView(
    context: Context,
    val onAgreementCall: (Int) -> Unit,
    val onCancelCall: () -> Unit,
    val function: () -> Unit
) : CenterPopupView(context) {
    /**
     * A fixed notice text, shown unchanged in tvAgreement.
     */
    val agreement = "感谢您一直以来的信任！\n我们依据最新的监管要求更新了《骑手协议》和《隐私政策》，特向您说明如下：\n" +
            "1、\t为向您提供交易相关基本功能，我们会收集、使用必要的信息；\n" +
            "2、\t基于您的授权，我们可能会获取您的相机、存储等权限，您有权拒绝或取消授权；\n" +
            "3、\t我们会采取业界先进的安全措施保护您的信息安全.\n" +
            "4、\t未经您同意，我们不会从第三方处获取、共享或向其提供您的信息；\n" +
            "如您对以上协议有任务疑问，您可以通过以上协议中披露的联系方式与我们取得联系"

    lateinit var viewBinding:DealPopViewBinding
    override fun getImplLayoutId(): Int {
        return R.layout.deal_pop_view
    }

    override fun onCreate() {
        viewBinding = DealPopViewBinding.bind(contentView)
        viewBinding.tvAgreement.text = agreement
        val spanString = SpannableString("您可通过阅读完整版《骑手协议》和《隐私政策》了解详尽的条款内容")
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(activity, R.color.base_blue))
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onAgreementCall(0)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The span string's indices 9 up to 15 (end exclusive) cover the first bracketed title,
        // brackets included. Any edit to the sentence shifts these offsets, so they must be
        // recounted.
        spanString.setSpan(clickableSpan, 9, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanString.setSpan(colorSpan, 9, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // The second link reports 1, while the first reports 0. Callers tell the two documents
        // apart by this number.
        val spanPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onAgreementCall(1)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val spanMore = ForegroundColorSpan(ContextCompat.getColor(activity, R.color.base_blue))
        // Indices 16 up to 22 cover the second bracketed title. Index 15 is the joining character
        // between the two titles, so it is left uncolored and cannot be tapped.
        spanString.setSpan(spanPolicy, 16, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanString.setSpan(spanMore, 16, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod, the TextView would not send taps to ClickableSpan.onClick,
        // and neither link would respond.
        viewBinding.tvReadAgree.movementMethod = LinkMovementMethod()
        viewBinding.tvReadAgree.text = spanString
        viewBinding.tvCancel.clicks {
            dismiss()
            onCancelCall()
        }
        viewBinding.tvAgree.clicks {
            dismiss()
            function()
        }


    }

    /**
     * Lets the dialog use the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    /**
     * Caps the height at 80% of the screen, rounded. For example, a 2000 px screen allows at most
     * 1600 px.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.8).roundToInt()
    }
}
