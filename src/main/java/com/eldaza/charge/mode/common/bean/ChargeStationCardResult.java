/*
 * Carries a charging-station card response: a BaseEntity whose result is one ResultBean.
 * ResultBean describes a single station with its codes, position, charger counts, price strings,
 * status, parking details and several tag lists. ChargeTagDto is the tag record used by
 * ChargeMapNewTagsAdapter, whose type and name pick the rendering branch. All state is in plain
 * mutable fields, and several fields have a getter but no setter in this class.
 */
package com.eldaza.charge.mode.common.bean;

import com.eldaza.chezhubang.base.base.adapter.BaseViewPagerAdapter;
import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.List;

public class ChargeStationCardResult extends BaseEntity {

    /**
     * Stays null until setResult is called or the field is otherwise filled, so callers of
     * getResult must handle null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Implements BaseViewPagerAdapter.Item, whose only member overridden here is size().
     */
    public static class ResultBean  implements BaseViewPagerAdapter.Item  {
        private String operatorId;
        /**
         * Primitive int fields such as this one read as 0 when never set, so 0 cannot be told
         * apart from a missing value.
         */
        private int levelCode;
        private String stationCode;
        private String stationName;
        /**
         * Distance is kept as text, and no numeric parsing happens in this class.
         */
        private String distance;
        /**
         * Counts come in total/remaining pairs for direct and alternate chargers; nothing here
         * checks that the remaining count stays within the total.
         */
        private int directCount;
        private int directLeftCount;
        private int alternateCount;
        private int alternateLeftCount;
        /**
         * faultCount and offLineCount are independent counts with no link to the totals enforced
         * here.
         */
        private int faultCount;
        private int offLineCount;
        /**
         * Coordinates default to 0.0 when unset, so a station at 0,0 may just mean the position
         * was never filled.
         */
        private double stationLng;
        private double stationLat;
        private String address;
        private String openTime;
        private String parkingDesc;
        private String operatorName;
        /**
         * All price variants are strings, and any formatting or arithmetic on them is left to
         * callers.
         */
        private String reducePrice;
        private String memberPrice;
        private String vipPrice;
        private String originalPrice;
        private String price;
        /**
         * Lists in this class may be null when never set; getters return the stored list itself,
         * so changes made by a caller are visible through this bean.
         */
        private List<String> normalTags;
        private int vipRemainTimes;
        /**
         * accidentInsuranceFlag is an int flag with a getter only.
         */
        private int accidentInsuranceFlag;
        private String couponPrice;
        /**
         * isCollection is an int flag with a getter only; its values are not interpreted in this
         * class.
         */
        private int isCollection;
        private String invoiceSellerName;
        /**
         * Holds elements of the same ChargeTagDto type as marketingTags and priceTag.
         */
        private List<ChargeTagDto> stationTags; // 优惠政策
        private String statusExcMsg;
        private String boardContent;
        /**
         * restStatus is separate from stationStatus; each has its own getter and setter.
         */
        private int restStatus;
        private String stationStatusName;
        private int stationStatus;
        private String stationExcImg;
        private int parkStyle;
        private String parkIcon;
        private String stationLevelImg;
        private String stationLevelImgNew;
        private List<ChargeTagDto> marketingTags; //营销标签，用于营销活动标签。
        private String vrLink;
        private String vrIconLink;

        /**
         * Returns the stored list and not a copy.
         */
        public List<ChargeTagDto> getMarketingTags() {
            return marketingTags;
        }

        public void setMarketingTags(List<ChargeTagDto> marketingTags) {
            this.marketingTags = marketingTags;
        }

        public String getVrLink() {
            return vrLink;
        }

        public void setVrLink(String vrLink) {
            this.vrLink = vrLink;
        }

        public String getVrIconLink() {
            return vrIconLink;
        }

        public void setVrIconLink(String vrIconLink) {
            this.vrIconLink = vrIconLink;
        }

        /**
         * Reads a field declared further down, which Java allows inside method bodies.
         */
        public String getParkTagName() {
            return parkTagName;
        }

        /**
         * priceTag is a single ChargeTagDto with no setter in this class.
         */
        public ChargeTagDto getPriceTag() {
            return priceTag;
        }

        public int getAccidentInsuranceFlag() {
            return accidentInsuranceFlag;
        }

        private String parkTagName; // 停车费标签

        /**
         * facilityTagList and serviceTagList have getters and setters; tagList, declared next, has
         * no accessor in this class.
         */
        private List<String> facilityTagList;
        private List<String> serviceTagList;
        private List<String> tagList;
        private ChargeTagDto priceTag;

        public List<String> getFacilityTagList() {
            return facilityTagList;
        }

        public void setFacilityTagList(List<String> facilityTagList) {
            this.facilityTagList = facilityTagList;
        }

        public List<String> getServiceTagList() {
            return serviceTagList;
        }

        public void setServiceTagList(List<String> serviceTagList) {
            this.serviceTagList = serviceTagList;
        }

        /**
         * Getter only, like getInvoiceSellerName and getCouponPrice below.
         */
        public int getIsCollection() {
            return isCollection;
        }

        public String getInvoiceSellerName() {
            return invoiceSellerName;
        }

        /**
         * The coupon price is kept as a string, like the other price fields.
         */
        public String getCouponPrice() {
            return couponPrice;
        }

        /**
         * stationLevelImgNew and stationLevelImg are stored separately and neither falls back to
         * the other.
         */
        public String getStationLevelImgNew() {
            return stationLevelImgNew;
        }

        public void setStationLevelImgNew(String stationLevelImgNew) {
            this.stationLevelImgNew = stationLevelImgNew;
        }

        public List<String> getNormalTags() {
            return normalTags;
        }

        public int getRestStatus() {
            return restStatus;
        }

        public void setRestStatus(int restStatus) {
            this.restStatus = restStatus;
        }

        public void setNormalTags(List<String> normalTags) {
            this.normalTags = normalTags;
        }

        public String getBoardContent() {
            return boardContent;
        }

        public void setBoardContent(String boardContent) {
            this.boardContent = boardContent;
        }

        public String getParkIcon() {
            return parkIcon;
        }

        public void setParkIcon(String parkIcon) {
            this.parkIcon = parkIcon;
        }

        /**
         * parkStyle is an int code and parkIcon a string; no mapping between them exists here.
         */
        public int getParkStyle() {
            return parkStyle;
        }

        public void setParkStyle(int parkStyle) {
            this.parkStyle = parkStyle;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStationLevelImg() {
            return stationLevelImg;
        }

        public void setStationLevelImg(String stationLevelImg) {
            this.stationLevelImg = stationLevelImg;
        }

        /**
         * stationStatus holds the numeric status and stationStatusName its text; setting one does
         * not update the other.
         */
        public int getStationStatus() {
            return stationStatus;
        }

        public void setStationStatus(int stationStatus) {
            this.stationStatus = stationStatus;
        }

        public String getStationStatusName() {
            return stationStatusName;
        }

        public void setStationStatusName(String stationStatusName) {
            this.stationStatusName = stationStatusName;
        }

        public String getStationExcImg() {
            return stationExcImg;
        }

        public void setStationExcImg(String stationExcImg) {
            this.stationExcImg = stationExcImg;
        }

        public String getStatusExcMsg() {
            return statusExcMsg;
        }

        public void setStatusExcMsg(String statusExcMsg) {
            this.statusExcMsg = statusExcMsg;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public int getLevelCode() {
            return levelCode;
        }

        public void setLevelCode(int levelCode) {
            this.levelCode = levelCode;
        }

        public String getStationCode() {
            return stationCode;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getDirectCount() {
            return directCount;
        }

        public void setDirectCount(int directCount) {
            this.directCount = directCount;
        }

        public int getDirectLeftCount() {
            return directLeftCount;
        }

        public void setDirectLeftCount(int directLeftCount) {
            this.directLeftCount = directLeftCount;
        }

        public int getAlternateCount() {
            return alternateCount;
        }

        public void setAlternateCount(int alternateCount) {
            this.alternateCount = alternateCount;
        }

        public int getAlternateLeftCount() {
            return alternateLeftCount;
        }

        public void setAlternateLeftCount(int alternateLeftCount) {
            this.alternateLeftCount = alternateLeftCount;
        }

        public int getFaultCount() {
            return faultCount;
        }

        public void setFaultCount(int faultCount) {
            this.faultCount = faultCount;
        }

        public int getOffLineCount() {
            return offLineCount;
        }

        public void setOffLineCount(int offLineCount) {
            this.offLineCount = offLineCount;
        }

        public double getStationLng() {
            return stationLng;
        }

        public void setStationLng(double stationLng) {
            this.stationLng = stationLng;
        }

        public double getStationLat() {
            return stationLat;
        }

        public void setStationLat(double stationLat) {
            this.stationLat = stationLat;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getParkingDesc() {
            return parkingDesc;
        }

        public void setParkingDesc(String parkingDesc) {
            this.parkingDesc = parkingDesc;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getVipRemainTimes() {
            return vipRemainTimes;
        }

        public void setVipRemainTimes(int vipRemainTimes) {
            this.vipRemainTimes = vipRemainTimes;
        }

        /**
         * Returns the same list instance that was passed to setStationTags.
         */
        public List<ChargeTagDto> getStationTags() {
            return stationTags;
        }

        public void setStationTags(List<ChargeTagDto> stationTags) {
            this.stationTags = stationTags;
        }

        /**
         * Always returns 2, whatever the bean holds.
         */
        @Override
        public int size() {
            return 2;
        }

        /**
         * Single tag record. type selects the adapter branch: 2 for coupon or image tags and 1 for
         * text or carbon-point tags, with any other value showing nothing.
         */
        public static class ChargeTagDto {
            /**
             * id is a long and reads as 0 when never set.
             */
            private long id;
            private String name;
            private int type;
            private String description;

            /**
             * value is declared below; the adapter passes it as the argument of the coupon format
             * string.
             */
            public String getValue() {
                return value;
            }

            private String value;
            private String color;
            /**
             * imageUrl and imgUrl are two independent fields, and the adapter reads only imgUrl.
             */
            private String imageUrl;
            private String imgUrl;

            /**
             * icon has a getter but no setter; the adapter loads it into iv_tag_icon_tan.
             */
            public String getIcon() {
                return icon;
            }

            private String icon;
            /**
             * redirectUrl is exposed through a getter only.
             */
            private String redirectUrl;
            //tab样式
            private String backgroundColorPre;//渐变色1
            private String backgroundColorSuf;//渐变色2

            public String getRedirectUrl() {
                return redirectUrl;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            /**
             * The adapter calls contains on this value for types 1 and 2, so it must be non-null
             * for those types.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns 0 when never set, which falls into the adapter's branch that shows nothing.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * The adapter passes a non-empty value to Color.parseColor and uses "#ee6211" when it
             * is null or empty.
             */
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            /**
             * The gradient start colour has a getter and a setter.
             */
            public String getBackgroundColorPre() {
                return backgroundColorPre;
            }

            public void setBackgroundColorPre(String backgroundColorPre) {
                this.backgroundColorPre = backgroundColorPre;
            }

            /**
             * The gradient end colour is stored independently of the start colour, and nothing
             * here checks that both are present.
             */
            public String getBackgroundColorSuf() {
                return backgroundColorSuf;
            }

            public void setBackgroundColorSuf(String backgroundColorSuf) {
                this.backgroundColorSuf = backgroundColorSuf;
            }
        }
    }
}
