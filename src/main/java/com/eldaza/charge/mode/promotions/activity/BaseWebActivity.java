/*
 * Shows a web page in a bridge-enabled web view under a custom title bar, taking title, url and
 * type from the launch bundle or from a scheme URI. When no url is given, init asks the presenter
 * for one by type and loadUrlSuc passes the answer to loadRealUrl; otherwise initData calls
 * loadRealUrl directly. loadRealUrl checks the page host against a whitelist stored in MMKV and
 * builds the SonicManager and JsBridgeConfig before it configures settings and clients, because
 * both of those steps read these fields. The clients set in initWebView handle link routing, SSL
 * errors, file choosers and new windows. EventBus subscribers pass results from other screens back
 * to the page through the bridge component.
 */
package com.eldaza.charge.mode.promotions.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.eldaza.charge.base.permissions.NSPermissions;
import com.eldaza.charge.mode.promotions.R;
import com.eldaza.charge.mode.promotions.R2;
import com.eldaza.charge.mode.promotions.bean.LinkBean;
import com.eldaza.charge.mode.promotions.bridge.JsBridgeConfig;
import com.eldaza.charge.mode.promotions.bridge.JsRefresh;
import com.eldaza.charge.mode.promotions.common.RepositoryProvider;
import com.eldaza.charge.mode.promotions.contract.BaseWebContract;
import com.eldaza.charge.mode.promotions.helper.CzbBridge;
import com.eldaza.charge.mode.promotions.helper.Fleetin;
import com.eldaza.charge.mode.promotions.helper.JsBridgeComponentImpl;
import com.eldaza.charge.mode.promotions.helper.JsOperation;
import com.eldaza.charge.mode.promotions.helper.KDBridgeWebViewClientListener;
import com.eldaza.charge.mode.promotions.presenter.BaseWebPresenter;
import com.eldaza.charge.mode.promotions.ui.dialog.TipsDialog;
import com.eldaza.chezhubang.base.base.BaseAct;
import com.eldaza.chezhubang.base.comm.dialog.ICallBack;
import com.eldaza.chezhubang.base.entity.Safety;
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity;
import com.eldaza.chezhubang.base.permission.ReasonInterceptor;
import com.eldaza.chezhubang.base.permission.RejectInterceptor;
import com.eldaza.chezhubang.base.util.LogUtils;
import com.eldaza.chezhubang.base.util.SchemeUtil;
import com.eldaza.chezhubang.base.utils.AppUtil;
import com.eldaza.chezhubang.base.utils.DialogUtils;
import com.eldaza.chezhubang.base.utils.FileUtils;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.eldaza.chezhubang.base.utils.SchemeUtils;
import com.eldaza.chezhubang.base.utils.StatusBarUtils;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.eldaza.chezhubang.base.widget.dialog.PermissionType;
import com.eldaza.chezhubang.base.widget.webview.DefaultHandler;
import com.eldaza.chezhubang.base.widget.webview.SimpleBridgeWebViewClientListener;
import com.eldaza.chezhubang.base.widget.webview.TbsBridgeWebView;
import com.eldaza.chezhubang.base.widget.webview.sonic.SonicManager;
import com.zenrilix.android.service.datatrace.DataTrackManager;
import com.zenrilix.android.service.share.dialog.BottomShareDialog;
import com.zenrilix.android.service.share.entity.BaseShareEntity;
import com.zenrilix.android.service.share.utils.CallShareUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeX5Client;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClientX5;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class BaseWebActivity extends BaseAct<BaseWebContract.Presenter> implements BaseWebContract.View, JsRefresh {

    /**
     * Links both file-chooser launches to the branch in onActivityResult that delivers the picked
     * file.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Any URL containing ALIPAYS also contains ALIPAY, so the contains test on ALIPAY is what
     * decides that routing branch.
     */
    private static final String ALIPAYS = "alipays:";
    private static final String ALIPAY = "alipay";
    /**
     * Matched with contains, so these fragments are found anywhere in a URL, query string
     * included.
     */
    private final String PAY_SUCCESS_RELEASE = "release.example/paySuccess";
    private final String PAY_SUCCESS_ALPHA = "staging.example/paySuccess";

    /**
     * onDestroy sets this to null, so code that runs after destruction sees null here.
     */
    @BindView(R2.id.tw_content)
    TbsBridgeWebView mWebView;
    @BindView(R2.id.fqd_title_center_ll)
    LinearLayout centerLl;
    @BindView(R2.id.title_info_ll)
    LinearLayout titleInfoLl;
    @BindView(R2.id.title_subcribe_delete)
    ImageView titleDeleteIv;
    @BindView(R2.id.subscribe_content_tv)
    TextView subscribeDesTv;
    @BindView(R2.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R2.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R2.id.title_subscribe)
    ImageView titleSubscribe;
    @BindView(R2.id.title_subcribe_iv)
    ImageView titleInfoIv;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    /**
     * Shown and updated while the progress is below 100, and hidden at 100 or above.
     */
    @BindView(R2.id.fqd_line)
    ProgressBar progressBar;
    // 标题
    private String title;
    /**
     * The launch title; initData shows it only when it is non-empty, and the first page title
     * received from the page replaces it.
     */
    private String titleStr;
    // 链接
    private String url;
    /**
     * Parsed from the bundle or the scheme URI; when there is no url, init sends it to the
     * presenter as text.
     */
    private int type;
    /**
     * Read from the bundle with -1 as the default, and still 0 if handleBundle never ran; the
     * value 1 keeps the page open on a pay-success URL and makes leaving send a cancel result.
     */
    private int activityMode;
    private final int targetType = 0;
    private List<String> whiteList;
    /**
     * Kept so that a second SSL error dismisses the first dialog before it shows a new one.
     */
    private TipsDialog tipsDialog;
    /**
     * Parsed in loadRealUrl from stored JSON and left null when nothing is stored;
     * onReceivedSslError reads it.
     */
    private Safety.Result safety;
    /**
     * Created in loadRealUrl for each real URL; it must exist before initWebViewSettings, which
     * passes its session client to the script bridges.
     */
    private SonicManager sonicManager;
    private BottomShareDialog bottomShareDialog;
    /**
     * Holds the decoded and rewritten URL from the most recent loadRealUrl call.
     */
    private String safeUrl;
    /**
     * An empty value means links load without a Referer header; initData sets it from the launch
     * URL.
     */
    private String refererStr = "";

    private final String shareEventName = null;
    private final String shareEventFail = null;
    private final String shareEnentSuccess = null;
    /**
     * Stays null until loadRealUrl runs, so every EventBus handler checks it before use, because
     * events can arrive before any URL is loaded.
     */
    private JsBridgeConfig jsBridgeConfig;

    /**
     * Raw type so it can hold the single-Uri callback from openFileChooser or the array callback
     * from onShowFileChooser; onActivityResult picks the value shape by SDK level, and only one
     * request is pending at a time.
     */
    private ValueCallback mUploadMessage;

    @Override
    protected void getIntentFromIntent() {

    }

    /**
     * A scheme launch reads its parameters from the data URI of the launching intent.
     */
    @Override
    protected void getIntentFromScheme() {
        getParamFromIntent(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Only calls super, so the parameters of a later intent are not read and the page stays as
        // it is.
        super.onNewIntent(intent);
    }

    /**
     * A missing query parameter gives null. A non-numeric type such as "abc" is caught and
     * ignored, so type keeps its earlier value. activityMode is not set on this path.
     */
    private void getParamFromIntent(Intent intent) {
        Uri intentUri = intent.getData();
        if (intentUri != null) {
            titleStr = intentUri.getQueryParameter("title");
            url = intentUri.getQueryParameter("url");
            String stype = intentUri.getQueryParameter("type");
            if (!TextUtils.isEmpty(stype)) {
                try {
                    type = Integer.parseInt(stype);
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Loads a blank page and stops loading before it detaches and destroys the view, so
        // nothing keeps running on the page during teardown; clearing the field lets later
        // callbacks see null.
        if (mWebView != null) {
            NBSWebLoadInstrument.loadUrl(mWebView, "about:blank");
            mWebView.clearCache(true);
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        if (sonicManager != null) {
            sonicManager.destroy();
            sonicManager = null;
        }
        // Matches the register call in init, so this activity stops receiving events after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.prt_activity_webview;
    }


    @Override
    protected void handleBundle(Bundle bundle) {
        super.handleBundle(bundle);
        titleStr = bundle.getString("title");
        url = bundle.getString("url");
        activityMode = bundle.getInt("activity_mode", -1);
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        type = bundle.getInt("type");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered first, so results posted while the page loads still reach the subscribers
        // below.
        EventBus.getDefault().register(this);
        new BaseWebPresenter(this, this, RepositoryProvider.providerPromotionsRepository());
        // With no url, the presenter looks one up by type, for example type 3 is sent as "3", and
        // answers through loadUrlSuc or loadUrlErr.
        if (TextUtils.isEmpty(url)) {
            NBSWebLoadInstrument.loadUrl(mPresenter, String.valueOf(type));
        }
        // Runs in both cases; it loads a page only when url is already non-empty, and it always
        // sets the title and the back button.
        initData();
    }


    /**
     * Called from loadRealUrl after sonicManager exists; whiteListed decides whether the native
     * script objects are added to the page.
     */
    private void initWebViewSettings(boolean whiteListed) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Removes this interface name before the bridge objects are added.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        Intent intent = getIntent();
        // Stamps the load time onto the activity's intent; the same intent is given to each bridge
        // object, so they can all read that extra.
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        // the native script bridges are given only to a page on the whitelist
        if (whiteListed) {
            // The three objects are exposed under the names czbInfo, fleetin and czb and share one
            // Sonic session client.
            mWebView.addJavascriptInterface(new JsOperation(this, sonicManager.getSonicSessionClient(), intent), "czbInfo");
            mWebView.addJavascriptInterface(new Fleetin(this, sonicManager.getSonicSessionClient(), intent), "fleetin");
            mWebView.addJavascriptInterface(new CzbBridge(this, sonicManager.getSonicSessionClient(), intent), "czb");
        }

        settings.setAllowContentAccess(true);
        settings.setSafeBrowsingEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // compatibility mode: insecure scripts are blocked on secure pages
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);//是否允许本地存储
        settings.setAppCacheEnabled(true);
        //是否允许保存密码
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);//是否允许访问文件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true); //设置内置缩放控件。若为false，则该WebView不可缩放
        settings.setSupportMultipleWindows(true);//多窗口的问题
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 2: no cache
        settings.setCacheMode(2);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setPluginsEnabled(true);

        // Appends an app token and the version name with a trailing space; the final string is
        // stored in MMKV below so that other code can send the same user agent.
        settings.setUserAgentString(settings.getUserAgentString() + " fleetingpower/" + AppUtil.getVersionName(BaseWebActivity.this) + " ");

        // Clears the cache again after the settings have been applied.
        mWebView.clearCache(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Makes the underlying view take clicks.
        mWebView.getView().setClickable(true);
        MMKVManager.Companion.getInstance().setUserAgent(settings.getUserAgentString());
    }


    /**
     * Must run after loadRealUrl has built jsBridgeConfig; otherwise the check below finds no
     * listener and skips it. It sets the chrome client, the link and SSL listener and the password
     * extension.
     */
    public void initWebView() {
        // Attaches the monitoring bridge before the clients are set.
        NBSWebChromeX5Client.addWebViewBridge(mWebView);
        mWebView.setDefaultHandler(new DefaultHandler());
        if (null != jsBridgeConfig && null != jsBridgeConfig.getJkBridgeWebViewClientListener()) {
            mWebView.setJKBridgeWebViewClientListener(jsBridgeConfig.getJkBridgeWebViewClientListener());
        }
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedIcon(WebView webView, Bitmap bitmap) {
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                if (null != mUploadMessage) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                NSPermissions.with(BaseWebActivity.this).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .addInterceptor(new ReasonInterceptor(PermissionType.READ_EXTERNAL_STORAGE_UPDATE))
                        .addInterceptor(new RejectInterceptor(PermissionType.PERMISSION_SD_UPDATE))
                        .request(status -> {
                            if (status.isGranted()) {
                                mUploadMessage = valueCallback;
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
                                BaseWebActivity.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
                            } else {
                                valueCallback.onReceiveValue(null);
                            }
                        });
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallbacks, FileChooserParams fileChooserParams) {
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                NSPermissions.with(BaseWebActivity.this).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .addInterceptor(new ReasonInterceptor(PermissionType.READ_EXTERNAL_STORAGE_FEEDBACK))
                        .addInterceptor(new RejectInterceptor(PermissionType.PERMISSION_SD_FEEDBACK))
                        .request(status -> {
                            if (status.isGranted()) {
                                mUploadMessage = valueCallbacks;
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                if (null == fileChooserParams || null == fileChooserParams.getAcceptTypes() || fileChooserParams.getAcceptTypes().length <= 0 || "".equals(fileChooserParams.getAcceptTypes()[0])) {
                                    intent.setType("*/*");
                                } else {
                                    intent.setType(fileChooserParams.getAcceptTypes()[0]);
                                }
                                BaseWebActivity.this.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
                            } else {
                                valueCallbacks.onReceiveValue(null);
                            }
                        });
                return true;
            }


            // Creates a hidden WebView only to catch the first URL the new window navigates to,
            // then loads that URL in mWebView, so pop-up windows open in the same view. The
            // transport hands the hidden view to the engine and sendToTarget completes the
            // request. A failure is reported, and true is still returned.
            @Override
            public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                try {
                    WebView subView = new WebView(webView.getContext());
                    subView.setWebViewClient(new NBSWebViewClientX5() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView v, String url) {
                            //使用mWebView载入同一条链接
                            NBSWebLoadInstrument.loadUrl(mWebView, url);
                            return true;
                        }
                    });
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(subView);
                    resultMsg.sendToTarget();
                } catch (Exception e) {
                    NBSAppAgent.reportError("", e, new HashMap<String, Object>());
                }
                return true;
            }

            @Override
            public void onCloseWindow(WebView webView) {
            }

            // Confirms the alert at once without showing the message; returning true stops the
            // default dialog.
            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
                return super.onJsConfirm(webView, url, message, jsResult);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
                return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
            }

            // For example, progress 45 shows the bar at 45, and progress 100 hides it.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                NBSWebChromeX5Client.initJSMonitorX5(view, newProgress);
                if (newProgress >= 100) {
                    gone(progressBar);
                } else {
                    visible(progressBar);
                    progressBar.setProgress(newProgress);
                }

            }

            // Cuts titles longer than 13 characters down to the first 13. Each title received also
            // centers the title and hides the right icon, the subscribe icon and the info row, so
            // those icons must be shown again after a title arrives to stay visible.
            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                super.onReceivedTitle(webView, pageTitle);
                if (pageTitle != null && !TextUtils.isEmpty(pageTitle)) {
                    if (pageTitle.length() > 13) {
                        pageTitle = pageTitle.substring(0, 13);
                    }
                    title = pageTitle;
                    centerLl.setGravity(Gravity.CENTER);
                    titleTv.setText(pageTitle);
                    titleRightIv.setVisibility(View.GONE);
                    titleSubscribe.setVisibility(View.GONE);
                    titleInfoLl.setVisibility(View.GONE);
                }
            }

            // On Lollipop and later, asks the user with the page origin in the message; the left
            // button denies, and the right one grants every resource the page asked for.
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                super.onPermissionRequest(request);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String[] permit = request.getResources();
                    DialogUtils.showTwoBtn(BaseWebActivity.this, "网页" + request.getOrigin() + "请求使用摄像头或麦克风", "拒绝", "允许", new ICallBack.TwoCallBack() {
                        @Override
                        public void clickLeft() {
                            request.deny();
                        }

                        @Override
                        public void clickRight() {
                            request.grant(permit);
                        }
                    });
                }
            }
        });

        // The checks run in order: pay success, phone and map schemes, .apk, the ALIPAY markers,
        // http, czb365, fleetingpower, then any other scheme after a confirmation. The first check
        // that returns decides the link.
        mWebView.setBridgeWebViewClientListener(new SimpleBridgeWebViewClientListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.INSTANCE.e("===url===" + url);
                // When activityMode is 1 the page stays open after the toast; in every case the
                // URL itself is not loaded.
                if (null != url && (url.contains(PAY_SUCCESS_RELEASE) || url.contains(PAY_SUCCESS_ALPHA))) {
                    showToast(getString(R.string.prt_pay_success));
                    if (activityMode != 1) {
                        finish();
                    }
                    return true;
                }
                // Opened with ACTION_VIEW. A failure, such as no app that can handle it, is
                // ignored, and true keeps the web view from loading the link.
                if (null != url && (url.startsWith("tel:") || url.startsWith("amapuri://") || url.startsWith("baidumap://") || url.startsWith("qqmap://"))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                    return true;
                }
                // There is no return here, so the URL goes on through the later checks; an http
                // .apk link also reaches the http branch.
                if (null != url && url.endsWith(".apk")) {
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }

                if (null != url && (url.contains(ALIPAYS)
                        || url.contains(ALIPAY))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        BaseWebActivity.this.startActivity(intent);
                    } catch (Exception ignored) {
                    }
                    return true;
                }

                // With no referer, super is given the activity's url field, the launch URL, not
                // the clicked one. With a referer, the clicked URL loads with a Referer header and
                // control then reaches the final return.
                if (url != null && url.startsWith("http")) {
                    if (TextUtils.isEmpty(refererStr)) {
                        return super.shouldOverrideUrlLoading(view, BaseWebActivity.this.url);
                    }
                    Map<String, String> extraHeaders = new HashMap<>(4);
                    extraHeaders.put("Referer", refererStr);
                    NBSWebLoadInstrument.loadUrl(view, url, extraHeaders);
                } else {
                    if (url != null && url.startsWith("czb365")) {
                        SchemeUtils.jumpSchemeValidAct(BaseWebActivity.this, url);
                        if ("user".equals(Uri.parse(url).getHost()) && "/login".equals(Uri.parse(url).getPath())) {
                            finish();
                        }
                    } else if (url != null && url.startsWith("fleetingpower://")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.INSTANCE.e(e.toString());
                        }
                        return true;
                    } else {
                        // Any other scheme waits for the user, and only the right button starts
                        // the external view. True is returned at once because the dialog answers
                        // later.
                        DialogUtils.showTwoBtn(BaseWebActivity.this, "即将离开快电，打开其他App", "取消", "允许", new ICallBack.TwoCallBack() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight() {
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    LogUtils.INSTANCE.e(e.toString());
                                }

                            }
                        });
                        return true;
                    }
                }
                // Reached by the http branch, the czb365 branch and a null url.
                return super.shouldOverrideUrlLoading(view, BaseWebActivity.this.url);
            }

            @Override
            public void onLoadResource(WebView webView, String resourceUrl) {
                super.onLoadResource(webView, resourceUrl);
                // Runs for every resource the page loads, not only once per page.
                onLoadNewPage();
            }

            @Override
            public boolean onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

                // only proceed when the failing host is in the configured safety list
                if (null != safety && safety.getYn() == 1) {
                    List<String> list = safety.getList();
                    boolean filterSuccess = false;
                    if (null != list && !list.isEmpty()) {
                        String safeHost = Uri.parse(sslError.getUrl()).getHost();
                        for (String str : list) {
                            if (TextUtils.equals(safeHost, Uri.parse(str).getHost())) {
                                filterSuccess = true;
                                break;
                            }
                        }
                    }
                    if (filterSuccess) {
                        sslErrorHandler.proceed();
                        super.onReceivedSslError(webView, sslErrorHandler, sslError);
                        return true;
                    }

                }

                if (null != tipsDialog && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
                tipsDialog = new TipsDialog(BaseWebActivity.this, () -> {
                    onGoBack();
                    return null;
                });
                tipsDialog.show();
                uploadSSLError(sslError);
                return false;
            }
        });

        // Sends the save request to the X5 extension's remember message and answers the callback
        // with "true", so the default prompt is not shown.
        mWebView.setWebChromeClientExtension(new ProxyWebChromeClientExtension() {
            @Override
            public boolean onSavePassword(android.webkit.ValueCallback<String> callback, String schemePlusHost, String username,
                                          String password, String nameElement, String passwordElement, boolean isReplace) {
                BaseWebActivity.this.mWebView.getX5WebViewExtension().sendRememberMsg(schemePlusHost, username, password, nameElement, passwordElement);
                callback.onReceiveValue("true");
                return true;
            }
        });

    }


    private void uploadSSLError(SslError sslError) {
        sslError.toString();
    }

    /**
     * Gives an empty string for null or empty input and returns any other value unchanged.
     */
    private String sslError(String s) {
        if (!TextUtils.isEmpty(s)) {
            return s;
        }
        return "";
    }


    /**
     * The referer is chosen by substring match on the launch URL; if more than one prefix matches,
     * the last check wins. The page loads only when url is non-empty.
     */
    public void initData() {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("https://h5.partnera.example")) {
                refererStr = "https://p.partnera.example";
            }
            if (url.contains("http://service.partnerb.example")) {
                refererStr = "https://pay.partnerb.example";
            }
            if (url.contains("https://portal.partnerc.example")) {
                refererStr = "https://portal.partnerc.example";
            }
            loadRealUrl(url);
        }
        if (!TextUtils.isEmpty(titleStr)) {
            titleTv.setText(titleStr);
        }
        // The back arrow uses the same history-first handling as the hardware back key.
        titleLeftIv.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            onGoBack();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


    }


    public void onLoadNewPage() {
        if (mWebView == null) {
        }
    }


    /**
     * Reads the URL of the previous entry before goBack, so isWhiteList can set the bridge config
     * for the page being returned to. When there is no history, it sends the cancel result first
     * and then closes the activity.
     */
    private void onGoBack() {
        if (mWebView.canGoBack()) {
            WebBackForwardList backList = mWebView.copyBackForwardList();
            // The index current minus 1 is valid here because canGoBack is true.
            String backUrl = backList.getItemAtIndex(backList.getCurrentIndex() - 1).getUrl();
            mWebView.goBack();
            isWhiteList(backUrl);
        } else {
            hebaoPayCancel();
            finish();
        }
    }

    /**
     * Parses the stored JSON list of URLs and compares its hosts with the host of url; a missing
     * or empty list gives false. Only the bridge component's config is updated; the script objects
     * added in initWebViewSettings stay as they are.
     */
    private void isWhiteList(String url) {
        boolean filterSuccess = false;
        String strList = MMKVManager.Companion.getInstance().getWhiteList();
        if (!TextUtils.isEmpty(strList)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> list = new Gson().fromJson(strList, listType);
            if (null != list && !list.isEmpty()) {
                String safeHost = Uri.parse(url).getHost();
                for (String str : list) {
                    if (TextUtils.equals(safeHost, Uri.parse(str).getHost())) {
                        filterSuccess = true;
                        break;
                    }
                }
            }
        }

        if (null != jsBridgeConfig && null != jsBridgeConfig.getJsBridgeComponent()) {
            jsBridgeConfig.getJsBridgeComponent().setJsConfig(mWebView, this, BaseWebActivity.this, filterSuccess);
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the hardware back key through onGoBack, so it walks the page history before it
        // closes the activity.
        onGoBack();
    }

    @Override
    public void loadUrlSuc(LinkBean linkBean) {
        // The presenter's answer takes the same decode, rewrite and whitelist path as a launch
        // URL.
        loadRealUrl(linkBean.getResult());
    }

    @Override
    public void loadUrlErr(String err) {

    }

    /**
     * The order matters: decode and rewrite the URL, check its host against the whitelist, load
     * safety, create SonicManager, build the bridge config, then apply settings and clients and
     * bind Sonic last. initWebViewSettings and initWebView both read fields created in the earlier
     * steps.
     */
    private void loadRealUrl(String url) {
        try {
            // Turns %xx sequences into characters and '+' into a space; for example a%2Fb+c
            // becomes "a/b c". The catch covers the checked exception for the encoding name, and
            // Java always supports utf-8.
            String realUrl = URLDecoder.decode(url, "utf-8");
            realUrl = SchemeUtil.INSTANCE.changeParams(this, realUrl);
            safeUrl = realUrl;
            boolean filterSuccess = false;
            String strList = MMKVManager.Companion.getInstance().getWhiteList();
            if (!TextUtils.isEmpty(strList)) {
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                List<String> list = new Gson().fromJson(strList, listType);
                if (null != list && !list.isEmpty()) {
                    // Matches on host only, so any path on a listed host turns on the bridges.
                    String safeHost = Uri.parse(realUrl).getHost();
                    for (String str : list) {
                        if (TextUtils.equals(safeHost, Uri.parse(str).getHost())) {
                            filterSuccess = true;
                            break;
                        }
                    }
                }
            }

            // Left unchanged when nothing is stored, so safety keeps any value from an earlier
            // call.
            String safetyStr = MMKVManager.Companion.getInstance().getSafety();
            if (!TextUtils.isEmpty(safetyStr)) {
                safety = JsonUtils.fromJson(safetyStr, Safety.Result.class);
            }


            LogUtils.INSTANCE.e("===url===" + url);
            sonicManager = new SonicManager(realUrl);

            LogUtils.INSTANCE.e("===url===" + realUrl);


            // The web view client listener is given the new SonicManager, so it works with the
            // same session that bindWebView uses below.
            jsBridgeConfig = new JsBridgeConfig.Builder()
                    .setJsBridgeComponent(new JsBridgeComponentImpl())
                    .setJKBridgeWebViewClientListener(new KDBridgeWebViewClientListener(sonicManager))
                    .setJKOnWebChromeClientListener(null)
                    .build();

            initWebViewSettings(filterSuccess);
            initWebView();
            if (null != jsBridgeConfig && null != jsBridgeConfig.getJsBridgeComponent()) {
                jsBridgeConfig.getJsBridgeComponent().setJsConfig(mWebView, this, BaseWebActivity.this, filterSuccess);
            }
            // Bound after the clients and the bridge config are in place.
            sonicManager.bindWebView(mWebView);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventQRResult(EventMessageEntity event) {
        if (TextUtils.equals(event.getType(), "qrUtilsResult") && null != jsBridgeConfig) {
            String resultStr = (String) event.getData();
            jsBridgeConfig.getJsBridgeComponent().qrScanResult(mWebView, this, resultStr);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuthCreditPayResult(EventMessageEntity event) {
        if (TextUtils.equals(event.getType(), "authCreditPayResult") && null != jsBridgeConfig) {
            String resultStr = (String) event.getData();
            jsBridgeConfig.getJsBridgeComponent().authCreditPayResultCallback(mWebView, this, resultStr);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRalmeTraResultCallback(EventMessageEntity event) {
        if (TextUtils.equals(event.getType(), "openCCBWebPage") && null != jsBridgeConfig) {
            String resultStr = (String) event.getData();
            jsBridgeConfig.getJsBridgeComponent().ralmeTraResultCallback(mWebView, this, resultStr);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitFromCcbPage(EventMessageEntity event) {
        if (TextUtils.equals(event.getType(), "exitFromCCBPage") && null != jsBridgeConfig) {
            String data = (String) event.getData();
            jsBridgeConfig.getJsBridgeComponent().onExitFromCcbPage(mWebView, this, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnitePayResult(EventMessageEntity event) {
        if (TextUtils.equals(event.getType(), "unitePayState") && null != jsBridgeConfig) {
            String resultStr = (String) event.getData();
            jsBridgeConfig.getJsBridgeComponent().requestPaymentCb(mWebView, this, resultStr);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessageEntity event) {
        if (TextUtils.equals(event.getType(), "onPaymentStart") && null != jsBridgeConfig) {
            String resultStr = (String) event.getData();
            jsBridgeConfig.getJsBridgeComponent().onPaymentStart(mWebView, this, resultStr);
        }
    }


    /**
     * Acts only when activityMode is 1. It builds {"code":-2,"message":...,"result":""}, posts it
     * on EventBus as onHeBaoCancel, and also sends it to the page through requestPaymentCb when
     * the bridge config exists.
     */
    private void hebaoPayCancel() {
        try {
            if (1 == activityMode) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", -2);
                jsonObject.put("message", "取消支付");
                jsonObject.put("result", "");
                EventBus.getDefault().post(new EventMessageEntity<>("onHeBaoCancel", jsonObject.toString()));
                if (null != jsBridgeConfig) {
                    jsBridgeConfig.getJsBridgeComponent().requestPaymentCb(mWebView, this, jsonObject.toString());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (FILE_CHOOSER_RESULT_CODE == requestCode) {
            if (null == mUploadMessage) {
                return;
            }
            boolean isGranted = new RxPermissions(this).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!isGranted) {
                showToast("当前缺少存储权限，请在设置中授权");
                return;
            }
            Uri result = null;
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.getData();
            }
            if (null == result) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            } else {
                String path = FileUtils.getPath(this, result);
                if (TextUtils.isEmpty(path)) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                    return;
                }
                // The resolved path is wrapped as a file Uri. Lollipop and later get a one-element
                // array for the onShowFileChooser callback, and older versions get the single Uri.
                Uri uri = Uri.fromFile(new File(path));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mUploadMessage.onReceiveValue(new Uri[]{uri});
                } else {
                    mUploadMessage.onReceiveValue(uri);
                }
                mUploadMessage = null;
            }


        }
    }

    @Override
    public void controlShareHide() {
        titleRightIv.setVisibility(View.GONE);
    }

    @Override
    public void controlShareShow(BaseShareEntity baseShareEntity) {
        titleRightIv.setVisibility(View.VISIBLE);
        titleRightIv.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            if (baseShareEntity.getShowTip() == 1) {
                if (null != bottomShareDialog && bottomShareDialog.isShowing()) {
                    bottomShareDialog.dismiss();
                }
                bottomShareDialog = new BottomShareDialog(BaseWebActivity.this, "YOUR_WECHAT_APP_ID", baseShareEntity);
                bottomShareDialog.show();
            } else if (baseShareEntity.getShowTip() == 2) {
                List<Integer> typeList = baseShareEntity.getSenceType();
                boolean containOneToOne = typeList.contains(1);
                boolean containGroup = typeList.contains(2);
                if (containOneToOne) {
                    CallShareUtils.INSTANCE.callShare(BaseWebActivity.this, baseShareEntity, "YOUR_WECHAT_APP_ID", 1, 0);
                } else if (containGroup) {
                    CallShareUtils.INSTANCE.callShare(BaseWebActivity.this, baseShareEntity, "YOUR_WECHAT_APP_ID", 2, 1);
                }

            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void setRightShow(boolean isShow, String resourse) {
        if (isShow) {
            titleRightIv.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(resourse)) {
                titleRightIv.setImageResource(R.drawable.prt_web_default);
                titleRightIv.setOnClickListener(view -> {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    jsBridgeConfig.getJsBridgeComponent().rtMenuClickCb(mWebView);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                titleRightIv.setOnClickListener(view -> {
                    NBSActionInstrumentation.onClickEventEnter(view);
                    jsBridgeConfig.getJsBridgeComponent().rtMenuClickCb(mWebView);
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                Glide.with(this).load(resourse).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                        if (resource == null) {
                            titleRightIv.setImageResource(R.drawable.prt_web_default);
                        } else {
                            titleRightIv.setImageDrawable(resource);
                        }
                    }
                });
            }
        } else {
            titleRightIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLeftTitleAndSubscribe() {
        centerLl.setGravity(Gravity.CENTER);
        titleSubscribe.setVisibility(View.GONE);
    }

    @Override
    public void updateSubscribeStatus(boolean isShowMessage, boolean status, String message) {
        titleInfoLl.setVisibility(isShowMessage ? View.VISIBLE : View.GONE);
        titleSubscribe.setVisibility(View.VISIBLE);
        centerLl.setGravity(Gravity.LEFT);
        titleSubscribe.post(() -> {
            int[] location = new int[2];
            titleSubscribe.getLocationOnScreen(location);
            int x = location[0];
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = x + 34;
            params.topMargin = StatusBarUtils.getStatusBarHeight() + 45;
            titleInfoIv.setLayoutParams(params);
        });
        titleSubscribe.setImageResource(status ? R.drawable.subscribe_white_icon : R.drawable.title_unsubscribe_icon);
        if (isShowMessage) {
            Map<String, Object> subscirbe = new HashMap<>();
            subscirbe.put("msg_content", message);
            subscirbe.put("page_name", title);
            DataTrackManager.newInstance().onShowDataTrackWithParams("subscribe_msg_show", subscirbe);
            subscribeDesTv.setText(message);
        }
        titleDeleteIv.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            Map<String, Object> subscirbe = new HashMap<>();
            subscirbe.put("msg_content", message);
            subscirbe.put("page_name", title);
            DataTrackManager.newInstance().onClickDataTrackWithParams("subscribe_msg_close_click", subscirbe);
            titleInfoLl.setVisibility(View.GONE);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Captures status from this call, so a click sends
        // {"code":0,"message":"success","result":"1"} or "0" as of the last update.
        titleSubscribe.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("code", 0);
                jsonObject.put("message", "success");
                jsonObject.put("result", status ? "1" : "0");
                jsBridgeConfig.getJsBridgeComponent().subscribeBtnClickCb(mWebView, BaseWebActivity.this, jsonObject.toString());
            } catch (JSONException ignored) {
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void setLeftHide(boolean isShow) {
        if (isShow) {
            titleLeftIv.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShareResult(EventMessageEntity event) {
        if (TextUtils.equals(event.getType(), "wxShareResult") && null != jsBridgeConfig) {
            String resultStr = (String) event.getData();
            jsBridgeConfig.getJsBridgeComponent().shareResult(mWebView, this, resultStr);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEcologyPayResult(EventMessageEntity event) {
        // Also requires the event to come from a class whose name contains EcologyPayActivity;
        // onEventUnitePayResult handles the same type without that check.
        if (TextUtils.equals(event.getType(), "unitePayState") && event.getFromClass().contains("EcologyPayActivity") && null != jsBridgeConfig) {
            String resultStr = (String) event.getData();
            jsBridgeConfig.getJsBridgeComponent().payStatusFromApp(mWebView, this, resultStr);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each lifecycle override below calls the monitoring agent around super, with the begin
        // call before and the end call after, so the measured time covers the base class work.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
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
