package com.eldaza.charge.mode.cg.charge.ui.model.bean.request;

/**
 * What starting a charge sends: the station, pile and connector, the scanned code, the car and
 * how the charge is paid.
 */
public class StartChargeEntity {

    private String chargeStationCode;
    private String equipmentId;
    private String equipmentType;
    private String connectorld;
    private String qrCode;
    private String carNum;
    private String paySn;
    private String payType;
    private String outPayUserId;

    public String getChargeStationCode() {
        return chargeStationCode;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getConnectorld() {
        return connectorld;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getCarNum() {
        return carNum;
    }

    public String getPaySn() {
        return paySn;
    }

    public String getPayType() {
        return payType;
    }

    public String getOutPayUserId() {
        return outPayUserId;
    }
}
