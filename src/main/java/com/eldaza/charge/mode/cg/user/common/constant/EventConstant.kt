package com.eldaza.charge.mode.cg.user.common.constant

object EventConstant {
    /** A photo taken or chosen for a certification step: EventBus type and RN event name. */
    const val PICTURE = "picture"
}
