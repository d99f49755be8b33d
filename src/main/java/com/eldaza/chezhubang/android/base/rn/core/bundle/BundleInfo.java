/*
 * Reads a bundle's info.json into an Info holder that records the component name, version, entry
 * file name and hash. A BundleInfo is bound to one directory when it is constructed, and each load
 * call reads and parses the file again. load never throws: any error is logged and an empty Info
 * is returned, which then fails Info.isSafely because its fields are null.
 */
package com.eldaza.chezhubang.android.base.rn.core.bundle;

import android.text.TextUtils;
import android.util.Log;

import com.eldaza.chezhubang.android.base.rn.bundleloader.FileUtils;
import com.eldaza.chezhubang.android.base.rn.common.ReactUtils;
import com.eldaza.chezhubang.android.base.rn.common.RnLog;

/*********************************************
 * rn bundle的基本信息
 *      1.bundle哈希值
 *      2.bundle组件名称
 *      3.bundle版本号
 *      4.bundle主入口文件名称
 */
public class BundleInfo {
    private static final String INFO_FILE_NAME = "/info.json";
    private String filePath;

    public BundleInfo(String fileDir) {
        // The constant already starts with a slash, so fileDir should be given without a trailing
        // separator.
        this.filePath = fileDir + INFO_FILE_NAME;
    }

    public Info load() {
        Info info;
        try {
            // A missing file or JSON that cannot be parsed both end up in the catch below.
            String s = FileUtils.readFileToString(filePath);
            info = ReactUtils.fromJson(s, Info.class);
        }
        catch (Exception e) {
            RnLog.e("load error"+ Log.getStackTraceString(e));
            // Callers always get an object back, and this empty one reports isSafely false.
            info = new Info();
        }
        return info;
    }

    public static class Info {
        private String bundleHash; //bundle Hash值
        private String componentName; //component名称
        private String versionName; //版本名称
        private String indexFileName; //index文件路径

        public Info() {

        }

        public String getBundleHash() {
            return bundleHash;
        }

        public void setBundleHash(String bundleHash) {
            this.bundleHash = bundleHash;
        }

        public String getComponentName() {
            return componentName;
        }

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getIndexFileName() {
            return indexFileName;
        }

        public void setIndexFileName(String indexFileName) {
            this.indexFileName = indexFileName;
        }

        /**
         * Component name, version name and entry file name must each be non-null and non-empty.
         */
        public boolean isSafely() {
            // 没有校验串也视为合格
            return  !TextUtils.isEmpty(componentName) && !TextUtils.isEmpty(versionName)  && !TextUtils.isEmpty(indexFileName);
        }

        @Override
        public String toString() {
            // bundleHash is left out of the text form.
            return "Info{" +
                    "componentName='" + componentName + '\'' +
                    ", versionName='" + versionName + '\'' +
                    ", indexFileName='" + indexFileName + '\'' +
                    '}';
        }
    }
}
