package com.eldaza.charge.mode.cg.user.ui.carcertificat;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class DrivingLicenseUploadResult extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    /** The licence photo's encrypted key, which the submit sends. */
    public static class Result {
        private String encryptStr;

        public String getEncryptStr() {
            return encryptStr;
        }
    }
}
