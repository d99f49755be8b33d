/*
 * Shows the details of one recharge order. Callers open it through the static starter, which puts
 * the order number into the launch extras under the key "orderNo". handleBundle copies that number
 * into orderNo, and init sets up the title bar, creates the presenter and asks it for that order's
 * data. The presenter answers through showReChargeDetailData, which fills six text views. The
 * lifecycle, touch and key overrides wrap the superclass calls with performance instrumentation
 * hooks and otherwise change nothing.
 */
package com.eldaza.charge.mode.cg.charge.ui.rechargeitemdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.R2;
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider;
import com.eldaza.chezhubang.base.base.BaseAct;
import com.eldaza.chezhubang.base.widget.TitleBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * <p>
 * 功能描述：充值详情页面
 * </p>
 */
@NBSInstrumented
public class ReChargeItemDetailActivity extends BaseAct<ReChargeItemDetailContract.Presenter> implements
        ReChargeItemDetailContract.View {


    @BindView(R2.id.charge_title_bar)
    TitleBar titleBar;

    @BindView(R2.id.charge_tv_balance)
    TextView tvBalance;

    @BindView(R2.id.charge_tv_pay_status)
    TextView tvPayStatus;

    @BindView(R2.id.charge_tv_pay_method)
    TextView tvPayMethod;

    @BindView(R2.id.charge_tv_product)
    TextView tvProduct;

    @BindView(R2.id.charge_tv_time)
    TextView tvTime;

    @BindView(R2.id.charge_tv_order_number)
    TextView tvOrderNumber;

    /**
     * Order number read from the launch extras; init passes it unchanged to the presenter, so it
     * must be set before init runs.
     */
    private String orderNo;

    /**
     * Builds an explicit intent for this screen with the order number stored under "orderNo", the
     * same key handleBundle reads back.
     */
    public static void startReChargeHistoryDetailActivity(Context context, String orderNo) {
        Intent intent = new Intent(context, ReChargeItemDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentFromIntent() {

    }

    @Override
    protected void getIntentFromScheme() {

    }

    @Override
    protected void handleBundle(Bundle extras) {
        // The superclass handles the bundle first; extras must be non-null here, and a missing key
        // leaves orderNo null, which init then hands to the presenter.
        super.handleBundle(extras);
        orderNo = extras.getString("orderNo");
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        titleBar.setTitle(getString(R.string.charge_recharge_detail));
        // The back arrow closes the screen; finish is bracketed by the instrumentation enter and
        // exit calls, and the click is reported to analytics afterwards.
        titleBar.setLeftClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleBar.setDividerColor(ContextCompat.getColor(this, R.color.base_white));

        // The new presenter is not kept in a local; the next line reaches it through mPresenter,
        // so constructing it with this view must leave that field pointing at it.
        new ReChargeItemDetailPresenter(this, RepositoryProvider.providerChargeRepository());
        mPresenter.getReChargeDetailData(orderNo);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.charge_activity_recharge_history_detail;
    }

    @Override
    public void showReChargeDetailData(ReChargeItemDetail data) {
        // Each getter's value goes straight to setText with no formatting or null handling here,
        // so any formatting of balance, time and status text must already be in the model.
        tvBalance.setText(data.getReChargeBalance());
        tvProduct.setText(data.getProduct());
        tvPayMethod.setText(data.getPayMethodRemark());
        tvTime.setText(data.getTime());
        tvPayStatus.setText(data.getReChargeStatusRemark());
        tvOrderNumber.setText(data.getOrderNumber());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The gesture is recorded before normal dispatch, and the superclass result is returned
        // unchanged, so touch handling itself is not altered.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end hooks bracket super.onCreate so the measured span covers the base class's
        // creation work.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded before default handling, and the superclass result is returned
        // as is.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Same begin and end bracketing as onCreate, applied to restart; resume and start below
        // follow the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is recorded once, before super.onStop, with no matching end hook.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
