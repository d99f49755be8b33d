package com.eldaza.charge.mode.cg.user.bean.certificat;

import okhttp3.MultipartBody;

/**
 * A car certification upload: its type, group, plate and the two photos.
 */
public class RequestCarAuthenBean {
    private String authenType;
    private String groupId;
    private String plateNumber;
    private MultipartBody.Part part1;
    private MultipartBody.Part part2;

    public String getAuthenType() {
        return authenType;
    }

    public void setAuthenType(String authenType) {
        this.authenType = authenType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public MultipartBody.Part getPart1() {
        return part1;
    }

    public void setPart1(MultipartBody.Part part1) {
        this.part1 = part1;
    }

    public MultipartBody.Part getPart2() {
        return part2;
    }

    public void setPart2(MultipartBody.Part part2) {
        this.part2 = part2;
    }
}
