package com.tellenor.jdelivery.util

import android.content.Context
import android.graphics.Color
import com.tellenor.jdelivery.data.bean.AreaStation
import com.tellenor.jdelivery.data.bean.VersionModel
import com.tellenor.jdelivery.ui.pop.CenterTipPopView
import com.tellenor.jdelivery.ui.pop.DealPopupView
import com.tellenor.jdelivery.ui.pop.MaintainPopView
import com.tellenor.jdelivery.ui.pop.PhotoPopView
import com.tellenor.jdelivery.ui.pop.PromptPopview
import com.tellenor.jdelivery.ui.pop.ShopSelectPopView
import com.tellenor.jdelivery.ui.pop.SingleStringSelectPopView
import com.tellenor.jdelivery.ui.pop.VertionUpdatePopView
import com.lxj.xpopup.XPopup

/**
 * Every helper builds its popup with XPopup.Builder(context), sets isDestroyOnDismiss(true),
 * attaches one view with asCustom and calls show, so any change to that chain affects every popup.
 */
object XpopHelp {

    /**
     *
     * 处理弹窗
     */
    fun showDeal(
        context: Context, webType: (Int) -> Unit, refuse: () -> Unit, function: () -> Unit
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(DealPopupView(context, { webType(it) }, { refuse() }, function))
            .show()
    }

    /**
     *
     * 居中提示框
     * @param content 提示内容
     * @param isBack: true 点击空白处可关闭弹窗
     */
    fun showCenterTip(
        context: Context,
        content: String,
        successColor: Int = Color.WHITE,
        isBack: Boolean = true,
        onCancel: () -> Unit = {},
        onSuccess: (CenterTipPopView) -> Unit,
        sureText: String = "确定"
    ) {
        // isBack sets both dismiss options, so the two settings always match here; the default of
        // true is the one case in this object where they can be true.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(isBack)
            .dismissOnTouchOutside(isBack)
            .asCustom(CenterTipPopView(context, successColor, content, onCancel, onSuccess, sureText))
            .show()
    }

    /**
     * 选择站点弹窗
     */
    fun showShopSelect(
        context: Context,
        list: List<AreaStation>,
        callBack: (shopId: String, shopName: String) -> Unit
    ) {
        // The shop id and name are relayed unchanged in the same order.
        XPopup.Builder(context).isDestroyOnDismiss(true).asCustom(
            ShopSelectPopView(
                context, list.toMutableList(),

                { shopId, shopName ->
                    callBack(shopId, shopName)
                })
        ).show()
    }

    /**
     * 选择照片弹窗
     */
    fun showPhoto(
        context: Context, onClick: (type: Int) -> Unit
    ) {
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .asCustom(PhotoPopView(context, onClick)).show()
    }

    /**
     * 版本更新弹窗
     */
    fun showVersionUpdate(
        context: Context, bean: VersionModel, downLoadCall: (VertionUpdatePopView) -> Unit,
        cancelCall: () -> Unit
    ) {
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .asCustom(VertionUpdatePopView(context, bean, { downLoadCall(it) }) { cancelCall() }).show()
    }

    /**
     * 提示弹窗
     */
    fun showPrompt(
        context: Context, title: String, content: String, callBack: () -> Unit
    ) {
        // Both are fixed to false, unlike showCenterTip's default, so this prompt is built the
        // same way as the maintenance popup.
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(PromptPopview(context, title, content, { callBack() }))
            .show()
    }

    /*维护弹窗*/
    fun showMaintainPop(
        context: Context, content: String, status: Int, onKnowCall: () -> Unit
    ) {
        // Same fixed false settings as showPrompt; status is handed to MaintainPopView unchanged,
        // with no check or range applied here.
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(MaintainPopView(context, content, status, { onKnowCall() }))
            .show()
    }

    /**
     * 选择 单选 String 弹窗
     */
    fun showSingleStringSelect(
        context: Context, list: List<String?>, title: String, callBack: (Int) -> Unit
    ) {
        // The callback receives an Int from SingleStringSelectPopView; list may hold null entries,
        // which show as empty strings.
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .asCustom(SingleStringSelectPopView(
                context, list.map { it.orEmpty() }.toMutableList(), title, { callBack(it) })).show()
    }

}
