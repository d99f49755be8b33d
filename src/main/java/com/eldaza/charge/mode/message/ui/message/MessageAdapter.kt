package com.eldaza.charge.mode.message.ui.message

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eldaza.charge.mode.message.R

/** One row a message: title, time, text, and a dot while it is unread. */
class MessageAdapter(data: List<Message.ResultBean>?) :
        BaseQuickAdapter<Message.ResultBean, BaseViewHolder>(R.layout.msg_item_message, data?.toMutableList()) {

    override fun convert(helper: BaseViewHolder, item: Message.ResultBean) {
        helper.setText(R.id.tvMsgTitle, item.title)
                .setText(R.id.tvMsgTime, item.createTime)
                .setText(R.id.tvMsgContent, item.content)
                .setVisible(R.id.viewUnread, item.status == 0)
    }
}
