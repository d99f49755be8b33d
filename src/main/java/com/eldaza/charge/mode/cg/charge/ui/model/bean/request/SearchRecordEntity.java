package com.eldaza.charge.mode.cg.charge.ui.model.bean.request;

import java.util.Objects;

/**
 * One station search the user made. Two records of the same keyword are equal, so that the
 * history keeps a repeated search once.
 */
public class SearchRecordEntity {

    private String keyword;

    public SearchRecordEntity(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(keyword, ((SearchRecordEntity) o).keyword);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(keyword);
    }
}
