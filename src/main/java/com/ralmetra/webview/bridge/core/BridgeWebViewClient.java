package com.ralmetra.webview.bridge.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralmetra.R;
import com.ralmetra.contact.SDKConfig;
import com.ralmetra.log.LogUtil;
import com.ralmetra.ui.activity.BaseWebViewActivity;
import com.ralmetra.ui.activity.CCBBaseWebViewActivity;
import com.fort.andJni.JniLib1693204463;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

@NBSInstrumented
public class BridgeWebViewClient extends NBSWebViewClient {

    private final static String TAG = "BridgeWebViewClient";

    /**
     * Receives the bridge URLs and owns the startup-message list that is drained once after a page
     * finishes.
     */
    private BridgeWebView bridge;
    /**
     * Launches external intents, shows the toast and hosts the error page.
     */
    private BaseWebViewActivity activity;

    private FrameLayout webViewLayout;

    public BridgeWebViewClient(BridgeWebView webView, BaseWebViewActivity activity) {
        bridge = webView;
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // Implemented in native code.
        JniLib1693204463.cV(this, webView, s, bitmap, 159);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // Implemented in native code.
        JniLib1693204463.cV(this, webView, request, error, 160);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        // Below API 24 this overload only defers to super; the String overload below carries the
        // routing there.
        if (Build.VERSION.SDK_INT >= 24) {
            String url =  request.getUrl().toString();
            try {
                // If decoding throws, for example on a stray '%' sequence, the raw URL is kept and
                // matching goes on with it.
                url = URLDecoder.decode(url,"UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (url.startsWith("yy://return/")) {
                bridge.handleReturnData(url);
                return true;
            } else if (url.startsWith("yy://")) {
                bridge.flushMessageQueue();
                return true;
            } else {
                // With no configured prefix list, every other URL falls through to default
                // handling.
                if (SDKConfig.externalAppUrlPrefixes==null){
                    return super.shouldOverrideUrlLoading(webView, request);
                }

                for (int i = 0; i < SDKConfig.externalAppUrlPrefixes.size(); i++) {
                    // The first matching prefix wins. A URL with no match reaches the super call
                    // after the loop.
                    if (url.startsWith((String) SDKConfig.externalAppUrlPrefixes.get(i))) {
                        try {
                            // If no app takes the intent, only a toast is shown. True is still
                            // returned, so the WebView never tries to load the foreign scheme.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(activity, "未发现要打开的app", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    }
                }
            }
            return super.shouldOverrideUrlLoading(webView, request);
        }else{
            return super.shouldOverrideUrlLoading(webView, request);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Same routing as the request overload above, for callers that deliver a plain URL string.
        try {
            url = URLDecoder.decode(url,"UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (url.startsWith("yy://return/")) {
            bridge.handleReturnData(url);
            return true;
        } else if (url.startsWith("yy://")) {
            bridge.flushMessageQueue();
            return true;
        } else {
            if (SDKConfig.externalAppUrlPrefixes==null){

                return super.shouldOverrideUrlLoading(webView, url);
            }
            for (int i = 0; i < SDKConfig.externalAppUrlPrefixes.size(); i++) {
                if (url.startsWith((String) SDKConfig.externalAppUrlPrefixes.get(i))) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(activity, "未发现要打开的app", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Implemented in native code.
        JniLib1693204463.cV(this, webView, sslErrorHandler, sslError, 161);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // From API 23 on, errors arrive through the WebResourceRequest overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        String url = webView.getUrl();
        // Only a failure of the page currently shown replaces the view. Failures of other URLs are
        // ignored here.
        if (url.equals(failingUrl)) {
            showErrorPage(webView, failingUrl, errorCode, description);
        }
    }

    /**
     * Blanks the WebView, puts the error layout in place of the WebView container's children, and
     * reports the failure to the activity. The code is passed as text, so errorCode -2 arrives as
     * "-2".
     */
    private void showErrorPage(WebView webView, final String failingUrl, int errorCode, String description) {
        if (!(webView instanceof Object)) {
            webView.loadUrl("about:blank");
            JSHookAop.loadUrl(webView, "about:blank");
        } else {
            NBSWebLoadInstrument.loadUrl((Object) webView, "about:blank");
        }

        webViewLayout = activity.findViewById(R.id.cobp_webview_layout);
        // Clearing the container first also detaches an error layout added by an earlier failure.
        // Without that, addView would throw because the view already has a parent.
        webViewLayout.removeAllViews();
        RelativeLayout errorPageLayout = activity.getErrorPageLayout();
        errorPageLayout.setVisibility(View.VISIBLE);
        boolean isCcbActivity = activity instanceof CCBBaseWebViewActivity;
        webViewLayout.addView(errorPageLayout);
        activity.onPageLoadError(webView, failingUrl, String.valueOf(errorCode),
                description);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        LogUtil.log(TAG, "onPageFinished");
        // The bridge script is injected before the startup messages are dispatched, so the page
        // side can receive them.
        BridgeUtil.loadLocalJs(view, "COBPKFPT_WvJsBridge_Stable.js");
        List<Message> messages = bridge.getStartupMessage();
        if (messages != null) {
            for (Message m : messages) {
                bridge.dispatchMessage(m);
            }
            // Nulling the list means later page loads resend nothing.
            bridge.setStartupMessage(null);
        }
    }

}
