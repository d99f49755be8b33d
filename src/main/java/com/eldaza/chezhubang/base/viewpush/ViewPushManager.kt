package com.eldaza.chezhubang.base.viewpush

import android.view.ViewGroup

/** The containers that in-app pushes are shown in, one per screen token. */
object ViewPushManager {

    private val containers = HashMap<String, ViewGroup>()

    @JvmStatic
    fun register(token: String?, container: ViewGroup) {
        if (token != null) containers[token] = container
    }

    @JvmStatic
    fun unregister(token: String?) {
        containers.remove(token)
    }

    @JvmStatic
    fun container(token: String?): ViewGroup? = containers[token]
}
