/*
 * Shows a screen that checks the fine location permission once its requests start. It closes
 * itself unless the permission is neither granted nor due a rationale, in which case it prompts
 * the user to open the app's settings page. Every exit goes through close, which clears
 * DataManager.showUniLocation so MyUniModule can open this screen again.
 */
package com.tellenor.jdelivery.uniapp

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.databinding.ActivityUniAppBinding
import com.tellenor.jdelivery.module.EmptyViewModel
import com.tellenor.jdelivery.util.XpopHelp

class UniAppActivity : BaseActivity<EmptyViewModel, ActivityUniAppBinding>() {
    // 须在Activity启动前注册
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            close()
        }

    override fun init() {
        hideToolBar()

    }

    private fun close() {
        DataManager.showUniLocation = false
        finish()
    }

    fun checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            close()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            close()
        } else {
            // The prompt's action opens this app's details page in system settings through
            // settingsLauncher.
            XpopHelp.showPrompt(this, "位置权限未开启", "请前往'设置’->'隐私'->'应用权限->位置信息") {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${packageName}"))
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                settingsLauncher.launch(intent)
            }
        }
    }

    override fun initRequest() {
        super.initRequest()
        // The permission check runs only after the base initRequest has finished.
        checkPermission()
    }

}
