/*
 * Shows the outcome of an identity check from two intent extras. The numeric state picks the icon,
 * title, button text and button colour: state 1 counts as pending and any other value as failed.
 * The prompt text appears below them. The main button acts only when state is 3, opening
 * JoinActivity, while the login button clears stored logins and reopens LoginActivity with a
 * logout action.
 */
package com.tellenor.jdelivery.module.mine.view

import android.graphics.Color
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.databinding.ActivityKycResultBinding
import com.tellenor.jdelivery.module.EmptyViewModel
import com.tellenor.jdelivery.module.login.view.JoinActivity
import com.tellenor.jdelivery.module.login.view.LoginActivity
import com.tellenor.jdelivery.util.ext.clicks
import kotlin.properties.Delegates
import org.jetbrains.anko.startActivity

class KYCResultActivity : BaseActivity<EmptyViewModel, ActivityKycResultBinding>(){
    /**
     * Reading this before init assigns it throws IllegalStateException.
     */
    var state by Delegates.notNull<Int>()

    override fun init() {
       hideToolBar()
        state = intent.getIntExtra("kycResult", 1)
        // A missing extra counts as no prompt, so the default prompt is used then.
        val kycPrompt = intent.getStringExtra("kycPrompt").orEmpty()
        var prompt = ""
        // Only a pending state with a blank prompt falls back to the built-in text; a failed state
        // with no prompt shows empty text.
        if (state == 1 && kycPrompt.isBlank())
            prompt = "我们将于7个工作日内核查申请\n请留意当前页面变动"
        else
            prompt = kycPrompt

        mViewBinding.apply {
            aivKycResult.setImageResource(
                if (state == 1)
                    R.drawable.ic_kyc_wait
                else
                    R.drawable.ic_kyc_fail

            )

            atvKycResult.text = if (state == 1) "审核中"
            else "未通过"

            atvKycPrompt.text = prompt

            rtvKycResult.text = if (state == 1) "审核中"
            else "重新认证"

            rtvKycResult.delegate.rvbackgroundColor =
                Color.parseColor(if (state == 1) "#BFD7FF" else "#2477FF")
        }

    }

    override fun initListener() {
        super.initListener()
        mViewBinding.apply {
            aivKycResultBack.clicks { finish() }
            rtvKycResult.clicks {
                // Only state 3 reacts to a tap; for example, a missing kycResult extra gives state
                // 1, so tapping the button does nothing.
                if (state == 3) {
                    startActivity<JoinActivity>()
                    finish()
                }
            }
            rtvKycLogin.clicks {
                DataManager.clearLogins()
                startActivity<LoginActivity>("action" to "logout")
                finish()
            }
        }
    }
}
