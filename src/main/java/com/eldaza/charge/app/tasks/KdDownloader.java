package com.eldaza.charge.app.tasks;

import com.cyrivia.taro.rn.PublishDownloader;
import com.eldaza.chezhubang.android.base.rn.bundleloader.BundleDownloader;

/**
 * The older app's bundle downloader for CzbRn: hands each download to the publish downloader.
 */
public class KdDownloader implements BundleDownloader {
    private final PublishDownloader downloader = new PublishDownloader();

    @Override
    public void download(Task task, Callback callback) {
        downloader.download(task, callback);
    }
}
