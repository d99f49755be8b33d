package com.eldaza.chezhubang.android.base.rn.bundleloader;

/**
 * 由接入方提供：把 url 下载到 downloadParentDir/downloadFilename
 */
public interface BundleDownloader {

    void download(Task task, Callback callback);

    class Task {
        private final String componentName;
        private final String url;
        private final String downloadParentDir;
        private final String downloadFilename;

        public Task(String componentName, String url, String downloadParentDir, String downloadFilename) {
            this.componentName = componentName;
            this.url = url;
            this.downloadParentDir = downloadParentDir;
            this.downloadFilename = downloadFilename;
        }

        public String getUrl() {
            return url;
        }

        public String getDownloadParentDir() {
            return downloadParentDir;
        }

        public String getDownloadFilename() {
            return downloadFilename;
        }
    }

    interface Callback {
        void onProgress(int progress);

        void onComplete(boolean success, Exception e);
    }
}
