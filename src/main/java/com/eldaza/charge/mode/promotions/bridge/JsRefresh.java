package com.eldaza.charge.mode.promotions.bridge;

import com.zenrilix.android.service.share.entity.BaseShareEntity;

/**
 * What a page may change on its container's title bar through the bridge.
 */
public interface JsRefresh {

    void controlShareHide();

    void controlShareShow(BaseShareEntity baseShareEntity);

    void setRightShow(boolean isShow, String resource);

    void hideLeftTitleAndSubscribe();

    void updateSubscribeStatus(boolean isShowMessage, boolean status, String message);

    /** true hides the back button. */
    void setLeftHide(boolean isShow);
}
