/*
 * Runs the login screen, where the user signs in either with an SMS code or with a phone number
 * and password. Three flags hold the screen state: the login mode, whether the password is shown,
 * and whether the agreement is accepted. Click handlers check these flags and the inputs, then
 * pass the request to the view model. Observers on the view model's results save the user and pick
 * the next screen. Text watchers and mode changes restyle the login button as the inputs change.
 */
package com.tellenor.jdelivery.module.login.view

import android.app.ActivityManager
import android.text.Editable
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.databinding.ActivityLoginBinding
import com.tellenor.jdelivery.module.login.model.LoginViewModel
import com.tellenor.jdelivery.module.main.MainActivity
import com.tellenor.jdelivery.module.mine.view.KYCActivity
import com.tellenor.jdelivery.module.mine.view.KYCResultActivity
import com.tellenor.jdelivery.util.SimpleTextWatcher
import com.tellenor.jdelivery.util.ext.asAgreement
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.showOrHide
import com.tellenor.jdelivery.util.ext.textStringTrim
import org.jetbrains.anko.startActivity

class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Only changeUi writes this, and it is only passed 0 or 1, so the else branches elsewhere mean
     * password mode.
     */
    private var loginType = 0 //0 短信 1 账号
    private var pwdIsShow = false
    /**
     * Starts false, so login is refused until the agreement row has been tapped an odd number of
     * times.
     */
    private var isAgree = false

    /**
     * Back does not return to a previous screen; it closes the whole app through exitApp.
     */
    override fun onBackPressed() {
        exitApp()
    }

    override fun init() {
        hideToolBar()
        mViewBinding.atvLoginAgree.asAgreement(this)
    }

    override fun initListener() {

        with(mViewBinding) {
            llLoginAgree.clicks {
                changeAgree()
            }

            atvAccountForget.clicks {
                startActivity<ForgetActivity>()
            }

            atvPasswordLogin.clicks {
                changeUi(1)
            }

            atvSmsLogin.clicks {
                changeUi(0)
            }



            // Checks run in a fixed order: agreement first, then the phone format, then the mode.
            // In SMS mode the result comes back through sendModel, and in password mode through
            // loginModel.
            rtvLogin.clicks {
                if (isAgree) {
                    val phone = aetLoginPhone.textStringTrim()

                    if (!RegexUtils.isMobileSimple(phone)) {
                        showToast("请输入正确的手机号")
                        return@clicks
                    }

                    if (loginType == 0) {
                        mViewModel.sendSmsCode(phone, "QSZCYZ")
                    } else {
                        val pwd = aetLoginPsw.textStringTrim()

                        if (pwd.isEmpty()) {
                            showToast("密码不能为空")
                            return@clicks
                        }

                        mViewModel.accountLogin(phone, pwd)
                    }

                } else {
                    showToast("请阅读并同意聚猫 骑手协议 和 隐私政策 ")
                }
            }

            // The flag flips separately from showOrHide, so the icon matches the field only while
            // nothing else toggles the field's visibility.
            aivLoginPsw.clicks {
                pwdIsShow = !pwdIsShow
                aetLoginPsw.showOrHide()
                showPwdAiv()
            }

            // Both watchers restyle the button on every edit, because its enabled look depends on
            // both fields.
            aetLoginPhone.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    changeLoginStyle()
                }
            })

            aetLoginPsw.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    changeLoginStyle()
                }
            })
        }
    }

    override fun initObserve() {

        with(mViewModel) {
            // Null results are ignored. The user info is saved before any navigation. A shop_id of
            // 0 goes to JoinActivity whatever the status is; otherwise status 0 goes to KYC, 2
            // goes to main, and any other status goes to the result screen with that status.
            loginModel.observe(this@LoginActivity, {
                if (it != null) {
                    DataManager.saveUserInfo(it.data)
                    if (it.data.shop_id == 0) {
                        startActivity<JoinActivity>()
                    } else {
                        when (it.data.status) {
                            0 -> {                  //未认证
                                startActivity<KYCActivity>()
                            }
                            2 -> {                   //认证成功
                                startActivity<MainActivity>()
                            }
                            else -> {
                                startActivity<KYCResultActivity>("kycResult" to it.data.status, "kycPrompt" to "")
                            }
                        }
                    }
                    // Runs after every branch, so pressing back on the next screen does not return
                    // here.
                    finish()
                }
            })

            // Any value sent on sendModel triggers navigation; the value itself is not read.
            sendModel.observe(this@LoginActivity, { goVerification() })
        }
    }

    private fun changeAgree() {
        isAgree = !isAgree
        mViewBinding.aicLoginCheck.setImageResource(if (isAgree) R.drawable.ic_radio_s else R.drawable.ic_radio_n)
    }

    /**
     * For example, type 1 shows the password row and the SMS link, hides the SMS tag and the
     * password link, and sets the button text to login. The button is then restyled because each
     * mode has a different readiness rule.
     */
    private fun changeUi(type: Int) {
        loginType = type

        with(mViewBinding) {

            atvSmsTag.visibility = if (loginType == 0) View.VISIBLE else View.GONE
            llPswLogin.visibility = if (loginType == 1) View.VISIBLE else View.GONE
            atvSmsLogin.visibility = if (loginType == 1) View.VISIBLE else View.GONE
            atvPasswordLogin.visibility = if (loginType == 0) View.VISIBLE else View.GONE

            rtvLogin.text = if (loginType == 0) "获取短信验证码" else "登录"

            changeLoginStyle()
        }
    }

    private fun showPwdAiv() {
        mViewBinding.aivLoginPsw.setImageResource(if (pwdIsShow) R.drawable.icon_show_pwd else R.drawable.icon_hide_pwd)
    }

    private fun changeLoginStyle() {
        with(mViewBinding) {

            // This check only affects styling and counts length, not format. An 11-character
            // trimmed phone turns the button blue, while 10 characters keeps it grey. The regex
            // check happens only when the button is clicked.
            val isPhoneRight = !aetLoginPhone.text.isNullOrBlank() && aetLoginPhone.textStringTrim().length == 11
            val isPasswordRight = !aetLoginPsw.text.isNullOrBlank()

            if (loginType == 0) {
                rtvLogin.delegate.rvbackgroundColor = getColor(if (isPhoneRight) R.color.base_blue else R.color.color_d1)
                rtvLogin.setTextColor(getColor(if (isPhoneRight) R.color.white else R.color.color_9))
            } else {
                rtvLogin.delegate.rvbackgroundColor = getColor(if (isPhoneRight && isPasswordRight) R.color.base_blue else R.color.color_d1)
                rtvLogin.setTextColor(getColor(if (isPhoneRight && isPasswordRight) R.color.white else R.color.color_9))
            }
        }
    }

    /**
     * Finishes and removes every task of this app, not just this activity.
     */
    private fun exitApp() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val tasks = am.appTasks
        for (task in tasks) {
            task.finishAndRemoveTask()
        }
    }

    private fun goVerification() {
        // Passes the phone field's current text as it is to the verification screen, then closes
        // the login screen.
        startActivity<VerificationActivity>("phone" to "${mViewBinding.aetLoginPhone.text}")
        finish()
    }


}
