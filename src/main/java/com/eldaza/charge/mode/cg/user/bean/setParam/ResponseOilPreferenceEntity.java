package com.eldaza.charge.mode.cg.user.bean.setParam;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * The user's oil preference; result.selected is the current choice and may be missing.
 */
public class ResponseOilPreferenceEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private SelectedBean selected;

        public SelectedBean getSelected() {
            return selected;
        }

        public static class SelectedBean {
            private int oilNo;
            private int scope;
            private String oilBrandIds;

            public void setOilNo(int oilNo) {
                this.oilNo = oilNo;
            }

            public void setScope(int scope) {
                this.scope = scope;
            }

            public void setOilBrandIds(String oilBrandIds) {
                this.oilBrandIds = oilBrandIds;
            }
        }
    }
}
