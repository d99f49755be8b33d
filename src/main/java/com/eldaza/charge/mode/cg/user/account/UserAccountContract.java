package com.eldaza.charge.mode.cg.user.account;

import com.eldaza.chezhubang.base.base.BaseView;

/**
 * The account balance screen: it only shows the amounts it is started with.
 */
public interface UserAccountContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter {
    }
}
