package com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class UserOCRCertificationResult extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    /** What the ID card's photo gave: the name and number (portrait side) and the photo's encrypted key. */
    public static class Result {
        private String name;
        private String idCardNo;
        private String encryptStr;

        public String getName() {
            return name;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getEncryptStr() {
            return encryptStr;
        }
    }
}
