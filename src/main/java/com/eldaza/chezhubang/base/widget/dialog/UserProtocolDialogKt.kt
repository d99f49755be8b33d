/*
 * Defines the four fixed agreement entries: service terms, privacy policy, personalized
 * recommendation notice and advertising recommendation notice. UserProtocolDialog lists them
 * before any extra items.
 */
package com.eldaza.chezhubang.base.widget.dialog

/**
 * This is a shared mutable list, so any change to it affects every dialog created afterwards.
 */
val BASIC_USER_PROTOCOL: ArrayList<ProtocolItem> = arrayListOf(
    ProtocolItem("《快电用户服务条款》","https://h5.provider.example/helpdetail/202001/10088001_app_android"),
    ProtocolItem("《快电隐私政策》", "https://h5.provider.example/helpdetail/202002/10088001_app_android"),
    ProtocolItem("《个性化推荐说明》","https://h5.provider.example/helpdetail/20221230/10088001_app_android"),
    ProtocolItem("《广告推荐说明》","https://h5.provider.example/helpdetail/240328/10088001_app_android")
)
