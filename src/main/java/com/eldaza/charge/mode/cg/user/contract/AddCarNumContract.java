package com.eldaza.charge.mode.cg.user.contract;

import com.eldaza.charge.mode.cg.user.bean.AddCarNumListEntity;
import com.eldaza.charge.mode.cg.user.bean.BindPlateNoEntity;
import com.eldaza.chezhubang.base.base.BaseView;
import com.eldaza.chezhubang.base.entity.DeletePateNoEntity;

public interface AddCarNumContract {

    interface View extends BaseView<Presenter> {
        void showBindPlateNoList(AddCarNumListEntity entity);

        void showBindPlatNo(BindPlateNoEntity entity);

        void showDeletePlateNo(DeletePateNoEntity entity);
    }

    interface Presenter {
        void getBindPlateNoList();

        /** type 1 makes the plate the default one. */
        void bindPlateNo(String plateNo, int type);

        void deletePlateNo(String plateNo);
    }
}
