package com.eldaza.charge.mode.cg.charge.ui.scanreport

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.databinding.ChargeDialogCameraBinding

/**
 * Asks whether to take a photo or pick one from the album.
 */
class CameraDialog(private val activity: Activity, private val takePhoto: () -> Unit, private val openAlbum: () -> Unit) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = View.inflate(activity, R.layout.charge_dialog_camera, null)
        val binding: ChargeDialogCameraBinding = DataBindingUtil.bind(view)!!
        binding.tvTakePhoto.setOnClickListener { dismiss(); takePhoto() }
        binding.tvAlbum.setOnClickListener { dismiss(); openAlbum() }
        binding.tvCancel.setOnClickListener { dismiss() }
        return Dialog(activity, R.style.commDialogStyle).apply {
            setContentView(view)
            window?.setGravity(Gravity.BOTTOM)
        }
    }
}
