/*
 * Download step that fails every task at once, reporting false plus an exception on the calling
 * thread.
 */
package com.cyrivia.taro.rn

import com.eldaza.chezhubang.android.base.rn.bundleloader.BundleDownloader

/**
 * 【不联网下载 bundle】的下载器：一律回"完成但未下载"（false），
 * 不发起网络请求。
 */
class NoRemoteDownloader : BundleDownloader {

    override fun download(task: BundleDownloader.Task, callback: BundleDownloader.Callback) {
        callback.onComplete(false, IllegalStateException("local: remote bundles disabled"))
    }
}
