package com.eldaza.charge.mode.route.ui.map;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/** The map's filter groups and their tags. */
public class MapScreenTag extends BaseEntity {
    private List<Result> result;

    public List<Result> getResult() { return result; }

    public static class Result {
        private int screenType;
        private String groupName;
        private List<Tag> tags;

        public int getScreenType() { return screenType; }
        public String getGroupName() { return groupName; }
        public List<Tag> getTags() { return tags; }
    }

    public static class Tag {
        private String tagId;
        private String tagName;
        private boolean checkFlag;
        private boolean confirmFlag;

        public String getTagId() { return tagId; }
        public String getTagName() { return tagName; }
        public boolean getCheckFlag() { return checkFlag; }
        public void setCheckFlag(boolean checkFlag) { this.checkFlag = checkFlag; }
        public boolean getConfirmFlag() { return confirmFlag; }
        public void setConfirmFlag(boolean confirmFlag) { this.confirmFlag = confirmFlag; }
    }
}
