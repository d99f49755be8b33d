package com.eldaza.charge.mode.route.contract;

import com.eldaza.charge.mode.route.bean.SearchRecordEntity;
import com.eldaza.charge.mode.route.bean.SearchRecordListBean;
import com.eldaza.chezhubang.base.base.BaseView;

/** The address screen: the search history and the address search. */
public interface InputAddressContract {

    interface View extends BaseView<Presenter> {
        void showHistoryRecord(SearchRecordListBean searchRecordListBean);

        void showSearchAddress(SearchRecordListBean searchRecordListBean);

        void showSearchRecordEmptyView();

        void showClearSearchHistoryRecordView();

        void showSearchHistoryRecordEmptyView();
    }

    interface Presenter {
        void saveRecordItem(SearchRecordEntity recordItem);

        void getHistoryRecord();

        void getSearchAddress(String keyword);

        void clearSearchRecord();
    }
}
