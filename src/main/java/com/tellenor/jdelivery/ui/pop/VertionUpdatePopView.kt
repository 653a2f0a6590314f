/*
 * Centered update prompt that shows the version and size from a VersionModel and shows llForce
 * only when is_force is 0. Close dismisses the popup and then runs cancel. The update button
 * passes this popup to downLoad without dismissing it, so the caller can keep it open and feed
 * showProgress.
 */
package com.tellenor.jdelivery.ui.pop

import android.content.Context
import android.view.View
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.data.bean.VersionModel
import com.tellenor.jdelivery.databinding.PopVersionUpdateBinding
import com.tellenor.jdelivery.util.ext.clicks
import com.lxj.xpopup.core.CenterPopupView

class VertionUpdatePopView(
    context: Context,
    val bean: VersionModel,
    val downLoad: (VertionUpdatePopView) -> Unit,
    val cancel: () -> Unit
) : CenterPopupView(context) {

    lateinit var viewBinding: PopVersionUpdateBinding

    override fun getImplLayoutId(): Int = R.layout.pop_version_update

    override fun onCreate() {
        super.onCreate()
        viewBinding = PopVersionUpdateBinding.bind(contentView)
        viewBinding.apply {
            atvVersion.text = "是否升级到${bean.banben}版本?"
            // apkSize is integer-divided by 1024, so 20480 shows as 20.
            atvApkSize.text = "新版本大小:${bean.apkSize / 1024}MB"
            llForce.visibility = if (bean.is_force == 0) View.VISIBLE else View.GONE
            aivVersionClose.clicks {
                dismiss()
                cancel()
            }
            rtvUpdate.clicks {
                downLoad(this@VertionUpdatePopView)
            }
        }
    }

    /**
     * Needs onCreate to have bound viewBinding first. The first call makes the progress bar
     * visible, and every call sets its value.
     */
    fun showProgress(progress: Int) {
        if (viewBinding.pbDownload.visibility == View.GONE) viewBinding.pbDownload.visibility =
            View.VISIBLE
        viewBinding.pbDownload.progress = progress
    }
}
