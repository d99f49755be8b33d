package com.zenvafen.czb.mode.pay.ui;

import com.eldaza.chezhubang.base.base.BaseView;

/**
 * The H5 pay page: the page drives itself, so its presenter has no calls of its own.
 */
public interface PayWebContract {

    interface Presenter {
    }

    interface View extends BaseView<Presenter> {
    }
}
