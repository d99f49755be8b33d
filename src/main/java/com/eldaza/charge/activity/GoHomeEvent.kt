package com.eldaza.charge.activity

/** Back to the main screen, on the given tab when there is one. */
class GoHomeEvent(val tab: Int? = null)
