/*
 * Singleton that listens for the app moving between foreground and background. Going to the
 * background records a timestamp and releases the location service once. Coming to the front
 * measures how long the app was away and notifies BackgroundService once that passes a threshold.
 */
package com.eldaza.chezhubang.base.util.background

import android.app.Application
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.zenrilix.android.service.map.LocationService
import java.util.Date

class AppFrontBackManager private constructor() {

    private var tag = false

    fun initAppFrontBack(app: Application) {
        val helper = AppFrontBackHelper();
        /**
         * 观察app生命周期的变化
         */
        helper.register(app, object : AppFrontBackHelper.OnAppStatusListener {
            override fun onFront() {
                tag = true
                // The elapsed difference is divided by 1000. For example, a gap of 15000 gives 15,
                // which passes the check below.
                val minute = (Date().time - MMKVManager.getInstance().appGoBackgroundTime) / 1000;
                if(minute > 10){
                    BackgroundService.sendBackgroundListener()
                }
            }

            override fun onBack() {
                MMKVManager.getInstance().setAppGoBackgroundTime()
                LocationService().releaseOnce()
            }

            override fun onKill(){
                if(tag){
                    tag = false
                }
                helper.unRegister(app)
            }
        })
    }

    companion object{

        val instance: AppFrontBackManager = SingletonHolder.holder

    }

    private object SingletonHolder{
        val holder = AppFrontBackManager()
    }

}
