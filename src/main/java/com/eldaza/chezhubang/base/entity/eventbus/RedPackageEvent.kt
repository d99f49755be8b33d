package com.eldaza.chezhubang.base.entity.eventbus

/** Sticky: whether the red-envelope entry may show (signed in). */
class RedPackageEvent(val show: Boolean)
