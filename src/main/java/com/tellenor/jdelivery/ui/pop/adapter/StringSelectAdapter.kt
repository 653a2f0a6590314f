package com.tellenor.jdelivery.ui.pop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.databinding.ItemSingleStringBinding

/**
 * Rows of SingleStringSelectPopView, one string each. There is no selected state: a click picks
 * the row and closes the popup.
 */
class StringSelectAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_single_string, list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // bind throws if the row lacks the string view; the text is replaced on every reuse of the
        // holder.
        ItemSingleStringBinding.bind(holder.itemView).atvString.text = item
    }
}
