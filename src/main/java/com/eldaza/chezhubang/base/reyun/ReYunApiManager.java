/*
 * Wraps the SolarEngine analytics SDK behind static calls for startup, account events and the
 * device id. init must run first: it sets the channel, pre-initialises, and then initialises with
 * a default config. The tracking methods bind the account with login before recording events.
 * Exceptions from the SDK in init and the tracking methods are printed instead of thrown.
 */
package com.eldaza.chezhubang.base.reyun;

import android.content.Context;

import com.eldaza.chezhubang.base.utils.AppUtil;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SELoginEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

public class ReYunApiManager {
    /**
     * The order is setChannel, then preInit, then initialize; the callback receives errorCode 0 on
     * success, and any exception during setup is only printed.
     */
    public static void init(Context context,String appKey){
        try {
            //设置渠道，用于区分不同渠道
            SolarEngineManager.getInstance().setChannel(AppUtil.getChannelName(context));
            //预初始化 (appKey: 项目的app_key, context: 上下文)
            SolarEngineManager.getInstance().preInit(context, appKey);
            //获取配置对象，使用默认配置
            SolarEngineConfig config = new SolarEngineConfig.Builder().build();
            //初始化 (appKey: 项目的app_key, context: 上下文, config：SDK配置, initListener：初始化回调)
            SolarEngineManager.getInstance().initialize(context, appKey, config, errorCode -> {

                if (errorCode == 0) {
                    SolarEngineManager.getInstance().getDistinctId();
                }

            });
        }catch (Exception  e){
            e.printStackTrace();
        }

    }

    /**
     * 注册
     * @param loginMethod  注册方式
     * @param account 帐号
     */
    public static void trackAppRegister(String loginMethod,String account){
       // Binds the account, then records both a register event and a login event for the same
       // method, each with the result success.
       try {
           SolarEngineManager.getInstance().login(account);
           SERegisterEventModel model = new SERegisterEventModel(loginMethod,"success",null);
           SolarEngineManager.getInstance().trackAppRegister(model);

           SELoginEventModel log = new SELoginEventModel(loginMethod,"success",null);
           SolarEngineManager.getInstance().trackAppLogin(log);
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    /**
     * 登录统计
     * @param loginMethod 登录方式
     * @param account 帐号
     */
    public static void trackAppLogin(String loginMethod,String account){
       // Binds the account before recording the login event, so the event is tied to that account.
       try {
           SolarEngineManager.getInstance().login(account);
           SELoginEventModel model = new SELoginEventModel(loginMethod,"success",null);
           SolarEngineManager.getInstance().trackAppLogin(model);
       }catch (Exception e){
           e.printStackTrace();
       }

    }

    /**
     * Not wrapped in try, so an SDK exception reaches the caller; CommonParamInterceptor sends
     * this value as perm_id and falls back when it is empty or unknown.
     */
    public static String getDeviceId(){
       return  SolarEngineManager.getInstance().getDistinctId();
    }

}
