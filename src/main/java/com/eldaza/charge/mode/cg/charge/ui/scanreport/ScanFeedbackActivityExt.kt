package com.eldaza.charge.mode.cg.charge.ui.scanreport

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityScanFeedbackBinding
import com.eldaza.chezhubang.base.utils.KdPermissionUtils
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder

/** The remark's length limit. */
private const val MAX_CONTENT = 200

/** The station comes with the scanned code only: without it, the user is asked to scan the pile again. */
fun layoutStationClickListener(binding: ChargeActivityScanFeedbackBinding, activity: Activity): View.OnClickListener =
    View.OnClickListener {
        ToastBuilder(activity).setTitle(binding.tvStation.hint?.toString() + "：请重新扫描充电桩上的二维码").show()
    }

/** A tap chooses a problem tag, or unchooses it. */
fun feedbackItemClickListener(adapter: FeedbackAdapter): BaseQuickAdapter.OnItemClickListener =
    BaseQuickAdapter.OnItemClickListener { _, _, position ->
        val item = adapter.data[position]
        item.checked = !item.checked
        adapter.notifyItemChanged(position)
    }

/** A tap on a photo takes it out, and another photo can then be added. */
fun scanUploadItemClickListener(adapter: ScanUploadAdapter, addCamera: View): BaseQuickAdapter.OnItemClickListener =
    BaseQuickAdapter.OnItemClickListener { _, _, position ->
        adapter.remove(position)
        addCamera.visibility = View.VISIBLE
    }

/** Keeps the remark to MAX_CONTENT characters and shows how many are used. */
fun contentTextWatcher(binding: ChargeActivityScanFeedbackBinding): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (s.length > MAX_CONTENT) {
            s.delete(MAX_CONTENT, s.length)
            return
        }
        binding.tvContentCount.text = "${s.length}/$MAX_CONTENT"
    }
}

/** Asks for the storage permission again without a prompt of its own. */
val takePhotoRationale = KdPermissionUtils.OnRationaleListener { shouldRequest -> shouldRequest.again(true) }

val onOpenAlbumRationale = KdPermissionUtils.OnRationaleListener { shouldRequest -> shouldRequest.again(true) }
