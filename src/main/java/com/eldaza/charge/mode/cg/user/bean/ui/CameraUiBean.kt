package com.eldaza.charge.mode.cg.user.bean.ui

/** A photo for a certification step: its type (1–6, as the camera screen's) and file path. */
data class CameraUiBean(val type: String, val path: String)
