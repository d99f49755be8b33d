package com.eldaza.charge.mode.cg.charge.ui.scanreport;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the feedback picture upload: result is the stored picture's address.
 */
public class ScanUpload extends BaseEntity {

    private String result;

    public String getResult() {
        return result;
    }
}
