package com.eldaza.charge.mode.order.ui.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/** The invoice title last saved for a title type, to fill the form with; result is null when there is none. */
public class InvoiceEchoBean extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String taxId;
        private String address;
        private String phone;
        private String bank;
        private String account;
        private String remarks;
        private String email;

        public String getName() {
            return name;
        }

        public String getTaxId() {
            return taxId;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getBank() {
            return bank;
        }

        public String getAccount() {
            return account;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getEmail() {
            return email;
        }
    }
}
