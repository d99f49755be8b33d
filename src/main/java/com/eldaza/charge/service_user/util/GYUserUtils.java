package com.eldaza.charge.service_user.util;

import com.eldaza.charge.service_user.UserService;
import com.eldaza.charge.service_user.bean.ResponseGYLoginEntity;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;

public class GYUserUtils {

    /**
     * Saves the signed-in user of a one-click login, as UserUtils.saveUserPreference does for the
     * other logins.
     */
    public static void saveUserPreference(ResponseGYLoginEntity loginEntity) {
        ResponseGYLoginEntity.ResultBean result = loginEntity.getResult();
        if (result == null) {
            return;
        }
        UserService.saveToken(result.getToken());
        UserService.saveUserId(result.getUserId());
        MMKVManager.Companion.getInstance().setUserId(result.getUserId());
        MMKVManager.Companion.getInstance().setPhone(result.getPhone());
        MMKVManager.Companion.getInstance().setRealPhone(result.getPhone());
        MMKVManager.Companion.getInstance().setNickName(result.getNickName());
        UserService.saveCarType(result.getEnergyType() + "");
        UserService.saveAuthenTypeOne(result.getAuthenType());
        UserService.saveAuthenTypeTwo(result.getAuthenCarType());
        UserService.saveGroupId(result.getGroupId());
        UserService.saveAuthenTypeStatus(result.getAuthenTypeStatus());
        UserService.saveEnergyType(result.getEnergyType());
        UserService.saveAuthenStatus(result.getAuthenStatus());
        UserService.saveChargeRange(result.getScope() + "");
        UserService.saveChargePileType(result.getChargeHubTypes() + "");
        UserService.saveChargeStationBrandId(result.getChargeBrandIds());
    }
}
