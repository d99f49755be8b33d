package com.zenvafen.czb.mode.pay.bean;

import android.graphics.drawable.Drawable;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * The pay methods offered for an order.
 */
public class PayTypeListEntity extends BaseEntity {

    private List<DataItem> result;

    public List<DataItem> getResult() {
        return result;
    }

    /**
     * One pay method. isChecked, payIcon and ratio are screen state: the list adapter caches the
     * loaded icon and its width/height ratio here. The icon is transient, so JSON never carries it.
     */
    public static class DataItem {
        private String paymentMode;
        private String paymentName;
        private String url;
        private String desc;
        private boolean isChecked;
        private transient Drawable payIcon;
        private float ratio;

        public String getPaymentMode() {
            return paymentMode;
        }

        public String getPaymentName() {
            return paymentName;
        }

        public void setPaymentName(String paymentName) {
            this.paymentName = paymentName;
        }

        public String getUrl() {
            return url;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public Drawable getPayIcon() {
            return payIcon;
        }

        public void setPayIcon(Drawable payIcon) {
            this.payIcon = payIcon;
        }

        public float getRatio() {
            return ratio;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }
    }
}
