/*
 * Shows an account's balance breakdown beside a recharge form, and starts a deposit order for the
 * amount the user picks or types. init builds the two lists and asks the presenter for balance and
 * payment data, which come back through the show* callbacks and the status layout. A preset tap
 * fills the amount field, and every text change sets whether confirm can be clicked and what
 * amount is shown. Confirm sends that shown amount, the chosen payment mode and the intent's
 * operatorId to the presenter, which answers through toPay. The pay outcome arrives as an event on
 * the main thread, and success closes the screen.
 */
package com.eldaza.charge.mode.cg.charge.ui.rechargedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.R2;
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider;
import com.eldaza.charge.mode.cg.charge.router.ComponentService;
import com.eldaza.charge.mode.cg.charge.ui.adpter.PaymentListAdapter;
import com.eldaza.charge.mode.cg.charge.ui.adpter.RechargePriceListAdapter;
import com.eldaza.charge.mode.cg.charge.ui.bean.PaymentListBean;
import com.eldaza.charge.mode.cg.charge.ui.bean.RechargePriceListBean;
import com.eldaza.charge.mode.cg.charge.ui.bill.BillActivity;
import com.eldaza.chezhubang.android.base.utils.DensityUtil;
import com.eldaza.chezhubang.android.base.utils.netconnect.CheckNetConnect;
import com.eldaza.chezhubang.base.base.BaseAct;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.datatrack.TrackManager;
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail;
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity;
import com.eldaza.chezhubang.base.utils.GlideUtils;
import com.eldaza.chezhubang.base.utils.HttpUtils;
import com.eldaza.chezhubang.base.utils.Utils;
import com.eldaza.chezhubang.base.utils.ValueUtils;
import com.eldaza.chezhubang.base.widget.CzbRequestStatusLayout;
import com.eldaza.chezhubang.base.widget.PriceEditTextSetting;
import com.eldaza.chezhubang.base.widget.SpacesItemDecoration;
import com.eldaza.chezhubang.base.widget.TitleBar;
import com.flyco.roundview.RoundTextView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ReChargeDetailActivity extends BaseAct<ReChargeDetailContract.Presenter> implements ReChargeDetailContract.View {

    /**
     * These extra keys are read back in getIntentFromIntent, and the operator id key is reused for
     * the bundle sent to the bill screen.
     */
    public static final String KEY_OPERATOR_ID = "operatorId";
    public static final String KEY_OPERATOR_NAME = "operatorName";
    @BindString(R2.string.charge_my_account)
    String title;
    @BindView(R2.id.rv_priceList)
    RecyclerView rvPriceList;
    @BindView(R2.id.et_rechargePrice)
    EditText etRechargePrice;
    @BindView(R2.id.tips_tv)
    TextView tipsTV;
    @BindView(R2.id.tips_ll)
    LinearLayout tipsLL;
    @BindView(R2.id.confirm)
    RoundTextView confirmTV;
    @BindView(R2.id.rv_payment_mode_list)
    RecyclerView rvPaymentModeList;
    @BindView(R2.id.fl_container)
    CzbRequestStatusLayout flContainer;
    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.total_money_tv)
    TextView totalMoneyTV;
    @BindView(R2.id.charge_money_tv)
    TextView chargeMoneyTV;
    @BindView(R2.id.gift_prepaid_card_tv)
    TextView giftPrepaidCardTV;
    @BindView(R2.id.tv_prepaid_why)
    TextView tvPrepaidWhy;
    @BindView(R2.id.tv_charge_why)
    TextView tvChargeWhy;
    @BindView(R2.id.tv_payments_price)
    TextView tvPaymentsPrice;
    @BindView(R2.id.tv_exchange)
    TextView tvExchange;
    @BindView(R2.id.ll_charge_account)
    LinearLayout chargeAccountLL;
    @BindView(R2.id.recharge_exchange_ll)
    LinearLayout rechargeExchangeLL;
    @BindView(R2.id.prepaid_card_ll)
    LinearLayout PrepaidCardLL;
    @BindView(R2.id.ff_prepaid_why)
    FrameLayout ffPrepaidWhy;
    @BindView(R2.id.ll_gift_prepaid_card)
    LinearLayout llGiftPrepaidCard;
    @BindView(R2.id.iv_top_img)
    ImageView ivTopImg;
    /**
     * Stays "" when the intent carries a null or empty value, so later calls never receive null
     * from here.
     */
    private String operatorId = "";
    private String operatorName = "";
    /**
     * Flips on each tap of the balance question mark and is cleared when the delayed hide runs.
     */
    boolean isCheckPreWhy; // 电卡账户余额疑问提示是否显示
    /**
     * Created on the first question-mark tap and reused after that, so one handler holds the
     * pending hide that each tap cancels.
     */
    private Handler handler;
    private RechargePriceListAdapter mRechargePriceListAdapter;
    private PaymentListAdapter mPaymentListAdapter;
    /**
     * Set from the balance result in showChargeDetail and opened by the card-balance row; stays
     * null until data has loaded.
     */
    private String electricityBindCardUrl;
    /**
     * Lets the first onResume skip the refresh, because init has already requested the data.
     */
    private boolean isFirstLoad = true;
    /**
     * Written by showChargeDetail, which stores an empty Result when given null.
     */
    private RechargeBalanceDetail.Result balanceDetailResult;

    @Override
    protected int getContentLayoutId() {
        return R.layout.charge_activity_recharge_detail;
    }

    public static void startActivity(Context context) {
        // Both extras are stored as null, and getIntentFromIntent then keeps the "" defaults.
        startActivity(context, null, null);
    }

    public static void startActivity(Context context, String operatorId, String operatorName) {
        context.startActivity(new Intent(context, ReChargeDetailActivity.class)
                .putExtra(KEY_OPERATOR_ID, operatorId)
                .putExtra(KEY_OPERATOR_NAME, operatorName));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TrackManager.INSTANCE.balanceShow();
        // Built before the first mPresenter call in getBalanceData; the instance is not kept in a
        // local or field here.
        new ReChargeDetailPresenter(this
                , ComponentService.providerUserCaller(this)
                , RepositoryProvider.providerChargeRepository()
                , ComponentService.providerPayCaller(this)
                , ComponentService.providerOrderCaller(this));
        initTitleBar();
        rvPriceList.setLayoutManager(new GridLayoutManager(this, 3));
        // Adds 13 dp to the right and bottom of each cell in the three-column price grid.
        rvPriceList.addItemDecoration(new SpacesItemDecoration(new Rect(0, 0, DensityUtil.dp2px(this, 13), DensityUtil.dp2px(this, 13))));
        mRechargePriceListAdapter = new RechargePriceListAdapter();
        rvPriceList.setAdapter(mRechargePriceListAdapter);
        rvPaymentModeList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mPaymentListAdapter = new PaymentListAdapter();
        rvPaymentModeList.setAdapter(mPaymentListAdapter);
        PriceEditTextSetting.setConfig(etRechargePrice);

        initListener();
        // Children stay hidden until a success, network-error or server-error call; the retry
        // button loads the data again.
        flContainer.hideAllChildView();
        flContainer.setOnRefreshClickListener(view -> getBalanceData());
        getBalanceData();
        titleBar.addAction(new TitleBar.TextDrawableAction(0, getString(R.string.charge_bill)) {
            @Override
            public void performAction(View view) {
                TrackManager.INSTANCE.balanceClick("账单");
                Bundle bundle = new Bundle();
                // Hands the current operatorId to the bill screen under the same key used for the
                // intent extra.
                bundle.putString(KEY_OPERATOR_ID, operatorId);
                intentJump(BillActivity.class, bundle);
            }
        });
        setCodeHint();
        // Before the field takes input, a pay screen on top of the store's stack is closed,
        // matched by its simple class name.
        etRechargePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // 栈顶是支付页时先关闭它
                if (TextUtils.equals(MyApplication.store.peek().getClass().getSimpleName(), "RealPayActivity")) {
                    MyApplication.store.peek().finish();
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Registered last, after the views and presenter are ready, so a pay event always finds
        // them; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Gives the hint a fixed 14 dp size over its whole length, apart from the size used for typed
     * text.
     */
    private void setCodeHint() {
        // 新建一个可以添加属性的文本对象
        SpannableString ss = new SpannableString(getString(R.string.charge_input_charge_money));

        // 新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);


        //附加属性到文本
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置hint
        etRechargePrice.setHint(ss);
    }

    @Override
    protected void getIntentFromScheme() {
    }

    @Override
    protected void getIntentFromIntent() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_OPERATOR_ID))) {
            operatorId = getIntent().getStringExtra(KEY_OPERATOR_ID);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_OPERATOR_NAME))) {
            operatorName = getIntent().getStringExtra(KEY_OPERATOR_NAME);
        }
    }

    private void getBalanceData() {
        // Both requests start only when online; offline shows the network-error state and makes no
        // presenter call, and the retry button comes back here.
        if (HttpUtils.isNetworkConnected(this)) {
            mPresenter.getData();
            mPresenter.getPaymentList();
        } else {
            showNetworkErrorView();
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        // Later resumes, such as coming back from the pay, bill or routed pages, ask the presenter
        // to refresh the money values.
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            mPresenter.refreshMoney();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked so that unregister runs only for a subscriber that was registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initListener() {
        chargeAccountLL.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            TrackManager.INSTANCE.balanceClick("充电账户余额入口");
            // Opens the balance detail page by URI through the router, with the page type and
            // source name in the query.
            Router.startUri(new UriRequest(this, "fleetingpower://dynamic-business/balance?pageType=balanceDetail&sourceName=我的余额页面"));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvExchange.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            // The exchange link and the exchange row open the same page with state 2 and state 1.
            Router.startUri(new UriRequest(this, "fleetingpower://dynamic-business/exchangeCard?pageType=ExchangeCardPage&state=2"));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rechargeExchangeLL.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            Router.startUri(new UriRequest(this, "fleetingpower://dynamic-business/exchangeCard?pageType=ExchangeCardPage&state=1"));
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The text-change stream also emits the field's current text on subscribe, so the button
        // state and amount are set once at startup.
        RxTextView.textChanges(etRechargePrice)
                .skip(0)
                .subscribe(charSequence -> {
                    // The checks short-circuit, so parseDouble never sees empty or leading-dot
                    // text: "" and ".5" disable confirm, "0.00" parses to 0 and disables it, and
                    // "50" enables it.
                    if (TextUtils.isEmpty(charSequence)
                            || charSequence.toString().startsWith(".")
                            || Double.parseDouble(charSequence.toString()) <= 0) {
                        confirmTV.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.base_color_55ff5f0f));
                        confirmTV.setClickable(false);
                    } else {
                        confirmTV.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.base_colorPrimary));
                        confirmTV.setClickable(true);
                    }
                    // Empty text is sent as "0", so the shown amount resets when the field is
                    // cleared.
                    showRechargePriceView(String.valueOf(TextUtils.isEmpty(charSequence) ? "0" : charSequence));
                });
        tvPrepaidWhy.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            TrackManager.INSTANCE.balanceClick("电卡账户余额疑问");
            // The first tap shows the tip and schedules it to hide after 2000 ms; the next tap
            // hides it at once. The flag flips on every tap and is cleared when the delayed hide
            // runs; each tap cancels any pending hide.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if(!isCheckPreWhy) {
                ffPrepaidWhy.setVisibility(View.VISIBLE);
                if (handler == null) {
                    // Made on the thread that runs the click, the UI thread, so the delayed hide
                    // can touch the view.
                    handler = new Handler();
                }
                handler.postDelayed(() -> {
                    ffPrepaidWhy.setVisibility(View.GONE);
                    isCheckPreWhy = false;
                }, 2000);
            } else {
                ffPrepaidWhy.setVisibility(View.GONE);
            }
            isCheckPreWhy = !isCheckPreWhy;
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvChargeWhy.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            TrackManager.INSTANCE.balanceClick("充电账户余额疑问");
            // Opens the web page of type 7010 through the promotions caller; the returned stream
            // is subscribed to start it.
            ComponentService.providerPromotionsCaller(this)
                    .startWebViewActivityByType(7010)
                    .subscribe();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        llGiftPrepaidCard.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            TrackManager.INSTANCE.balanceClick("电卡账户余额入口");
            ComponentService.providerPromotionsCaller(this)
                    .startWebViewActivity(electricityBindCardUrl)
                    .subscribe();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    //显示输入的充值金额
    private void showRechargePriceView(String charSequence) {
        //处理输入框以字符.开头的情况
        if (!charSequence.startsWith(".")) {
            // The shown value comes from ValueUtils.getPercent with 2 as its second argument, and
            // onConfirmClick reads this text back as the order amount.
            tvPaymentsPrice.setText(ValueUtils.getPercent(Double.valueOf(charSequence), 2));
        }
    }

    private void initTitleBar() {
        titleBar.setTitle(title);
        // The left button only closes the screen, with the click hooks around the call.
        titleBar.setLeftClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        titleBar.setDividerColor(ContextCompat.getColor(this, R.color.base_white));
    }

    @Override
    public void showChargeDetail(RechargeBalanceDetail.Result result) {
        // A null result leaves the balance texts as they were and only hides the banner.
        if (result != null) {
            balanceDetailResult = result;
            totalMoneyTV.setText(result.getTotalBalance());
            chargeMoneyTV.setText(result.getChargeBalance());
            giftPrepaidCardTV.setText(result.getElectricityCardBalance());
            electricityBindCardUrl = result.getElectricityBindCardUrl();
            // The banner is shown and loaded only when the result carries a non-empty URL;
            // otherwise it is hidden.
            if (!TextUtils.isEmpty(result.getBannerUrl())) {
                ivTopImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(this, ivTopImg, result.getBannerUrl());
            }else {
                ivTopImg.setVisibility(View.GONE);
            }
        } else {
            balanceDetailResult = new RechargeBalanceDetail.Result();
            ivTopImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMoneyTips(String tips) {
        // An empty or null tip hides the whole tips row instead of showing a blank line.
        if (TextUtils.isEmpty(tips)) {
            gone(tipsLL);
        } else {
            visible(tipsLL);
            tipsTV.setText(tips);
        }
    }

    @Override
    public void hideMoneyTips() {
        gone(tipsLL);
    }

    @Override
    public void showPriceListView(RechargePriceListBean bean) {
        mRechargePriceListAdapter.setNewData(bean.getList());
        // The listener is set again each time new price data arrives.
        mRechargePriceListAdapter.setOnItmClickListener((adapter, view, position) -> {
            try {

                RechargePriceListBean.DataItem item = (RechargePriceListBean.DataItem) adapter.getData().get(position);
                String value = String.valueOf(item.getPrice());
                if (!TextUtils.isEmpty(value)) {
                    // A checked item puts its price in the field with the caret at the end; an
                    // unchecked one clears the field, which through the text watcher disables
                    // confirm and resets the shown amount.
                    etRechargePrice.setText(item.isChecked() ? value : null);
                    etRechargePrice.setSelection(item.isChecked() ? value.length() : 0);
                    if (item.isChecked()) {
                        TrackManager.INSTANCE.myBalanceRechargeAmountClick(value);
                    }
                }
            } catch (Exception e) {
                // A bad cast or position is logged and the tap is ignored.
                e.printStackTrace();
            }
        });
    }

    @CheckNetConnect
    @OnClick(R2.id.confirm)
    public void onConfirmClick(View v) {
        // Reads the formatted amount from the display, not the raw field text.
        String totalPrices = tvPaymentsPrice.getText().toString();     //消费总金额
        //提交充值订单
        PaymentListBean.DataItem item = mPaymentListAdapter.getChooseItem();
        if (item == null) {
            showToast("请选择充值方式");
        } else if ("3132".equals(item.getPaymentMode())) {
            mPresenter.createDepositOrder(totalPrices, "", true, operatorId);
        } else if (TextUtils.equals("1", item.getPaymentMode()) || TextUtils.equals("24", item.getPaymentMode())) {
            if (!Utils.isInatallApp(this, "com.tencent.mm")) {
                Toast.makeText(this, R.string.uninstall_wxpay_toast, Toast.LENGTH_SHORT).show();
            } else {
                mPresenter.createDepositOrder(totalPrices, item.getPaymentMode(), false, operatorId);
            }

        } else {
            mPresenter.createDepositOrder(totalPrices, item.getPaymentMode(), false, operatorId);
        }
    }

    @Override
    public void showPaymentListView(PaymentListBean bean) {
        mPaymentListAdapter.setNewData(bean.getList());
    }

    @Override
    public void showSuccessView() {
        flContainer.success();
    }

    @Override
    public void showNetworkErrorView() {
        flContainer.networkError();
    }

    @Override
    public void showServerErrorView() {
        flContainer.serverError();
    }

    @Override
    public void showPayBalanceSuccessView() {
        finish();
    }

    @Override
    public void toPay(String orderNo, String orderAmount, String orderType,
                      String appId, String paymentMethod, String payType) {
        // Passes all six values unchanged to the pay caller; subscribing starts the payment.
        ComponentService.providerPayCaller(this).toPay(orderNo, orderAmount, orderType, appId,
                paymentMethod, payType)
                .subscribe();
    }

    @Override
    public void hideLoadingDelay() {
        // Uses the base class overload with a 100 ms delay.
        hideLoadingDelay(100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when both the OK result and request code 123 match.
        if (resultCode == Activity.RESULT_OK &&  requestCode == 123) {
            finish();
        }
    }

    /**
     * Runs on the main thread because its branches show toasts and may finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(EventMessageEntity<String> eventMessageEntity) {
        // Events of other types are ignored.
        if (TextUtils.equals(eventMessageEntity.getType(), "unitePayState")) {
            String json = eventMessageEntity.getData();
            try {
                JSONObject jsonObject = new JSONObject(json);
                // A missing code defaults to -2 and so counts as a cancel; codes other than 0, -1
                // and -2 do nothing.
                int code = jsonObject.optInt("code", -2);
                switch (code) {
                    case 0: {
                        showToast("支付成功");
                        // A successful payment closes this screen through the same path the
                        // presenter uses for a balance payment.
                        showPayBalanceSuccessView();
                        break;
                    }
                    case -2: {
                        showToast("取消支付");
                        break;
                    }
                    case -1: {
                        showToast("支付失败");
                        break;
                    }
                }
            } catch (JSONException e) {
                // Data that is not valid JSON is logged and no toast is shown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports each touch to the instrumentation hooks before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The begin and end hooks bracket the super call, so its time is covered; onRestart and
        // onStart follow the same pattern.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to the instrumentation hook, then defers to normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Only one hook runs here, and it runs before the super call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }
}
