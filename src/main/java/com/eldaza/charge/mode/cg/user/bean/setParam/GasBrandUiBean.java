/*
 * Holds a titled list of selectable brand entries, each with a type, a display name and a selected
 * flag. The nested entry class only stores values; the two text getters are the only place a
 * default is applied.
 */
package com.eldaza.charge.mode.cg.user.bean.setParam;

import java.util.List;

/**
 * 设置页面-油品设置-品牌
 * */
public class GasBrandUiBean {

    private List<BrandBean> list;//品牌列表
    private String title;//标题

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean; it is null until setList is called.
     */
    public List<BrandBean> getList() {
        return list;
    }

    public void setList(List<BrandBean> list) {
        this.list = list;
    }

    public String getTitle() {
        // A null title reads back as an empty string. getGasBrandName does the same, while
        // getGasBrandType can still return null.
        return title == null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class BrandBean{
        private String gasBrandType;//品牌类型
        private String gasBrandName;//品牌名称
        private boolean select;//是否选中

        public String getGasBrandType() {
            return gasBrandType;
        }

        public void setGasBrandType(String gasBrandType) {
            this.gasBrandType = gasBrandType;
        }

        public String getGasBrandName() {
            return gasBrandName == null?"":gasBrandName;
        }

        public void setGasBrandName(String gasBrandName) {
            this.gasBrandName = gasBrandName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }




}
