package com.eldaza.charge.mode.promotions.contract;

import com.eldaza.charge.mode.promotions.bean.LinkBean;
import com.eldaza.chezhubang.base.base.BaseView;

/**
 * The web container: a page type's link is loaded from the API before the page itself.
 */
public interface BaseWebContract {

    interface View extends BaseView<Presenter> {
        void loadUrlSuc(LinkBean linkBean);

        void loadUrlErr(String err);
    }

    interface Presenter {
        void loadUrl(String type);
    }
}
