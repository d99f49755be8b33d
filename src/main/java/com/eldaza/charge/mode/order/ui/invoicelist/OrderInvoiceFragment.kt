/*
 * Shows a paged list of orders for invoicing and, when the tab index is 0, lets the user select
 * orders and continue to the electronic invoice screen with their total and ids. configView wires
 * the refresh layout, the two status tabs, the select-all box and the adapter. Every reload goes
 * through onRefreshRequestData, which resets the page and selection state before asking the
 * presenter. The presenter answers through getInVoiceListData, getDataEmpty or getDataFail, which
 * stop the refresh animations and either advance pageIndex or switch to the empty layout.
 * fragIndex comes from the arguments in beforeSetContentView, so it is set before configView
 * builds the adapter.
 */
package com.eldaza.charge.mode.order.ui.invoicelist

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.eldaza.charge.mode.order.R
import com.eldaza.charge.mode.order.databinding.OrdInvoiceListFragmentBinding
import com.eldaza.charge.mode.order.repository.RepositoryProvider
import com.eldaza.charge.mode.order.ui.bean.OrderInvoiceListBean
import com.eldaza.charge.mode.order.ui.invoice.ElecInvoiceInfoActivity
import com.eldaza.chezhubang.base.base.core.BaseAppFragment
import com.eldaza.chezhubang.base.utils.StringUtils
import com.eldaza.chezhubang.base.widget.SmartRecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class OrderInvoiceFragment : BaseAppFragment<OrderInvoiceListPresenter>(), OrderInvoiceListContract.View {

    private lateinit var mBinding: OrdInvoiceListFragmentBinding
    private lateinit var mAdapter: OrderInvoiceAdapter
    /**
     * Read from the "index" argument. Only 0 shows the bottom bar and makes items selectable.
     */
    private var fragIndex = 0
    private var chooseAllChecked = false
    private val PAGE_SIZE = 10

    private val PAGE_INIT_INDEX = 1

    /**
     * The 1-based page to request next. It advances only after a page arrives, so load-more always
     * asks for the page after the last one loaded.
     */
    private var pageIndex = PAGE_INIT_INDEX

    /**
     * Either 0 or 1, set by the two status tabs. It is sent to the presenter and passed on to the
     * invoice screen.
     */
    var currentStatus = 0

    override fun initData() {
    }

    override fun configView() {

        // the presenter attaches itself to this view
        OrderInvoiceListPresenter(this, RepositoryProvider.providerOrderRepository())

        // Pull-to-refresh and load-more stay off until the first page arrives, when
        // getInVoiceListData turns both on.
        mBinding.invoiceRefreshLayout.setEnableLoadMore(false)
        mBinding.invoiceRefreshLayout.setEnableRefresh(false)
        mBinding.invoiceRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter?.getListData(fragIndex, currentStatus, PAGE_SIZE, pageIndex)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                onRefreshRequestData()
            }
        })

        mBinding.invoiceRecyclerView.setOnSmartRecyclerViewRefreshListener(object : SmartRecyclerView.OnSmartRecyclerViewRefreshListener{
            override fun onClickRecyclerErrorViewRefresh() {
                onRefreshRequestData()
            }
        })

        // Any index other than 0 hides the whole selection bar.
        onShowBottomLayout(fragIndex)

        mBinding.invoiceChooseAll.setOnClickListener {
            onAllClick()
        }

        mBinding.invoiceNextBtn.setOnClickListener {
            onNextClick()
        }

        mAdapter = OrderInvoiceAdapter(fragIndex)
        // Only tab 0 gets a click listener, so items on other tabs cannot be selected.
        if (fragIndex == 0) {
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.setItemChecked(position)
                showOrderText(mAdapter.getSaveDataList())
                // The box is checked only when every loaded item is selected. For example, 3 of 10
                // selected leaves it unchecked.
                mBinding.invoiceChooseAll.isChecked = mAdapter.getSaveDataList().size == mAdapter.getData().size
                chooseAllChecked = mBinding.invoiceChooseAll.isChecked
            }
        }
        mBinding.invoiceRecyclerView.getRecyclerView().layoutManager = LinearLayoutManager(context)
        mBinding.invoiceRecyclerView.getRecyclerView().adapter = mAdapter

        mBinding.apply {
            chargingOrderTV.setOnClickListener {
                // Tapping the tab that is already active does nothing. Switching tabs restyles
                // both tabs and reloads from page 1.
                if (currentStatus != 0) {
                    currentStatus = 0
                    chargingOrderTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_colorPrimary))
                    chargingOrderTV.setBackgroundResource(R.drawable.ord_shape_white_24dp_bg)
                    timeOutOrderTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_color_333))
                    timeOutOrderTV.background = null
                    onRefreshRequestData()
                }
            }

            timeOutOrderTV.setOnClickListener {
                if (currentStatus != 1) {
                    currentStatus = 1
                    timeOutOrderTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_colorPrimary))
                    timeOutOrderTV.setBackgroundResource(R.drawable.ord_shape_white_24dp_bg)
                    chargingOrderTV.setTextColor(ContextCompat.getColor(requireContext(), R.color.base_color_333))
                    chargingOrderTV.background = null
                    onRefreshRequestData()
                }
            }
        }
    }

    /**
     * Clears the selection and the summary before the request, so a new status or reload never
     * carries over orders chosen earlier.
     */
    internal fun onRefreshRequestData() {
        mAdapter.clearAllItemChecked()
        showOrderText(null)
        chooseAllChecked = false
        pageIndex = PAGE_INIT_INDEX
        // Undoes an earlier finishLoadMoreWithNoMoreData so the new list can page again.
        mBinding.invoiceRefreshLayout.setNoMoreData(false)
        mPresenter?.getListData(fragIndex, currentStatus, PAGE_SIZE, pageIndex)
    }

    /**
     * Reloads on every resume, so returning from the invoice screen refreshes the list and drops
     * the selection.
     */
    override fun onResume() {
        super.onResume()
        initRefundCauseView()
    }

    private fun initRefundCauseView() {
        onRefreshRequestData()
    }

    override fun setContentView(): View {
        val root = View.inflate(mContext, R.layout.ord_invoice_list_fragment, null)
        // Throws if the inflated layout has no data binding.
        mBinding = DataBindingUtil.bind(root)!!
        return root
    }

    override fun beforeSetContentView() {
        val args = arguments
        args?.let {
            // With no arguments, fragIndex stays 0.
            fragIndex = it.getInt(CURR_INDEX, 0)
        }
    }

    private fun onShowBottomLayout(currIndex: Int) {
        // getDataEmpty passes 1 here to hide the bar even on tab 0.
        val visibility = if (currIndex == 0) View.VISIBLE else View.GONE
        mBinding.invoiceBottomLayout.visibility = visibility
        mBinding.invoiceBottomLine.visibility = visibility
        mBinding.invoiceChooseAll.visibility = visibility
        mBinding.invoiceNextBtn.visibility = visibility
        mBinding.invoiceOrderNum.visibility = visibility
    }

    /**
     * Counts and sums payMoney over the given orders. A null or empty list shows a count of 0 and
     * an amount of 0.00. For example, orders of 12.5 and 7.5 give a count of 2 and
     * getPercent(20.0, 2) as the amount. The text is updated only on tab 0.
     */
    private fun showOrderText(data: List<OrderInvoiceListBean.ResultBean.RecordsBean>?) {
        if (fragIndex == 0) {
            var money = 0.0
            var num = 0
            if (data != null && data.isNotEmpty()) {
                num = data.size
                for (obj in data) {
                    money += obj.payMoney
                }
            }
            val orderNumSpan =  ForegroundColorSpan(Color.parseColor("#FF5F0F"))
            val orderMoneySpan = ForegroundColorSpan(Color.parseColor("#FF5F0F"))

            val spannableString = SpannableStringBuilder(num.toString())
            spannableString.setSpan(orderNumSpan,0,spannableString.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.append("个订单,共")
            val start = spannableString.length
            // A total of exactly 0.0 uses the fixed text rather than the formatter.
            val resultMoney = if (money == 0.0) "0.00" else StringUtils.getPercent(money, 2)
            spannableString.append(resultMoney)
            spannableString.setSpan(orderMoneySpan,start,spannableString.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.append("元")

            mBinding.invoiceOrderNum.text = spannableString
        }
    }

    /**
     * Sends the selected orders' ids, joined by commas, together with their total formatted to two
     * places. If nothing is selected, it shows a prompt instead.
     */
    private fun onNextClick() {
        if (!mAdapter.getSaveDataList().isEmpty()) {
            var totalMoney = 0.0
            val sb = StringBuilder()
            for (obj in mAdapter.getSaveDataList()) {
                totalMoney += obj.payMoney
                sb.append(obj.orderId).append(",")
            }
            // Each id is followed by a comma, so the last character is always a trailing comma.
            // For example, ids 5 and 9 build "5,9," and this turns it into "5,9".
            sb.deleteCharAt(sb.length - 1)
            activity?.let {
                ElecInvoiceInfoActivity.startActivity(it as Activity, StringUtils.getPercent(totalMoney, 2), sb.toString(), currentStatus)
            }
        } else {
            showToast("请选择开票订单")
        }

    }

    private fun onAllClick() {
        // If the click left the checkbox unchecked, the selection is cleared. Otherwise every
        // item is selected. The checkbox is then set to the stored flag.
        if (!mBinding.invoiceChooseAll.isChecked) {
            chooseAllChecked = false
            mAdapter.clearAllItemChecked()
        } else {
            chooseAllChecked = true
            mAdapter.setAllItemChecked()
        }
        mBinding.invoiceChooseAll.isChecked = chooseAllChecked
        showOrderText(mAdapter.getSaveDataList())
    }

    /**
     * On the first page, it shows the empty layout, hides the bar and greys the list background.
     * On later pages it only marks that no more data remains.
     */
    override fun getDataEmpty() {
        onLoadDataOver()
        if (pageIndex == PAGE_INIT_INDEX) {
            setEmptyView(true)
            onShowBottomLayout(1)
            mBinding.invoiceRecyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_color_f9f9f9))
        }
        mBinding.invoiceRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * A failure after the first page keeps the rows already shown and only stops the animations.
     */
    override fun getDataFail() {
        onLoadDataOver()
        if (pageIndex == PAGE_INIT_INDEX) {
            mBinding.invoiceRefreshLayout.setEnableLoadMore(false)
            setEmptyView(true)
        }
    }

    /**
     * Restores the bar and the white background that an earlier empty result may have changed.
     */
    override fun getInVoiceListData(data: List<OrderInvoiceListBean.ResultBean.RecordsBean>) {
        onLoadDataOver()
        onShowBottomLayout(fragIndex)
        mBinding.invoiceRecyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_white))
        mBinding.invoiceRefreshLayout.setEnableLoadMore(true)
        mBinding.invoiceRefreshLayout.setEnableRefresh(true)
        // The first page replaces the adapter data and later pages are appended.
        if (pageIndex == PAGE_INIT_INDEX) {
            mAdapter.setNewData(data)
            mBinding.invoiceRecyclerView.showRecyclerView()
        } else {
            mAdapter.addData(data)
        }
        // The flag is reset to false no matter what the box shows. This means a select-all tap is
        // judged only by the box's new state.
        chooseAllChecked = false
        // Appended items count toward getData, so the box is rechecked against the larger list.
        mBinding.invoiceChooseAll.isChecked = mAdapter.getSaveDataList().size == mAdapter.getData().size
        pageIndex++
        setEmptyView(false)
    }

    private fun onLoadDataOver() {
        mBinding.invoiceRefreshLayout.finishLoadMore()
        mBinding.invoiceRefreshLayout.finishRefresh()
    }

    /**
     * The refresh layout and the empty layout are never both visible.
     */
    private fun setEmptyView(empty: Boolean) {
        if (empty) {
            showEmptyView()
        } else {
            showNotEmptyView()
        }
    }

    private fun showEmptyView() {
        gone(mBinding.invoiceRefreshLayout)
        visible(mBinding.layoutEmpty)
    }

    private fun showNotEmptyView() {
        gone(mBinding.layoutEmpty)
        visible(mBinding.invoiceRefreshLayout)
    }

    companion object {
        @JvmStatic
        private val CURR_INDEX = "index"

        /**
         * Stores the index under CURR_INDEX, which beforeSetContentView reads back.
         */
        fun newInstance(fragIndex: Int): OrderInvoiceFragment {
            val fragment = OrderInvoiceFragment()
            val args = Bundle()
            args.putInt(CURR_INDEX, fragIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
