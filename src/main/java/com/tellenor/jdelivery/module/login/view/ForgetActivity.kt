/*
 * Runs the forgot-password screen, where the user enters a phone number, requests an SMS code and
 * then continues with that code. Edits to either field re-style the next-step button. The send
 * button checks the phone, asks the view model to send a code and locks itself behind a countdown.
 * The next-step button checks both fields again and opens NewPswActivity with the phone and code
 * as extras.
 */
package com.tellenor.jdelivery.module.login.view

import android.text.Editable
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.RegexUtils
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.databinding.ActivityForgetBinding
import com.tellenor.jdelivery.module.login.model.LoginViewModel
import com.tellenor.jdelivery.util.SimpleTextWatcher
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.textStringTrim

import android.os.CountDownTimer

import org.jetbrains.anko.startActivity

class ForgetActivity : BaseActivity<LoginViewModel,ActivityForgetBinding>() {

    var type = 0

    override fun init() {
        hideToolBar()
    }

    // Highlights the next-step button only when a valid phone number and a code are entered
    private fun changeSubmitStyle(){
        mViewBinding.apply {
            val phoneStr = aetForgetPhone.textStringTrim()
            val codeStr = aetForgetCode.textStringTrim()
            // The styling is only visual and never disables the button, so both click handlers
            // repeat their own checks. A phone that fails isMobileSimple, or a blank code, leaves
            // the button grey.
            val canSubmit = phoneStr.isNotBlank() && RegexUtils.isMobileSimple(phoneStr) && codeStr.isNotBlank()
            rtvNextStep.delegate.rvbackgroundColor = getColor(if(canSubmit) R.color.base_blue else R.color.color_d1)
            rtvNextStep.setTextColor(getColor(if(canSubmit) R.color.white else R.color.color_9))
        }
    }

    override fun initListener() {
        mViewBinding.apply {
            aivForgetBack.clicks { finish() }
            aetForgetPhone.addTextChangedListener(object:SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    changeSubmitStyle()
                }
            })

            aetForgetCode.addTextChangedListener(object:SimpleTextWatcher(){
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    changeSubmitStyle()
                }
            })

            atvSendSms.clicks {
                val phoneStr = aetForgetPhone.textStringTrim()
                // The send button stays clickable while the phone is invalid, so an invalid phone
                // is stopped here, before any request or countdown.
                if(!RegexUtils.isMobileSimple(phoneStr)) {
                    showToast("请输入正确的手机号")
                    return@clicks
                }
                // The button itself is passed in so the countdown can disable it and rewrite its
                // label.
                startRequestSend(phoneStr,atvSendSms)
            }

            rtvNextStep.clicks {
                val phoneStr = aetForgetPhone.textStringTrim()
                if(!RegexUtils.isMobileSimple(phoneStr)) {
                    showToast("请输入正确的手机号")
                    return@clicks
                }
                val codeStr = aetForgetCode.text?.trim().toString()
                if(codeStr.isBlank()){
                    Toast.makeText(this@ForgetActivity,"请填写验证码",Toast.LENGTH_SHORT).show()
                    return@clicks
                }
                // The code is not checked here; it is only forwarded under the "phone" and "code"
                // keys.
                startActivity<NewPswActivity>("phone" to phoneStr,"code" to codeStr)
            }
        }
    }


    fun startRequestSend(phone:String,textSms:AppCompatTextView){
        // The countdown below starts right after this call, whatever the request's outcome.
        mViewModel.sendSmsCode(phone,"QSZHMM")

        // 60-second resend countdown shown on the send button, cancelled as downTime when the
        // screen is destroyed
        downTime = object: CountDownTimer(60000,1000){
            override fun onFinish() {
                // Re-enables sending, restoring the blue colour and the resend label.
                textSms.isEnabled = true
                textSms.setTextColor(getColor(R.color.base_blue))
                textSms.text = getString(R.string.resend)
            }

            override fun onTick(millisUntilFinished: Long) {
                textSms.isEnabled = false
                // Integer division floors the seconds, so 42,700 ms left shows "(42)秒".
                textSms.text = "(${millisUntilFinished/1000})秒"
                textSms.setTextColor(getColor(R.color.color_9))
            }

        }.start()
    }
}
