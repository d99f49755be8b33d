/*
 * Copies the user fields of a login response into persistent storage, resets them on logout, and
 * checks plate-number syntax with a regular expression. The save and clear methods write largely
 * the same keys through UserService and MMKVManager.
 */
package com.eldaza.charge.mode.cg.user.util;

import com.eldaza.charge.mode.cg.user.bean.login.ResponsePhoneLoginEntity;
import com.eldaza.charge.service_user.UserService;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserUtils {
    /**
     * 保存用户的偏好信息,该方法在登录时使用
     */
    public static void saveUserPreference(ResponsePhoneLoginEntity phoneLoginEntity){
        // A response without a result stores nothing and leaves earlier values in place;
        // phoneLoginEntity itself must be non-null.
        if(phoneLoginEntity.getResult()==null){
            return;
        }
        UserService.saveToken(phoneLoginEntity.getResult().getToken());
        UserService.saveUserId(phoneLoginEntity.getResult().getUserId());
        MMKVManager.Companion.getInstance().setUserId(phoneLoginEntity.getResult().getUserId());
        MMKVManager.Companion.getInstance().setPhone(phoneLoginEntity.getResult().getPhone());
        // The same phone value is stored as both phone and real phone.
        MMKVManager.Companion.getInstance().setRealPhone(phoneLoginEntity.getResult().getPhone());
        MMKVManager.Companion.getInstance().setNickName(phoneLoginEntity.getResult().getNickName());
        // Energy type is stored twice: once as the car type, turned into a string by
        // concatenation, and once as the energy type itself.
        UserService.saveCarType(phoneLoginEntity.getResult().getEnergyType()+"");
        UserService.saveAuthenTypeOne(phoneLoginEntity.getResult().getAuthenType());
        UserService.saveAuthenTypeTwo(phoneLoginEntity.getResult().getAuthenCarType());
        UserService.saveGroupId(phoneLoginEntity.getResult().getGroupId());
        UserService.saveAuthenTypeStatus(phoneLoginEntity.getResult().getAuthenTypeStatus());
        UserService.saveEnergyType(phoneLoginEntity.getResult().getEnergyType());
        UserService.saveAuthenStatus(phoneLoginEntity.getResult().getAuthenStatus());
        // Scope and charge hub types are also turned into strings by concatenation before saving.
        UserService.saveChargeRange(phoneLoginEntity.getResult().getScope()+"");
        UserService.saveChargePileType(phoneLoginEntity.getResult().getChargeHubTypes()+"");
         UserService.saveChargeStationBrandId(phoneLoginEntity.getResult().getChargeBrandIds());

    }

    /**
     * 清除用户偏好
     */
    public static void clearUserPreference(){
        UserService.saveToken("");
        MMKVManager.Companion.getInstance().setPhone("");
        MMKVManager.Companion.getInstance().setRealPhone("");
        MMKVManager.Companion.getInstance().setUserId("");
        MMKVManager.Companion.getInstance().setNickName("");
        // Car type and energy type reset to "1", while the other fields reset to empty strings.
        UserService.saveCarType("1");
        UserService.saveAuthenTypeOne("");
        UserService.saveAuthenTypeTwo("");
        UserService.saveGroupId("");
        UserService.saveAuthenTypeStatus("");
        UserService.saveEnergyType("1");
        UserService.saveChargeRange("");
        UserService.saveChargePileType("");
        UserService.saveChargeStationBrandId("");
        MMKVManager.Companion.getInstance().setUserAvatar("");
    }
    /**
     * Returns true only when the whole string matches, which needs 7 or 8 characters. It takes one
     * character from a fixed set that includes A to Z, then one uppercase letter, then four or
     * five uppercase letters or digits, then one uppercase letter, digit or one of a few extra
     * characters. "AB12345" matches, "ab12345" fails on the lowercase letters, and null throws
     * from Pattern.matcher. The pattern is compiled again on every call.
     */
    public static boolean isPlateNumber(String vehicleNo) {
        Pattern p = Pattern.compile("^[\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886A-Z]{1}[A-Z]{1}[A-Z0-9]{4,5}[A-Z0-9挂学警港澳]{1}$");
        Matcher m = p.matcher(vehicleNo);
        return m.matches();
    }


}
