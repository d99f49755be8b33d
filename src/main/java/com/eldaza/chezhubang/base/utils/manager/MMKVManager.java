package com.eldaza.chezhubang.base.utils.manager;

import com.eldaza.chezhubang.base.constant.ApiConstant;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * The older app's settings, kept in MMKV. The base URL is the stored environment, else the one
 * the system property older.backend names, else the release URL.
 */
public class MMKVManager {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private MMKVManager instance;

        public synchronized MMKVManager getInstance() {
            if (instance == null) instance = new MMKVManager();
            return instance;
        }
    }

    public static MMKVManager getInstance() {
        return Companion.getInstance();
    }

    /** The same instance, for callers that read it as a field. */
    public static final MMKVManager instance = Companion.getInstance();

    private MMKV kv() {
        return MMKV.defaultMMKV();
    }

    public RequestUrl getBaseUrl() {
        String stored = kv().decodeString("baseUrl", null);
        if (stored != null) return new Gson().fromJson(stored, RequestUrl.class);
        String backend = System.getProperty("older.backend");
        if (backend != null && !backend.endsWith("/")) backend += "/";
        return new RequestUrl(backend != null ? backend : ApiConstant.BASE_URL_RELEASE, "", "");
    }

    public void setBaseUrl(RequestUrl url) {
        kv().encode("baseUrl", new Gson().toJson(url));
    }

    public String getUserId() {
        return kv().decodeString("userId", "");
    }

    public void setUserId(String userId) {
        kv().encode("userId", userId);
    }

    public String getNickName() {
        return kv().decodeString("nickName", "");
    }

    public void setNickName(String nickName) {
        kv().encode("nickName", nickName);
    }

    public String getPhone() {
        return kv().decodeString("phone", "");
    }

    public void setPhone(String phone) {
        kv().encode("phone", phone);
    }

    public String getRealPhone() {
        return kv().decodeString("realPhone", "");
    }

    public void setRealPhone(String realPhone) {
        kv().encode("realPhone", realPhone);
    }

    public String getUserAvatar() {
        return kv().decodeString("userAvatar", "");
    }

    public void setUserAvatar(String userAvatar) {
        kv().encode("userAvatar", userAvatar);
    }

    public String getSearchTypeName() {
        return kv().decodeString("searchTypeName", "");
    }

    public void setSearchTypeName(String searchTypeName) {
        kv().encode("searchTypeName", searchTypeName);
    }

    public String getSearchDistanceName() {
        return kv().decodeString("searchDistanceName", "");
    }

    public void setSearchDistanceName(String searchDistanceName) {
        kv().encode("searchDistanceName", searchDistanceName);
    }

    /** The charge list's cached filter strings (tag, distance, type), cleared when a list opens. */
    public void setFilterSearchTag(String tag) {
        kv().encode("filterSearchTag", tag);
    }

    public void setFilterDistanceInfo(String info) {
        kv().encode("filterDistanceInfo", info);
    }

    public void setFilterTypeInfo(String info) {
        kv().encode("filterTypeInfo", info);
    }

    /** The day (yyyy-MM-dd) the charge list last showed its advert dialog. */
    public String getHomeAlertDialogDate() {
        return kv().decodeString("homeAlertDialogDate", "");
    }

    public void setHomeAlertDialogDate(String date) {
        kv().encode("homeAlertDialogDate", date);
    }

    /** The last smart-online answer, as JSON. */
    public void setSmartOnline(String json) {
        kv().encode("smartOnline", json);
    }

    /** The RN bundle environment a tester chose on the RN debug screen, and its name. */
    public String getRnOpenDes() {
        return kv().decodeString("rnOpenDes", "");
    }

    public void setRnOpenDes(String des) {
        kv().encode("rnOpenDes", des);
    }

    public String getRnOpenId() {
        return kv().decodeString("rnOpenId", "");
    }

    public void setRnOpenId(String id) {
        kv().encode("rnOpenId", id);
    }

    public String getPermId() {
        return kv().decodeString("permId", "");
    }

    /** Whether the limited-time task under key has been seen (its icon hidden). */
    public boolean getLimitTask(String key) {
        return kv().decodeBool("limitTask_" + key, false);
    }

    public void setLimitTask(String key) {
        kv().encode("limitTask_" + key, true);
    }

    /** The open order (OrderResult as JSON), "" without one. */
    public String getOrderResult() {
        return kv().decodeString("orderResult", "");
    }

    public void setOrderResult(String orderResult) {
        kv().encode("orderResult", orderResult);
    }

    public boolean getAutoUpdate() {
        return kv().decodeBool("autoUpdate", true);
    }

    public void setAutoUpdate(boolean autoUpdate) {
        kv().encode("autoUpdate", autoUpdate);
    }

    public String getLastVersion() {
        return kv().decodeString("lastVersion", "");
    }

    public void setLastVersion(String lastVersion) {
        kv().encode("lastVersion", lastVersion);
    }

    public String getButtonTabType() {
        return kv().decodeString("buttonTabType", "");
    }

    public void setButtonTabType(String type) {
        kv().encode("buttonTabType", type);
    }

    public boolean getLocation() {
        return kv().decodeBool("location", false);
    }

    public void setLocation(boolean asked) {
        kv().encode("location", asked);
    }

    public long getAppGoBackgroundTime() {
        return kv().decodeLong("appGoBackgroundTime", 0);
    }

    /** Records now as the time the app went to the background. */
    public void setAppGoBackgroundTime() {
        kv().encode("appGoBackgroundTime", System.currentTimeMillis());
    }

    /** The customer-service hotline, "" until one is stored. */
    public String getServiceHotLine() {
        return kv().decodeString("serviceHotLine", "");
    }

    public void setServiceHotLine(String hotLine) {
        kv().encode("serviceHotLine", hotLine);
    }

    /** The hosts whose pages the web container trusts, as a JSON list of URLs. */
    public String getWhiteList() {
        return kv().decodeString("whiteList", "");
    }

    public void setWhiteList(String whiteList) {
        kv().encode("whiteList", whiteList);
    }

    /** The SSL safety setting (Safety.Result as JSON). */
    public String getSafety() {
        return kv().decodeString("safety", "");
    }

    public void setSafety(String safety) {
        kv().encode("safety", safety);
    }

    public String getUserAgent() {
        return kv().decodeString("userAgent", "");
    }

    public void setUserAgent(String userAgent) {
        kv().encode("userAgent", userAgent);
    }

    /** Whether the multiple-codes tip of the scan screen has been confirmed once. */
    public boolean getScanMultiTips() {
        return kv().decodeBool("scanMultiTips", false);
    }

    public void setScanMultiTips(boolean shown) {
        kv().encode("scanMultiTips", shown);
    }

    /** How many scans of this scan session went wrong. */
    public void setErrorTimes(int times) {
        kv().encode("errorTimes", times);
    }

    /** The customer-service page's address, empty until one is stored. */
    public String getSmartUrl() {
        return kv().decodeString("smartUrl", "");
    }
}
