/*
 * Wraps a RecyclerView in a RelativeLayout that can swap to several placeholder states. These are
 * a small text tip for empty or network-error results, a larger empty image, and a location-error
 * panel. Both constructors inflate the layout into this view and cache its children. Each show*
 * method then sets the visibility of the list, tip, main tip and location panel so that exactly
 * one of the four is visible. A tap on the tip is forwarded to the registered refresh listener.
 * The location panel's button opens a permission prompt, which either opens system settings or
 * requests location permissions, depending on a flag persisted through MMKVManager.
 */
package com.eldaza.chezhubang.base.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.chezhubang.base.R;
import com.eldaza.chezhubang.base.utils.DialogUtils;
import com.eldaza.chezhubang.base.utils.PermissionUtils;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.eldaza.chezhubang.base.widget.dialog.PermissionTipsDialog;
import com.eldaza.chezhubang.base.widget.dialog.PermissionType;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@NBSInstrumented
public class SmartRecyclerView extends RelativeLayout {

    private ImageView chargeListEmpty;
    private Context mContext;
    private LinearLayout llTip;
    private RecyclerView recyclerView;
    private TextView tvDetail;
    private LinearLayout llMainTip;
    private RelativeLayout rrLocation;
    private TextView tvStartLocation;

    public SmartRecyclerView(Context context) {
        super(context, null);
        mContext = context;
        initView();
    }

    public SmartRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }


    private void initView() {
        // Inflating with attachToRoot true makes the layout's views children of this one, which is
        // why the findViewById calls below resolve.
        LayoutInflater.from(mContext).inflate(R.layout.base_smart_recyclerview, this, true);

        llTip = (LinearLayout) findViewById(R.id.ll_tip);
        llMainTip = (LinearLayout) findViewById(R.id.ll_main_tip);
        chargeListEmpty = (ImageView) findViewById(R.id.charge_list_empty);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvDetail = (TextView) findViewById(R.id.tv_detail);
        rrLocation = (RelativeLayout) findViewById(R.id.rr_location);
        tvStartLocation = (TextView) findViewById(R.id.tv_startLocation);

        // The listener is looked up at click time, so it may be registered after construction;
        // with none set, a tap only records tracking.
        llTip.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (onSmartRecyclerViewRefreshListener != null) {
                onSmartRecyclerViewRefreshListener.onClickRecyclerErrorViewRefresh();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public interface OnSmartRecyclerViewRefreshListener {
        void onClickRecyclerErrorViewRefresh();
    }

    /**
     * Only one listener is held, and each call to the setter replaces the previous one.
     */
    private OnSmartRecyclerViewRefreshListener onSmartRecyclerViewRefreshListener;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Calling this is the only way back to the list after any placeholder has been shown.
     */
    public void showRecyclerView() {
        rrLocation.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        llMainTip.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The empty state and the network-error state share the same tip views and differ only in the
     * detail text.
     */
    public void showEmptyView(){
        recyclerView.setVisibility(View.GONE);
        rrLocation.setVisibility(View.GONE);
        llMainTip.setVisibility(View.GONE);
        llTip.setVisibility(View.VISIBLE);
        tvDetail.setVisibility(View.VISIBLE);
        tvDetail.setText("没有更多数据");
    }

    public void showMainEmptyView(int paddingHeight){
        recyclerView.setVisibility(View.GONE);
        rrLocation.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        llMainTip.setVisibility(View.VISIBLE);
        // The cast requires the empty image's parent to be a LinearLayout in the inflated layout.
        // The margin is in pixels, so with a paddingHeight of 120 the image sits 120 px below its
        // container's top.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)chargeListEmpty.getLayoutParams();
        layoutParams.topMargin=paddingHeight;
        chargeListEmpty.setLayoutParams(layoutParams);
    }

    /**
     * Reuses the main empty view unchanged, so a service error looks the same as an empty result.
     */
    public void showMainServiceErrorView(int paddingHeight){
        showMainEmptyView(paddingHeight);
    }

    public void showNetWorkErrorView() {
        recyclerView.setVisibility(View.GONE);
        rrLocation.setVisibility(View.GONE);
        llMainTip.setVisibility(View.GONE);
        llTip.setVisibility(View.VISIBLE);
        tvDetail.setVisibility(View.VISIBLE);
        tvDetail.setText("咦，找不到网络了～");
    }

    /**
     * 定位错误显示
     */
    public void showLocationErrorView(){
        recyclerView.setVisibility(View.GONE);
        llMainTip.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        rrLocation.setVisibility(View.VISIBLE);
        // Each call replaces the previous click listener. It reads the location flag, which is
        // stored as true once the permission has been asked here.
        tvStartLocation.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // 提示用户打开权限
            new PermissionTipsDialog(mContext, PermissionType.PERMISSION_LOCATION,
                    () -> null,
                    () -> {
                        // 如果定位权限是长拒绝态，则跳转到设置页面，否则弹出权限窗口
                        if(MMKVManager.Companion.getInstance().getLocation()){
                            PermissionUtils.startSystemSettingActivity(mContext);
                        } else {
                            String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                            // The cast requires mContext to be an Activity, otherwise a
                            // ClassCastException is thrown. Request code 200 is the code the
                            // Activity receives in its permission result.
                            ActivityCompat.requestPermissions((Activity) mContext, perms, 200);
                            // The flag is written right after requesting, so the next tap takes
                            // the settings branch whatever the user answered.
                            MMKVManager.Companion.getInstance().setLocation(true);
                            DialogUtils.showDynamicPermissionDialog(mContext, PermissionType.ACCESS_COARSE_LOCATION);
                        }
                        return null;
                    }).show();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnSmartRecyclerViewRefreshListener(OnSmartRecyclerViewRefreshListener onSmartRecyclerViewRefreshListener) {
        this.onSmartRecyclerViewRefreshListener = onSmartRecyclerViewRefreshListener;
    }
}
