/*
 * Wraps the PictureSelector library so screens can open the camera or the gallery with preset
 * options and get the chosen media back through a Kotlin lambda. The general pickers (camera
 * photo, multi-select album) and the bitmap helper all send their LocalMedia results through
 * setList. setList picks one file path per item and turns it into UpdataFile name and path pairs,
 * so the listener receives both the converted list and the raw list. The avatar and ID-card
 * helpers skip that step: they fix a crop size through SizedCropEngine and hand the raw, possibly
 * null, LocalMedia list straight to the caller. In every picker, cancelling leaves the listener
 * uncalled.
 */
package com.tellenor.jdelivery.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import com.tellenor.jdelivery.base.bean.UpdataFile
import com.tellenor.jdelivery.util.ext.saveBitMap
import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig

/**
 *  @描述：   图片上传工具类
 */
object PictureSelectorUtils {

    /**
     * 拍照
     */
    fun createPhoto(
        activity: Activity,
        listener: (files: List<UpdataFile>, result: List<LocalMedia>) -> Unit
    ) {
        // Opens the camera for a single photo with a compression engine, so setList will usually
        // see a compressed path for the result.
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Each result item becomes an UpdataFile; for example, a compressed item at
                    // "/x/y/c.jpg" gives name "c.jpg" and that path.
                    val imgList = setList(result)
                    listener(imgList, result)
                }

                // Cancelling ends here without calling listener, so callers get no callback when
                // the user backs out.
                override fun onCancel() {

                }

            })
    }

    /**
     * 打开相册
     * @param context 当前页面
     * @param type 相册样式
     * @param selList 已经选中好的数据
     * @param imageMax 最大照片数
     * @param videoMax 最大视频数
     * @param filterMaxVideo 视频最大时长（秒）
     * @param filterMinVideo 视频最小时长（秒）
     * @param listener 监听器
     */
    fun openPhotoAlbum(
        context: Context,
        type: Int = SelectMimeType.ofImage(),
        selList: List<LocalMedia> = ArrayList(),
        imageMax: Int = 9,
        videoMax: Int = 9,
        filterMaxVideo: Int = 300,
        filterMinVideo: Int = 60,
        listener: (files: List<UpdataFile>, result: List<LocalMedia>) -> Unit
    ) {
        // Defaults allow images only, up to 9 items, with videos limited to 60 to 300 seconds;
        // selList is shown pre-selected, and both the compress and crop engines are set, so
        // setList may pick either a cut or a compressed path.
        PictureSelector.create(context)
            .openGallery(type)
            .setImageEngine(CoilEngine) // 首次使用记得初始化
            .setLanguage(LanguageConfig.CHINESE)//设置语言
            .setSelectedData(selList)//已经选中好的数据
            .setRecyclerAnimationMode(AnimationType.SLIDE_IN_BOTTOM_ANIMATION)//设置选择动画
            .setImageSpanCount(3)//设置列数
            .isDisplayCamera(false)//设置是否展示相机按钮
            .isPageStrategy(true)//设置分页模式
            .setSelectionMode(SelectModeConfig.MULTIPLE)//设置选择模式
            .setMaxSelectNum(imageMax)//设置最大照片数
            .setMinSelectNum(0)//设置最小照片数
            .setMaxVideoSelectNum(videoMax)//设置最大视频数
            .setMinVideoSelectNum(0)//设置最小视频数
            .setSelectMaxDurationSecond(filterMaxVideo)//设置视频最大时长
            .setSelectMinDurationSecond(filterMinVideo)//设置视频最小时长
            .isPreviewAudio(false)//设置是否预览音频
            .isPreviewImage(false)//设置是否预览图片
            .isPreviewVideo(false)//设置是否预览视频
            .isPreviewFullScreenMode(true)//设置开启预览全屏模式
            .isEmptyResultReturn(true)//设置开启直接返回，如果没数据就直接退出了
            .isOpenClickSound(false)//设置开启点击声音
            .isGif(true)//设置是否包含gif图片
            .isWebp(true)//设置是否包含Webp图片
            .isBmp(true)//设置是否包含Bmp图片
            .isMaxSelectEnabledMask(true)//设置底部列表蒙层
            .isAutomaticTitleRecyclerTop(true)//标题栏上下滑动列表回到顶部或隐藏
            .isFastSlidingSelect(true)//设置可以滑动选择
            .setCompressEngine(ImageFileCompressEngine())//设置压缩引擎
            .setCropEngine(ImageFileCropEngine()) // 裁剪功能
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Also runs when nothing was picked, since empty results are returned; setList
                // then yields an empty list.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val imgList = setList(result)
                    listener(imgList, result)
                }

                // No listener call on cancel, so callers keep their previous selection state.
                override fun onCancel() {

                }
            })
    }

    /**
     * 上传bitmap
     */
    fun addBitmap(
        bitmap: Bitmap,
        listener: (files: List<UpdataFile>, result: List<LocalMedia>) -> Unit
    ) {
        //1.保存图片
        val strPath = bitmap.saveBitMap()
        //2.保存至集合
        val lists = mutableListOf(
            LocalMedia().apply {
                // Only path is set on this fresh item, so setList reads it through the path branch
                // while realPath stays null.
                path = strPath
            })
        //3.参数处理
        listener(setList(lists), lists)
    }

    /**
     * Chooses one path per item in priority order: the crop path, then the compressed path, then
     * path when realPath is null, else realPath. A flag set with a null matching path throws
     * NullPointerException via !!. Empty input returns an empty list.
     */
    fun setList(result: List<LocalMedia>): List<UpdataFile> {
        val files = mutableListOf<UpdataFile>()
        for (media in result) {
            val url = when {
                media.isCut -> media.cutPath!!
                media.isCompressed -> media.compressPath!!
                media.realPath == null -> media.path!!
                else -> media.realPath!!
            }
            // Takes the text after the last slash, for example "/sdcard/DCIM/a.jpg" gives "a.jpg";
            // with no slash, lastIndexOf is -1, so the start is 0 and the whole string is kept.
            val fileName =
                url.substring(url.lastIndexOf("/") + 1, url.length)
            // File name comes first and the full path second in each UpdataFile.
            files.add(UpdataFile(fileName, url))
        }
        return files
    }

    /**
     * 头像拍照
     */
    fun photoAvatar(
        context: Context,
        listener: ((result: ArrayList<LocalMedia>?) -> Unit)
    ) {
        // Crops the camera photo to 200 by 200 (a 1:1 ratio) and passes the raw result without
        // setList, so callers read the crop path themselves.
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            //宽高比例1:1（头像）
            .setCropEngine(SizedCropEngine(200, 200, false))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Result is nullable here, unlike the setList-based pickers, so listener must
                // handle null.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    listener(result)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 选择相册剪裁
     */
    fun selectAlbum(
        context: Context,
        number: Int,
        width: Int = 200,
        height: Int = 200,
        listener: ((result: ArrayList<LocalMedia>?) -> Unit)
    ) {
        // number caps how many images can be picked, and each is cropped to width by height, 200
        // by 200 by default; this is the only crop call here that passes true as the third
        // argument.
        PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
            .setCropEngine(SizedCropEngine(width, height, true))
            .setMaxSelectNum(number)
            .setImageEngine(CoilEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    listener(result)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 头像选择
     */
    fun selectAvatar(
        context: Context,
        listener: ((result: ArrayList<LocalMedia>?) -> Unit)
    ) {
        // Limits the gallery to one image and crops it to 200 by 200.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            //宽高比例1:1（头像）
            .setCropEngine(SizedCropEngine(200, 200, false))
            .setMaxSelectNum(1)
            .setImageEngine(CoilEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    listener(result)
                }
                override fun onCancel() {

                }
            })
    }

    /**
     * 身份证相册照片选择
     */
    fun selectId(
        context: Context,
        listener: ((result: ArrayList<LocalMedia>?) -> Unit)
    ) {
        // Crop size 316 by 200 gives a 1.58 width-to-height ratio, which is 200/316 ≈ 0.63 as the
        // existing note says; only one image can be picked.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            //宽高比例1:0.63（身份证）
            .setCropEngine(SizedCropEngine(316, 200, false))
            .setMaxSelectNum(1)
            .setImageEngine(CoilEngine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    listener(result)
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 拍身份证
     */
    fun photoId(
        context: Context,
        listener: ((result: ArrayList<LocalMedia>?) -> Unit)
    ) {
        // Same 316 by 200 crop as selectId, but the photo comes from the camera.
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            //宽高比例1:0.63（身份证）
            .setCropEngine(SizedCropEngine(316, 200, false))
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    listener(result)
                }

                override fun onCancel() {

                }
            })
    }
}
