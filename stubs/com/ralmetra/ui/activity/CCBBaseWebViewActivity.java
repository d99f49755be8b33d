/*
 * Stand-in for the CCB web-view SDK's CCB page (com.ralmetra, not served).
 */
package com.ralmetra.ui.activity;

public class CCBBaseWebViewActivity extends BaseWebViewActivity {
}
