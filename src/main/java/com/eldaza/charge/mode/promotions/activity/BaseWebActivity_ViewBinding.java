package com.eldaza.charge.mode.promotions.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.charge.mode.promotions.R;
import com.eldaza.chezhubang.base.widget.webview.TbsBridgeWebView;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tw_content, "field 'mWebView'", TbsBridgeWebView.class);
    target.centerLl = Utils.findRequiredViewAsType(source, R.id.fqd_title_center_ll, "field 'centerLl'", LinearLayout.class);
    target.titleInfoLl = Utils.findRequiredViewAsType(source, R.id.title_info_ll, "field 'titleInfoLl'", LinearLayout.class);
    target.titleDeleteIv = Utils.findRequiredViewAsType(source, R.id.title_subcribe_delete, "field 'titleDeleteIv'", ImageView.class);
    target.subscribeDesTv = Utils.findRequiredViewAsType(source, R.id.subscribe_content_tv, "field 'subscribeDesTv'", TextView.class);
    target.titleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleSubscribe = Utils.findRequiredViewAsType(source, R.id.title_subscribe, "field 'titleSubscribe'", ImageView.class);
    target.titleInfoIv = Utils.findRequiredViewAsType(source, R.id.title_subcribe_iv, "field 'titleInfoIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fqd_line, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.centerLl = null;
    target.titleInfoLl = null;
    target.titleDeleteIv = null;
    target.subscribeDesTv = null;
    target.titleLeftIv = null;
    target.titleRightIv = null;
    target.titleSubscribe = null;
    target.titleInfoIv = null;
    target.titleTv = null;
    target.progressBar = null;
  }
}
