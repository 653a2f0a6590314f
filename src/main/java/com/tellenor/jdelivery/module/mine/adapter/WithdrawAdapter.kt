/*
 * Binds each withdrawal record into an item_withdraw_record row: convert writes the title with its
 * status text, the time and a plus-prefixed amount, hides one view on the first row and sets a
 * status icon chosen by getIcon.
 */
package com.tellenor.jdelivery.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.data.bean.WithdrawRecord

class WithdrawAdapter :
    BaseQuickAdapter<WithdrawRecord, BaseViewHolder>(R.layout.item_withdraw_record) {
    override fun convert(holder: BaseViewHolder, item: WithdrawRecord) {
        holder.setText(R.id.atv_item_withdraw_name, item.desc + "(" + item.status_text + ")")
        holder.setText(R.id.atv_item_withdraw_time, item.create_time)
        holder.setText(R.id.atv_item_withdraw_income, "+" + item.money)

        // v_item_withdraw is gone only at absolute position 0, so every row except the first shows
        // it.
        holder.setGone(R.id.v_item_withdraw, holder.absoluteAdapterPosition == 0)
        holder.setImageResource(R.id.aiv_item_withdraw, getIcon(item.status))
    }

    private fun getIcon(status: Int): Int {
        // Status 3 gives ic_complete, 4 gives ic_falis, and any other value, such as 1, falls back
        // to ic_wait.
        return when (status) {
            3 -> R.mipmap.ic_complete
            4 -> R.mipmap.ic_falis
            else -> R.mipmap.ic_wait
        }
    }
}
