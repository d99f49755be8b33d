package com.eldaza.charge.mode.message.ui.message

import com.eldaza.chezhubang.base.base.BaseView

interface MessageFragContract {

    interface Presenter {
        fun loadData(page: Int, limit: Int)
        fun updateMessageStatus(id: String)
        fun updateUserAllMessageStatus()
    }

    interface View : BaseView<Presenter> {
        fun loadDataSuc(messageList: MutableList<Message.ResultBean>?)
        fun loadDataErr(msg: String?)
        fun showUpdateMessageStatus()
        fun showUpdateUserAllMessageStatus()
    }
}
