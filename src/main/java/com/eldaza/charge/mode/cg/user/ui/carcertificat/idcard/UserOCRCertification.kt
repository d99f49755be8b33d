package com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * One photo to recognise (ID card or driving licence side): the screens set the image file's path,
 * the upload sends the file.
 */
class UserOCRCertification {
    @get:JvmName("getPath")
    @set:JvmName("setPath")
    var part1: String? = null

    /** The image file as the upload's multipart part. */
    fun getPart1(): MultipartBody.Part {
        val file = File(part1!!)
        return MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
    }
}
