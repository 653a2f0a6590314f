/*
 * Entry screen that installs the system splash, fills device and version fields in DataManager,
 * then routes the user. On first run an agreement dialog appears. Accepting records consent,
 * initialises libraries and starts the countdown; declining closes the app's tasks. Once consent
 * is stored, maintenance info is requested instead, and its result either shows a notice, which
 * may exit, or starts the countdown. The countdown or the skip button either fetches user info,
 * whose result picks the next screen, or opens LoginActivity. timer is shared so that skip and
 * onDestroy can cancel it.
 */
package com.tellenor.jdelivery.module.splash

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.databinding.ActivitySplashBinding
import com.tellenor.jdelivery.module.login.view.JoinActivity
import com.tellenor.jdelivery.module.login.view.LoginActivity
import com.tellenor.jdelivery.module.main.MainActivity
import com.tellenor.jdelivery.module.mine.view.KYCActivity
import com.tellenor.jdelivery.module.mine.view.KYCResultActivity
import com.tellenor.jdelivery.module.web.view.WebActivity
import com.tellenor.jdelivery.util.LibraryHelp
import com.tellenor.jdelivery.util.UniAppUtil
import com.tellenor.jdelivery.util.XpopHelp
import com.tellenor.jdelivery.util.ext.clicks
import org.jetbrains.anko.startActivity
import java.util.UUID

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<SplashViewModel,ActivitySplashBinding>() {

    var timer: CountDownTimer? = null

    override fun initCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        installSplashScreen()
    }

    @SuppressLint("SetTextI18n")
    @Throws(PackageManager.NameNotFoundException::class)
    override fun init() {
        hideToolBar()

        DataManager.apply {
            // A random UUID is generated only when the stored id is blank; otherwise the existing
            // id is kept.
            deviceid = deviceid.ifBlank { UUID.randomUUID().toString() }
            versionName =  localVersion()
            versionCode = "4"
        }
        if (DataManager.isAgree) {
            mViewModel.getMaintainInfo()
        } else {
            // The first callback receives a link type and passes it to goWeb, the second exits the
            // app, and the third runs on acceptance.
            XpopHelp.showDeal(this, {
                goWeb(it)
            }, {
                exitApp()
            }, {
                DataManager.isAgree = true

                // Library setup happens here only after consent is recorded.
                LibraryHelp.init(this)
                UniAppUtil.init(application)
                toMainActivity()
            })
        }
    }

    /**
     * Type 0 opens the first agreement page with its title; any other value opens the second page.
     */
    private fun goWeb(type: Int) {
        val url = if (type==0) "http://delivery.example/mobile/pages/server_explan/server_explan?type=12" else "http://delivery.example/mobile/pages/server_explan/server_explan?type=11"
        val title = if (type==0) "骑手协议" else "隐私政策"
        WebActivity.start(this, url = url, title = title)
    }

    /**
     * Finishes and removes every task of this app, which closes the whole app rather than just
     * this activity.
     */
    private fun exitApp() {
        val mActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val list = mActivityManager.appTasks
        for (appTask in list) {
            appTask.finishAndRemoveTask()
        }
    }

    override fun initListener() {
        super.initListener()
        // Cancelling first keeps the countdown's onFinish from routing a second time after the
        // tap.
        mViewBinding.rtvSplashDown.clicks {
            timer?.cancel()

            if (DataManager.isLogin){
                mViewModel.getUserInfo()
            }else{
                startActivity<LoginActivity>()
                finish()
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.apply {
            // Routing rules: shop_id 0 opens JoinActivity. Otherwise status 0 opens KYCActivity
            // and status 2 opens MainActivity. Any other status first stores the first shop's name
            // and id when shop is not null, then opens KYCResultActivity with the status and
            // description as extras.
            userModel.observe(this@SplashActivity){
                if (it != null) {
                    if (it.shop_id == 0){
                        startActivity<JoinActivity>()
                    }else{
                        when(it.status){
                            0 ->  startActivity<KYCActivity>()
                            2 -> startActivity<MainActivity>()
                            else ->  {
                                it.shop?.let { shop ->
                                    DataManager.shopName = shop[0].name
                                    DataManager.shopId = shop[0].id
                                }
                                startActivity<KYCResultActivity>("kycResult" to it.status,"kycPrompt" to it.description)
                            }
                        }
                    }
                    // The splash closes only after a non-null user has been routed. A null value
                    // leaves it on screen.
                    finish()
                }
            }

            maintainModel.observe(this@SplashActivity){
                it?.let {
                    // With is_prompt 1, the notice is shown; when its callback fires, app_finish 1
                    // exits the app and anything else continues to the countdown. Any other
                    // is_prompt value skips the notice.
                    if (it.is_prompt == 1) {
                        XpopHelp.showMaintainPop(this@SplashActivity, it.prompt_content, it.app_finish,{
                            if (it.app_finish == 1) {
                                exitApp()
                            } else {
                                toMainActivity()
                            }
                        })
                    } else {
                        toMainActivity()
                    }
                }
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun localVersion(): String {
        // PackageInfo.versionName can be null, and toString then gives the text "null".
        return packageManager.getPackageInfo(packageName, 0).versionName.toString()
    }

    private fun toMainActivity(){
        mViewBinding.rtvSplashDown.visibility = View.VISIBLE

        // Two seconds in total with one-second ticks. onTick shows whole seconds by integer
        // division, so 1500 ms left displays 1.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onFinish() {
                // Same decision as the skip button, so both paths route the same way.
                if (DataManager.isLogin){
                    mViewModel.getUserInfo()
                }else{
                    startActivity<LoginActivity>()
                    finish()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                mViewBinding.rtvSplashDown.text = "跳过 ${millisUntilFinished/1000}"
            }
        }
        timer?.start()
    }

    override fun onDestroy() {
        // A screen closed during the countdown neither navigates nor fetches afterwards.
        timer?.cancel()
        super.onDestroy()
    }
}
