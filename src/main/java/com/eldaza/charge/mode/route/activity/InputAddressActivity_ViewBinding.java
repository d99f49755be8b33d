/*
 * Connects InputAddressActivity's widgets and click handlers to its layout. The constructor looks
 * up each required view by id under a root view (the window's decor view by default) and stores
 * the widgets in the activity's fields. It attaches debouncing click listeners that wrap each
 * handler in instrumentation enter and exit calls. unbind clears those fields and listeners, and
 * it may run only once.
 */
package com.eldaza.charge.mode.route.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.charge.mode.route.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class InputAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are cleared.
   */
  private InputAddressActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View clearHistoryView;

  private View exchangeAddressView;

  private View mineCurrentPositionView;

  private View backView;

  @UiThread
  public InputAddressActivity_ViewBinding(InputAddressActivity target) {
    // The default root is the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAddressActivity_ViewBinding(final InputAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws an exception whose message names the field.
    target.edtStartSearch = Utils.findRequiredViewAsType(source, R.id.edt_start_search, "field 'edtStartSearch'", EditText.class);
    target.edtEndSearch = Utils.findRequiredViewAsType(source, R.id.edt_end_search, "field 'edtEndSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'onClickClearHistroy'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    clearHistoryView = view;
    // The debouncing listener ignores further clicks until the next main-thread post, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClickClearHistroy();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange_address, "field 'btnExchangeAddress' and method 'onClickExchangeAddress'");
    target.btnExchangeAddress = Utils.castView(view, R.id.btn_exchange_address, "field 'btnExchangeAddress'", ImageView.class);
    exchangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClickExchangeAddress();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The current-position and back views bind only a click handler, not a field.
    view = Utils.findRequiredView(source, R.id.tv_mine_current_position, "method 'onClickMineCurrentPosition'");
    mineCurrentPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClickMineCurrentPosition();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClickBack();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAddressActivity target = this.target;
    // A second call throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtStartSearch = null;
    target.edtEndSearch = null;
    target.recyclerView = null;
    target.tvClearHistory = null;
    target.btnExchangeAddress = null;

    // Removing the listeners stops the views from holding references into the activity.
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    exchangeAddressView.setOnClickListener(null);
    exchangeAddressView = null;
    mineCurrentPositionView.setOnClickListener(null);
    mineCurrentPositionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
