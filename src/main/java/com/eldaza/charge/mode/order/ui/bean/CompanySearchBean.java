package com.eldaza.charge.mode.order.ui.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/** Companies whose name matches what the user typed as invoice title: name and taxpayer number. */
public class CompanySearchBean extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String taxId;

        public String getName() {
            return name;
        }

        public String getTaxId() {
            return taxId;
        }
    }
}
