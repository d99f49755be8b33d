/*
 * Lets the user choose a route's start and end points, then opens the route map with both. Two
 * text fields share one result list. Typing runs a debounced address search through the presenter,
 * while empty text, the "我的位置" label or a recent item tap shows stored history instead. List taps,
 * the current position, the keyboard search key and the swap button fill the start or end values
 * (name, address, longitude, latitude), with currentEdt choosing the side. Once both names are
 * set, jumpMapRouteAct packs them into a Bundle for MapRouteActivity. The current position comes
 * from a one-shot location fix, with reverse geocoding as the fallback for getting an address.
 */
package com.eldaza.charge.mode.route.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.eldaza.charge.mode.route.R;
import com.eldaza.charge.mode.route.R2;
import com.eldaza.charge.mode.route.adapter.InputAddressAdapter;
import com.eldaza.charge.mode.route.bean.SearchListBean;
import com.eldaza.charge.mode.route.bean.SearchRecordListBean;
import com.eldaza.charge.mode.route.common.RepositoryProvider;
import com.eldaza.charge.mode.route.contract.InputAddressContract;
import com.eldaza.charge.mode.route.presenter.InputAddressPresenter;
import com.eldaza.chezhubang.base.base.BaseAct;
import com.eldaza.chezhubang.base.util.LogUtils;
import com.eldaza.chezhubang.base.utils.DialogUtils;
import com.zenrilix.android.service.map.LocationService;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 输入目的地页
 */
@NBSInstrumented
public class InputAddressActivity extends BaseAct<InputAddressContract.Presenter> implements InputAddressContract.View, TextView.OnEditorActionListener {

    @BindView(R2.id.edt_start_search)
    EditText edtStartSearch;
    @BindView(R2.id.edt_end_search)
    EditText edtEndSearch;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R2.id.btn_exchange_address)
    ImageView btnExchangeAddress;

    private InputAddressAdapter addressAdapter;
    /**
     * Start and end point data, filled by item taps, the current position or a swap and read by
     * jumpMapRouteAct; the coordinates stay 0 and the addresses null until set.
     */
    private String startAddress, endAddress;
    private String startName, endName;
    private double startLng, startLat;
    private double endLng, endLat;
    /**
     * True after a list item fills a field, so the text change this causes reloads history instead
     * of searching; any touch on either field clears it again.
     */
    private boolean isOnClickItem;//区分搜索还是点击item

    /**
     * Chooses which side list taps and the current position fill; focus changes update it, and it
     * becomes 2 after the start takes the current position.
     */
    private int currentEdt = 1;//当前操作输入框 值 1为起点 ， 值 2 为终点

    @Override
    protected int getContentLayoutId() {
        return R.layout.map_activity_input_address;
    }

    @Override
    protected void getIntentFromScheme() {

    }

    @Override
    protected void getIntentFromIntent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Built with this view before anything below calls mPresenter.
        new InputAddressPresenter(this, RepositoryProvider.providerMessageRepository());

        // Each field gets its own debounced watcher, and both feed the same list.
        initSearchTextWatch(edtStartSearch);
        initSearchTextWatch(edtEndSearch);

        // Starts empty; showHistoryRecord and showSearchAddress supply the data later.
        addressAdapter = new InputAddressAdapter(R.layout.map_item_search_address, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressAdapter);

        // Also starts a location fix whose callback may fill the start field before the user
        // types.
        initEdtView();

        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchListBean.DataItem itemData = (SearchListBean.DataItem) adapter.getData().get(position);
            // The tapped item is saved as a record before the same-name check, so it is stored
            // even when the tap is rejected below.
            mPresenter.saveRecordItem(itemData.getRecordItem());

            // Example: the end field reads "A" and the tapped item is named "A", so the toast
            // shows and nothing changes. Otherwise the start takes the item's values, and if an
            // end name exists the route opens at once.
            if (currentEdt == 1) {
                endName = edtEndSearch.getText().toString();
                if (!TextUtils.isEmpty(endName)) {
                    if (endName.equals(itemData.getRecordItem().getName())) {
                        showToast("起点与终点不能相同");
                        return;
                    }
                }
                // Set before setText so that the watcher, which fires 300 ms later, sees the flag
                // and reloads history instead of searching for the item's name.
                isOnClickItem = true;
                startLat = itemData.getRecordItem().getLatitude();
                startName = itemData.getRecordItem().getName();
                startAddress = itemData.getRecordItem().getAddress();
                startLng = itemData.getRecordItem().getLongitude();
                edtStartSearch.setText(itemData.getRecordItem().getName());

                if (!TextUtils.isEmpty(endName)) {
                    jumpMapRouteAct();
                }
            }
            // Same checks and fill for the end point, comparing against the start field's text.
            if (currentEdt == 2) {
                startName = edtStartSearch.getText().toString();
                if (!TextUtils.isEmpty(startName)) {
                    if (startName.equals(itemData.getRecordItem().getName())) {
                        showToast("起点与终点不能相同");
                        return;
                    }
                }
                isOnClickItem = true;
                endLng = itemData.getRecordItem().getLongitude();
                endLat = itemData.getRecordItem().getLatitude();
                endName = itemData.getRecordItem().getName();
                edtEndSearch.setText(itemData.getRecordItem().getName());
                endAddress = itemData.getRecordItem().getAddress();

                if (!TextUtils.isEmpty(startName)) {
                    jumpMapRouteAct();
                }
            }
        });
        // History is the list's first content.
        mPresenter.getHistoryRecord();

    }

    public void initEdtView() {
        onceLocation();

        // Focus decides which side list taps fill. Losing focus changes nothing, so the value
        // keeps the last focused field.
        edtStartSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                currentEdt = 1;
            }
        });
        edtEndSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                currentEdt = 2;
            }
        });
        // Returns false so the touch still reaches the field for focus and cursor handling; it
        // only clears the item-tap flag so later typing searches again.
        edtStartSearch.setOnTouchListener((v, event) -> {
            isOnClickItem = false;
            return false;
        });
        edtEndSearch.setOnTouchListener((v, event) -> {
            isOnClickItem = false;
            return false;
        });
        // Both fields show a search key on the keyboard, handled by onEditorAction.
        edtStartSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtEndSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        edtEndSearch.setOnEditorActionListener(this);
        edtStartSearch.setOnEditorActionListener(this);
    }

    @Override
    public void showHistoryRecord(SearchRecordListBean searchRecordListBean) {
        // History and search results become the same list item type, so item taps treat them
        // alike.
        SearchListBean searchListBean = new SearchListBean(searchRecordListBean.convert());
        addressAdapter.setNewData(searchListBean.getList());
        // The clear button shows only with history, never with search results.
        tvClearHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSearchAddress(SearchRecordListBean searchRecordListBean) {
        SearchListBean searchListBean = new SearchListBean(searchRecordListBean.convert());

        addressAdapter.setNewData(searchListBean.getList());

        tvClearHistory.setVisibility(View.GONE);
    }

    @Override
    public void showSearchRecordEmptyView() {
        // An empty search result falls back to the history list.
        mPresenter.getHistoryRecord();
    }

    @Override
    public void showClearSearchHistoryRecordView() {
        // Null empties the list after history has been cleared.
        addressAdapter.setNewData(null);
        tvClearHistory.setVisibility(View.GONE);
    }

    @Override
    public void showSearchHistoryRecordEmptyView() {
        tvClearHistory.setVisibility(View.GONE);
    }

    private void initSearchTextWatch(final EditText editText) {
        // Example: typing "abc" quickly emits once, 300 ms after the last key. skip(1) drops the
        // first emission, which RxTextView makes for the field's text at subscribe time. observeOn
        // brings results back to the main thread, because debounce delivers them on another
        // scheduler.
        RxTextView.textChanges(editText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(s -> {
                    // Empty text, the current-position label, or text just set by an item tap
                    // shows history instead of searching.
                    if (TextUtils.isEmpty(s) || s.equals("我的位置") || isOnClickItem) {
                        mPresenter.getHistoryRecord();
                    } else {
                        mPresenter.getSearchAddress(s);
                    }
                });

    }

    @OnClick(R2.id.tv_clear_history)
    public void onClickClearHistroy() {

        // Clearing runs only after the dialog button is pressed.
        DialogUtils.showOneBtn(this, "清空搜索历史将无法恢复", "确定", () -> mPresenter.clearSearchRecord());
    }

    @OnClick(R2.id.btn_exchange_address)
    public void onClickExchangeAddress() {

        // Swaps each start value with its end value through temporaries; the start text is saved
        // before it is overwritten.
        String tempEdtStartSearch = edtStartSearch.getText().toString();
        String temStartAddress = startAddress;
        String temStartName = startName;
        double temStartLng = startLng;
        double temStartLat = startLat;

        startAddress = endAddress;
        endAddress = temStartAddress;
        startName = endName;
        endName = temStartName;
        startLng = endLng;
        endLng = temStartLng;
        startLat = endLat;
        endLat = temStartLat;
        edtStartSearch.setText(edtEndSearch.getText().toString());
        edtEndSearch.setText(tempEdtStartSearch);

        // Example: start "A" and end empty before the swap gives start empty and end "A", so the
        // start hint shows. The route opens only when both fields have text.
        if (TextUtils.isEmpty(edtStartSearch.getText().toString())) {
            edtStartSearch.setHint("请输入起点");
        } else if (TextUtils.isEmpty(edtEndSearch.getText().toString())) {
            edtEndSearch.setHint("请输入终点");
        } else {
            jumpMapRouteAct();
        }


    }

    /**
     * 点击“我的位置” 要做的操作
     */
    @OnClick(R2.id.tv_mine_current_position)
    public void onClickMineCurrentPosition() {

        // Fetches the location again; on success, setCurrentPositionInfo fills the focused side.
        onceLocation();

    }

    @OnClick(R2.id.iv_back)
    public void onClickBack() {

        finish();
    }

    /**
     * 根据当前选择的是哪个输入框来把 “我的位置”设置到输入框里面去
     * 如果获取不到我的位置，当前输入框显示为提示语
     */
    public void setCurrentPositionInfo() {
        // Start side: rejected when the end already reads the label, since both would be the same
        // spot. Without a stored address the field keeps its focus for typing; otherwise it takes
        // the location, and focus and currentEdt move to the end.
        if (currentEdt == 1) {
            endName = edtEndSearch.getText().toString();
            if (!TextUtils.isEmpty(endName)) {
                if (endName.equals("我的位置")) {
                    showToast("起点与终点不能相同");
                    return;
                }
            }
            if (TextUtils.isEmpty(LocationService.getLocation().getAddress())) {
                edtStartSearch.setHint("请输入起点");
                edtStartSearch.requestFocus();
            } else {
                edtStartSearch.setText("我的位置");
                startLng = LocationService.getLocation().getLongitude();
                startLat = LocationService.getLocation().getLatitude();
                startName = "我的位置";
                startAddress = LocationService.getLocation().getAddress();

                edtEndSearch.requestFocus();
                currentEdt = 2;
            }

        } else {
            // End side: the same check against the start field; without an address only the hint
            // changes.
            startName = edtStartSearch.getText().toString();
            if (!TextUtils.isEmpty(startName)) {
                if (startName.equals("我的位置")) {
                    showToast("起点与终点不能相同");
                    return;
                }
            }
            if (TextUtils.isEmpty(LocationService.getLocation().getAddress())) {
                edtEndSearch.setHint("请输入终点");
            } else {
                edtEndSearch.setText("我的位置");
                endLng = LocationService.getLocation().getLongitude();
                endLat = LocationService.getLocation().getLatitude();
                endName = "我的位置";
                endAddress = LocationService.getLocation().getAddress();
            }
        }

        // The other side's name was just read back from its field above, so this opens the route
        // once both sides hold text.
        if (!TextUtils.isEmpty(startName) && !TextUtils.isEmpty(endName)) {
            jumpMapRouteAct();
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key opens the route only when both fields have text. The names come from the
        // fields; the coordinates and addresses are the last values set by taps, the location or a
        // swap. Returning true consumes the action, and false leaves it to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            startName = edtStartSearch.getText().toString();
            endName = edtEndSearch.getText().toString();
            if (!TextUtils.isEmpty(startName) && !TextUtils.isEmpty(endName)) {
                jumpMapRouteAct();
                return true;
            }
        }
        return false;
    }

    public void jumpMapRouteAct() {
        // Passes all eight values under their field names.
        Bundle bundle = new Bundle();
        bundle.putDouble("startLng", startLng);
        bundle.putDouble("startLat", startLat);
        bundle.putDouble("endLng", endLng);
        bundle.putDouble("endLat", endLat);
        bundle.putString("startName", startName);
        bundle.putString("endName", endName);
        bundle.putString("startAddress", startAddress);
        bundle.putString("endAddress", endAddress);
        intentJump(MapRouteActivity.class, bundle);
    }

    /**
     * 定位
     */
    private void onceLocation() {
        // The loading indicator stays until the callback, whose first step hides it on success and
        // on failure.
        showLoading("");
        //使用高德地图的定位
        LocationService mLocationService = new LocationService();
        // A new LocationService is made per call; when the check fails, the reverse geocode uses
        // the fix's coordinates to look up an address.
        mLocationService.setOnceLocationListener(location -> {
            hideLoading();
            if (checkLocationSuccess(location)) {
                setCurrentPositionInfo();
            } else {
                //定位失败
                geoSearch(location);
            }

        });
    }

    /**
     * Success needs the success code, a nonzero longitude and latitude, and a non-empty address.
     * The address is then copied into the shared location that setCurrentPositionInfo reads.
     */
    private boolean checkLocationSuccess(AMapLocation location) {
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && location.getLongitude() != 0
                && location.getLatitude() != 0 && !TextUtils.isEmpty(location.getAddress())) {
            LocationService.getLocation().setAddress(location.getAddress());
            return true;
        }
        return false;
    }

    private void geoSearch(AMapLocation location) {
        try {
            LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // Only for result code 1000 with a non-null formatted address is the address
                    // stored and the field filled; otherwise nothing changes.
                    if (i == 1000) {
                        RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                        if (address.getFormatAddress() != null) {
                            LocationService.getLocation().setAddress(address.getFormatAddress());
                            LogUtils.INSTANCE.e(LocationService.getLocation().getAddress());
                            setCurrentPositionInfo();
                        }
                    }
                }
            });
            // The query covers a 500 m radius in AMap coordinates, and the answer arrives in
            // onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500f, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } catch (AMapException e) {
            // A failed search is only logged, and the fields stay as they were.
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Instrumentation hooks record each touch, key press and lifecycle step around the normal
        // handling.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Begin and end calls bracket super so the instrumentation measures the step between them.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
