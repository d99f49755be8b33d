package com.eldaza.charge.mode.cg.user.ui.camera;

import com.eldaza.chezhubang.base.base.BaseView;

/**
 * The document camera: it talks to no server, so its presenter has nothing to do.
 */
public interface UserCameraContract {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter {
    }
}
