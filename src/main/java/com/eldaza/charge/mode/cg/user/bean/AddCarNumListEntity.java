package com.eldaza.charge.mode.cg.user.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * The user's bound plate numbers. isDelete and isCheck are screen state, not sent by the server.
 */
public class AddCarNumListEntity extends BaseEntity {

    private List<AddCarNumBean> result;

    public List<AddCarNumBean> getResult() {
        return result;
    }

    public static class AddCarNumBean {
        private String plateNo;
        private int status;
        private boolean isDelete;
        private boolean isCheck;

        public String getPlateNo() {
            return plateNo;
        }

        public int getStatus() {
            return status;
        }

        public boolean isDelete() {
            return isDelete;
        }

        public void setDelete(boolean delete) {
            isDelete = delete;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
