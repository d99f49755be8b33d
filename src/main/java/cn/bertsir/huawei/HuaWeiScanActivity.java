/*
 * Runs a full-screen camera code scanner that opens and closes with a circular reveal, and also
 * offers a torch toggle, decoding from a picked image, and result and error panels. It shares
 * state with the process-wide ScanStatusProvider: it registers itself there as the activity and
 * the inner listener, and sends results, codes and lifecycle events to whatever outer listener is
 * set. The camera path runs startScan, then SurfaceCallBack.surfaceCreated, then initCamera, which
 * opens CameraOperation and builds a CommonHandler. Pausing and resuming only flip flags on those
 * two objects; the camera is closed only on exit or when the surface is destroyed. onHuaWeiResume
 * does nothing until the entry reveal has ended, and every exit path closes the handler and camera
 * before layoutAnimOut finishes the activity.
 */
package cn.bertsir.huawei;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.bertsir.huawei.draw.ScanAnimView;
import cn.bertsir.huawei.draw.ScanResultView;
import cn.bertsir.huawei.draw.ScanResultViewNew;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.listener.ScanStatusListener;
import cn.bertsir.zbar.listener.ScanStatusProvider;
import cn.bertsir.zbar.utils.QRUtils;
import cn.bertsir.zbar.utils.StatusBarUtil;
import cn.bertsir.zbar.view.ChoosePicDialog;
import cn.bertsir.zbar.view.ScanResultDialog;
import cn.jpush.android.ui.RoundedImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.eldaza.charge.base.permissions.NSPermissions;
import com.eldaza.chezhubang.android.base.rn.bridge.EventEmitter;
import com.eldaza.chezhubang.base.comm.AppManager;
import com.eldaza.chezhubang.base.datatrack.TrackManager;
import com.eldaza.chezhubang.base.permission.ReasonInterceptor;
import com.eldaza.chezhubang.base.permission.RejectInterceptor;
import com.eldaza.chezhubang.base.permission.UserProtocolInterceptor;
import com.eldaza.chezhubang.base.util.CommonUtil;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.eldaza.chezhubang.base.viewpush.MaybeTrigger;
import com.eldaza.chezhubang.base.widget.dialog.LoadingDialog;
import com.eldaza.chezhubang.base.widget.dialog.PermissionType;
import com.flyco.roundview.RoundLinearLayout;
import com.zenrilix.android.service.qrcode.R;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives scan pipeline callbacks as ScanCodeInnerListener, resumes scanning when a dialog it was
 * registered on is dismissed, and gets the picked image path from ChoosePicDialog.
 */
@NBSInstrumented
public class HuaWeiScanActivity extends AppCompatActivity implements ScanStatusListener.ScanCodeInnerListener, DialogInterface.OnDismissListener,
        ChoosePicDialog.OnChooseListener {

    private static final String TAG = "CommonActivity";
    public static final int REQUEST_CODE_PHOTO = 0X1113;
    public static final String SCAN_RESULT = "scanResult";

    public ImageView resultIV;
    private ImageView backBtn;
    private LinearLayout inputLL;
    private LinearLayout lightLL;
    private TextView lightTV;
    private ImageView lightIV;

    private LinearLayout choosePhotoLL;
    public RelativeLayout resultRL;
    public TextView ivCancelNew;
    private TextView cancelTV;

    public ScanResultView scanResultView;
    public RelativeLayout layoutResultNew;
    public ScanResultViewNew scanResultViewNew;
    public ImageView ivScanResult;
    private RoundedImageView ivRoundTop;
    private RoundLinearLayout layoutScanErrorView;
    /**
     * Requested torch state flipped by the light button. The label shows the next action, so it
     * reads the close text while this is true.
     */
    public boolean isFlashFlag;
    private int defaultValue = -1;
    private ScanResultDialog scanDialog;
    private CameraOperation cameraOperation;
    private SurfaceHolder surfaceHolder;
    /**
     * Read from the "decode_mode" extra with a default of 555, and passed unchanged to every
     * CommonHandler this activity creates.
     */
    private int mode;//模式
    private CommonHandler handler;
    /**
     * True once the preview surface exists. startScan uses it to choose between opening the camera
     * now and waiting for surfaceCreated.
     */
    private boolean isShow;
    private SurfaceCallBack surfaceCallBack;
    private ChoosePicDialog mChoosePicDialog;

    private QrConfig qrConfig;
    private LoadingDialog loadingDialog;
    private ScanAnimView scanAnimView;
    private TextView tvScanErrorTitle;
    private TextView tvScanErrorContent;
    /**
     * Centre of the reveal circle, in window pixels. initAnimParam fills it from intent extras or
     * the screen centre.
     */
    private int animStartX = 0;
    private int animStartY = 0;
    private int screenHeight = 0;
    private int screenWidth = 0;
    private int statusBarHeight = 0;
    //Animator相关
    FrameLayout surfaceFL;
    LinearLayout bottomMenuLL;
    RelativeLayout maskRL;
    View rootV;

    Animator animIn;
    Animator animOut;
    /**
     * True while the entry reveal runs. It stops the global layout listener from rebuilding the
     * animation on every layout pass.
     */
    boolean animInTag = false;
    /**
     * Set only when the entry reveal ends. It gates onHuaWeiResume, so the onResume that follows
     * onCreate does not run startScan a second time.
     */
    boolean animFinish = false;
    /**
     * Main-thread handler for the delayed exit reveal and the error banner's auto-hide. Other code
     * reaches it through getHandler, and the end of the exit animation clears every message queued
     * on it.
     */
    final Handler mHandler = new Handler();

    private HmsScanBitmap hmsScanBitmap;
    public BeepManager beepManager;

    private boolean hasLastScanError = false;
    private Long scanTimestamp = 0L;
    /**
     * Maps a string key to a Long. getIdValue reports 0 for keys that are absent.
     */
    private Map<String, Long> idSet = new HashMap<String, Long>();

    /**
     * Shows the multi-scan tip only until it has been confirmed once. Scanning is paused while the
     * dialog is up; confirming resumes it (only if the entry reveal has ended) and saves the flag
     * so the tip never shows again.
     */
    private void onScanMultiTips() {
        boolean hasShowTips = MMKVManager.Companion.getInstance().getScanMultiTips();
        if (!hasShowTips) {
            onHuaWeiPause();
            ScanMultiTipDialog contributionDialog = new ScanMultiTipDialog(this);
            contributionDialog.setOnConfirmListener(() -> {
                onHuaWeiResume();
                MMKVManager.Companion.getInstance().setScanMultiTips(true);
            });
            contributionDialog.show();
        }
    }

    /**
     * Sets the reveal centre to the intent's startX/startY extras, falling back to the screen
     * centre. For example, on a 1080x2340 display with no extras the centre is (540, 1170). It
     * also stores the screen size and status bar height that both reveals use.
     */
    private void initAnimParam() {
        int defaultStartX = getWindowManager().getDefaultDisplay().getWidth() / 2;
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        statusBarHeight = StatusBarUtil.getStatusBarHeight(this);

        // 小点点（屏幕中心）的坐标
        int defaultStartY = screenHeight / 2;

        // Callers that pass where the tap happened make the reveal grow from that point instead of
        // from the centre.
        animStartX = getIntent().getIntExtra("startX",defaultStartX);
        animStartY = getIntent().getIntExtra("startY",defaultStartY);
    }

    /**
     * Kept in a field so onAnimationEnd can remove the exact listener instance that was added.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Waits for a global layout pass, because createCircularReveal needs an attached, laid-out
     * decor view. The circle grows from radius 0 to screenHeight + statusBarHeight (for example
     * 2340 + 80 = 2420 px) over 240 ms. Any earlier instance is cancelled with its listeners
     * removed, so its end callback cannot flip views.
     */
    private void layoutAnimStart(){

        View decorView = getWindow().getDecorView();
        globalLayoutListener = () -> {
            if (animInTag){
                return;
            }
            if (animIn != null){
                animIn.removeAllListeners();
                animIn.cancel();
            }
            animIn = ViewAnimationUtils.createCircularReveal(decorView, animStartX, animStartY, 0, screenHeight+statusBarHeight);

            animIn.setDuration(240);
            animIn.setInterpolator(new LinearInterpolator());
            animIn.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // rootV covers the window during the reveal. At the end it is hidden, and the
                    // camera surface and scan mask are shown.
                    rootV.setVisibility(View.VISIBLE);
                    animInTag = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    rootV.setVisibility(View.GONE);
                    surfaceFL.setVisibility(View.VISIBLE);
                    maskRL.setVisibility(View.VISIBLE);
                    // Removing the listener here means later layout passes, such as the result
                    // panel appearing, cannot replay the entry reveal.
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                    animInTag = false;
                    // From this point onHuaWeiResume may restart scanning.
                    animFinish = true;

                    // Slides the bottom menu 120 px upward over 700 ms once the camera view is
                    // visible.
                    int height = -120;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(bottomMenuLL, "translationY", 0f, height );
                    animator.setDuration(700).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animIn.start();
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

    }

    /**
     * Exit sequence. The bottom menu slides from minus half its measured height to +120 px over
     * 500 ms. After 300 ms any reveal still running is cancelled, and on the next frame a
     * shrinking reveal from radius screenHeight to 0 plays over 240 ms. When it ends the activity
     * finishes. Callers close the handler and camera before calling this.
     */
    private void layoutAnimOut() {

        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomMenuLL, "translationY", -bottomMenuLL.getMeasuredHeight()/2, 120);
        animator.setDuration(500).start();


        mHandler.postDelayed(() -> {
            View decorView = getWindow().getDecorView();
            if (animIn != null){
                animIn.removeAllListeners();
                animIn.cancel();
            }
            if (animOut != null){
                animOut.removeAllListeners();
                animOut.cancel();
            }
            // Posting to the decor view starts the reveal on a later frame, after both cancels
            // have taken effect.
            decorView.post(() -> {
                animOut = ViewAnimationUtils.createCircularReveal(decorView, animStartX, animStartY, screenHeight, 0);

                animOut.setDuration(240);
                animOut.setInterpolator(new LinearInterpolator());
                animOut.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        rootV.setVisibility(View.VISIBLE);
                        // The camera surface and mask are hidden at once, so only rootV shrinks
                        // inside the circle.
                        surfaceFL.setVisibility(View.GONE);
                        maskRL.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rootV.setVisibility(View.GONE);

                        if (animIn != null){
                            animIn.cancel();
                            animIn.removeAllListeners();
                            animIn = null;
                        }
                        if (animOut != null){
                            animOut.cancel();
                            animOut.removeAllListeners();
                            animOut = null;
                        }

                        // Drops every pending runnable on mHandler, including an error banner hide
                        // still waiting to run.
                        mHandler.removeCallbacksAndMessages(null);
                        finish();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                animOut.start();
            });
        }, 300);
    }

    /**
     * Wires the screen's buttons. Each handler is wrapped in instrumentation enter/exit calls and
     * click tracking, which run whatever the branch does.
     */
    private void setBackOperation() {
        // Quits the handler, closes the camera, and unregisters the surface callback if the
        // surface was never created, so a late surfaceCreated cannot reopen the camera. Only then
        // does the exit reveal start. onBackPressed uses the same order.
        backBtn.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (handler != null) {
                handler.quit();
                handler = null;
            }
            cameraOperation.close();
            if (!isShow) {
                surfaceHolder.removeCallback(surfaceCallBack);
            }
            layoutAnimOut();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Acts only when an outer listener is set: it sends code 201 with an empty list, then asks
        // for a unique identifier to be generated and forwarded. The tracking call runs either
        // way.
        inputLL.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            ScanStatusListener.ScanCodeOuterListener scanOuterStatusListener = ScanStatusProvider.getScanStatusProvider().getScanOuterStatusListener();
            if (scanOuterStatusListener != null){
                scanOuterStatusListener.onHandleQRScanMessage(201, new ArrayList<String>());
                onGenerateUniqueIdentifier();
            }

            TrackManager.INSTANCE.scanCodeDetailClick("输入编码");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        lightLL.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The flag flips even when there is no CameraOperation; in that case the torch and
            // label are left unchanged.
            isFlashFlag = !isFlashFlag;
            if (cameraOperation != null) {
                cameraOperation.setFlash(isFlashFlag);
                if (isFlashFlag) {
                    lightTV.setText(R.string.qr_scan_light_close);
                    lightIV.setImageResource(R.drawable.qr_scan_custom_light_open);
                } else {
                    lightTV.setText(R.string.qr_scan_light_open);
                    lightIV.setImageResource(R.drawable.qr_scan_custom_light_close);
                }
            }

            TrackManager.INSTANCE.scanCodeDetailClick("轻触点亮");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        choosePhotoLL.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // The picker opens only after the storage permissions are granted; see requestStorage.
            requestStorage();

            TrackManager.INSTANCE.scanCodeDetailClick("选择图片");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //识别结果框
        cancelTV.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Closes the old-style result panel and resumes scanning, the same as pressing back
            // while the panel is shown.
            resultRL.setVisibility(View.GONE);
            scanResultView.stopAnim();
            onHuaWeiResume();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Closes the old-style result panel without resuming; the caller must resume scanning itself.
     */
    public void onResumeMultiScanOld(){
        resultRL.setVisibility(View.GONE);
        scanResultView.stopAnim();
    }

    /**
     * The interceptors are added in order: protocol, reason, then reject handling. Only a granted
     * status opens the picker, and any other outcome leaves the scanner paused state unchanged.
     */
    private void requestStorage() {
        NSPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addInterceptor(new UserProtocolInterceptor())
                .addInterceptor(new ReasonInterceptor(PermissionType.READ_EXTERNAL_STORAGE))
                .addInterceptor(new RejectInterceptor(PermissionType.PERMISSION_SD))
                .request(status -> {
                    if (status.isGranted()) {
                        openImage();
                    }
                });
    }

    /**
     * Resets the light label to its off look, pauses scanning, and shows the image picker. The
     * dialog is built once and reused. Because this activity is its dismiss listener, closing it
     * runs onDismiss, which resumes scanning.
     */
    private void openImage(){
        if (cameraOperation != null) {
            if (isFlashFlag) {
                cameraOperation.setFlash(isFlashFlag);
                lightTV.setText(R.string.qr_scan_light_open);
                lightIV.setImageResource(R.drawable.qr_scan_custom_light_close);
            } else {
                lightTV.setText(R.string.qr_scan_light_open);
                lightIV.setImageResource(R.drawable.qr_scan_custom_light_close);
            }
        }
        onHuaWeiPause();
        if (mChoosePicDialog == null) {
            mChoosePicDialog = new ChoosePicDialog(this, this);
            mChoosePicDialog.setOnDismissListener(this);
        }
        mChoosePicDialog.show();
    }

    /**
     * When the result panel is up, back only closes it and resumes scanning. Otherwise it follows
     * the back button's full exit sequence.
     */
    @Override
    public void onBackPressed() {
        if (resultRL.getVisibility() == View.VISIBLE) {
            resultRL.setVisibility(View.GONE);
            scanResultView.stopAnim();
            onHuaWeiResume();
        } else {
            if (handler != null) {
                handler.quit();
                handler = null;
            }
            cameraOperation.close();
            if (!isShow) {
                surfaceHolder.removeCallback(surfaceCallBack);
            }
            layoutAnimOut();
        }
    }

    /**
     * Order matters here. Window flags and the no-title feature must come before setContentView.
     * Views are looked up before setBackOperation wires them, and initAnimParam fills the sizes
     * that layoutAnimStart uses. The intent must carry a QrConfig under "extra_this_config",
     * because show_bottom_menu is read from it without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);

        AppManager.getAppManager().addActivity(this);

        // The stored error count is reset here and again in onDestroy, so each scanning session
        // starts from zero.
        MMKVManager.Companion.getInstance().setErrorTimes(0);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_common);

        // The portrait lock is skipped only on API 26; every other API level locks the
        // orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ImmersionBar.with(this)
                .statusBarColor(R.color.qr_transparent)
                .statusBarDarkFont(true)
                .statusBarAlpha(0)
                .init();

        mode = getIntent().getIntExtra("decode_mode", 555);
        qrConfig = (QrConfig) getIntent().getSerializableExtra("extra_this_config");

        cameraOperation = new CameraOperation(this);
        surfaceCallBack = new SurfaceCallBack();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        cancelTV = (TextView) findViewById(R.id.cancelTV);
        resultRL = (RelativeLayout) findViewById(R.id.resultRL);
        scanResultView = (ScanResultView) findViewById(R.id.scan_result_view);
        layoutResultNew = (RelativeLayout) findViewById(R.id.layout_result_new);
        scanResultViewNew = (ScanResultViewNew) findViewById(R.id.scan_result_view_new);
        ivScanResult = (ImageView) findViewById(R.id.iv_scan_result);
        ivRoundTop = (RoundedImageView) findViewById(R.id.iv_round_top);
        layoutScanErrorView = (RoundLinearLayout) findViewById(R.id.layout_scan_error_view);
        backBtn = (ImageView) findViewById(R.id.backIV);
        resultIV = (ImageView) findViewById(R.id.resultIV);
        inputLL = (LinearLayout) findViewById(R.id.inputLL);
        lightLL = (LinearLayout) findViewById(R.id.lightLL);
        lightTV = (TextView) findViewById(R.id.lightTV);
        lightIV = (ImageView) findViewById(R.id.lightIV);
        choosePhotoLL = (LinearLayout) findViewById(R.id.choosePhotoLL);

        surfaceFL = (FrameLayout) findViewById(R.id.surfaceFL);
        maskRL = (RelativeLayout) findViewById(R.id.maskRL);
        rootV = findViewById(R.id.rootV);
        bottomMenuLL = (LinearLayout) findViewById(R.id.bottomMenuLL);

        scanAnimView = findViewById(R.id.scanAnimView);
        tvScanErrorTitle = findViewById(R.id.tv_scan_error_title);
        tvScanErrorContent = findViewById(R.id.tv_scan_error_content);
        surfaceHolder = surfaceView.getHolder();
        isShow = false;

        // Only the manual input entry depends on the config; the light and photo entries stay
        // visible.
        if (qrConfig.show_bottom_menu) {
            inputLL.setVisibility(View.VISIBLE);
        } else {
            inputLL.setVisibility(View.GONE);
        }

        setBackOperation();

        initAnimParam();

        startScan();

        layoutAnimStart();
        beepManager = new BeepManager(this);
        // Any exception from the bridge event is swallowed, so it cannot stop the activity from
        // being created.
        try {
            EventEmitter.sendEvent("scanEvent", null);
        } catch (Exception e) {
        }

        onScanMultiTips();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Hides the error banner and cancels its animator, and hides the back button, before the
     * normal finish.
     */
    @Override
    public void finish() {
        if (layoutScanErrorView.getVisibility() == View.VISIBLE) {
            goneScanError();
        }
        backBtn.setVisibility(View.GONE);
        super.finish();
    }

    /**
     * Only raises the pause flags; the camera stays open until the surface is destroyed or the
     * user exits.
     */
    @Override
    protected void onPause() {
        onHuaWeiPause();
        super.onPause();
    }

    /**
     * Registers this activity and its inner listener with the shared provider, then tells the
     * outer listener. Because onHuaWeiResume calls this too, onActivityCreate fires on every
     * resume after the entry reveal, not only at creation. If the surface already exists the
     * camera starts now; otherwise it starts from surfaceCreated.
     */
    private void startScan() {
        ScanStatusProvider.getScanStatusProvider().setQrActivity(this);
        ScanStatusProvider.getScanStatusProvider().setScanInnerStatusListener(this);
        ScanStatusListener.ScanCodeOuterListener scanOuterActivityListener = ScanStatusProvider.getScanStatusProvider().getScanOuterStatusListener();
        if (scanOuterActivityListener != null) {
            scanOuterActivityListener.onActivityCreate();
        }
        if (isShow) {
            initCamera();
        } else {
            surfaceHolder.addCallback(surfaceCallBack);
        }
    }

    /**
     * Syncs the light label with the torch's real state, then sets the pause flag on the handler
     * and the camera. Nothing is released, so resuming is cheap.
     */
    public void onHuaWeiPause() {
        if (cameraOperation.flashIsOpen()) {
            lightTV.setText(R.string.qr_scan_light_close);
            lightIV.setImageResource(R.drawable.qr_scan_custom_light_open);
        } else {
            lightTV.setText(R.string.qr_scan_light_open);
            lightIV.setImageResource(R.drawable.qr_scan_custom_light_close);
        }
        if (handler != null) {
            handler.setFlag(true);
        }
        if (cameraOperation != null) {
            cameraOperation.setFlag(true);
        }
    }

    /**
     * Has no effect before the entry reveal ends. After that it clears both pause flags and runs
     * startScan, which restarts an existing handler instead of reopening the camera.
     */
    public void onHuaWeiResume() {
        if (animFinish) {
            if (handler != null) {
                handler.setFlag(false);
            }
            if (cameraOperation != null) {
                cameraOperation.setFlag(false);
            }
            startScan();
        }
    }

    /**
     * The first call opens the camera on the surface holder and builds the CommonHandler. Later
     * calls restart the existing handler with 1.0. If open throws an IOException it is only
     * logged; handler stays null, so the next call tries to open again.
     */
    private void initCamera() {
        try {
            if (handler == null) {
                cameraOperation.open(surfaceHolder);
                handler = new CommonHandler(this, cameraOperation, mode);
            } else {
                handler.restart(1.0);
            }
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
        }
    }

    @Override
    public void displayScanLoading() {
        showDialog();
    }

    @Override
    public void dismissScanLoading() {
        dismissDialog();
    }

    /**
     * Calls finish directly, without the exit reveal, and this method itself does not close the
     * camera.
     */
    @Override
    public void finishScanActivity() {
        finish();
    }

    /**
     * Builds the result dialog once, and ignores new messages while it is showing. Scanning is
     * paused only when the result panel is hidden, since a visible panel already means scanning is
     * paused. Dismissing the dialog calls restartScan.
     */
    @Override
    public void showErrorMessage(String msg) {
        if (scanDialog == null) {
            scanDialog = new ScanResultDialog(this);
        }
        if (!scanDialog.isShowing()) {
            //识别结果弹框
            if (resultRL.getVisibility() == View.GONE) {
                onHuaWeiPause();
            }
            scanDialog.setOnDismissListener(dialog -> restartScan());
            scanDialog.show(msg);
        }
    }

    /**
     * Resumes only while the result panel is hidden, so a visible panel keeps scanning paused
     * until it is cancelled.
     */
    @Override
    public void restartScan() {
        if (resultRL.getVisibility() == View.GONE) {
            onHuaWeiResume();
        }
    }

    @Override
    public void restartScanNew() {
        onHuaWeiResume();
    }

    /**
     * Hides and clears the new-style result layout but does not resume scanning; restartScanNew
     * does that.
     */
    @Override
    public void dismissScanLoadingNew() {
        layoutResultNew.setVisibility(View.GONE);
        scanResultViewNew.stopAnim();
        scanResultViewNew.clear();
    }

    /**
     * Does nothing while the activity is finishing. Otherwise it builds one loading dialog, reuses
     * it, and shows it with an empty message.
     */
    public void showDialog() {
        if (!this.isFinishing()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, false);
            }
            loadingDialog.setMessage("").show();
        }
    }

    /**
     * Exceptions from dismiss are ignored, so closing a dialog whose window is already gone does
     * not crash.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Links the surface lifecycle to the camera. isShow makes surfaceCreated open the camera only
     * once per surface. After surfaceDestroyed has torn everything down and unregistered this
     * callback, the next startScan registers it again.
     */
    class SurfaceCallBack implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (!isShow) {
                isShow = true;
                initCamera();
            }
        }
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            isShow = false;
            if (handler != null) {
                handler.quit();
                handler = null;
            }
            cameraOperation.close();
            if (!isShow) {
                surfaceHolder.removeCallback(surfaceCallBack);
            }
        }
    }

    public boolean isHasLastScanError() {
        return hasLastScanError;
    }

    /**
     * Stores the flag and passes the same value to MaybeTrigger.needTrigger.
     */
    public void setHasLastScanError(boolean hasLastScanError) {
        this.hasLastScanError = hasLastScanError;
        boolean needTrigger = hasLastScanError;
        MaybeTrigger.needTrigger(needTrigger);
    }

    /**
     * Used by the image picker dialog, whose dismissal resumes scanning.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        onHuaWeiResume();
    }

    /**
     * Shows the loading dialog and decodes the picked image off the UI thread; every result is
     * posted back with runOnUiThread. An empty path, no result, an empty first value, the error
     * callback and a thrown exception all end in a toast and a dismissed loading dialog. Only the
     * first result's original value is returned, as a one-element list.
     */
    @Override
    public void onChoose(String images) {
        showDialog();
        new Thread(() -> {
            try {
                if (TextUtils.isEmpty(images)) {
                    runOnUiThread(() -> {
                        Toast.makeText(getApplicationContext(), "获取图片失败！", Toast.LENGTH_SHORT).show();
                        dismissDialog();
                    });
                    return;
                }
                QRUtils.getInstance().decodeQRcode(this, images, result -> {
                    runOnUiThread(() -> {
                        if (result != null
                                && result.size() > 0
                                && result.get(0) != null
                                && !TextUtils.isEmpty(result.get(0).getOriginalValue())) {
                            dismissDialog();
                            String recode = result.get(0).getOriginalValue();
                            List<String> results = new ArrayList<>();
                            results.add(recode);
                            returnScanResult(results);
                        } else {
                            Toast.makeText(getApplicationContext(), "二维码非法，请重新选择图片！", Toast.LENGTH_SHORT).show();
                            dismissDialog();
                        }
                    });
                }, error -> {
                    runOnUiThread(() -> {
                        Toast.makeText(getApplicationContext(), "二维码非法，请重新选择图片！", Toast.LENGTH_SHORT).show();
                        dismissDialog();
                    });
                });
            } catch (Exception e) {
                runOnUiThread(() -> {
                    Toast.makeText(getApplicationContext(), "二维码非法，请重新选择图片！", Toast.LENGTH_SHORT).show();
                    dismissDialog();
                });
            }

        }).start();
    }

    /**
     * Does nothing when no outer listener is set. An empty list is sent as code 301 with a fresh
     * empty list, and a non-empty one as code 200 with the list itself.
     */
    private void returnScanResult(List<String> result) {
        ScanStatusListener.ScanCodeOuterListener scanOuterStatusListener = ScanStatusProvider.getScanStatusProvider().getScanOuterStatusListener();
        if (scanOuterStatusListener != null){
            if (result.isEmpty()){//二维码无效
                scanOuterStatusListener.onHandleQRScanMessage(301, new ArrayList<String>());
            } else {
                scanOuterStatusListener.onHandleQRScanMessage(200, result);
            }
        }
    }

    /**
     * Releases what the activity holds: the loading dialog, the torch, the animated views, the
     * error banner and the scan bitmap data. It then clears its entries in the shared provider so
     * the provider no longer points at this activity, resets the error count, and notifies the
     * outer listener last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppManager.getAppManager().removeActivity(this);

        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (cameraOperation != null){
            cameraOperation.setFlash(false);
        }
        if (scanAnimView != null){
            scanAnimView.destroyView();
        }
        goneScanError();
        if (scanResultViewNew != null){
            scanResultViewNew.destroyView();
        }
        if (hmsScanBitmap != null){
            hmsScanBitmap.setBitmap(null);
            hmsScanBitmap.setHmsScans(null);
        }
        ScanStatusProvider.getScanStatusProvider().setQrActivity(null);
        ScanStatusProvider.getScanStatusProvider().setScanInnerStatusListener(null);
        MMKVManager.Companion.getInstance().setErrorTimes(0);

        ScanStatusListener.ScanCodeOuterListener scanOuterActivityListener = ScanStatusProvider.getScanStatusProvider().getScanOuterStatusListener();
        if (scanOuterActivityListener != null) {
            scanOuterActivityListener.onActivityDestroy();
        }
    }

    /**
     * The scan bitmap holder is set by other code through setHmsScanBitmap. onDestroy clears its
     * bitmap and scans but keeps the holder.
     */
    public HmsScanBitmap getHmsScanBitmap() {
        return hmsScanBitmap;
    }

    public void setHmsScanBitmap(HmsScanBitmap hmsScanBitmap) {
        this.hmsScanBitmap = hmsScanBitmap;
    }

    /**
     * 生成唯一标识
     */
    public void onGenerateUniqueIdentifier() {
        String uniqueIdentifier = CommonUtil.INSTANCE.uniqueIdentifier();
        ScanStatusListener.ScanCodeOuterListener scanOuterStatusListener = ScanStatusProvider.getScanStatusProvider().getScanOuterStatusListener();
        if (scanOuterStatusListener != null && !TextUtils.isEmpty(uniqueIdentifier)) {
            scanOuterStatusListener.onGenerateUniqueIdentifier(uniqueIdentifier);
        }
    }

    public Long getScanTimestamp() {
        return scanTimestamp;
    }

    public void setScanTimestamp(Long scanTimestamp) {
        this.scanTimestamp = scanTimestamp;
    }

    /**
     * Syncs the light label with the torch, then resumes scanning. Right after onCreate the resume
     * is skipped, because the entry reveal has not finished.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        if (cameraOperation.flashIsOpen()) {
            lightTV.setText(R.string.qr_scan_light_close);
            lightIV.setImageResource(R.drawable.qr_scan_custom_light_open);
        } else {
            lightTV.setText(R.string.qr_scan_light_open);
            lightIV.setImageResource(R.drawable.qr_scan_custom_light_close);
        }
        onHuaWeiResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 扫码异常提示
     */
    private ObjectAnimator animator;
    /**
     * Vibrates, shows the error banner and slides it down 224 dp over 500 ms; at density 3.0 that
     * is 672 px. A hide is queued on mHandler for 5000 ms later. The update listener sets the
     * translation and the text sizes again on every frame.
     */
    public void visibleScanError(){
        beepManager.playVibrate();
        layoutScanErrorView.setVisibility(View.VISIBLE);
        ivRoundTop.setRadius(SizeUtils.dp2px(12), 0, 0, 0);
        animator = ObjectAnimator.ofFloat(layoutScanErrorView, "translationY", 0, SizeUtils.dp2px(224));
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        mHandler.postDelayed(()->{
            runOnUiThread(() -> {
                goneScanError();
            });
        },5000);
        animator.addUpdateListener(animation->{
            layoutScanErrorView.setTranslationY((float)animation.getAnimatedValue());
            tvScanErrorTitle.setTextSize(16);
            tvScanErrorContent.setTextSize(20);
        });
        tvScanErrorTitle.setTextSize(16);
        tvScanErrorContent.setTextSize(20);
    }

    /**
     * Hides the banner and removes the animator's update listeners before cancelling and ending
     * it, so no listener writes to the hidden view. It is a no-op for the animator when no banner
     * has been shown.
     */
    public void goneScanError(){
        layoutScanErrorView.setVisibility(View.GONE);
        if (animator != null){
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator.end();
            animator = null;
        }
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect hasIdSet and getIdValue.
     */
    public Map<String, Long> idSet() {
        return idSet;
    }

    public void addIdSet(String key, Long value){
        idSet.put(key, value);
    }

    public boolean hasIdSet(String key){
        return idSet.containsKey(key);
    }

    /**
     * Returns 0 rather than null for a key that is absent.
     */
    public Long getIdValue(String key){
        if (hasIdSet(key)){
            return idSet.get(key);
        }
        return 0L;
    }

    /**
     * Touch and key events are passed to the instrumentation hook first, and then handled by the
     * normal activity code.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides only surround the superclass call with instrumentation begin and
     * end calls.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
