/*
 * Bottom sheet for picking one AreaStation. It takes the starting choice from the izSelect flags
 * in shopList, lets taps move that flag between rows, and on confirm passes the chosen id and name
 * to the callback. selectIndex, shopId and shopName hold the current choice. The shopList entries
 * are changed in place so the adapter can redraw them.
 */
package com.tellenor.jdelivery.ui.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.data.bean.AreaStation
import com.tellenor.jdelivery.databinding.PopviewShopSelectBinding
import com.tellenor.jdelivery.ui.pop.adapter.ShopSelectAdapter
import com.tellenor.jdelivery.util.ext.clicks
import com.lxj.xpopup.core.BottomPopupView

class ShopSelectPopView(context: Context, val shopList: MutableList<AreaStation>, val function: (String,String) -> Unit) :
    BottomPopupView(context) {

    private lateinit var viewBinding: PopviewShopSelectBinding
    private val selectAdapter: ShopSelectAdapter = ShopSelectAdapter(shopList)
    /**
     * -1 means no row is selected yet.
     */
    private var selectIndex = -1
    var shopId = ""
    var shopName = ""
    override fun getImplLayoutId(): Int = R.layout.popview_shop_select

    override fun onCreate() {
        viewBinding = PopviewShopSelectBinding.bind(bottomPopupContainer.getChildAt(0))
        viewBinding.rcvSelectShop.adapter = selectAdapter
        viewBinding.rcvSelectShop.layoutManager =
            LinearLayoutManager(viewBinding.rcvSelectShop.context, LinearLayoutManager.VERTICAL, false)
        viewBinding.atvShopClose.clicks {
            dismiss()
        }
        viewBinding.rtvSelectShop.clicks {
            // A blank shopId means nothing was picked, so a toast is shown and the sheet stays
            // open.
            if (shopId.isBlank()) {
                ToastUtils.showLong("请选择支社店")
                return@clicks
            }else{
                function(shopId,shopName)
                dismiss()
            }
        }
        // If several entries arrive flagged, the last one wins: flags at 1 and 3 leave selectIndex
        // at 3.
        shopList.forEachIndexed {index, areaStation ->
            if (areaStation.izSelect) {
                selectIndex = index
                shopId = areaStation.id
                shopName = areaStation.name
            }

        }
        selectAdapter.setOnItemClickListener { adapter, view, position ->
            if (!shopList[position].izSelect) {
                if (selectIndex != -1) {
                    shopList[selectIndex].izSelect=false
                    adapter.notifyItemChanged(selectIndex)
                }
                selectIndex = position
                shopList[position].izSelect=true
                shopId=shopList[selectIndex].id
                shopName=shopList[selectIndex].name
                adapter.notifyItemChanged(selectIndex)
            }
        }
    }
}
