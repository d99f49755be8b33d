/*
 * Holds a title and a list of selectable habit entries, each with an id, a name and a selected
 * flag. Unlike the brand and oil beans, no getter here substitutes a default, so unset text fields
 * read back as null and select reads false.
 */
package com.eldaza.charge.mode.cg.user.bean.setParam;

import java.util.List;

/**
 * 页面配置-加油偏好
 * */
public class GasHabitsUiBean {

    private String title;
    private List<HabitsBean> habitsBeanList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list reference itself, not a copy; it is null until setHabitsBeanList is
     * called.
     */
    public List<HabitsBean> getHabitsBeanList() {
        return habitsBeanList;
    }

    public void setHabitsBeanList(List<HabitsBean> habitsBeanList) {
        this.habitsBeanList = habitsBeanList;
    }

    public static class  HabitsBean{
        private String habitsId;//加油偏好ID
        private String habitsName;//加油偏好名称
        private boolean select;//是否选中

        public String getHabitsId() {
            return habitsId;
        }

        public void setHabitsId(String habitsId) {
            this.habitsId = habitsId;
        }

        public String getHabitsName() {
            return habitsName;
        }

        public void setHabitsName(String habitsName) {
            this.habitsName = habitsName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
