package com.eldaza.charge.mode.order.ui.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/** A page of orders that can be (or have been) invoiced. */
public class OrderInvoiceListBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String orderId;
            private String stationName;
            private String endTime;
            private double payMoney;

            public String getOrderId() {
                return orderId;
            }

            public String getStationName() {
                return stationName;
            }

            public String getEndTime() {
                return endTime;
            }

            public double getPayMoney() {
                return payMoney;
            }
        }
    }
}
