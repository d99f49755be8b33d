package com.eldaza.charge.mode.cg.user.ui.carcertificat;

import okhttp3.MultipartBody;

/**
 * A certification to submit: its type, company and plate and the two photos.
 */
public class UserCertification {
    private String authenType;
    private String authenCompany;
    private String plateNo;
    private MultipartBody.Part part1;
    private MultipartBody.Part part2;

    public String getAuthenType() {
        return authenType;
    }

    public void setAuthenType(String authenType) {
        this.authenType = authenType;
    }

    public String getAuthenCompany() {
        return authenCompany;
    }

    public void setAuthenCompany(String authenCompany) {
        this.authenCompany = authenCompany;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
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
