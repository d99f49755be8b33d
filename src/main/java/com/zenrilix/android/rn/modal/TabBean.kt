package com.zenrilix.android.rn.modal

/** A badge the RN pages ask for on a bottom tab (1 to 4). */
class TabBean(var tabIndex: Int = 0, var text: String = "")
