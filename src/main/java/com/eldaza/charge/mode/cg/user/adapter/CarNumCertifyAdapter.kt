/*
 * Binds each car-plate entry to a row and turns a user tap on its checkbox into a confirmation
 * dialog. The entry's status decides which badge icons show and whether the checkbox can be
 * tapped. The adapter-wide delete flag decides whether a confirmed tap reports a deletion or a
 * selection. Results go back through the registered setOnCheckOutClick listener, so it must be set
 * before any dialog is confirmed.
 */
package com.eldaza.charge.mode.cg.user.adapter

import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.bean.AddCarNumListEntity
import com.eldaza.chezhubang.base.comm.dialog.ICallBack
import com.eldaza.chezhubang.base.utils.DialogUtils

class CarNumCertifyAdapter : BaseQuickAdapter<AddCarNumListEntity.AddCarNumBean, BaseViewHolder>(R.layout.us_adapter_car_num_certify) {
    /**
     * Read inside the checkbox listener at tap time, so changing it affects later taps without
     * rebinding rows.
     */
    var isDeleteShow: Boolean = false
    lateinit var setOnCheckOutClickShow: setOnCheckOutClick
    /**
     * Holds only the most recently shown dialog; each confirmed-tap path replaces it.
     */
    lateinit var changeDialog: Dialog

    var temp = -1

    fun isDeleteShow(isDelete: Boolean) {
        this.isDeleteShow = isDelete
    }


    //内部接口
    interface setOnCheckOutClick {
        /**
         * isDelete is true when the delete-mode dialog was confirmed and false when the selection
         * dialog was confirmed.
         */
        fun setOnCheckOutClickRevice(platNo: String, isDelete: Boolean)

        /**
         * On a confirmed selection this is called with the row's layout position before the plate
         * is reported.
         */
        fun setOnCheckBox(position: Int)
    }

    /**
     * Assigns the lateinit listener; a confirm click before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setOnCheckOutClickListenner(setOnCheckOutClickShow: setOnCheckOutClick) {
        this.setOnCheckOutClickShow = setOnCheckOutClickShow
    }

    override fun convert(helper: BaseViewHolder?, item: AddCarNumListEntity.AddCarNumBean?) {
        val mImgDefault = helper?.getView<ImageView>(R.id.imgDefault)
        val mImgCertify = helper?.getView<ImageView>(R.id.imgCertify)
        val mTvCarNum = helper?.getView<TextView>(R.id.tvCarNum)
        val mImgYes = helper?.getView<CheckBox>(R.id.imgYes)

        mTvCarNum?.let {
            it.text = item?.plateNo
        }
        val status = item?.status
        // Status 1 shows only the default badge, 0 shows neither, 2 shows only the certify badge
        // and 3 shows both. Statuses 1 and 3 also make the checkbox unclickable; any other value
        // leaves the views as they were.
        when (status) {
            1 -> {
                mImgCertify?.let {
                    it.visibility = View.GONE
                }
                mImgDefault?.let {
                    it.visibility = View.VISIBLE
                }
                mImgYes?.isClickable = false
            }
            0 -> {
                mImgCertify?.let {
                    it.visibility = View.GONE
                }
                mImgDefault?.let {
                    it.visibility = View.GONE
                }
                mImgYes?.isClickable = true
            }

            2 -> {
                mImgCertify?.let {
                    it.visibility = View.VISIBLE
                }
                mImgDefault?.let {
                    it.visibility = View.GONE

                }
                mImgYes?.isClickable = true
            }

            3 -> {
                mImgCertify?.let {
                    it.visibility = View.VISIBLE
                }
                mImgDefault?.let {
                    it.visibility = View.VISIBLE
                }
                mImgYes?.isClickable = false
            }
        }
        // Delete mode takes priority for the background, so a deletable entry shows the delete
        // icon whatever its isCheck value.
        if (item != null && item.isDelete) {
            mImgYes?.setBackgroundResource(R.drawable.us_delete_top)
        } else {
            if (item?.isCheck!!) {
                mImgYes?.setBackgroundResource(R.drawable.us_certify_yes)
            } else {
                mImgYes?.setBackgroundResource(R.drawable.base_check_select_car_certify)
            }

        }

        mImgYes?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Statuses 1 and 3 are ignored here, matching their unclickable checkbox.
                if (item?.status == 1 || item?.status == 3) {
                } else {
                    if (isDeleteShow) {
                        // In delete mode, status 2 entries are silently skipped, so only the
                        // remaining statuses reach the delete dialog.
                        if (item?.status == 2) return@setOnCheckedChangeListener else {
                            changeDialog = DialogUtils.showTwoBtnWithTitleCarNum(mContext, mContext.resources.getString(R.string.us_car_certify_ture_delete), "", mContext.resources.getString(R.string.us_car_certify_cancel), mContext.resources.getString(R.string.us_car_certify_sure), object : ICallBack.TwoCallBack {
                                override fun clickLeft() {
                                }

                                override fun clickRight() {
                                    item?.let {
                                        // Entries with a null plate number report nothing, even
                                        // after confirmation.
                                        it.plateNo?.let { platNoShow -> setOnCheckOutClickShow.setOnCheckOutClickRevice(platNoShow, true) }
                                    }
                                }

                            })
                            changeDialog.show()
                        }
                    } else {
                        changeDialog = DialogUtils.showTwoBtnWithTitleCarNum(mContext, mContext.resources.getString(R.string.us_car_certify_ture_check), "", mContext.resources.getString(R.string.us_car_certify_cancel), mContext.resources.getString(R.string.us_car_certify_sure), object : ICallBack.TwoCallBack {
                            override fun clickLeft() {
                            }

                            override fun clickRight() {
                                // Uses layoutPosition when the button is clicked, not when the row
                                // was bound, so it reflects the row's current place.
                                setOnCheckOutClickShow.setOnCheckBox(helper!!.layoutPosition)
                                item?.let {
                                    it.plateNo?.let { plateNoShow -> setOnCheckOutClickShow.setOnCheckOutClickRevice(plateNoShow, false) }
                                }
                            }

                        })
                        changeDialog.show()
                    }
                }
            }
        }
    }
}
