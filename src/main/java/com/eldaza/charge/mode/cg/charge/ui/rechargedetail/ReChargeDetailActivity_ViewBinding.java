/*
 * Binds the recharge-detail activity's views. The constructor looks up each view by resource id
 * under the given root, casts it and stores it in the activity's fields, wires the confirm button
 * to the activity's click handler, and loads the title string. unbind reverses this by clearing
 * every field and the confirm listener. It can run only once per binding, because a second call
 * finds no target and throws.
 */
package com.eldaza.charge.mode.cg.charge.ui.rechargedetail;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.chezhubang.base.widget.CzbRequestStatusLayout;
import com.eldaza.chezhubang.base.widget.TitleBar;
import com.flyco.roundview.RoundTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ReChargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it first so that a repeated call can be detected.
   */
  private ReChargeDetailActivity target;

  /**
   * Kept apart from target.confirmTV so that unbind can still remove the click listener after the
   * activity's field has been cleared.
   */
  private View confirmView;

  public ReChargeDetailActivity_ViewBinding(ReChargeDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReChargeDetailActivity_ViewBinding(final ReChargeDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted text is used only in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", CzbRequestStatusLayout.class);
    target.tvPaymentsPrice = Utils.findRequiredViewAsType(source, R.id.tv_payments_price, "field 'tvPaymentsPrice'", TextView.class);
    target.etRechargePrice = Utils.findRequiredViewAsType(source, R.id.et_recharge_price, "field 'etRechargePrice'", EditText.class);
    target.rvPriceList = Utils.findRequiredViewAsType(source, R.id.rv_price_list, "field 'rvPriceList'", RecyclerView.class);
    target.rvPaymentModeList = Utils.findRequiredViewAsType(source, R.id.rv_payment_mode_list, "field 'rvPaymentModeList'", RecyclerView.class);
    target.totalMoneyTV = Utils.findRequiredViewAsType(source, R.id.totalMoneyTV, "field 'totalMoneyTV'", TextView.class);
    target.chargeAccountLL = Utils.findRequiredViewAsType(source, R.id.chargeAccountLL, "field 'chargeAccountLL'", LinearLayout.class);
    target.chargeMoneyTV = Utils.findRequiredViewAsType(source, R.id.chargeMoneyTV, "field 'chargeMoneyTV'", TextView.class);
    target.rechargeExchangeLL = Utils.findRequiredViewAsType(source, R.id.rechargeExchangeLL, "field 'rechargeExchangeLL'", LinearLayout.class);
    target.tipsLL = Utils.findRequiredViewAsType(source, R.id.tipsLL, "field 'tipsLL'", LinearLayout.class);
    target.tipsTV = Utils.findRequiredViewAsType(source, R.id.tipsTV, "field 'tipsTV'", TextView.class);
    // The confirm view is fetched once and then cast, because the same instance serves both as the
    // field and as the click target.
    View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'confirmTV' and method 'onConfirmClick'");
    target.confirmTV = Utils.castView(view, R.id.tv_confirm, "field 'confirmTV'", RoundTextView.class);
    confirmView = view;
    // The debouncing listener suppresses rapid repeat clicks before the click reaches
    // onConfirmClick, and the instrumentation enter and exit calls wrap the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onConfirmClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.PrepaidCardLL = Utils.findRequiredViewAsType(source, R.id.PrepaidCardLL, "field 'PrepaidCardLL'", LinearLayout.class);
    target.giftPrepaidCardTV = Utils.findRequiredViewAsType(source, R.id.giftPrepaidCardTV, "field 'giftPrepaidCardTV'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    target.tvPrepaidWhy = Utils.findRequiredViewAsType(source, R.id.tvPrepaidWhy, "field 'tvPrepaidWhy'", TextView.class);
    target.tvChargeWhy = Utils.findRequiredViewAsType(source, R.id.tvChargeWhy, "field 'tvChargeWhy'", TextView.class);
    target.ffPrepaidWhy = Utils.findRequiredViewAsType(source, R.id.ffPrepaidWhy, "field 'ffPrepaidWhy'", FrameLayout.class);
    target.llGiftPrepaidCard = Utils.findRequiredViewAsType(source, R.id.llGiftPrepaidCard, "field 'llGiftPrepaidCard'", LinearLayout.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);

    // The title is not a view: it is read from resources through the root view's context.
    Context context = source.getContext();
    target.title = context.getResources().getString(R.string.charge_my_balance);
  }

  @Override
  public void unbind() {
    ReChargeDetailActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.flContainer = null;
    target.tvPaymentsPrice = null;
    target.etRechargePrice = null;
    target.rvPriceList = null;
    target.rvPaymentModeList = null;
    target.totalMoneyTV = null;
    target.chargeAccountLL = null;
    target.chargeMoneyTV = null;
    target.rechargeExchangeLL = null;
    target.tipsLL = null;
    target.tipsTV = null;
    target.confirmTV = null;
    target.PrepaidCardLL = null;
    target.giftPrepaidCardTV = null;
    target.tvExchange = null;
    target.tvPrepaidWhy = null;
    target.tvChargeWhy = null;
    target.ffPrepaidWhy = null;
    target.llGiftPrepaidCard = null;
    target.ivTopImg = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity, which
    // would otherwise stay reachable through the view.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
