/*
 * Handles the SMS code step of sign-in. The phone number comes in as an intent extra, and the
 * submit button takes on active colours once a code is typed. Submitting calls smsLogin on the
 * view model, and the result returns through loginModel, where the user info is saved and the next
 * screen is picked from shop_id and status. Resending asks the view model for a new code and
 * starts a 60-second countdown that keeps the resend link disabled.
 */
package com.tellenor.jdelivery.module.login.view

import android.os.CountDownTimer
import android.text.Editable
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.databinding.ActivityVerificationBinding
import com.tellenor.jdelivery.module.login.model.LoginViewModel
import com.tellenor.jdelivery.module.main.MainActivity
import com.tellenor.jdelivery.module.mine.view.KYCActivity
import com.tellenor.jdelivery.module.mine.view.KYCResultActivity
import com.tellenor.jdelivery.util.SimpleTextWatcher
import com.tellenor.jdelivery.util.ext.clicks

import org.jetbrains.anko.startActivity

class VerificationActivity :
    BaseActivity<LoginViewModel, ActivityVerificationBinding>() {
    lateinit var phone: String
    override fun init() {
        hideToolBar()
        // getStringExtra gives null when the extra is missing, and toString then yields the text
        // "null" rather than failing.
        phone = intent.getStringExtra("phone").toString()
        mViewBinding.atvSmsPhone.text = "验证码已发送至 +86 $phone"

    }

    override fun initListener() {
        mViewBinding.aivVerificationBack.clicks {
            finish()
        }
        mViewBinding.aetVerificationCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // Null or blank text gives grey colours, and any non-blank input gives a blue
                // background with white text; only the colours change, so the button still takes
                // clicks.
                mViewBinding.rtvSmsSubmit.delegate.setRvbackgroundColor(if (s.isNullOrBlank())getColor(R.color.color_d1) else getColor(R.color.base_blue))
                mViewBinding.rtvSmsSubmit.setTextColor(if (s.isNullOrBlank())getColor(R.color.color_9) else getColor(R.color.white))

            }
        })
        mViewBinding.atvResendSms.clicks {
            reSendSms()
        }
        mViewBinding.rtvSmsSubmit.clicks {
            // Surrounding spaces are dropped from the code that is sent to smsLogin.
            val verCode: String = mViewBinding.aetVerificationCode.text?.trim().toString()
            if (verCode.isBlank()) {
                Toast.makeText(this@VerificationActivity, "请填写验证码", Toast.LENGTH_SHORT).show()
            } else {
                mViewModel.smsLogin(phone, verCode)
            }
        }

    }

    override fun initObserve() {
        mViewModel.loginModel.observe(this) {
            if (it != null) {
                DataManager.saveUserInfo(it.data)
                // A shop_id of 0 opens JoinActivity; otherwise status 0 opens KYCActivity, 2 opens
                // MainActivity, and any other value, e.g. 1, opens KYCResultActivity with that
                // status passed along.
                if (it.data.shop_id == 0) {
                    startActivity<JoinActivity>()
                    finish()
                } else {
                    when(it.data.status){
                        0->startActivity<KYCActivity>()
                        2->startActivity<MainActivity>()
                        else->{
                            startActivity<KYCResultActivity>("kycResult" to it.data.status, "kycPrompt" to "")
                        }

                    }
                    finish()
                }
            }
        }
    }

    private fun reSendSms() {
    //调用接口
        mViewModel.sendSmsCode(phone,"QSZCYZ")
        // The countdown starts right after the request call, without waiting for its result.
        startCountdown(mViewBinding.atvResendSms)
    }

    /**
     * 倒计时
     * @param textSms TextView
     */
    fun startCountdown(textSms: AppCompatTextView) {
        // Counts down 60 s in 1 s ticks; the resend link stays disabled until onFinish, so e.g.
        // 45000 ms remaining shows "(45)秒". Kept as downTime, which is cancelled when the screen is
        // destroyed.
        downTime = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                textSms.isEnabled = false
                // Integer division, so 59400 ms shows "(59)秒".
                textSms.text = "(${millisUntilFinished / 1000})秒"
                textSms.setTextColor(getColor(R.color.color_9))
            }

            override fun onFinish() {
                textSms.isEnabled = true
                textSms.setTextColor(getColor(R.color.base_blue))
                textSms.text = getString(R.string.resend)
            }

        }.start()
    }

}
