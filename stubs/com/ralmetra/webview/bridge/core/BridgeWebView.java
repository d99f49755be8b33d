/*
 * Stand-in for the CCB web-view SDK's bridge web view (com.ralmetra, not served), the view that
 * BridgeWebViewClient serves. The page signals "yy://" when it has messages; the view then asks the
 * page for its queue, which comes back as "yy://return/_fetchQueue/[messages]". A call goes to the
 * handler registered under its name (else the default handler), whose answer goes back to the
 * page; an answer goes to the callback of the native call it answers. Messages for the page wait
 * in the startup list until the page has loaded.
 */
package com.ralmetra.webview.bridge.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, BridgeCallback> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler;
    private List<Message> startupMessage = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) handlers.put(name, handler);
    }

    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> messages) {
        startupMessage = messages;
    }

    public void callHandler(String name, String data, BridgeCallback callback) {
        Message m = new Message();
        m.handlerName = name;
        m.data = data;
        if (callback != null) {
            m.callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(m.callbackId, callback);
        }
        queue(m);
    }

    private void queue(Message m) {
        if (startupMessage != null) startupMessage.add(m);
        else dispatchMessage(m);
    }

    public void dispatchMessage(Message m) {
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(m.toJson()) + ");");
    }

    /** The page has messages: ask it for its queue. */
    public void flushMessageQueue() {
        responseCallbacks.put("_fetchQueue", this::receive);
        loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
    }

    public void handleReturnData(String url) {
        BridgeCallback callback = responseCallbacks.remove(BridgeUtil.functionOf(url));
        if (callback != null) callback.onCallBack(BridgeUtil.dataOf(url));
    }

    private void receive(String queue) {
        for (Message m : Message.toArrayList(queue)) {
            if (!TextUtils.isEmpty(m.responseId)) {
                BridgeCallback callback = responseCallbacks.remove(m.responseId);
                if (callback != null) callback.onCallBack(m.responseData);
                continue;
            }
            String callbackId = m.callbackId;
            BridgeCallback answer = data -> {
                if (TextUtils.isEmpty(callbackId)) return;
                Message response = new Message();
                response.responseId = callbackId;
                response.responseData = data;
                queue(response);
            };
            BridgeHandler handler = m.handlerName == null ? null : handlers.get(m.handlerName);
            if (handler == null) handler = defaultHandler;
            if (handler != null) handler.handler(m.data, answer);
        }
    }
}
