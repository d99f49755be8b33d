package com.cyrivia.android.acn

import androidx.annotation.DrawableRes

/**
 * 底部 tab：key 用于路由与角标，bundleName/url 是该 tab 的 RN 页面，iconOn/iconOff 为选中/未选中图标。
 */
class Tab(
    val key: String,
    val text: String,
    val bundleName: String?,
    val url: String?,
    @DrawableRes val iconOn: Int,
    @DrawableRes val iconOff: Int,
)
