package com.eldaza.chezhubang.base.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The X5 web view with the JS bridge. When a page has loaded, the view gives it
 * window.WebViewJavascriptBridge: callHandler(name, data, callback) reaches the handler registered
 * here under that name (else the default handler), whose answer comes back to the callback;
 * registerHandler(name, fn) lets native code call the page through callHandler(name, data). Messages go
 * through the JS interface "KDJSBridge" (page to native) and _handleMessageFromNative (native to
 * page); those sent before the page has the bridge wait for it.
 */
public class TbsBridgeWebView extends WebView {

    public static final String CHANNEL = "KDJSBridge";

    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},hs={},n=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++n)+'_'+Date.now();cbs[id]=cb;}"
            + "KDJSBridge.postMessage(JSON.stringify({handlerName:name,data:data,callbackId:id}));},"
            + "registerHandler:function(name,fn){hs[name]=fn;},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=cbs[m.responseId];if(cb){delete cbs[m.responseId];cb(m.responseData);}return;}"
            + "var h=hs[m.handlerName];if(h)h(m.data);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final List<String> startupMessages = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();
    private JKBridgeWebViewClientListener jkListener;
    private SimpleBridgeWebViewClientListener listener;
    private boolean bridgeReady;

    public TbsBridgeWebView(Context context) {
        super(context);
        init();
    }

    public TbsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Channel(), CHANNEL);
        setWebViewClient(new BridgeClient());
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) handlers.put(name, handler);
    }

    public void setJKBridgeWebViewClientListener(JKBridgeWebViewClientListener listener) {
        jkListener = listener;
    }

    public void setBridgeWebViewClientListener(SimpleBridgeWebViewClientListener listener) {
        this.listener = listener;
    }

    /** Calls the page's handler of this name with data. */
    public void callHandler(String name, String data) {
        try {
            queue(new JSONObject().put("handlerName", name).put("data", data == null ? "" : data).toString());
        } catch (JSONException ignored) {
        }
    }

    private void queue(String message) {
        if (bridgeReady) {
            dispatchToPage(message);
        } else {
            startupMessages.add(message);
        }
    }

    private void dispatchToPage(String message) {
        evaluateJavascript("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ");", null);
    }

    /** A call of a native handler by the page. */
    void receive(String message) {
        try {
            JSONObject m = new JSONObject(message);
            String callbackId = m.optString("callbackId");
            CallBackFunction answer = TextUtils.isEmpty(callbackId) ? data -> { } : data -> {
                try {
                    queue(new JSONObject().put("responseId", callbackId).put("responseData", data == null ? "" : data).toString());
                } catch (JSONException ignored) {
                }
            };
            BridgeHandler handler = handlers.get(m.optString("handlerName"));
            if (handler == null) handler = defaultHandler;
            if (handler != null) handler.handler(m.optString("data"), answer);
        } catch (JSONException ignored) {
        }
    }

    /** The page's end of the bridge; its calls arrive on the web view's own thread. */
    public class Channel {
        @JavascriptInterface
        public void postMessage(String message) {
            main.post(() -> receive(message));
        }
    }

    private class BridgeClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (listener != null && listener.shouldOverrideUrlLoading(view, url)) return true;
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            bridgeReady = false;
            if (jkListener != null) jkListener.onPageStarted(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.evaluateJavascript("javascript:" + BRIDGE_JS, null);
            bridgeReady = true;
            List<String> waiting = new ArrayList<>(startupMessages);
            startupMessages.clear();
            for (String message : waiting) dispatchToPage(message);
            if (jkListener != null) jkListener.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            if (listener != null) listener.onLoadResource(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (listener == null || !listener.onReceivedSslError(view, handler, error)) {
                handler.cancel();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = jkListener != null ? jkListener.shouldInterceptRequest(view, url) : null;
            return response != null ? response : super.shouldInterceptRequest(view, url);
        }
    }
}
