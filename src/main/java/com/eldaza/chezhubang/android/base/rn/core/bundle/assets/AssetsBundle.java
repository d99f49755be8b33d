/*
 * A bundle shipped inside the APK assets and deployed by unpacking it into the bundles directory.
 * The public deploy makes up to two attempts and saves the version on success. It always inserts a
 * record of the outcome into the bundle records, then reports to the listener. hasHighVersion
 * compares the version packaged in the assets with the locally stored one for a given bundle.
 */
package com.eldaza.chezhubang.android.base.rn.core.bundle.assets;

import android.content.Context;
import android.util.Log;

import com.eldaza.chezhubang.android.base.rn.bundleloader.FileUtils;
import com.eldaza.chezhubang.android.base.rn.common.ReactUtils;
import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.core.bundle.Bundle;
import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleInfo;
import com.eldaza.chezhubang.android.base.rn.core.bundle.OnDeployListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
import com.eldaza.chezhubang.android.base.rn.core.bundle.records.BundleRecords;

public class AssetsBundle extends Bundle {

    private Context mContext;

    public AssetsBundle(Context context, String source, String componentName) {
        super(context, source, componentName);
        mContext = context.getApplicationContext();
    }

    /**
     * 静态方法：判断是否有高版本
     */
    public static boolean hasHighVersion(Bundle bundle) {
        // Returns true only when ReactUtils.compareVersion yields exactly 1 for the assets version
        // against the local version; missing asset details or unparsed info give false.
        AssetsDetail assetsDetail = RnServiceManager.getService().getAssetsDetail();
        if (assetsDetail != null) {
            String bundleFileName = assetsDetail.getBundleFileName(bundle.getComponentName());
            BundleInfo.Info bundleInfo = assetsDetail.parseAssetsBundleInfo(bundleFileName);
            if (bundleInfo != null) {
                int result = ReactUtils.compareVersion(bundleInfo.getVersionName(), bundle.getVersionNameByLocal());
                return result == 1;
            }
        }
        return false;
    }

    @Override
    public void deploy(OnDeployListener deployListener) {
        boolean success = false;
        BundleRecords.Item item = new BundleRecords.Item();
        item.setSourceUri(source);

        String errMsg = "";
        try {
            // 首次尝试解压
            success = deploy(item);
        } catch (Exception e) {
            RnLog.e("AssetsBundle deploy 首次失败:" + Log.getStackTraceString(e));
        }

        // A second attempt follows either an exception or a plain false result. Only the second
        // attempt's exception text becomes errMsg, so errMsg stays empty when just the first
        // attempt threw.
        if (!success) {
            try {
                // 尝试再次解压
                success = deploy(item);
            } catch (Exception e) {
                errMsg = Log.getStackTraceString(e);
            }
        }

        if (success) {
            saveVersionNameIfDeploySuccess(versionName);
        }

        // The record is stored even on failure, and the deploy flag tells the two cases apart; the
        // single item carries whatever the last attempt filled in.
        item.setDeploy(success);
        bundleRecords.insert(item);

        if (deployListener != null) {
            deployListener.onComplete(componentName, success, errMsg);
        }
    }

    private boolean deploy(BundleRecords.Item item) throws Exception {
        RnLog.d("开始部署 AssetsBundle:" + source);
        boolean success = false;
        // 解压zip文件到bundles目录
        BundleInfo.Info bundleInfo = FileUtils.loadAssetsRnBundle(mContext, source, componentName);
        // The bundle's own fields are overwritten only when the unpacked info names a component,
        // version and entry file; otherwise this attempt returns false.
        if (bundleInfo != null && bundleInfo.isSafely()) {
            this.componentName = bundleInfo.getComponentName();
            this.versionName = bundleInfo.getVersionName();
            this.mainFileName = bundleInfo.getIndexFileName();

            // 读取RN bundle基本信息和地址
            BundleInfo info = new BundleInfo(getBundleFileDir());
            BundleInfo.Info loadedInfo = info.load();
            setBundleInfo(info);

            item.setVersionName(loadedInfo.getVersionName());
            item.setMainIndexFileName(loadedInfo.getIndexFileName());
            item.setName(componentName);
            // 1 表示 assets 类型的记录
            item.setType(1);

            // 检查RN Bundle是否合格
            success = isSafely();
        }

        return success;
    }

}
