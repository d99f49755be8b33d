/*
 * Shows the user's bound licence plates in a list, and lets the user add, select, set as default
 * or delete them. Every change goes to the presenter as a bind or delete request. Each successful
 * result makes the presenter fetch the list again, and showBindPlateNoList then rebuilds the
 * shared lists and the adapter. `addCarNumList` holds the rows the adapter shows. `isDelete` and
 * `status` carry the delete mode and the default flag between the click handlers and the presenter
 * callbacks.
 */
package com.eldaza.charge.mode.cg.user.ui.selectcar

import android.text.TextUtils
import android.view.MotionEvent

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.eldaza.charge.mode.cg.charge.widget.dialog.inputcarnumber.CheckedCarNumber
import com.eldaza.charge.mode.cg.charge.widget.dialog.inputcarnumber.InputActionCallBack
import com.eldaza.charge.mode.cg.charge.widget.dialog.inputcarnumber.InputAppCarDialog
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.adapter.CarNumCertifyAdapter
import com.eldaza.charge.mode.cg.user.bean.AddCarNumListEntity
import com.eldaza.charge.mode.cg.user.bean.BindPlateNoEntity
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider
import com.eldaza.charge.mode.cg.user.contract.AddCarNumContract
import com.eldaza.charge.mode.cg.user.databinding.UsActivityCarNumCertifyBinding
import com.eldaza.charge.mode.cg.user.presenter.AddCarNumPresenter
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.entity.DeletePateNoEntity
import com.eldaza.chezhubang.base.utils.PatternUtil

class CarNumCertifyActivity : BaseAppActivity<AddCarNumContract.Presenter>(), AddCarNumContract.View {

    /**
     * Flipped by each tap on the delete bar, and reset to false once a delete succeeds.
     */
    var isDelete = false
    lateinit var mBinding: UsActivityCarNumCertifyBinding
    lateinit var inputCarDialog: InputAppCarDialog
    /**
     * Holds one empty `CheckedCarNumber` per bound plate and is rebuilt on every list load; the
     * input dialog gets this same list instance.
     */
    var carNumberInputList = ArrayList<CheckedCarNumber>()
    var addCarNumList = ArrayList<AddCarNumListEntity.AddCarNumBean>()
    val mCarNumAdapter: CarNumCertifyAdapter by lazy { CarNumCertifyAdapter() }
    var saveCarNum: String? = null
    /**
     * The status sent with a bind from the dialog: 1 when the dialog's default toggle is on,
     * otherwise 0. It is recomputed on every list load.
     */
    var status = 0
    var positionDelelte = 0

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView<UsActivityCarNumCertifyBinding>(
                this, R.layout.us_activity_car_num_certify)
    }


    override fun initData() {
        mPresenter?.getBindPlateNoList()
    }

    override fun configView() {
        // The presenter is given this activity both as its context and as its view, so its results
        // come back through the show* callbacks below.
        AddCarNumPresenter(this, RepositoryProvider.providerUserRepository(), this)
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        val layoutmanager = LinearLayoutManager(this)
        layoutmanager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rcCarNum.layoutManager = layoutmanager
        mBinding.rcCarNum.adapter = mCarNumAdapter
        mBinding.addCarNum.setOnClickListener {
            // A new dialog is built on every tap, so `inputCarDialog` always points at the latest
            // one; showBindPlatNo dismisses it.
            inputCarDialog = InputAppCarDialog(carNumberInputList, "", true)
            inputCarDialog.setInputActionCallBack(object : InputActionCallBack {
                override fun onDismiss() {
                    inputCarDialog.dismiss()
                }

                override fun onSubmit() {
                    saveCarNum = inputCarDialog.text
                    // Null text, empty text and text that fails the plate pattern all show the
                    // same toast. Only text that matches the pattern reaches the presenter.
                    if (saveCarNum != null && !TextUtils.isEmpty(saveCarNum)) {
                        if (PatternUtil.matchCarNumber(saveCarNum)) {
                            mPresenter?.bindPlateNo(saveCarNum!!, status)
                        } else {
                            showToast(resources.getString(R.string.charge_input_correct_car_number))
                        }
                    } else {

                        showToast(resources.getString(R.string.charge_input_correct_car_number))
                    }
                }

                override fun onClearText() {
                    inputCarDialog.clearText()
                }

                override fun onDefaultCarNum(isDefault: Boolean) {
                    // Overrides the status computed at the last list load until the next load
                    // resets it.
                    status = if (isDefault) 1 else 0
                }

                override fun onDeleteCarNum(carNum: String?) {

                }
            }).show(supportFragmentManager, "CarNumberCertify")
            // Called after show, on the dialog instance just created.
            inputCarDialog.setCarCertifyVisible()
        }
        mBinding.llDelete.setOnClickListener {
            isDelete = !isDelete
            // With an empty list, `isDelete` still flips but the bar's label, icon and colour stay
            // as they were.
            if (addCarNumList.size > 0) {
                if (isDelete) {
                    mBinding.usDelete.text = "取消"
                    mBinding.imgDelete.setBackgroundResource(R.drawable.us_delete_top)
                    mBinding.usDelete.setTextColor(ContextCompat.getColor(this, R.color.us_color_de1919))
                } else {
                    mBinding.usDelete.text = "删除"
                    mBinding.imgDelete.setBackgroundResource(R.drawable.us_delete)
                    mBinding.usDelete.setTextColor(ContextCompat.getColor(this, R.color.us_color_8c8c8c))
                }
                mCarNumAdapter.isDeleteShow(isDelete)
                for (i in 0 until addCarNumList.size) {

                    if (isDelete) {
                        // in delete mode only plates with status 0 can be removed
                        addCarNumList[i].isDelete = addCarNumList[i].status == 0

                    } else {
                        // Leaving delete mode clears the delete flag on every row, whatever its
                        // status.
                        addCarNumList[i].isDelete = isDelete
                    }
                    mCarNumAdapter.setNewData(addCarNumList)
                }
            }
        }
        mCarNumAdapter.setOnCheckOutClickListenner(object : CarNumCertifyAdapter.setOnCheckOutClick {
            override fun setOnCheckBox(position: Int) {
                // Keeps a single selection: tapping position 2 of 4 rows leaves only index 2
                // checked and indexes 0, 1 and 3 unchecked.
                for (i in 0 until addCarNumList.size) {
                    if (i == position) {
                        addCarNumList[position].isCheck = true
                    } else {
                        addCarNumList[i].isCheck = false
                    }
                }
                // Posting to the RecyclerView runs the refresh after the current click has been
                // handled, not inside the adapter callback.
                mBinding.rcCarNum.post {
                    mCarNumAdapter.setNewData(addCarNumList)
                }
            }

            // With `delete` true the plate is removed; otherwise the same plate is bound again
            // with status 1.
            override fun setOnCheckOutClickRevice(plat: String, delete: Boolean) {
                if (delete) {
                    mPresenter?.deletePlateNo(plat)
                } else {
                    mPresenter?.bindPlateNo(plat, 1)
                }
            }
        })
    }

    override fun getIntentFromIntent() {

    }

    override fun getIntentFromScheme() {

    }

    override fun showBindPlateNoList(addCarNumListEntity: AddCarNumListEntity?) {
        // Both lists are cleared before refilling, so repeated loads never add duplicate rows.
        if (addCarNumList.size > 0) {
            addCarNumList.clear()
        }
        if (carNumberInputList.size > 0) {
            carNumberInputList.clear()
        }
        // The `!!` throws when the entity or its result is null. Otherwise one input entry is
        // added per returned plate.
        for (i in addCarNumListEntity?.result?.indices!!) {
            var carNumber = CheckedCarNumber()
            carNumberInputList.add(carNumber)
        }
        // the first plate added becomes the default one
        status = if (carNumberInputList.size > 0) {
            0
        } else {
            1
        }
        // The delete bar is hidden only when result is present and empty; a null result leaves it
        // visible.
        if (addCarNumListEntity?.result !=null && addCarNumListEntity?.result!!.isEmpty()) {
            gone(mBinding.llDelete)
        } else {
            visible(mBinding.llDelete)
        }
        addCarNumListEntity?.result?.let { addCarNumList.addAll(it) }
        for (i in 0 until addCarNumList.size) {
            addCarNumList[i].isDelete = false
            // Rows with status 1 or 3 start checked. Other rows keep whatever isCheck value they
            // arrived with.
            if (addCarNumList[i].status == 1 || addCarNumList[i].status == 3) {
                addCarNumList[i].isCheck = true
            }
        }
        mCarNumAdapter.setNewData(addCarNumList)
    }

    override fun showBindPlatNo(bindPlatNoEntity: BindPlateNoEntity?) {
        // A bind can also come from the adapter without the dialog ever having been created, so
        // the dialog is dismissed only when it exists.
        mPresenter?.getBindPlateNoList()
        if (::inputCarDialog.isInitialized) {
            inputCarDialog.dismiss()
        }
    }

    override fun showDeletePlateNo(deletePateNoEntity: DeletePateNoEntity?) {
        // Resets the delete bar to its normal look. The reload that follows rebuilds the rows with
        // isDelete false.
        isDelete = false
        mBinding.usDelete.text = "删除"
        mBinding.imgDelete.setBackgroundResource(R.drawable.us_delete)
        mBinding.usDelete.setTextColor(ContextCompat.getColor(this, R.color.us_color_8c8c8c))
        mCarNumAdapter.isDeleteShow(false)
        mPresenter?.getBindPlateNoList()
    }

    /**
     * Only delegates to the superclass, so touch dispatch is unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }
}
