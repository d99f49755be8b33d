package com.eldaza.chezhubang.base.entity.eventbus

/** A dialog of the main screen was closed; type names which. */
class DialogDismissEvent(val type: String)
