package com.eldaza.charge.mode.message.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldaza.chezhubang.base.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of layout msg_activity_message: one reference a view with an id. */
public abstract class MsgActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgClearAll;

  @NonNull
  public final TextView imgCustomerMsg;

  @NonNull
  public final TextView layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCount;

  protected MsgActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView imgClearAll, TextView imgCustomerMsg, TextView layoutEmpty, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleBar titleBar, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClearAll = imgClearAll;
    this.imgCustomerMsg = imgCustomerMsg;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
  }
}
