/*
 * Opens a QR scan screen from an Activity context, with the setup run through ThreadUtils.main. It
 * configures a result listener and registers it as the outer status listener in
 * ScanStatusProvider, builds a QrConfig, and passes both to the QrManager singleton, which asks
 * for camera permission and then starts the scan activity. The two entry points differ in the
 * listener class they register, the start point, and whether the bottom menu is shown. finish
 * closes the scan screen through the inner listener held by ScanStatusProvider, if one is set.
 */
package com.eldaza.charge.mode.cg.charge.ui.qrcode;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.listener.ScanStatusListener;
import cn.bertsir.zbar.listener.ScanStatusProvider;

import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.chezhubang.base.util.CommonUtil;
import com.eldaza.chezhubang.base.utils.ScreenUtils;
import com.eldaza.chezhubang.base.utils.ThreadUtils;

public class QRScanService {

    private static boolean scanQrcodeIsOld;

    /**
     * 启动一个扫码界面
     * @param context 最底层的context
     * @param failSource 扫码失败后从哪触发的
     */
    public static void startScan(Context context, Integer startX, Integer startY, String failSource) {
        ThreadUtils.main(()->{
            // Any context that is not an Activity is ignored without notice, because the scan
            // screen is started with Activity.startActivity.
            if (context instanceof Activity) {
                QRScanResultImplNew impl = QRScanResultImplNew.Companion.getInstance();
                // A new identifier is made on every call and stored on the listener together with
                // the fail source before the listener is registered.
                String uniqueIdentifier = CommonUtil.INSTANCE.uniqueIdentifier();
                impl.setFailSource(failSource);
                impl.setUniqueIdentifier(uniqueIdentifier);
                impl.setData(context, QRScanResultImplNew.SCAN_FORM_NATIVE);

                // The listener must be registered before startScan so that QrManager can report a
                // camera-permission denial to it.
                ScanStatusProvider.getScanStatusProvider().setScanOuterStatusListener(impl);
                QrConfig options = getQrConfig(context, true);
                // QrManager is shared, so init replaces the config of any earlier scan before
                // startScan reads it.
                QrManager.getInstance().init(options).startScan((Activity) context, startX, startY);
            }
        });
    }

    /**
     * 启动一个扫码界面，屏幕宽高的一半，底部按钮等都隐藏起来
     * @param context 最底层的context
     */
    public static void startScanHideBottom(Context context) {
        ThreadUtils.main(()->{
            if (context instanceof Activity) {
                QRScanResultImpl impl = QRScanResultImpl.Companion.getInstance();
                impl.setData(context, QRScanResultImpl.SCAN_FORM_H5);
                ScanStatusProvider.getScanStatusProvider().setScanOuterStatusListener(impl);
                QrConfig options = getQrConfig(context, false);
                // The start point is the screen centre: on a 1080 by 1920 screen it is (540, 960).
                QrManager.getInstance().init(options).startScan((Activity) context, ScreenUtils.getScreenWidth(context)/2, ScreenUtils.getScreenHeight(context)/2);
            }
        });
    }

    /**
     * Both entry points get the same settings and differ only in showBottomMenu. The colours are
     * resolved through the given context.
     */
    private static QrConfig getQrConfig(Context context, Boolean showBottomMenu) {
        return new QrConfig.Builder()
                .setDesText("")//扫描框下文字
                .setShowDes(false)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setShowTitle(true)//显示Title
                .setShowAlbum(false)//显示从相册选择按钮
                .setCornerColor(ContextCompat.getColor(context, R.color.charge_color_5aa8eb))//设置扫描框颜色
                .setLineColor(ContextCompat.getColor(context, R.color.charge_color_5aa8eb))//设置扫描线颜色
                .setLineSpeed(3000)//设置扫描线速度
                .setScanType(1)//设置扫码类型
                .setScanViewType(1)//扫描框样式
                .setCustombarcodeformat(25)//此项只有在扫码类型为自定义时才有效
                .setPlaySound(true)//识别成功播放声音
                .setIsScanCustomArea(true)//是否支持有取景框区域识别
                .setNeedCrop(true)//从相册得到的图片是否需要裁剪后再识别
                .setTitleText("扫一扫")
                .setTitleBackgroudColor(ContextCompat.getColor(context, R.color.charge_color_80353c48))//顶部条背景色
                .setTitleTextColor(ContextCompat.getColor(context, R.color.base_white))//顶部条文字色
                .setShowZoom(false)//手动缩放按钮
                .setAutoZoom(false)//自动轻微缩放
                .setShowBottomMenu(showBottomMenu)//是否显示底部布局
                .setScreenOrientation(1)//设置屏幕方向
                .create();
    }

    public static void finish() {
        // When no inner listener is registered, this call does nothing.
        ScanStatusListener.ScanCodeInnerListener scanCodeInnerListener = ScanStatusProvider.getScanStatusProvider().getScanInnerStatusListener();
        if (scanCodeInnerListener != null) {
            scanCodeInnerListener.finishScanActivity();
        }
    }

}
