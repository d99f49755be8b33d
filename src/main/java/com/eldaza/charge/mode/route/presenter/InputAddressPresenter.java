package com.eldaza.charge.mode.route.presenter;

import com.amap.api.services.core.PoiItem;
import com.eldaza.charge.mode.route.bean.SearchRecordEntity;
import com.eldaza.charge.mode.route.bean.SearchRecordListBean;
import com.eldaza.charge.mode.route.contract.InputAddressContract;
import com.eldaza.charge.mode.route.repository.RouteRepository;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.zenrilix.android.service.map.LocationService;

import java.util.ArrayList;
import java.util.List;

/**
 * The address screen's presenter: the history comes from the repository's local source, the
 * address search from the map service's keyword search (code 1000 is a found result).
 */
public class InputAddressPresenter extends BasePresenter<InputAddressContract.View> implements InputAddressContract.Presenter {

    private final RouteRepository mRouteRepository;

    public InputAddressPresenter(InputAddressContract.View view, RouteRepository routeRepository) {
        super(view);
        this.mRouteRepository = routeRepository;
    }

    @Override
    public void saveRecordItem(SearchRecordEntity recordItem) {
        add(mRouteRepository.saveSearchRecord(recordItem).compose(RxSchedulers.io_main()).subscribe(r -> { }, e -> { }));
    }

    @Override
    public void getHistoryRecord() {
        add(mRouteRepository.getAllSearchRecord().compose(RxSchedulers.io_main()).subscribe(cacheResult -> {
            if (cacheResult.isSuccess() && cacheResult.getResult() != null && !cacheResult.getResult().getList().isEmpty()) {
                mView.showHistoryRecord(new SearchRecordListBean(cacheResult.getResult().getList()));
            } else {
                mView.showSearchHistoryRecordEmptyView();
            }
        }, e -> mView.showSearchHistoryRecordEmptyView()));
    }

    @Override
    public void getSearchAddress(String keyword) {
        LocationService.getPOIByKeyword(keyword, (pois, code) -> {
            List<SearchRecordEntity> records = new ArrayList<>();
            if (code == 1000 && pois != null) {
                for (PoiItem poi : pois) {
                    if (poi.getLatLonPoint() != null) {
                        records.add(new SearchRecordEntity(poi.getTitle(), poi.getSnippet(),
                                poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()));
                    }
                }
            }
            if (records.isEmpty()) {
                mView.showSearchRecordEmptyView();
            } else {
                mView.showSearchAddress(new SearchRecordListBean(records));
            }
        });
    }

    @Override
    public void clearSearchRecord() {
        add(mRouteRepository.deleteAllSearchRecord().compose(RxSchedulers.io_main())
                .subscribe(r -> mView.showClearSearchHistoryRecordView(), e -> { }));
    }
}
