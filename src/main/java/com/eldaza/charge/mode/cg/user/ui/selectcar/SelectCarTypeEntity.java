package com.eldaza.charge.mode.cg.user.ui.selectcar;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The car types a user can certify, as title rows and content rows (SelectCarAdapter.TITLE = 0,
 * CONTENT = 1). iconLoadFinish, selectExpressIconUrl, isChecked and a child's select are screen
 * state.
 */
public class SelectCarTypeEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ArrayList<ItemsBean> items;

        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements MultiItemEntity {
            private int itemType;
            private String title;
            private String value;
            private String iconUrl;
            private boolean iconLoadFinish;
            private String selectExpressIconUrl;
            private boolean isChecked;
            private List<ChildItem> children;

            @Override
            public int getItemType() {
                return itemType;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconLoadFinish(boolean iconLoadFinish) {
                this.iconLoadFinish = iconLoadFinish;
            }

            public String getSelectExpressIconUrl() {
                return selectExpressIconUrl;
            }

            public void setSelectExpressIconUrl(String selectExpressIconUrl) {
                this.selectExpressIconUrl = selectExpressIconUrl;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public List<ChildItem> getChildren() {
                return children;
            }
        }
    }

    public static class ChildItem {
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        /** Kotlin writes {@code item.select = false}, which needs a get-form getter. */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
