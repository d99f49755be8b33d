package com.eldaza.charge.service_user;

import com.eldaza.charge.service_user.call.OnLoginStateChangeListener;
import com.eldaza.charge.service_user.call.SampleUserBusinessChangeListener;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in user of the older app, as the app keeps it: the token that the older API sends
 * with each call (preference "token") and the user's car and charge preferences; and the
 * listeners told of a sign-in or sign-out and of a change of preferences.
 */
public class UserService {

    private static final List<OnLoginStateChangeListener> LOGIN_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<SampleUserBusinessChangeListener> BUSINESS_LISTENERS = new CopyOnWriteArrayList<>();

    private static void save(String key, Object value) {
        SharedPreferencesUtils.setParam(MyApplication.application, key, value == null ? "" : value);
    }

    private static String get(String key) {
        return (String) SharedPreferencesUtils.getParam(MyApplication.application, key, "");
    }

    public static boolean checkLogin() {
        return !get("token").isEmpty();
    }

    public static void saveToken(String token) {
        save("token", token);
    }

    public static void saveUserId(String userId) {
        save("userId", userId);
    }

    public static void saveCarType(String carType) {
        save("carType", carType);
    }

    public static String getCarType() {
        return get("carType");
    }

    public static void saveAuthenTypeOne(String authenType) {
        save("authenTypeOne", authenType);
    }

    public static void saveAuthenTypeTwo(String authenCarType) {
        save("authenTypeTwo", authenCarType);
    }

    public static void saveGroupId(String groupId) {
        save("groupId", groupId);
    }

    public static void saveAuthenTypeStatus(String authenTypeStatus) {
        save("authenTypeStatus", authenTypeStatus);
    }

    public static void saveEnergyType(String energyType) {
        save("energyType", energyType);
    }

    public static void saveAuthenStatus(boolean authenStatus) {
        SharedPreferencesUtils.setParam(MyApplication.application, "authenStatus", authenStatus);
    }

    public static void saveChargeRange(String range) {
        save("chargeRange", range);
    }

    public static String getChargeRange() {
        return get("chargeRange");
    }

    public static void saveChargePileType(String pileType) {
        save("chargePileType", pileType);
    }

    public static String getChargePileType() {
        return get("chargePileType");
    }

    public static void saveChargeStationBrandId(String brandIds) {
        save("chargeStationBrandId", brandIds);
    }

    public static String getChargeStationBrand() {
        return get("chargeStationBrandId");
    }

    public static void saveChargeStationFree(String onlyIdle) {
        save("chargeStationFree", onlyIdle);
    }

    public static String getChargeStationFree() {
        return get("chargeStationFree");
    }

    public static void registLoginSucceeListener(OnLoginStateChangeListener listener) {
        LOGIN_LISTENERS.add(listener);
    }

    public static void unRegistLoginStateListener(OnLoginStateChangeListener listener) {
        LOGIN_LISTENERS.remove(listener);
    }

    public static void sendLoginSuccessListener() {
        for (OnLoginStateChangeListener listener : LOGIN_LISTENERS) {
            listener.onLoginSuccessListener();
        }
    }

    public static void registUserBusinessChangeListener(SampleUserBusinessChangeListener listener) {
        BUSINESS_LISTENERS.add(listener);
    }

    public static void unRegistUserBusinessChangeListener(SampleUserBusinessChangeListener listener) {
        BUSINESS_LISTENERS.remove(listener);
    }

    public static void sendBusinessChargeChangeEvent() {
        for (SampleUserBusinessChangeListener listener : BUSINESS_LISTENERS) {
            listener.onChargeTypeChange();
        }
    }

    public static void sendBusinessOilChangeEvent() {
        for (SampleUserBusinessChangeListener listener : BUSINESS_LISTENERS) {
            listener.onOilTypeChange();
        }
    }

    public static void sendLoginOutListener() {
        for (OnLoginStateChangeListener listener : LOGIN_LISTENERS) {
            listener.onLoginOutListener();
        }
    }
}
