package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * The pay methods that the pay component returns for a top-up.
 */
public class PayTypeListEntity extends BaseEntity {
    private List<DataItem> result;

    public List<DataItem> getResult() {
        return result;
    }

    public static class DataItem {
        private int id;
        private int imgResId;
        private String paymentName;
        private String desc;
        private String paymentMode;

        public int getId() {
            return id;
        }

        public int getImgResId() {
            return imgResId;
        }

        public String getPaymentName() {
            return paymentName;
        }

        public String getDesc() {
            return desc;
        }

        public String getPaymentMode() {
            return paymentMode;
        }
    }
}
