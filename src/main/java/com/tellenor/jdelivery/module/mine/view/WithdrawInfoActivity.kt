/*
 * Shows the user's withdrawable balance and monthly income above a paged list of withdrawal
 * records that supports pull-to-refresh and load-more. onResume asks for user info and reloads
 * page 1. getRecord asks the view model for the page in pageIndex and, in its callback, stops the
 * layout's spinners. Pages arrive through infoModel, and setAdapterData merges them into
 * withdrawList. pageIndex and moreData are shared by the listeners and setAdapterData, so
 * pageIndex must be set before getRecord is called.
 */
package com.tellenor.jdelivery.module.mine.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellenor.jdelivery.base.BaseActivity
import com.tellenor.jdelivery.base.bean.PageBean
import com.tellenor.jdelivery.data.bean.WithdrawRecord
import com.tellenor.jdelivery.databinding.ActivityWithdrawInfoBinding
import com.tellenor.jdelivery.module.mine.adapter.WithdrawAdapter
import com.tellenor.jdelivery.module.mine.model.WithdrawVM
import com.tellenor.jdelivery.util.ext.clicks
import org.jetbrains.anko.startActivity

class WithdrawInfoActivity : BaseActivity<WithdrawVM, ActivityWithdrawInfoBinding>()  {

    /**
     * Current page, counted from 1. Resetting it to 1 before a fetch makes setAdapterData replace
     * the list instead of appending to it.
     */
    private var pageIndex =1
    /**
     * Copied from the last page's more flag. Load-more fetches another page only while this is 1.
     */
    private var moreData =0

    /**
     * Records gathered across all loaded pages. The adapter is handed this same list after every
     * page.
     */
    val withdrawList:MutableList<WithdrawRecord> = arrayListOf()
    val withdrawAdapter:WithdrawAdapter by lazy { WithdrawAdapter() }
    override fun init() {
        hideToolBar()

        setRvAdapter(mViewBinding.rcvWithdrawRecord,LinearLayoutManager(this, RecyclerView.VERTICAL, false),withdrawAdapter)
    }

    override fun initListener() {
        mViewBinding.apply {
            aivWInfoBack.clicks {
                finish()
            }
            rtvSoonWithdraw.clicks {
               startActivity<WithdrawActivity>()
            }
            srlWithdrawRecord.apply {
                // pull to refresh: reload the first page
                setOnRefreshListener {
                    pageIndex =1
                    getRecord()
                }
                // load more: next page only while more data remains
                setOnLoadMoreListener {
                    if (moreData == 1) {
                        pageIndex += 1
                        getRecord()
                    } else {
                        this.finishLoadMoreWithNoMoreData()
                    }
                }
            }

        }
    }

    /**
     * The callback finishes both refresh and load-more, so one path serves both gestures whichever
     * started the fetch.
     */
    private fun getRecord(){
        mViewModel.getWithdrawInfo(pageIndex.toString()) {
            mViewBinding.srlWithdrawRecord.apply {
                this.finishRefresh()
                this.finishLoadMore()
            }
        }
    }

    override fun initObserve() {
        mViewModel.apply {
            userModel.observe(this@WithdrawInfoActivity) {
                if (it != null) {
                    mViewBinding.apply {
                        atvWithdrawCash.text = it.money
                        atvMonthIncome.text = it.month_money
                    }
                }
            }

            infoModel.observe(this@WithdrawInfoActivity){
                if (it != null) {
                    setAdapterData(it)
                }
            }
        }
    }

    /**
     * Runs on every return to this screen, including coming back from WithdrawActivity, so the
     * balance and first page are fetched again.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getUserInfo()

        pageIndex =1
        getRecord()
    }

    /**
     * With pageIndex 1 and 20 old rows, the rows are cleared and the new page added; with
     * pageIndex 3, the page is appended. A null or empty page adds nothing, but page 1 still
     * clears the list.
     */
    private fun setAdapterData(bean: PageBean<WithdrawRecord>){
        moreData = bean.more
        if (pageIndex == 1 && withdrawList.isNotEmpty()) {
            withdrawList.clear()
        }
        if (bean.lists?.isNotEmpty() == true) {
            withdrawList.addAll(bean.lists)
        }
        withdrawAdapter.setNewInstance(withdrawList)
        withdrawAdapter.notifyDataSetChanged()

        // The empty placeholder shows only when no record is left after merging.
        mViewBinding.rlNoRecord.visibility = if (withdrawList.isEmpty()) View.VISIBLE else View.GONE
    }

}
