package com.eldaza.charge.mode.cg.charge.ui.stationerrorreport;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * Reply of the correction classify call: the error categories a station report can pick.
 */
public class CorrectionClassify extends BaseEntity {

    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }

    /**
     * One category. category is numeric text; 0 is never a category (the page uses it for
     * "nothing chosen").
     */
    public static class Result {
        private String category;
        private String name;

        public String getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }
    }
}
