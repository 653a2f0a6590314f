package com.tellenor.jdelivery.ui.pop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.data.bean.AreaStation
import com.tellenor.jdelivery.databinding.ItemSelectShopBinding

/**
 * Rows of ShopSelectPopView: name, full address and distance of each station, with a checked
 * radio icon on the one whose izSelect flag is set.
 */
class ShopSelectAdapter(list: MutableList<AreaStation>) :
    BaseQuickAdapter<AreaStation, BaseViewHolder>(R.layout.item_select_shop, list) {
    override fun convert(holder: BaseViewHolder, item: AreaStation) {
        // bind looks up the item_select_shop views each time and throws if one is missing.
        ItemSelectShopBinding.bind(holder.itemView).apply {
            atvItemShopName.text = item.name
            atvItemShopAddress.text = item.fullAddress()
            atvItemShopDistance.text = item.distance
            // Both icons are set on every call because holders are reused; setting only the
            // checked one would leave stale checks.
            aivShopSelect.setImageResource(
                if (item.izSelect) R.drawable.ic_radio_s else R.drawable.ic_radio_n
            )
        }
    }
}
