package com.eldaza.charge.mode.cg.user.activity.certificat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import com.eldaza.charge.mode.cg.user.bean.ui.CameraUiBean
import com.eldaza.charge.mode.cg.user.common.constant.EventConstant
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream

/**
 * Takes the photo of a certification step (extra "type", as the camera screen's types) with the
 * device's camera app, saves it and posts it as a PICTURE event; a cancelled shot posts nothing.
 */
class CameraActivity : Activity() {
    private var type = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = intent.getStringExtra("type") ?: ""
        if (savedInstanceState == null) startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val photo = data?.extras?.get("data") as? Bitmap
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && photo != null) {
            val file = File(externalCacheDir ?: cacheDir, "certification_$type.jpg")
            FileOutputStream(file).use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            EventBus.getDefault().post(EventMessageEntity(EventConstant.PICTURE, CameraUiBean(type, file.absolutePath)))
        }
        finish()
    }

    companion object {
        private const val TAKE_PHOTO = 1
    }
}
