/*
 * Shows the user's messages as a paged list with pull-to-refresh and load-more, backed by a
 * presenter that answers each loadData(page, limit) call through loadDataSuc or loadDataErr. mPage
 * tracks the last page requested, and those callbacks use it to choose between replacing and
 * appending rows. The unread count comes from the "count" intent extra, is shown in tvCount, and
 * drops by one each time a single message is marked read on the server. initRecyclerView reads
 * that count, so getIntentFromIntent has to have run before configView.
 */
package com.eldaza.charge.mode.message.ui.message

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldaza.charge.mode.message.R
import com.eldaza.charge.mode.message.databinding.MsgActivityMessageBinding
import com.eldaza.charge.mode.message.repository.RepositoryProvider
import com.eldaza.charge.mode.message.router.ComponentService
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.util.SchemeUtil
import com.eldaza.chezhubang.base.utils.FunctionUtils
import com.eldaza.chezhubang.base.utils.ViewUtils
import com.eldaza.chezhubang.base.utils.manager.MMKVManager

class MessageActivity : BaseAppActivity<MessageFragContract.Presenter>(), MessageFragContract.View {

    private val list: MutableList<Message.ResultBean> = mutableListOf()
    /**
     * Never decremented below zero; only changed by the intent extra and showUpdateMessageStatus.
     */
    private var unReadMessageCountNum: Int = 0
    private var mPage = 1
    private val mLimit = 10

    private lateinit var mBinding: MsgActivityMessageBinding
    private lateinit var mAdapter: MessageAdapter

    override fun getIntentFromIntent() {
        intent?.extras?.getInt("count")
                ?.let { unReadMessageCountNum = it }
    }

    override fun getIntentFromScheme() {}

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.msg_activity_message)
    }

    override fun configView() {
        mBinding.titleBar.setLeftClickListener {
            finish()
        }
        mBinding.titleBar.setDividerColor(ContextCompat.getColor(this, R.color.base_white))
        initRecyclerView()
        initListener()
    }

    override fun initData() {
        // Every presenter call uses ?., so if mPresenter is not set here, loads and status updates
        // are silently skipped.
        MessageFragPresenter(this, RepositoryProvider.providerMessageRepository(), this)
        onRefresh()
    }

    private fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        mAdapter.setOnLoadMoreListener({
            onLoadMore()
        }, mBinding.recyclerView)
    }

    private fun onRefresh() {
        mPage = 1
        mPresenter?.loadData(mPage, mLimit)
    }

    private fun onLoadMore() {
        // The page is advanced before the request; loadDataErr steps it back, so a retried
        // load-more asks for the same page again.
        mPage++
        mPresenter?.loadData(mPage, mLimit)
    }

    private fun initRecyclerView() {
        mAdapter = MessageAdapter(null)
        mAdapter.setLoadMoreView(ViewUtils.getLoadMoreView())
        if (unReadMessageCountNum == 0) {
            gone(mBinding.tvCount)
        }else{
            visible(mBinding.tvCount)
            mBinding.tvCount.text = "($unReadMessageCountNum)"
        }
        mBinding.recyclerView.layoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = mAdapter
        // Tapping the empty view calls autoRefresh, which fires the refresh listener and so
        // onRefresh, reloading page 1.
        val emptyView = FunctionUtils.getInstance().getEmptyView(this, R.mipmap.base_loading_list_empty, -resources.getDimensionPixelSize(R.dimen.space_120), 0)
        emptyView.setOnClickListener { mBinding.refreshLayout.autoRefresh() }
        mAdapter.emptyView = emptyView
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.data.size > 0) {
                val messageObj = mAdapter.getData()[position] as Message.ResultBean
                // The status is captured before being forced to 1, so the server update and the
                // count decrement happen only the first time an unread message is tapped.
                val wasUnread = messageObj.status != 1
                messageObj.status = 1
                mAdapter.notifyItemChanged(position, messageObj)
                if (wasUnread) {
                    mPresenter?.updateMessageStatus(messageObj.id)
                }
                /*Message跳转*/
                val skipUrl = messageObj.skipUrl
                // Only native-scheme and http-scheme links open anything; any other non-empty URL
                // is ignored after the row is marked read.
                if (!TextUtils.isEmpty(skipUrl)) {
                    if (SchemeUtil.isNativeScheme(skipUrl)) {
                        SchemeUtil.startUri(this, skipUrl)
                    } else if (SchemeUtil.isHttpScheme(skipUrl)) {
                        ComponentService.providerPromotionsCaller(this).startWebViewActivity(skipUrl).subscribe()
                    }
                }
            }
        }

        mBinding.imgClearAll.setOnClickListener {
            if (mAdapter.data.size > 0) {
                mPresenter?.updateUserAllMessageStatus()
            }
        }

        mBinding.imgCustomerMsg.setOnClickListener {
            //客服消息
            ComponentService.providerPromotionsCaller(this).startWebViewActivity(MMKVManager.getInstance().smartUrl).subscribe()
        }
    }

    override fun loadDataSuc(messageList: MutableList<Message.ResultBean>?) {
        // list keeps only the most recent page returned, not the whole feed.
        if (list.size > 0) {
            list.clear()
        }
        messageList?.let {
            list.addAll(it)
        }

        // An empty first page clears the adapter; a null first page leaves the old rows in place.
        if ((messageList.isNullOrEmpty()) && mPage == 1) {
            messageList?.let { mAdapter.replaceData(it) }
        } else {
            if (mPage != 1) {
                messageList?.let { mAdapter.addData(it) }
                mAdapter.loadMoreComplete()
                // Integer average rows per page: 25 rows on page 3 gives 25 / 3 = 8, below 10, so
                // load-more ends; 30 rows gives 10 and paging continues.
                if (mAdapter.data.size / mPage < mLimit) {
                    mAdapter.loadMoreEnd()
                }
            } else {
                mAdapter.setNewData(messageList)
                // A first page shorter than mLimit means there is nothing more to fetch.
                if (mAdapter.data.size < mLimit) {
                    mAdapter.loadMoreEnd()
                }
            }
        }

        mBinding.refreshLayout.finishRefresh()
        // The empty layout is shown only when page 1 comes back null or empty; later pages always
        // keep the list visible.
        if (mPage != 1) {
            setEmptyView(false)
        } else {
            if (messageList.isNullOrEmpty()) {
                setEmptyView(true)
            } else {
                setEmptyView(false)
            }
        }


    }

    /**
     * On page 1 only the refresh spinner stops; mPage is already 1 and there is no load-more to
     * fail.
     */
    override fun loadDataErr(msg: String?) {
        mBinding.refreshLayout.finishRefresh()
        if (mPage > 1) {
            mPage--
            mAdapter.loadMoreFail()
        }
    }

    override fun showUpdateMessageStatus() {
        if(unReadMessageCountNum>0){
            unReadMessageCountNum--
        }
        initRefreshList()
    }

    private fun initRefreshList() {
        // Rewrites only the text; whether tvCount is visible is left as it was.
        mBinding.tvCount.text = "($unReadMessageCountNum)"
    }

    override fun showUpdateUserAllMessageStatus() {
        // The label is hidden, but unReadMessageCountNum itself is not changed here.
        gone(mBinding.tvCount)
        initRefreshList()
        val s = mAdapter.data.size
        for (i in 0 until s) {
            val bean = mAdapter.data[i] as Message.ResultBean
            bean.status = 1
        }
        // The adapter's rows are redrawn, with every entry now read.
        mAdapter.notifyDataSetChanged()
    }

    private fun setEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            showEmptyView()
        } else {
            showNotEmptyView()
        }
    }

    private fun showEmptyView() {
        gone(mBinding.recyclerView)
        visible(mBinding.layoutEmpty)
    }

    private fun showNotEmptyView() {
        gone(mBinding.layoutEmpty)
        visible(mBinding.recyclerView)
    }


}
