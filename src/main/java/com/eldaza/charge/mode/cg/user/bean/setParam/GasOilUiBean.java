/*
 * Holds a two-level titled list: each group has its own title and its own list of selectable oil
 * entries, and each entry has an id, a number, an alias id and a selected flag. To read every
 * entry, walk oilItemBeanList and then each group's list. Either level is null if it was never
 * set, so both loops need a null check.
 */
package com.eldaza.charge.mode.cg.user.bean.setParam;

import java.util.List;

/**
 * 设置页面-油品设置
 * */
public class GasOilUiBean {

    private String title;//标题
    private List<ItemBean> oilItemBeanList;//列表数据

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemBean> getOilItemBeanList() {
        return oilItemBeanList;
    }

    public void setOilItemBeanList(List<ItemBean> oilItemBeanList) {
        this.oilItemBeanList = oilItemBeanList;
    }

    /**
     * A group of oil entries shown under its own heading. Its title and list both stay null until
     * they are set.
     */
    public static class ItemBean {

        private String title;//标题
        private List<OilBean> list;//油品-值

        public List<OilBean> getList() {
            return list;
        }

        public void setList(List<OilBean> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class OilBean {
            private String oilId;//油品ID
            private String oilNum;//油品编号
            private String oilAliasId;//别名
            private boolean select;//是否选中

            public String getOilId() {
                return oilId;
            }

            public void setOilId(String oilId) {
                this.oilId = oilId;
            }

            public String getOilNum() {
                // Only oilNum has a fallback. An entry built without a number reads back as "--",
                // while its id and alias id read back as null.
                return oilNum == null?"--":oilNum;
            }

            public void setOilNum(String oilNum) {
                this.oilNum = oilNum;
            }

            public String getOilAliasId() {
                return oilAliasId;
            }

            public void setOilAliasId(String oilAliasId) {
                this.oilAliasId = oilAliasId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
