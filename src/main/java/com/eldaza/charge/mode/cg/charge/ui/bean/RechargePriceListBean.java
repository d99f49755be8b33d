package com.eldaza.charge.mode.cg.charge.ui.bean;

import java.util.List;

/**
 * The top-up amounts offered as a grid; at most one is chosen.
 */
public class RechargePriceListBean {
    private final List<DataItem> list;

    public RechargePriceListBean(List<DataItem> list) {
        this.list = list;
    }

    public List<DataItem> getList() {
        return list;
    }

    public static class DataItem {
        private final String productId;
        private final int price;
        private boolean checked;

        public DataItem(String productId, int price) {
            this.productId = productId;
            this.price = price;
        }

        public String getProductId() {
            return productId;
        }

        public int getPrice() {
            return price;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
