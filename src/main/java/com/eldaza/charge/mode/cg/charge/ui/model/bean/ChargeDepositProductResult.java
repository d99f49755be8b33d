package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * Reply of the deposit product call: the recharge amounts the recharge page offers.
 */
public class ChargeDepositProductResult extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One recharge amount. The amount is whole yuan, so the price field shows it without a
     * fraction.
     */
    public static class ResultBean {
        private int productId;
        private int depositMoney;

        public int getProductId() {
            return productId;
        }

        public int getDepositMoney() {
            return depositMoney;
        }
    }
}
