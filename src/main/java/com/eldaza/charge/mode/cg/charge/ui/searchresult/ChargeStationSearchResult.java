package com.eldaza.charge.mode.cg.charge.ui.searchresult;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

/**
 * Reply of the search result and recommended station calls. The search list adapter draws its
 * stations (ChargeStationDto).
 */
public class ChargeStationSearchResult extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * One station as the search list shows it. stationStatus 50 is a station in service;
         * levelCode 888 is the member level. distance and the prices are text, shown as received.
         */
        public static class ChargeStationDto {
            private int stationStatus;
            private String stationExcImg;
            private String stationStatusName;
            private String stationLevelImg;
            private String stationName;
            private String address;
            private String operatorName;
            private String openTime;
            private String parkingDesc;
            private String distance;
            private int directCount;
            private int directLeftCount;
            private int alternateCount;
            private int alternateLeftCount;
            private int faultCount;
            private int offLineCount;
            private List<ChargeTagDto> stationTags;
            private int levelCode;
            private String memberPrice;
            private int vipRemainTimes;
            private String reducePrice;
            private String vipPrice;

            public int getStationStatus() {
                return stationStatus;
            }

            public String getStationExcImg() {
                return stationExcImg;
            }

            public String getStationStatusName() {
                return stationStatusName;
            }

            public String getStationLevelImg() {
                return stationLevelImg;
            }

            public String getStationName() {
                return stationName;
            }

            public String getAddress() {
                return address;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public String getOpenTime() {
                return openTime;
            }

            public String getParkingDesc() {
                return parkingDesc;
            }

            public String getDistance() {
                return distance;
            }

            public int getDirectCount() {
                return directCount;
            }

            public int getDirectLeftCount() {
                return directLeftCount;
            }

            public int getAlternateCount() {
                return alternateCount;
            }

            public int getAlternateLeftCount() {
                return alternateLeftCount;
            }

            public int getFaultCount() {
                return faultCount;
            }

            public int getOffLineCount() {
                return offLineCount;
            }

            public List<ChargeTagDto> getStationTags() {
                return stationTags;
            }

            public int getLevelCode() {
                return levelCode;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getVipRemainTimes() {
                return vipRemainTimes;
            }

            public String getReducePrice() {
                return reducePrice;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            /**
             * One service tag of a station. Type 2 tags are not shown in the list; redirectUrl is
             * an app or web link, possibly empty.
             */
            public static class ChargeTagDto {
                private int type;
                private String name;
                private String redirectUrl;

                public int getType() {
                    return type;
                }

                public String getName() {
                    return name;
                }

                public String getRedirectUrl() {
                    return redirectUrl;
                }
            }
        }
    }
}
