/*
 * Shows the rider's name, avatar and account, and lets the rider change the avatar. Tapping the
 * avatar checks camera and album permission, asks for it if needed, then opens a picker. The
 * chosen image is uploaded, and its returned base_uri is saved as the "avatar" field. Each
 * completed update triggers queryUserInfo, and userModel then refreshes the views. queryUserInfo
 * also runs on every onResume.
 */
package com.tellenor.jdelivery.module.mine.view

import androidx.activity.result.contract.ActivityResultContracts
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.databinding.ActivityPersonalInfoBinding
import com.tellenor.jdelivery.module.login.view.SetPswActivity
import com.tellenor.jdelivery.module.mine.model.PersonalInfoViewModel
import com.tellenor.jdelivery.util.PermissionUtil
import com.tellenor.jdelivery.util.PictureSelectorUtils
import com.tellenor.jdelivery.util.XpopHelp
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.loadUrl
import org.jetbrains.anko.startActivity

class PersonalInfoActivity:BaseActivity<PersonalInfoViewModel,ActivityPersonalInfoBinding>() {
    /**
     * The granted map is ignored. Permissions are checked again through requestPermission(false),
     * so a second denial ends in a toast instead of another prompt.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            requestPermission(false)
        }

    /**
     * The avatar click uses the default true, which shows an explanatory dialog before the system
     * prompt. The permission callback passes false.
     */
    private fun requestPermission(request:Boolean = true) {
        if (PermissionUtil.haveCameraAndAlbum(this)) {
            selectUploadPicture()
        } else if (request) {
            XpopHelp.showCenterTip(this, "修改用户头像需要您的相机和存储权限", onSuccess = {
                it.dismiss()
                permissionLauncher.launch(PermissionUtil.cameraAndAlbum())
            })
        } else {
            showToast("用户拒绝授权，无法修改头像")
        }
    }

    private fun selectUploadPicture() {
        XpopHelp.showPhoto(this) {
            // Index 0 from the photo dialog takes a new photo. Any other index picks from the
            // album.
            when (it) {
                0 -> {
                    PictureSelectorUtils.photoAvatar(this) { list ->
                        if (list != null) {
                            // Only the first result's cropped path is uploaded. A null list
                            // uploads nothing.
                            mViewModel.uploadImage(list[0].cutPath)
                        }
                    }
                }
                else -> {
                        PictureSelectorUtils.selectAvatar(this) { list ->
                            if (list != null) {
                                mViewModel.uploadImage(list[0].cutPath)
                            }
                        }
                }
            }
        }
    }

    override fun init() {
        hideToolBar()
    }

    override fun initListener() {
        super.initListener()
        mViewBinding.aivUserBack.clicks {
            finish()
        }
        mViewBinding.rivUserAvatar.clicks {
            requestPermission()
        }
        mViewBinding.rlSetPsw.clicks {
            startActivity<SetPswActivity>()
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.userModel.observe(this){info->
            if (info!=null){
                mViewBinding.atvRiderName.text = info.name
                mViewBinding.rivUserAvatar.loadUrl(info.avatar)
                mViewBinding.atvRiderMobile.text = info.account

            }
        }
        mViewModel.uploadResult.observe(this){
            // The avatar update runs only when the upload result and its base_uri are both
            // non-null.
            it?.base_uri?.let { path->
                mViewModel.updateUserInfo("avatar",path)
            }
        }
        mViewModel.updateModel.observe(this){
            // Re-querying after any update makes userModel reload the views, for example to show
            // the new avatar.
            mViewModel.queryUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        // Running here refreshes the profile each time the screen returns to the foreground,
        // including on first display.
        mViewModel.queryUserInfo()
    }
}
