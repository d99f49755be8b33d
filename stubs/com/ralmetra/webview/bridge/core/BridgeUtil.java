/*
 * Stand-in for part of the CCB web-view SDK (com.ralmetra, not served): runs a script of the app's
 * assets in the page (nothing where the app has no such asset), and reads the "yy://return/NAME/DATA"
 * URLs by which the page answers.
 */
package com.ralmetra.webview.bridge.core;

import android.webkit.WebView;

import com.ralmetra.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BridgeUtil {

    static final String RETURN = "yy://return/";

    public static void loadLocalJs(WebView view, String path) {
        try (InputStream in = view.getContext().getAssets().open(path)) {
            view.loadUrl("javascript:" + new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.log("BridgeUtil", "no script " + path);
        }
    }

    static String functionOf(String url) {
        String rest = url.substring(RETURN.length());
        int slash = rest.indexOf('/');
        return slash < 0 ? rest : rest.substring(0, slash);
    }

    static String dataOf(String url) {
        String rest = url.substring(RETURN.length());
        int slash = rest.indexOf('/');
        return slash < 0 ? "" : rest.substring(slash + 1);
    }
}
