package com.eldaza.charge.mode.cg.charge.ui.bean;

import java.util.List;

/**
 * The pay methods offered on the top-up screen; one is chosen.
 */
public class PaymentListBean {
    private final List<DataItem> list;

    public PaymentListBean(List<DataItem> list) {
        this.list = list;
    }

    public List<DataItem> getList() {
        return list;
    }

    public static class DataItem {
        private final String id;
        private final int imgResId;
        private final String name;
        private final String desc;
        private final String paymentMode;
        private boolean checked;

        public DataItem(String id, int imgResId, String name, String desc, String paymentMode) {
            this.id = id;
            this.imgResId = imgResId;
            this.name = name;
            this.desc = desc;
            this.paymentMode = paymentMode;
        }

        public String getId() {
            return id;
        }

        public int getImgResId() {
            return imgResId;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
