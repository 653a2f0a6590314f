/*
 * Lets a user choose a new password after a phone-and-code step. init stores the phone and code
 * passed in the launching intent. The listeners show or hide the two password fields, check the
 * typed values, and send a valid pair to the view model together with the stored phone and code.
 * When the view model's forgetModel emits, the screen opens the login screen and closes itself.
 */
package com.tellenor.jdelivery.module.login.view

import androidx.appcompat.widget.AppCompatImageView

import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.databinding.ActivityNewPswBinding
import com.tellenor.jdelivery.module.login.model.LoginViewModel
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.showOrHide
import com.tellenor.jdelivery.util.ext.textStringTrim

import org.jetbrains.anko.startActivity

class NewPswActivity : BaseActivity<LoginViewModel, ActivityNewPswBinding>() {

    /**
     * Set in init from intent extras, so it is filled before the submit listener can send it.
     */
    lateinit var phone:String
    lateinit var code:String

    /**
     * Each flag tracks the eye icon of one field only, so the two fields toggle independently.
     */
    private var newPswShow = false
    private var againPswShow = false

    /**
     * Picks the eye icon from the flag passed in, so one helper serves both fields.
     */
    private fun showNewPwdAiv(show: Boolean, view:AppCompatImageView) {
        view.setImageResource(
            if (show) {
                R.drawable.icon_show_pwd
            } else {
                R.drawable.icon_hide_pwd
            }
        )
    }

    override fun init() {
        hideToolBar()
        // If the extra is absent, toString on the nullable value gives the text "null" rather than
        // throwing.
        phone = intent.getStringExtra("phone").toString()
        code = intent.getStringExtra("code").toString()
    }

    override fun initListener() {
        mViewBinding.apply {
            aivNewBack.clicks {
                finish()
            }
            aivNewPsw.clicks {
                // The flag is flipped before the icon is redrawn, so the icon shows the state that
                // showOrHide just applied.
                newPswShow = !newPswShow
                aetNewPsw.showOrHide()
                showNewPwdAiv(newPswShow,aivNewPsw)
            }
            aivAgainPsw.clicks {
                againPswShow = !againPswShow
                aetAgainPsw.showOrHide()
                showNewPwdAiv(againPswShow,aivAgainPsw)
            }
            rtvNewLogin.clicks {
                val mNewPsw =aetNewPsw.textStringTrim()
                // Both checks use trimmed text, so " abc" and "abc" count as equal. The empty
                // check runs first.
                if (mNewPsw.isEmpty()){
                    showToast("请输入密码")
                    return@clicks
                }
                val mAgainPsw = aetAgainPsw.textStringTrim()
                if (mNewPsw!=mAgainPsw){
                    showToast("两次输入的密码不一致")
                    return@clicks
                }
                mViewModel.sendFindPsw(
                        phone,
                        code,
                        mNewPsw,
                        mAgainPsw
                )
            }
        }
    }

    override fun initObserve() {
        // Any emitted value is taken as success, whatever it contains.
        mViewModel.forgetModel.observe(this) {
            startActivity<LoginActivity>()
            finish()
        }
    }
}
