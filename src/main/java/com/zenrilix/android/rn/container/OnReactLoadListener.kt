package com.zenrilix.android.rn.container

/**
 * Told how a container's page loaded. loadFail returns true when it handled the failure itself, so
 * the container shows no error view.
 */
interface OnReactLoadListener {
    fun loadSuccess()

    fun loadFail(container: ReactRootFragmentContainer, containerId: Int, component: String, code: Int, msg: String): Boolean
}
