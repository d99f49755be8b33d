package com.eldaza.charge.mode.order.ui.timeoutdetail;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/** An overtime-occupancy order: the station and pile, when charging began, the times and the fee. */
public class TimeOutDetail extends BaseEntity {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private String chargeStationName;
        private String connectorId;
        private String beginTime;
        private String totalTimeSpanName;
        private String limitedFreeTimeSpanName;
        private String overtimeOccupyTimeSpanName;
        private String overTimeFee;

        public String getChargeStationName() {
            return chargeStationName;
        }

        public String getConnectorId() {
            return connectorId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getTotalTimeSpanName() {
            return totalTimeSpanName;
        }

        public String getLimitedFreeTimeSpanName() {
            return limitedFreeTimeSpanName;
        }

        public String getOvertimeOccupyTimeSpanName() {
            return overtimeOccupyTimeSpanName;
        }

        public String getOverTimeFee() {
            return overTimeFee;
        }
    }
}
