/*
 * Stand-in for the CCB web-view SDK's bridge web view (com.ralmetra, not served), the view that
 * BridgeWebViewClient serves. The page signals "yy://" when it has messages; the view then asks the
 * page for its queue, which comes back as "yy://return/_fetchQueue/[messages]". A call goes to the
 * handler registered under its name, whose answer goes back to the page. Messages for the page wait in the startup list until the page has loaded.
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
    private List<Message> startupMessage = new ArrayList<>();

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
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
            String callbackId = m.callbackId;
            BridgeCallback answer = data -> {
                if (TextUtils.isEmpty(callbackId)) return;
                Message response = new Message();
                response.responseId = callbackId;
                response.responseData = data;
                queue(response);
            };
            BridgeHandler handler = m.handlerName == null ? null : handlers.get(m.handlerName);
            if (handler != null) handler.handler(m.data, answer);
        }
    }
}
