package com.eldaza.charge.mode.route;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import com.amap.api.services.core.LatLonPoint;
import com.billy.cc.core.component.CCResult;
import com.eldaza.charge.mode.cg.charge.router.ComponentService;
import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.charge.mode.route.activity.InputAddressActivity;
import com.eldaza.charge.mode.route.activity.MapRouteActivity;
import com.eldaza.charge.mode.route.activity.SaveRouteActivity;
import com.eldaza.charge.mode.route.bean.SaveRouteReqBean;
import com.eldaza.charge.mode.route.bean.SearchRecordEntity;
import com.eldaza.charge.mode.route.common.RepositoryProvider;
import com.eldaza.charge.mode.route.repository.RouteRepository;
import com.eldaza.charge.mode.route.bean.RouterLineStationListCache;
import com.eldaza.charge.mode.route.bean.RouterStationMarkersVo;
import com.eldaza.charge.mode.route.ui.map.MapFilterPopupWindow;
import com.eldaza.charge.mode.route.ui.map.MapFragment;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.eldaza.chezhubang.base.utils.manager.LocationManager;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.welrador.apt.UserServiceApiImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.OlderBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route screens as the app starts them, on the older-backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RouteTest {

    private static OlderBackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    private static void login() {
        String phone = "13800000001";
        UserServiceApiImpl.getVerificationCode(phone, "").toBlocking().first();
        ResponsePhoneLoginEntity login = UserServiceApiImpl.getPhoneLogin(phone, server.smsCode(phone), "", "1").toBlocking().first();
        SharedPreferencesUtils.setParam(MyApplication.application, "token", login.getResult().getToken());
    }

    /** Runs the main looper until the condition holds (the repository answers on an io thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Map<String, String> lastCall(String path) {
        Map<String, String> last = null;
        for (Map<String, String> call : server.calls) if (path.equals(call.get("path"))) last = call;
        return last;
    }

    @Test
    public void theRouteComponentOpensTheAddressEntry() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult[] result = new CCResult[1];
        ComponentService.getRouteCaller(host).startInputAddressActivity().subscribe(r -> result[0] = r);
        await(() -> result[0] != null);
        assertTrue(result[0].isSuccess());
        assertEquals(InputAddressActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picking_a_start_and_an_end_from_the_history_opens_the_route() throws Exception {
        RouteRepository repository = RepositoryProvider.providerMessageRepository();
        repository.saveSearchRecord(new SearchRecordEntity("福田中心", "深圳市福田区深南大道", 22.541009, 114.057868)).toBlocking().first();
        repository.saveSearchRecord(new SearchRecordEntity("科技园", "深圳市南山区科技园南区", 22.540503, 113.934528)).toBlocking().first();
        InputAddressActivity screen = Robolectric.buildActivity(InputAddressActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_clear_history).getVisibility());

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) screen.findViewById(R.id.edt_end_search)).requestFocus();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapRouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("科技园", route.getStringExtra("startName"));
        assertEquals("福田中心", route.getStringExtra("endName"));
        assertEquals(114.057868, route.getDoubleExtra("endLng", 0), 1e-6);
    }

    @Test
    public void theRouteScreenAsksForTheFastStationsAlongTheRoute() throws Exception {
        login();
        Intent intent = new Intent(MyApplication.application, MapRouteActivity.class)
                .putExtra("startLng", 113.934528).putExtra("startLat", 22.540503).putExtra("startName", "科技园").putExtra("startAddress", "深圳市南山区科技园")
                .putExtra("endLng", 114.057868).putExtra("endLat", 22.541009).putExtra("endName", "福田中心").putExtra("endAddress", "深圳市福田区深南大道");
        MapRouteActivity screen = Robolectric.buildActivity(MapRouteActivity.class, intent).setup().get();
        assertEquals("科技园", ((TextView) screen.findViewById(R.id.tv_start_name)).getText().toString());
        assertEquals("避免拥堵", ((TextView) screen.findViewById(R.id.tv_avoid_route)).getText().toString());

        screen.findViewById(R.id.tv_charge_type_fast).performClick();
        await(() -> lastCall("route/getStationListByRoute") != null);
        Map<String, String> call = lastCall("route/getStationListByRoute");
        assertEquals("1", call.get("chargeType"));
        assertEquals("113.934528", call.get("fromLng"));

        // a tapped station's marker opens that station's card
        Object cache = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mPresenter"), "mRouteLineStationCache");
        await(() -> ((RouterLineStationListCache) cache).getCurrentItem() != null);
        LocationManager.Companion.setLatitude("22.540503");
        LocationManager.Companion.setLongitude("113.934528");
        Marker marker = ((AMap) ReflectionHelpers.getField(screen, "aMap")).addMarker(new MarkerOptions());
        marker.setObject(JsonUtils.fromJson("{\"id\":\"S2102\"}", RouterStationMarkersVo.DataItem.class));
        screen.onMarkerClick(marker);
        TextView name = screen.findViewById(R.id.tv_station_name);
        await(() -> "福田中心充电站".contentEquals(name.getText()));
    }

    @Test
    public void aTouristsRouteTakesTheChargeTypeOfTheTouristPreferences() throws Exception {
        SharedPreferencesUtils.setParam(MyApplication.application, "token", "");
        Intent intent = new Intent(MyApplication.application, MapRouteActivity.class)
                .putExtra("startLng", 113.934528).putExtra("startLat", 22.540503).putExtra("endLng", 114.057868).putExtra("endLat", 22.541009);
        MapRouteActivity screen = Robolectric.buildActivity(MapRouteActivity.class, intent).setup().get();
        Object presenter = ReflectionHelpers.getField(screen, "mPresenter");
        await(() -> "1".equals(ReflectionHelpers.getField(presenter, "chargeType")));
    }

    @Test
    public void aSavedRouteIsListedUntilItIsRemoved() throws Exception {
        login();
        RouteRepository repository = RepositoryProvider.providerMessageRepository();
        String id = repository.saveRoutePath(new SaveRouteReqBean(113.934528, 22.540503, "科技园", 114.057868, 22.541009, "福田中心",
                Collections.singletonList("S2102"), 1)).toBlocking().first().getResult();

        SaveRouteActivity screen = Robolectric.buildActivity(SaveRouteActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("起点：科技园", ((TextView) row.findViewById(R.id.tv_start_name)).getText().toString());

        row.findViewById(R.id.tv_delete).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(id, lastCall("route/deleteRoute").get("routeId"));
    }

    @Test
    public void theMapShowsTheStationsAroundTheFirstFixAndOpensTheFirstOnesCard() throws Exception {
        server.calls.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapFragment map = new MapFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
        TextView chargeType = host.findViewById(R.id.chargeTypeTV);
        await(() -> "充电类型".contentEquals(chargeType.getText()));

        // AMap's location client gives no fix on the JVM: hand the map the fix it would report.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.540503);
        fix.setLongitude(113.934528);
        map.userCurrentLocation(fix);
        await(() -> lastCall("map/getChargeStationCard") != null);
        assertEquals("113.934528", lastCall("map/getNearbyStationGroup").get("lng"));
        assertEquals("S2001", lastCall("map/getChargeStationCard").get("stationId"));
        TextView name = host.findViewById(R.id.tv_station_name);
        await(() -> "科技园充电站".contentEquals(name.getText()));

        host.findViewById(R.id.locationIcon).performClick();
        TextView city = host.findViewById(R.id.tvCity);
        await(() -> "深圳市".contentEquals(city.getText()));

        // a later fix re-centres the map; "确定" on "慢充" reloads it with the two stations in reach that have slow piles
        map.userCurrentLocation(fix);
        host.findViewById(R.id.chargeTypeLL).performClick();
        View filter = ((MapFilterPopupWindow) ReflectionHelpers.getField(map, "popupWindow")).getContentView();
        ((ViewGroup) filter.findViewById(R.id.ll_tags)).getChildAt(1).performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        await(() -> lastCall("map/getNearbyStationList") != null);
        assertEquals("2", lastCall("map/getNearbyStationList").get("stationType"));
        Map<?, ?> markers = ReflectionHelpers.getField(map, "cacheMarkerHashMap");
        await(() -> markers.size() == 2);
    }
}
