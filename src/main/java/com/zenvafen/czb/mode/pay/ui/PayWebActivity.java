/*
 * Shows a payment page in an in-app WebView and reports to the caller whether payment succeeded.
 * The launch URL and loadType come from intent extras or from a deep-link URI. configView builds
 * the WebView, which initData then loads in one of three ways depending on loadType. URL
 * interception in the WebView client watches for success or exit URLs, sets paySuccessTsg, and
 * closes the screen. finish turns that flag into RESULT_OK or RESULT_CANCELED for the caller
 * started through start().
 */
package com.zenvafen.czb.mode.pay.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.zenvafen.czb.mode.pay.R;
import com.zenvafen.czb.mode.pay.databinding.PyActivityPayWebviewBinding;
import com.eldaza.chezhubang.base.base.core.BaseAppActivity;
import com.eldaza.chezhubang.base.util.SchemeUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * The instrumentation overrides at the bottom wrap the lifecycle, touch and key calls; payment
 * logic lives in configView, initData and finish.
 */
@NBSInstrumented
public class PayWebActivity extends BaseAppActivity<PayWebContract.Presenter> implements PayWebContract.View {
    private PyActivityPayWebviewBinding mBindView;
    private WebView mWebView;
    /**
     * Raw launch URL, still URL-encoded; initData decodes it, except in the loadType 32 branch.
     */
    private String url;
    /**
     * Stays null if getIntentFromScheme finds no loadType query parameter, which sends initData to
     * the default branch.
     */
    private String loadType;

    //支付成功后跳转地址
    private final String PAY_SUCCESS_RELEASE = "payapp.example/paySuccess";
    //建行支付跳转到app地址
    private final String PAY_CCB_SCHEME = "bankgate.example/ccbPay/paySuccess";
    //建行支付返回参数
    private final String PAY_CCB_SUCCESS = "SUCCESS=Y";
    //工行支付完成
    private final static String ICBC_PAY_SUCCESS = "";
    /**
     * loadType codes compared in initData with equals, so a null loadType matches neither.
     */
    private final static String LOADTYPE_CCB = "31";
    private final static String LOADTYPE_ICBC = "32";
    //建行支付完成
    private final static String CCB_PAY_SUCCESS = "";
    private final String PAY_SUCCESS_ALPHA = "alpha.chargeapp.example/paySuccess";
    /**
     * A navigation to any URL containing this path closes the screen without marking success.
     */
    private final String ICBC_BACK_TAG = "bankpay/icbc/automatic.html";
    /**
     * Set true only when a success URL is intercepted. While true, onGoBack finishes instead of
     * going back, and finish reports RESULT_OK and then clears it.
     */
    private boolean paySuccessTsg = false;

    /**
     * @param activity  activity
     * @param path      url
     * @param loadType 【31：建行】【32：工行】；其他：正常H5支付
     */
    public static void start(Activity activity, String path, String loadType) {
        // The caller reads the outcome in onActivityResult under request code 200, with RESULT_OK
        // or RESULT_CANCELED as set by finish.
        Bundle mBundle = new Bundle();
        mBundle.putString("url", path);
        mBundle.putString("loadType", loadType);
        Intent mIntent = new Intent(activity, PayWebActivity.class);
        mIntent.putExtras(mBundle);
        activity.startActivityForResult(mIntent, 200);
    }

    /**
     * Called from onLoadResource for every resource the page loads, so the close button tracks
     * history almost live. The null guard matters after onDestroy has cleared mWebView.
     */
    public void onLoadNewPage() {
        if(mWebView == null){
            return;
        }
        if(mWebView.canGoBack()){
            visible(mBindView.ivClose);
        }else{
            gone(mBindView.ivClose);
        }
    }

    /**
     * Shared by the hardware back key and the title-bar back button. After a success URL it leaves
     * rather than stepping back into the paid page.
     */
    private void onGoBack(){
        if(mWebView.canGoBack() && !paySuccessTsg){
            mWebView.goBack();
        }else{
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onGoBack();
    }

    @Override
    public void getIntentFromIntent() {
        Intent mIntent = getIntent();
        Bundle mBundle = mIntent.getExtras();
        // Without extras, both fields stay null; with extras, a missing key gives "" instead.
        if(mBundle!=null){
            loadType = mBundle.getString("loadType", "");
            url = mBundle.getString("url","");
        }
    }

    @Override
    public void getIntentFromScheme() {
        Uri uri = getIntent().getData();
        if (uri != null) {
            // getQueryParameter returns null for an absent key and returns the value already
            // percent-decoded.
            loadType = uri.getQueryParameter("loadType");
            url = uri.getQueryParameter("url");
        }
    }

    @Override
    public void setContentView() {
        mBindView = DataBindingUtil.setContentView(this, R.layout.py_activity_pay_webview);
    }

    @Override
    protected void configView() {
        // The title-bar back button steps back through the page history, while ivClose below
        // always closes at once.
        mBindView.titleBar.setLeftClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            onGoBack();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBindView.ivClose.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Built in code and added to flWebviewContainer at the end of this method; initData loads
        // into it, so this must run first.
        mWebView = new WebView(this);
        // Checks run in order and the first match wins. For example,
        // "…/ccbPay/paySuccess?SUCCESS=N" fails the third check and falls through to
        // checkSchemeUrl, where its https scheme gets it loaded in this WebView.
        NBSWebViewClient client = new NBSWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url!=null && url.contains(ICBC_BACK_TAG)){
                    finish();
                    return true;
                }
                if(url!= null && (url.contains(PAY_SUCCESS_RELEASE)||url.contains(PAY_SUCCESS_ALPHA))){
                    paySuccessTsg = true;
                    finish();
                    return true;
                }
                // Both substrings must be present; the landing path alone does not count as
                // success.
                if (url!= null &&url.contains(PAY_CCB_SCHEME) && url.contains(PAY_CCB_SUCCESS)) {
                    paySuccessTsg = true;
                    finish();
                    return true;
                }

                //处理微信和支付宝
                if(url!=null&&url.startsWith("weixin://wap/pay?")){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }else if(url!=null&&(url.startsWith("alipays:") || url.startsWith("alipay"))){
                    // startActivity throws when no installed app handles the alipay scheme; the
                    // dialog then offers to open the download page instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        new AlertDialog.Builder(PayWebActivity.this)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", (dialog, which) -> {
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                    return true;
                }else if(url!=null&&url.startsWith("tel:")){
                    //处理电话拨号
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Every other URL is loaded manually by checkSchemeUrl, so true is returned to
                // stop the WebView loading it a second time.
                checkSchemeUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                onLoadNewPage();
            }
        };
        if (!(mWebView instanceof WebView)) {
            mWebView.setWebViewClient(client);
        } else {
            NBSWebLoadInstrument.setWebViewClient(mWebView, client);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and reappears with the new value on the next load below
                // 100.
                if(newProgress>=100){
                    gone(mBindView.progressBar);
                }else {
                    visible(mBindView.progressBar);
                    mBindView.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // confirm() makes the page's window.confirm return true, as if the user pressed
                // OK.
                result.confirm();
                return true;
            }
        });
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);

        //支持自适应屏幕大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setGeolocationEnabled(true);
        // Every load goes to the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mBindView.flWebviewContainer.addView(mWebView);

    }

    @Override
    protected void initData() {
        try {
            String urlPath = URLDecoder.decode(url, "utf-8");
            urlPath = SchemeUtil.INSTANCE.changeParams(this, urlPath);

            // loadType 31 loads the adjusted URL directly, without the payapp check done in
            // checkSchemeUrl.
            if(LOADTYPE_CCB.equals(loadType)){
                if (!(mWebView instanceof WebView)) {
                    mWebView.loadUrl(urlPath);
                    JSHookAop.loadUrl(mWebView, urlPath);
                } else {
                    NBSWebLoadInstrument.loadUrl((Object) mWebView, urlPath);
                }
            }else if(LOADTYPE_ICBC.equals(loadType)){
                // loadType 32 takes the raw, undecoded url field as HTML markup and wraps it in
                // html tags, ignoring urlPath.
                String data = "<html>" + url + "</html>";
                if (!(mWebView instanceof WebView)) {
                    mWebView.loadDataWithBaseURL(null, data, "text/html",
                            "utf-8", null);
                    JSHookAop.loadDataWithBaseURL(mWebView, null, data, "text/html",
                            "utf-8", null);
                } else {
                    NBSWebLoadInstrument.loadDataWithBaseURL((Object) mWebView, (String) null, data, "text/html",
                            "utf-8", (String) null);
                }
            }else{
                // Any other loadType, including null or "", goes through the scheme check.
                checkSchemeUrl(urlPath);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * A "payapp" scheme is handed to the system as an ACTION_VIEW intent and this screen closes
     * with RESULT_CANCELED. Any other URL loads in the WebView.
     */
    private void checkSchemeUrl(String paramValue){
        Uri uri = Uri.parse(paramValue);
        if (uri.getScheme().equals("payapp")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paramValue)));
            finish();
        } else {
            if (!(mWebView instanceof WebView)) {
                mWebView.loadUrl(paramValue);
                JSHookAop.loadUrl(mWebView, paramValue);
            } else {
                NBSWebLoadInstrument.loadUrl((Object) mWebView, paramValue);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            if (!(mWebView instanceof WebView)) {
                mWebView.loadUrl("about:blank");
                JSHookAop.loadUrl(mWebView, "about:blank");
            } else {
                NBSWebLoadInstrument.loadUrl((Object) mWebView, "about:blank");
            }
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.clearFormData();
            mWebView.setWebChromeClient(null);

            ViewGroup group = (ViewGroup) mWebView.getParent();
            group.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void finish() {
        if(paySuccessTsg){
            paySuccessTsg = false;
            setResult(RESULT_OK);
        }else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end calls bracket super.onCreate, so the measured span covers the base
        // class's own setup.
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
