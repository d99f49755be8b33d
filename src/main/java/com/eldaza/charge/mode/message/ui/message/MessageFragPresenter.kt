package com.eldaza.charge.mode.message.ui.message

import android.content.Context
import com.eldaza.charge.mode.message.repository.MessageRepository
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.entity.BaseEntity
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

/** Loads the message pages and marks messages read through the message repository. */
class MessageFragPresenter(view: MessageFragContract.View, private val repository: MessageRepository, private val context: Context) :
        BasePresenter<MessageFragContract.View>(view), MessageFragContract.Presenter {

    override fun loadData(page: Int, limit: Int) {
        add(repository.getMessageList(page, limit).compose(RxSchedulers.io_main()).subscribe(object : WrapperSubscriber<Message>() {
            override fun _onNext(message: Message) {
                if (message.isSuccess) mView.loadDataSuc(message.result) else mView.loadDataErr(message.message)
            }

            override fun _onError(e: Throwable) {
                mView.loadDataErr(e.message)
            }
        }))
    }

    override fun updateMessageStatus(id: String) {
        add(repository.updateMessageStatus(id).compose(RxSchedulers.io_main()).subscribe(object : WrapperSubscriber<BaseEntity>() {
            override fun _onNext(entity: BaseEntity) {
                if (entity.isSuccess) mView.showUpdateMessageStatus() else mView.showToast(entity.message)
            }

            override fun _onError(e: Throwable) {
            }
        }))
    }

    override fun updateUserAllMessageStatus() {
        add(repository.updateUserAllMessageStatus().compose(RxSchedulers.io_main()).subscribe(object : WrapperSubscriber<BaseEntity>() {
            override fun _onNext(entity: BaseEntity) {
                if (entity.isSuccess) mView.showUpdateUserAllMessageStatus() else mView.showToast(entity.message)
            }

            override fun _onError(e: Throwable) {
            }
        }))
    }
}
