package com.eldaza.charge.mode.cg.user.bean.setParam;

/**
 * The ride-hailing car uses to choose from.
 */
public class ResponseCarUseChildrenExpressUiBean {

    public static class ChildrenBean {
        private String name;
        private boolean select;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
