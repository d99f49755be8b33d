package com.eldaza.charge.mode.cg.charge.ui.bean;

import java.util.List;

/**
 * The choices of one filter of the station list (distance, pile type or tags).
 */
public class SearchFilterListBean {
    private List<DataItem> list;

    public List<DataItem> getList() {
        return list;
    }

    public void setList(List<DataItem> list) {
        this.list = list;
    }

    public static class DataItem {
        private String id;
        private String name;
        /** 10 distance, 20 pile type, 50 tag filter. */
        private int type;
        private boolean isSelect;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
