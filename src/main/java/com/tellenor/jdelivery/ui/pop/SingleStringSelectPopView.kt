/*
 * Bottom sheet, at most 400dp tall, with a title and a list of strings. Tapping a row reports its
 * position to the callback and closes the sheet. The close button closes it without reporting
 * anything.
 */
package com.tellenor.jdelivery.ui.pop

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.databinding.PopviewSingleStringSelectBinding
import com.tellenor.jdelivery.ui.pop.adapter.StringSelectAdapter
import com.tellenor.jdelivery.util.ext.clicks
import com.tellenor.jdelivery.util.ext.dp2pxInt
import com.lxj.xpopup.core.BottomPopupView

/**
 * 单项字符串选择
 */
class SingleStringSelectPopView(context: Context, stringList:MutableList<String>, val title:String, val function: (Int) -> Unit) : BottomPopupView(context) {

    private lateinit var viewBinding: PopviewSingleStringSelectBinding
    /**
     * Built straight from the constructor list, which the class does not keep as a field of its
     * own.
     */
    private val selectAdapter: StringSelectAdapter = StringSelectAdapter(stringList)

    override fun getImplLayoutId() = R.layout.popview_single_string_select

    override fun getMaxHeight() = dp2pxInt(400f)

    override fun onCreate() {
        viewBinding =
            PopviewSingleStringSelectBinding.bind(bottomPopupContainer.getChildAt(0))
        //适配标题
        viewBinding.atvSingleTitle.text=title
        viewBinding.rcvSingleString.adapter = selectAdapter
        viewBinding.rcvSingleString.layoutManager =
            LinearLayoutManager(viewBinding.rcvSingleString.context, LinearLayoutManager.VERTICAL, false)
        viewBinding.atvSingleClose.clicks {
            dismiss()
        }
        selectAdapter.setOnItemClickListener { adapter, view, position ->
            function(position)
            dismiss()
        }
    }
}
