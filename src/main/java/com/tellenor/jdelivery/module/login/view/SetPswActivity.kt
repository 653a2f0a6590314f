/*
 * Lets a user set a password by typing it twice. On submit, both fields are trimmed. Empty or
 * mismatched input stops with a toast; otherwise both values go to the view model's setPsw. When
 * setModel emits, a success toast shows and the screen closes. A single eye toggle switches
 * visibility of the first field only, and showPsw keeps its icon in step.
 */
package com.tellenor.jdelivery.module.login.view

import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.databinding.ActivitySetPswBinding
import com.tellenor.jdelivery.module.login.model.SetPasswordVM
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.showOrHide
import com.tellenor.jdelivery.util.ext.textStringTrim

class SetPswActivity : BaseActivity<SetPasswordVM, ActivitySetPswBinding>() {

    /**
     * Flipped on each tap of the eye icon. showPwdAiv reads it, so the flip must happen before the
     * icon is redrawn.
     */
    private var showPsw = false

    private fun showPwdAiv(view: AppCompatImageView) {
        view.setImageResource(
            if (showPsw) {
                R.drawable.icon_show_pwd
            } else {
                R.drawable.icon_hide_pwd
            }
        )
    }

    override fun init() {
        hideToolBar()
        setDarkFont(true)
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.apply {
            aivSetPswBack.clicks {
                finish()
            }
            rtvSetPsw.clicks {
                val mSetPsw = aetSetPsw.textStringTrim()
                // Only the first field is checked for emptiness. The confirm field then has to
                // equal a non-empty value, so it cannot be empty either.
                if (mSetPsw.isEmpty()){
                    showToast("请输入密码")
                    return@clicks
                }
                val mSetConfirm = aetSetConfirm.textStringTrim()
                if (mSetPsw!=mSetConfirm){
                    Toast.makeText(this@SetPswActivity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show()
                    return@clicks
                }
                mViewModel.setPsw(
                        mSetPsw,
                        mSetConfirm
                )
            }
            // Only aetSetPsw changes visibility here; aetSetConfirm keeps whatever state it has.
            aivSetPsw.clicks {
                showPsw = !showPsw
                aetSetPsw.showOrHide()
                showPwdAiv(aivSetPsw)
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Any emitted value counts as success, whatever it contains.
        mViewModel.setModel.observe(this) {
            Toast.makeText(this@SetPswActivity, "密码设置成功", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
