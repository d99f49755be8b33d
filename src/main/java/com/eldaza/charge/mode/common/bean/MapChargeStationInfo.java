/*
 * Holds the data for one charge station as shown on the map, as a mutable bean with no validation.
 * The constructor fills the core fields (id, name, labels, quick and slow counts, prices, address,
 * range, time, park icon), and setters fill everything else, so any other field stays null or 0
 * until it is set. getName, getTime, getAddress, getVipPrice and getCzbPrice replace a null or
 * empty value with "--", while the other getters return the raw field. getTagList and showVipPref
 * derive display values from several fields at once, so they reflect whatever those fields hold at
 * the moment of the call.
 */
package com.eldaza.charge.mode.common.bean;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapChargeStationInfo {

    private String operatorId;//运营商Id
    /**
     * Read by getTagList: only the value 1 adds the "充电险" entry, and 0 (the default) or any other
     * value adds nothing.
     */
    private int accidentInsuranceFlag;//充电险标识
    private String accidentInsuranceUrl;//充电险跳转地址
    private String accidentInsuranceImg;//充电险图标地址
    private String accidentInsuranceTitle;//充电险文案
    /**
     * Defaults to 0 until setFaultCount is called; offLineCount below works the same way with
     * setOffLineCount.
     */
    private int faultCount;
    private int offLineCount;

    public String getParkTagName() {
        return parkTagName;
    }

    public void setParkTagName(String parkTagName) {
        this.parkTagName = parkTagName;
    }

    private String parkTagName;

    public void setServiceTagList(List<String> serviceTagList) {
        this.serviceTagList = serviceTagList;
    }

    /**
     * Keeps the caller's list reference as it is; getTagList copies its entries on every call, so
     * later changes to that list show up in the next result.
     */
    public void setFacilityTagList(List<String> facilityTagList) {
        this.facilityTagList = facilityTagList;
    }

    public String getParkTitle() {
        return parkTitle;
    }

    public void setParkTitle(String parkTitle) {
        this.parkTitle = parkTitle;
    }

    private String parkTitle;

    public String getInvoiceSellerName() {
        return invoiceSellerName;
    }

    public void setInvoiceSellerName(String invoiceSellerName) {
        this.invoiceSellerName = invoiceSellerName;
    }

    private String invoiceSellerName;//开票方名称

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    private String operatorName;

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Unlike vipPrice and czbPrice, getPrice returns this value raw, so it may be null or empty.
     */
    private String price;
    private int isCollection; // 0 未收藏   1 已收藏

    public String getOpenTime() {
        return openTime;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    private String openTime;


    private List<String> tagList;

    /**
     * Builds a new list on each call from three sources in a fixed order: operatorName, then the
     * literal "充电险" when accidentInsuranceFlag is 1, then every facility tag. Example:
     * operatorName "A", flag 1 and facilityTagList ["B","C"] give ["A","充电险","B","C"]; with all
     * three unset the result is an empty list, never null. Repeated entries are kept, and changing
     * the returned list does not touch this bean.
     */
    public List<String> getTagList() {
        List<String> result=new ArrayList<>();
        // Only null is skipped; an empty operatorName still adds an empty string entry.
        if(operatorName!=null){
            result.add(operatorName);
        }
        if (accidentInsuranceFlag ==1 ){
            result.add("充电险");
        }
        // addAll copies the entries as they are, including any null entries inside the list.
        if(facilityTagList !=null){
            result.addAll(facilityTagList);
        }
        return result;
    }

    private List<String> facilityTagList;//设备标签

    /**
     * getTagList draws on facilityTagList, not on this list.
     */
    private List<String> serviceTagList;//服务标签

    public ChargeStationCardResult.ResultBean.ChargeTagDto getPriceTag() {
        return priceTag;
    }

    public void setPriceTag(ChargeStationCardResult.ResultBean.ChargeTagDto priceTag) {
        this.priceTag = priceTag;
    }

    private ChargeStationCardResult.ResultBean.ChargeTagDto priceTag; //可能是券标或者促销标签

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    private String couponPrice; //到手价

    public List<ChargeStationCardResult.ResultBean.ChargeTagDto> getMarketingTags() {
        return marketingTags;
    }

    public void setMarketingTags(List<ChargeStationCardResult.ResultBean.ChargeTagDto> marketingTags) {
        this.marketingTags = marketingTags;
    }

    private List<ChargeStationCardResult.ResultBean.ChargeTagDto> marketingTags;//营销标签

    /**
     * True only when both parts hold: vipRemainTimes above 0 and levelCode exactly 888. Example: 3
     * and 888 give true, while 0 and 888, or 3 and 1, give false. Both fields default to 0, so the
     * result stays false until both setters have been called with matching values.
     */
    public boolean showVipPref(){
        return vipRemainTimes>0&&levelCode==888;
    }

    /**
     * The only constructor, so every instance needs all thirteen values; the lists are stored by
     * reference, not copied. parkIcon has no setter, so the value passed here is the only one it
     * ever gets.
     */
    public MapChargeStationInfo(String stationId, String name, List<String> labers, int quickAllNum, int
            quickFreeNum, int slowAllNum, int slowFreeNum, String vipPrice, String czbPrice, String address, String
            range, String time, String parkIcon) {
        this.stationId = stationId;
        this.name = name;
        this.labers = labers;
        this.quickAllNum = quickAllNum;
        this.quickFreeNum = quickFreeNum;
        this.slowAllNum = slowAllNum;
        this.slowFreeNum = slowFreeNum;
        this.vipPrice = vipPrice;
        this.czbPrice = czbPrice;
        this.address = address;
        this.range = range;
        this.time = time;
        this.parkIcon = parkIcon;
    }

    private String stationId;
    private String name;
    private List<String> labers;
    private int quickAllNum;
    private int quickFreeNum;
    private int slowAllNum;
    private int slowFreeNum;
    private String vipPrice;
    private String czbPrice;
    private String address;
    private String range;
    private String time;
    private String parkIcon;
    /**
     * These three are public fields with no accessors, read and written directly, and they start
     * null.
     */
    public String stationLevel;
    public String stationLevelImg;
    public String stationLevelImgNew;
    private List<String> normalTags;
    private int restStatus;

    public List<String>getNormalTags() {
        return normalTags;
    }

    public void setNormalTags(List<String> normalTags) {
        this.normalTags = normalTags;
    }

    public int getRestStatus() {
        return restStatus;
    }

    public void setRestStatus(int restStatus) {
        this.restStatus = restStatus;
    }

    public String getParkIcon() {
        return parkIcon;
    }

    public int getParkStyle() {
        return parkStyle;
    }

    public void setParkStyle(int parkStyle) {
        this.parkStyle = parkStyle;
    }

    private int parkStyle;

    /**
     * stationStatus, stationStatusName, stationExcImg and statusExcMsg are left out of the
     * constructor, so they start as 0 or null and change only through their setters.
     */
    private int stationStatus;
    private String stationStatusName;
    private String stationExcImg;

    public String getStatusExcMsg() {
        return statusExcMsg;
    }

    private String statusExcMsg;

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

    public void setStatusExcMsg(String statusExcMsg) {
        this.statusExcMsg = statusExcMsg;
    }

    /**
     * Not filled by the constructor, so getLatLng returns null until setLatLng is called.
     */
    private LatLng latLng;

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public int getAccidentInsuranceFlag() {
        return accidentInsuranceFlag;
    }

    public void setAccidentInsuranceFlag(int accidentInsuranceFlag) {
        this.accidentInsuranceFlag = accidentInsuranceFlag;
    }

    public String getAccidentInsuranceImg() {
        return accidentInsuranceImg;
    }

    public void setAccidentInsuranceImg(String accidentInsuranceImg) {
        this.accidentInsuranceImg = accidentInsuranceImg;
    }

    public String getAccidentInsuranceTitle() {
        return accidentInsuranceTitle;
    }

    public void setAccidentInsuranceTitle(String accidentInsuranceTitle) {
        this.accidentInsuranceTitle = accidentInsuranceTitle;
    }

    public String getAccidentInsuranceUrl() {
        return accidentInsuranceUrl;
    }

    public void setAccidentInsuranceUrl(String accidentInsuranceUrl) {
        this.accidentInsuranceUrl = accidentInsuranceUrl;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both give "--"; a string of spaces is not
     * empty and is returned unchanged.
     */
    public String getTime() {
        return TextUtils.isEmpty(time) ? "--" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Same "--" fallback as getTime, so a caller cannot tell from the result whether the name was
     * null, empty or literally "--".
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "--" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getLabers() {
        return labers;
    }

    public void setLabers(List<String> labers) {
        this.labers = labers;
    }

    public int getQuickAllNum() {
        return quickAllNum;
    }

    public void setQuickAllNum(int quickAllNum) {
        this.quickAllNum = quickAllNum;
    }

    public int getQuickFreeNum() {
        return quickFreeNum;
    }

    public void setQuickFreeNum(int quickFreeNum) {
        this.quickFreeNum = quickFreeNum;
    }

    public int getSlowAllNum() {
        return slowAllNum;
    }

    public void setSlowAllNum(int slowAllNum) {
        this.slowAllNum = slowAllNum;
    }

    public int getSlowFreeNum() {
        return slowFreeNum;
    }

    public void setSlowFreeNum(int slowFreeNum) {
        this.slowFreeNum = slowFreeNum;
    }

    /**
     * Returns "--" in place of a null or empty price, so callers that parse this as a number must
     * handle that placeholder.
     */
    public String getVipPrice() {
        return TextUtils.isEmpty(vipPrice) ? "--" : vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    /**
     * Same "--" fallback as getVipPrice.
     */
    public String getCzbPrice() {
        return TextUtils.isEmpty(czbPrice) ? "--" : czbPrice;
    }

    public void setCzbPrice(String czbPrice) {
        this.czbPrice = czbPrice;
    }

    /**
     * Falls back to "--" in the same way as getName.
     */
    public String getAddress() {
        return TextUtils.isEmpty(address) ? "--" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * No fallback here: the range is returned as given to the constructor or setRange, possibly
     * null.
     */
    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    private int activeType;

    public String getCzbOperatorName() {
        return czbOperatorName;
    }

    public void setCzbOperatorName(String czbOperatorName) {
        this.czbOperatorName = czbOperatorName;
    }

    private String czbOperatorName;

    public String getChargeTypeId() {
        return chargeTypeId;
    }

    public void setChargeTypeId(String chargeTypeId) {
        this.chargeTypeId = chargeTypeId;
    }

    private String chargeTypeId;

    public String getParkingDesc() {
        return parkingDesc;
    }

    public void setParkingDesc(String parkingDesc) {
        this.parkingDesc = parkingDesc;
    }

    private String parkingDesc;

    /**
     * Returns the stored list reference as is, which is null until setTags is called.
     */
    public List<ChargeStationCardResult.ResultBean.ChargeTagDto> getTags() {
        return tags;
    }

    public void setTags(List<ChargeStationCardResult.ResultBean.ChargeTagDto> tags) {
        this.tags = tags;
    }

    private List<ChargeStationCardResult.ResultBean.ChargeTagDto> tags;//车住标签

    public String getBoardContent() {
        return boardContent;
    }

    public void setBoardContent(String boardContent) {
        this.boardContent = boardContent;
    }

    private String boardContent;

    public int getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(int levelCode) {
        this.levelCode = levelCode;
    }

    /**
     * Compared with 888 in showVipPref, together with vipRemainTimes.
     */
    private int levelCode;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    private String levelName;

    public String getLevelPreColor() {
        return levelPreColor;
    }

    public void setLevelPreColor(String levelPreColor) {
        this.levelPreColor = levelPreColor;
    }

    private String levelPreColor;

    public String getLevelSufColor() {
        return levelSufColor;
    }

    public void setLevelSufColor(String levelSufColor) {
        this.levelSufColor = levelSufColor;
    }

    private String levelSufColor;

    public String getLevelNameColor() {
        return levelNameColor;
    }

    public void setLevelNameColor(String levelNameColor) {
        this.levelNameColor = levelNameColor;
    }

    private String levelNameColor;

    public String getPriceTypeImgUrl() {
        return priceTypeImgUrl;
    }

    public void setPriceTypeImgUrl(String priceTypeImgUrl) {
        this.priceTypeImgUrl = priceTypeImgUrl;
    }

    private String priceTypeImgUrl;

    public int getVipRemainTimes() {
        return vipRemainTimes;
    }

    public void setVipRemainTimes(int vipRemainTimes) {
        this.vipRemainTimes = vipRemainTimes;
    }

    /**
     * Must be above 0 for showVipPref to return true.
     */
    private int vipRemainTimes;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getVipStrategyPrice() {
        return vipStrategyPrice;
    }

    public void setVipStrategyPrice(String vipStrategyPrice) {
        this.vipStrategyPrice = vipStrategyPrice;
    }

    /**
     * priceType, discountPrice and vipStrategyPrice have plain accessors with no "--" fallback, so
     * both prices may come back null.
     */
    private int priceType;
    private String discountPrice;
    private String vipStrategyPrice;

    /**
     * vrLink and vrIconLink are public fields with no accessors, null until they are assigned from
     * outside.
     */
    public String vrLink;


    public String vrIconLink;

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
}
