/*
 * Stand-in for the CCB web-view SDK's base page (com.ralmetra, not served): a screen whose web
 * view sits in the container cobp_webview_layout and that shows its error layout when the page
 * cannot load.
 */
package com.ralmetra.ui.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BaseWebViewActivity extends Activity {

    private RelativeLayout errorPageLayout;

    public RelativeLayout getErrorPageLayout() {
        if (errorPageLayout == null) {
            errorPageLayout = new RelativeLayout(this);
            TextView text = new TextView(this);
            text.setText("页面加载失败");
            errorPageLayout.addView(text);
        }
        return errorPageLayout;
    }

    public void onPageLoadError(WebView view, String failingUrl, String errorCode, String description) {
    }
}
