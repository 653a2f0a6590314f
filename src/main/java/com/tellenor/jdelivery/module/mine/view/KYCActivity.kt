/*
 * Collects a real name, an ID number, three ID photos and an agreement tick, then submits them
 * through KYCViewModel. Tapping an add area runs checkPermission, which records the slot in
 * pictureType and either opens the photo chooser or asks for permissions. The chosen file goes to
 * uploadImage, and the uploadResult observer fills whichever slot pictureType names at that
 * moment. Submitting checks every field in order and calls selfKyc; the kycModel observer then
 * opens KYCResultActivity and closes this screen.
 */
package com.tellenor.jdelivery.module.mine.view

import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.databinding.ActivityKycBinding
import com.tellenor.jdelivery.module.mine.model.KYCViewModel
import com.tellenor.jdelivery.util.PermissionUtil
import com.tellenor.jdelivery.util.PictureSelectorUtils
import com.tellenor.jdelivery.util.XpopHelp
import com.tellenor.jdelivery.util.ext.asKycAgree
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.loadUrl
import com.tellenor.jdelivery.util.ext.textStringTrim
import org.jetbrains.anko.startActivity

class KYCActivity : BaseActivity<KYCViewModel, ActivityKycBinding>() {

    /**
     * Only the llKycAgree click changes this flag, and submission is refused while it is false.
     */
    private var isAgree = false
    /**
     * This value is shared state. It is written before picking and read again when the upload
     * result arrives, so the photo goes to whichever slot was requested last.
     */
    var pictureType = TYPE_FONT //当前操作的图片：0是正面照，1是反面照，2是手持证件照
    /**
     * These fields hold the server's base_uri rather than the display uri; an empty string means
     * the photo is missing, and submission checks for that.
     */
    var fontImage = "" //用户的身份证正面照片
    var backgroundImage = ""//用户的身份证背面照片
    var handImage = ""//用户的手持证件照片


    // 使用Activity Result API来请求权限
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _ ->
        checkPermission(pictureType, false)
    }


    //检查并申请权限
    private fun checkPermission(type: Int, tip: Boolean = true) {
        // This is stored before the permission check so that both the launcher callback and the
        // upload observer know the target slot.
        pictureType = type
        //判断是否有相机和存储权限
        if (PermissionUtil.haveCameraAndAlbum(this)) {
            selectPicture()
        } else {
            if (tip) {
                XpopHelp.showCenterTip(
                    this,
                    "选择用户图片需要您的相机和存储权限",
                    onSuccess = {
                        it.dismiss()
                        permissionLauncher.launch(PermissionUtil.cameraAndAlbum())
                    }
                )
            } else {
                showToast("用户拒绝授权，无法上传身份证图片")
            }
        }
    }

    private fun selectPicture() {
        XpopHelp.showPhoto(this) {
            // A value of 0 takes the camera path; any other choice opens the album.
            if (it == 0) {
                //拍照
                PictureSelectorUtils.photoId(this) { imgResult ->
                    imgResult?.let {
                        // The hand-held photo uploads the uncropped realPath, while the two ID
                        // sides upload cutPath. Only the first selected item is used.
                        val path = if (pictureType == TYPE_HAND) imgResult[0].realPath
                        else imgResult[0].cutPath
                        mViewModel.uploadImage(path!!)
                    }
                }
            } else {
                //选择相册
                PictureSelectorUtils.selectId(this) { imgResult ->
                    imgResult?.let {
                        val path = if (pictureType == TYPE_HAND) imgResult[0].realPath
                        else imgResult[0].cutPath
                        mViewModel.uploadImage(path!!)
                    }
                }
            }
        }
    }


    /**
     * The imagePath argument is only displayed, while uploadPath is kept for selfKyc. The else
     * branch covers TYPE_HAND and any other value.
     */
    private fun setImagePathAndShow(imagePath: String, uploadPath: String) {
        mViewBinding.apply {
            when (pictureType) {
                TYPE_FONT -> {
                    fontImage = uploadPath
                    rlAddFont.visibility = View.GONE
                    rlKycFont.visibility = View.VISIBLE
                    aivKycFont.loadUrl(imagePath)
                }

                TYPE_BACKGROUND -> {
                    backgroundImage = uploadPath
                    rlAddBackground.visibility = View.GONE
                    rlKycBackground.visibility = View.VISIBLE
                    aivKycBackground.loadUrl(imagePath)
                }

                else -> {
                    handImage = uploadPath
                    rlAddHand.visibility = View.GONE
                    rlKycHand.visibility = View.VISIBLE
                    aivKycHand.loadUrl(imagePath)
                }
            }

        }

    }


    override fun init() {
        hideToolBar()
        mViewBinding.atvKycAgree.asKycAgree(this)//让签署协议后部分文字可以点击跳转
    }

    override fun initListener() {
        super.initListener()

        mViewBinding.apply {
            aivKycBack.clicks {
                finish()
            }
            rlAddFont.clicks {
                checkPermission(TYPE_FONT)
            }
            rlAddBackground.clicks {
                checkPermission(TYPE_BACKGROUND)
            }
            rlAddHand.clicks {
                checkPermission(TYPE_HAND)
            }
            llKycAgree.clicks {
                isAgree = !isAgree
                aivKycAgree.setImageResource(
                    if (isAgree) R.drawable.ic_radio_s
                    else R.drawable.ic_radio_n
                )
            }
            // Clearing the path makes the submit check fail again and brings back the add area;
            // the old image only stays hidden.
            aivDeleteFont.clicks {
                fontImage = ""
                rlAddFont.visibility = View.VISIBLE
                rlKycFont.visibility = View.GONE
            }
            aivDeleteBackground.clicks {
                backgroundImage = ""
                rlAddBackground.visibility = View.VISIBLE
                rlKycBackground.visibility = View.GONE
            }
            aivDeleteHand.clicks {
                handImage = ""
                rlAddHand.visibility = View.VISIBLE
                rlKycHand.visibility = View.GONE
            }
            rtvSoonKyc.clicks {
                val realName = aetReal.textStringTrim()//真实姓名
                if (realName.isBlank()) {
                    Toast.makeText(this@KYCActivity, "请输入您的真实姓名", Toast.LENGTH_SHORT).show()
                    return@clicks
                }
                val idCard = aetId.textStringTrim()//身份证号
                // Only the length is checked, so an 18-character value passes whatever its
                // characters are, and a 17-character value is rejected.
                if (idCard.isBlank() || (idCard.length != 15 && idCard.length != 18)) {
                    Toast.makeText(this@KYCActivity, "请输入正确格式的身份证号", Toast.LENGTH_SHORT)
                        .show()
                    return@clicks
                }
                // The checks run in order: name, ID, photos, agreement. The first one that fails
                // shows a message and stops the submit.
                if (fontImage.isBlank() || backgroundImage.isBlank() || handImage.isBlank()) {
                    showToast("请按要求上传身份证图片")
                    return@clicks
                }
                if (!isAgree) {
                    showToast("请阅读并同意聚猫的各项协议")
                    return@clicks
                }
                // The name and ID are passed in trimmed form.
                mViewModel.selfKyc(realName, idCard, fontImage, backgroundImage, handImage)

            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.apply {
            uploadResult.observe(this@KYCActivity) {
                it?.let {
                    //任何一张图片上传成功，都会设置到对应的imageView上
                    setImagePathAndShow(it.uri, it.base_uri)
                }
            }

            // Every emission, whatever its value, opens the result screen with kycResult 1 and an
            // empty prompt. It then finishes this screen, so going back does not return to the
            // form.
            kycModel.observe(this@KYCActivity) {
                startActivity<KYCResultActivity>(
                    "kycResult" to 1,
                    "kycPrompt" to ""
                )
                finish()
            }
        }
    }

    companion object {
        /**
         * These values also select the branch in setImagePathAndShow.
         */
        const val TYPE_FONT = 0
        const val TYPE_BACKGROUND = 1
        const val TYPE_HAND = 2
    }

}
