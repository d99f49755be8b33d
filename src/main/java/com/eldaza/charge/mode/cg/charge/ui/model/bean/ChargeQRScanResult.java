package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Reply of the scan, pile id and pile code lookups: what the scanned code points at.
 */
public class ChargeQRScanResult extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private ChargingData chargingData;

        public ChargingData getChargingData() {
            return chargingData;
        }

        /**
         * The pile the code belongs to. The scan subscribers hand its operators on by type.
         */
        public static class ChargePile implements Serializable {

            public static class OperatorDetail implements Serializable {
            }
        }

        /**
         * The station, pile and connector of the scanned code. code is numeric text (2998 and
         * 2999 keep the scan loading shown). The scan feedback page takes it as an extra or as
         * JSON.
         */
        public static class ChargingData implements Serializable {
            private String stationId;
            private String equipmentId;
            private String connectorId;
            private String connectorType;
            private String operatorId;
            private String code;

            public String getStationId() {
                return stationId;
            }

            public String getEquipmentId() {
                return equipmentId;
            }

            public String getConnectorId() {
                return connectorId;
            }

            public String getConnectorType() {
                return connectorType;
            }

            public String getOperatorId() {
                return operatorId;
            }

            public String getCode() {
                return code;
            }
        }
    }
}
