/*
 * Handles a cash withdrawal form. initRequest fetches the withdrawal config, and the configModel
 * observer fills in the balance and the prompt text. On submit, the real name and the account are
 * checked to be non-blank before cashWithdrawal is called. A non-null withdrawModel result shows a
 * success toast and closes the screen.
 */
package com.tellenor.jdelivery.module.mine.view

import android.widget.Toast
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.data.bean.WithdrawConfig
import com.tellenor.jdelivery.databinding.ActivityWithdrawBinding
import com.tellenor.jdelivery.module.mine.model.WithdrawVM
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.textStringTrim

class WithdrawActivity:BaseActivity<WithdrawVM,ActivityWithdrawBinding>() {
    private fun setData(bean: WithdrawConfig){
        mViewBinding.atvAmount.text = bean.user_money
        mViewBinding.atvWithdrawConfig.text = bean.prompt
    }


    override fun init() {
        hideToolBar()
    }

    override fun initListener() {
        mViewBinding.aivWithdrawBack.clicks {
            finish()
        }
        mViewBinding.atvAllWithdraw.clicks {
            // Copies the displayed balance text, as filled from user_money, into the amount field
            // unchanged.
            mViewBinding.aetAmount.setText(mViewBinding.atvAmount.text)
        }
        mViewBinding.rtvSureWithdraw.clicks {
            val name = mViewBinding.aetRealName.textStringTrim()
            // Name is checked before account. Each failure shows a toast and leaves the click
            // handler early, so no request is sent.
            if (name.isBlank()) {
                Toast.makeText(this, "请输入您的真实姓名", Toast.LENGTH_SHORT).show()
                return@clicks
            }
            val account = mViewBinding.aetAccount.textStringTrim()
            if (account.isBlank()) {
                Toast.makeText(this, "请输入您的支付宝账户", Toast.LENGTH_SHORT).show()
                return@clicks
            }
            val amount = mViewBinding.aetAmount.textStringTrim()
            // The amount is passed as trimmed text, with no blank check, in the order amount,
            // name, account.
            mViewModel.cashWithdrawal(amount, name, account)
        }
    }

    override fun initObserve() {
        mViewModel.configModel.observe(this){
            if (it!=null){
                setData(it)
            }
        }
        mViewModel.withdrawModel.observe(this){
            // A null result leaves the form open for another attempt.
            if (it!=null){
                Toast.makeText(this,"提现申请成功",Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun initRequest() {
        super.initRequest()
        mViewModel.getWithdrawConfig()
    }
}
