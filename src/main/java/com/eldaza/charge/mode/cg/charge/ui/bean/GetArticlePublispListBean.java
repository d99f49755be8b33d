package com.eldaza.charge.mode.cg.charge.ui.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Reply of the published article call: the title and text of a notice shown in a dialog.
 */
public class GetArticlePublispListBean extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private String articleTitle;
        private String content;

        public String getArticleTitle() {
            return articleTitle;
        }

        public String getContent() {
            return content;
        }
    }
}
