/*
 * Maps each permission prompt variant to three Android resource ids: an image shown at the top, a
 * title string and a content string. The entries fall into two groups: the PERMISSION_* and
 * DOWNLOAD_SD entries use base_permission_* images, and the later entries use base_ic_*_permission
 * images with *_normal titles. Within each group, the storage variants share one image and one
 * title and differ only in their content text.
 */
package com.eldaza.chezhubang.base.widget.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.eldaza.chezhubang.base.R

enum class PermissionType(@DrawableRes val top: Int, @StringRes val title: Int, @StringRes val content: Int) {

    PERMISSION_CAMERA(R.drawable.base_permission_camera, R.string.base_dialog_camera, R.string.base_dialog_camera_content),
    PERMISSION_DEVICE(R.drawable.base_permission_device, R.string.base_dialog_device, R.string.base_dialog_device_content),
    PERMISSION_LOCATION(R.drawable.base_permission_location, R.string.base_dialog_location, R.string.base_dialog_location_content),
    PERMISSION_AUDIO(R.drawable.base_permission_audio, R.string.base_dialog_audio, R.string.base_dialog_audio_content),
    PERMISSION_ALERT(R.drawable.base_permission_alert, R.string.base_dialog_alert, R.string.base_dialog_alert_normal),
    PERMISSION_PHONE(R.drawable.base_permission_phone, R.string.base_dialog_phone, R.string.base_dialog_phone_content),
    PERMISSION_SD(R.drawable.base_permission_sd, R.string.base_dialog_sd, R.string.base_dialog_sd_content),
    /**
     * Same image and title as PERMISSION_SD; only the download-specific content string differs.
     */
    DOWNLOAD_SD(R.drawable.base_permission_sd, R.string.base_dialog_sd, R.string.base_dialog_sd_content_download),
    PERMISSION_SD_ALL(R.drawable.base_permission_sd, R.string.base_dialog_sd, R.string.base_dialog_sd_all_content),
    PERMISSION_SD_FEEDBACK(R.drawable.base_permission_sd, R.string.base_dialog_sd, R.string.base_dialog_sd_feedback_content),
    PERMISSION_SD_UPDATE(R.drawable.base_permission_sd, R.string.base_dialog_sd, R.string.base_dialog_sd_content_update_content),
    PERMISSION_SD_SELECT_CAR(R.drawable.base_permission_sd, R.string.base_dialog_sd, R.string.base_dialog_sd_content_select_car_content),


    /**
     * The second group of entries starts here. Its titles and contents mostly come from the
     * *_normal strings.
     */
    READ_DEVICE(R.drawable.base_ic_device_permission, R.string.base_dialog_device_normal,R.string.base_dialog_device_content_normal),
    ACCESS_COARSE_LOCATION(R.drawable.base_ic_location_permission, R.string.base_dialog_location_normal,R.string.base_dialog_location_content_normal),
    CAMERA(R.drawable.base_ic_photo_permission, R.string.base_dialog_camera_normal,R.string.base_dialog_camera_content_normal),
    READ_EXTERNAL_STORAGE(R.drawable.base_ic_save_permission, R.string.base_dialog_sd_normal,R.string.base_dialog_sd_content_normal),
    /**
     * Shares its content string base_dialog_sd_content_download with DOWNLOAD_SD, but uses this
     * group's image and title.
     */
    DOWNLOAD(R.drawable.base_ic_save_permission, R.string.base_dialog_sd_normal,R.string.base_dialog_sd_content_download),
    READ_EXTERNAL_STORAGE_ALL(R.drawable.base_ic_save_permission, R.string.base_dialog_sd_normal,R.string.base_dialog_sd_content_all_normal),
    READ_EXTERNAL_STORAGE_FEEDBACK(R.drawable.base_ic_save_permission, R.string.base_dialog_sd_normal,R.string.base_dialog_sd_content_feedback_normal),
    READ_EXTERNAL_STORAGE_UPDATE(R.drawable.base_ic_save_permission, R.string.base_dialog_sd_normal,R.string.base_dialog_sd_content_update_normal),
    READ_EXTERNAL_STORAGE_SELECT_CAR(R.drawable.base_ic_save_permission, R.string.base_dialog_sd_normal,R.string.base_dialog_sd_content_select_car_normal),
    CALL_PHONE(R.drawable.base_ic_call_permission, R.string.base_dialog_phone_normal,R.string.base_dialog_phone_content_normal),
    /**
     * Reuses base_dialog_audio_content, the same content string as PERMISSION_AUDIO, rather than a
     * *_normal variant.
     */
    RECORD_AUDIO(R.drawable.base_ic_audio_permission, R.string.base_dialog_audio_normal,R.string.base_dialog_audio_content),
    /**
     * Takes its image from the first group (base_permission_phone) but its title from the *_normal
     * strings. Its content string is the same one CALL_PHONE uses.
     */
    PERMISSION_READ_PHONE_STATE(R.drawable.base_permission_phone,R.string.base_dialog_read_phone_normal,R.string.base_dialog_phone_content_normal),
}
